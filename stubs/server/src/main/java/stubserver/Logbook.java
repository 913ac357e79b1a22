// Stand-in for the app's REST backend (which can't be had here): the logbook (guest and internal
// requests). Events with a ticket number, five status steps (Created, Notified, Visited, Provided,
// Closed), due date, remarks and one picture; the list filters, the mutations and their two reply
// shapes, and the per-site counters of the notification object. Part of Store's state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Wire.badRequest;

final class Logbook {
    static final List<String> STATUSES = List.of("Created", "Notified", "Visited", "Provided", "Closed");
    private static final int PROVIDED = 3, CLOSED = 4;

    record Remark(String user, LocalDateTime time, String text) {}

    static final class Event {
        int ticket;
        int status;
        String siteCode, room, serviceCode, initiatorCode, description, representative = "", urgent = "0";
        Integer qty;
        LocalDateTime received, due;
        final LocalDateTime[] stepTime = new LocalDateTime[STATUSES.size()];
        final String[] stepUser = new String[STATUSES.size()];
        final List<Remark> remarks = new ArrayList<>();
        byte[] picture;
        String closeMethod;
        // guest details copied from the PMS reservation of the room when the event was created
        String guestName = "", guestNumber = "", arrival = "", departure = "", vip = "", lang = "", group = "";

        boolean open() {
            return status < PROVIDED;
        }
    }

    /** The list filter; a missing filter object means open events only. */
    record Filter(List<String> customers, LocalDateTime first, LocalDateTime last, String freeText,
                  List<String> initiators, boolean openOnly, List<String> providers, List<String> services) {
        static Filter parse(JsonObject f) {
            JsonObject range = Wire.obj(f, "dateRange");
            LocalDateTime last = Wire.parseAnyDate(Wire.get(range, "last"));
            if (last != null && last.toLocalTime().equals(LocalTime.MIDNIGHT)) last = last.plusDays(1).minusNanos(1);
            Boolean openOnly = Wire.bool(f, "openOnly");
            return new Filter(Wire.strings(f, "customers"), Wire.parseAnyDate(Wire.get(range, "first")), last,
                    Wire.str(f, "freeText"), Wire.strings(f, "initiators"), openOnly == null || openOnly,
                    Wire.strings(f, "providers"), Wire.strings(f, "services"));
        }
    }

    private final Store store;
    private final Map<Integer, Event> events = new TreeMap<>();
    private int nextTicket = 1;
    private int version;

    Logbook(Store store, JsonArray seed, LocalDateTime now) {
        this.store = store;
        for (JsonElement el : seed) {
            JsonObject o = el.getAsJsonObject();
            Event e = new Event();
            e.ticket = Wire.integer(o, "ticket");
            e.siteCode = Wire.str(o, "site");
            e.room = Wire.str(o, "room");
            e.serviceCode = Wire.str(o, "service");
            e.initiatorCode = Wire.str(o, "initiator");
            e.description = Wire.str(o, "description");
            e.qty = Wire.integer(o, "qty");
            String urgent = Wire.str(o, "urgent");
            if (urgent != null) e.urgent = urgent;
            e.status = STATUSES.indexOf(Wire.str(o, "status"));
            e.received = now.minusMinutes(Wire.integer(o, "createdMinutesAgo"));
            e.due = now.plusMinutes(Wire.integer(o, "dueInMinutes"));
            String user = Wire.str(o, "user");
            long span = Duration.between(e.received, now).toMinutes();
            for (int i = 0; i <= e.status; i++) {
                e.stepTime[i] = e.received.plusMinutes(span * i / (e.status + 1));
                e.stepUser[i] = user;
            }
            copyGuest(e);
            JsonElement remarks = o.get("remarks");
            if (remarks != null) {
                for (JsonElement r : remarks.getAsJsonArray()) {
                    JsonObject ro = r.getAsJsonObject();
                    e.remarks.add(new Remark(Wire.str(ro, "user"), now.minusMinutes(Wire.integer(ro, "minutesAgo")),
                            Wire.str(ro, "text")));
                }
            }
            e.picture = Wire.decodePicture(Wire.str(o, "picture"));
            events.put(e.ticket, e);
            nextTicket = Math.max(nextTicket, e.ticket + 1);
        }
    }

    private void copyGuest(Event e) {
        Store.Reservation res = store.reservation(e.room);
        if (res == null) return;
        e.guestName = res.guestName();
        e.guestNumber = res.count();
        e.arrival = Wire.date(res.arrival());
        e.departure = Wire.date(res.departure());
        e.vip = "0".equals(res.vipId()) ? "" : res.vipId();
        e.lang = res.lang();
        e.group = res.group();
    }

    // ---------------------------------------------------------------------------------------------
    // Counters used by housekeeping rows and the notification object

    int openCountForRoom(String room) {
        return (int) events.values().stream().filter(e -> e.open() && e.room.equals(room)).count();
    }

    /** One entry per site in table order: recv = Created, total = open, urgent = urgent or overdue open. */
    JsonArray siteCounters(LocalDateTime now) {
        JsonArray out = new JsonArray();
        for (JsonElement s : store.sites()) {
            String code = Wire.str(s.getAsJsonObject(), "code");
            int recv = 0, total = 0, urgent = 0;
            for (Event e : events.values()) {
                if (!e.siteCode.equals(code) || !e.open()) continue;
                total++;
                if (e.status == 0) recv++;
                if (!"0".equals(e.urgent) || now.isAfter(e.due)) urgent++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("checkSum", "lb-" + version);
            o.addProperty("recv", recv);
            o.addProperty("site", code);
            o.addProperty("total", String.valueOf(total));
            o.addProperty("urgent", urgent);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Endpoints

    JsonObject list(JsonObject body, LocalDateTime now) {
        return store.resWithN(listData(Filter.parse(Wire.obj(body, "filters")), now), null, null, now);
    }

    JsonObject create(JsonObject body, Store.User u, LocalDateTime now) {
        JsonObject ne = Wire.obj(body, "newEvent");
        if (ne == null) throw badRequest("Missing newEvent");
        String customer = Wire.requireStr(ne, "customer", "customer", "customerName");
        if (store.customer(customer) == null) throw badRequest("Unknown customer: " + customer);
        String serviceCode = Wire.requireStr(ne, "service", "service", "serviceCode");
        JsonObject service = store.service(serviceCode);
        if (service == null) throw badRequest("Unknown service: " + serviceCode);
        String initiatorCode = Wire.requireStr(ne, "initiator", "initiator", "initiatorCode");
        if (store.initiator(initiatorCode) == null) throw badRequest("Unknown initiator: " + initiatorCode);
        String siteCode = Wire.str(ne, "site", "siteCode");
        if (siteCode == null || siteCode.isBlank()) siteCode = Wire.str(service, "siteCode");
        if (siteCode == null || siteCode.isBlank()) siteCode = Wire.str(store.sites().get(0).getAsJsonObject(), "code");
        JsonObject site = store.site(siteCode);
        if (site == null) throw badRequest("Unknown site: " + siteCode);

        Integer qty = null;
        String isQty = Wire.str(service, "isQty");
        if (isQty != null && !isQty.isEmpty() && !isQty.equals("n/a")) {
            qty = Wire.integer(ne, "qty", "isQty");
            if (qty == null) qty = 1;
            if (qty < 1) throw badRequest("Quantity must be at least 1");
        }
        LocalDateTime received = now;
        String receivedText = Wire.str(ne, "received");
        if (receivedText != null && !receivedText.isBlank()) {
            received = Wire.parseDueDate(receivedText, now);
            if (received == null) throw badRequest("Invalid received date: " + receivedText);
        }
        byte[] picture = null;
        String pictureText = Wire.str(ne, "picture", "base64");
        if (pictureText != null && !pictureText.isBlank()) {
            picture = Wire.decodePicture(pictureText);
            if (picture == null || picture.length == 0) throw badRequest("Invalid picture");
        }

        Event e = new Event();
        e.ticket = nextTicket++;
        e.status = 0;
        e.siteCode = siteCode;
        e.room = customer;
        e.serviceCode = serviceCode;
        e.initiatorCode = initiatorCode;
        e.description = Wire.str(ne, "description");
        e.representative = orEmpty(Wire.str(ne, "representative"));
        e.qty = qty;
        e.urgent = Boolean.TRUE.equals(Wire.bool(site, "urgent")) ? "1" : "0";
        e.received = received;
        Integer toFix = Wire.integer(service, "toFix");
        e.due = received.plusMinutes(toFix == null ? 30 : toFix);
        e.stepTime[0] = received;
        e.stepUser[0] = u.login;
        e.picture = picture;
        String remark = Wire.str(ne, "remarks");
        if (remark != null && !remark.isBlank()) e.remarks.add(new Remark(u.login, now, remark.trim()));
        copyGuest(e);
        events.put(e.ticket, e);
        version++;
        return list(body, now);
    }

    JsonElement updateStatus(JsonObject body, Store.User u, LocalDateTime now) {
        Event e = target(body);
        if (e != null) {
            JsonObject data = updatedData(body);
            String status = Wire.str(data, "status");
            String remark = Wire.str(data, "remarks");
            if (status == null && (remark == null || remark.isBlank())) throw badRequest("Nothing to update");
            if (status != null) {
                int next = STATUSES.indexOf(status);
                if (next < 0) throw badRequest("Unknown status: " + status);
                if (next < e.status) {
                    throw badRequest("Cannot change status from " + STATUSES.get(e.status) + " to " + status);
                }
                if (next > e.status) {
                    e.status = next;
                    e.stepTime[next] = now;
                    e.stepUser[next] = u.login;
                    if (next == CLOSED) e.closeMethod = Wire.str(data, "closeMethod");
                }
            }
            if (remark != null && !remark.isBlank()) e.remarks.add(new Remark(u.login, now, remark.trim()));
            version++;
        }
        return reply(body, e, now);
    }

    JsonElement updateRemarks(JsonObject body, Store.User u, LocalDateTime now) {
        Event e = target(body);
        if (e != null) {
            String remark = Wire.str(updatedData(body), "remarks");
            if (remark == null || remark.isBlank()) throw badRequest("Empty remark");
            e.remarks.add(new Remark(u.login, now, remark.trim()));
            version++;
        }
        return reply(body, e, now);
    }

    JsonElement updateDueDate(JsonObject body, LocalDateTime now) {
        Event e = target(body);
        if (e != null) {
            String text = Wire.requireStr(updatedData(body), "due date", "doDate");
            LocalDateTime due = Wire.parseDueDate(text, now);
            if (due == null) throw badRequest("Invalid due date: " + text);
            e.due = due;
            version++;
        }
        return reply(body, e, now);
    }

    JsonElement updatePicture(JsonObject body, LocalDateTime now) {
        Event e = target(body);
        if (e != null) {
            byte[] picture = Wire.decodePicture(Wire.requireStr(updatedData(body), "picture", "picture", "imgStr"));
            if (picture == null || picture.length == 0) throw badRequest("Invalid picture");
            e.picture = picture;
            version++;
        }
        return reply(body, e, now);
    }

    JsonArray detail(JsonObject body, LocalDateTime now) {
        return single(target(body), now);
    }

    byte[] picture(JsonObject body) {
        Event e = target(body);
        if (e == null || e.picture == null) throw new Wire.ApiError(404, Wire.ERR_NOT_FOUND, "No picture");
        return e.picture;
    }

    // ---------------------------------------------------------------------------------------------

    private Event target(JsonObject body) {
        JsonObject ev = Wire.obj(body, "event", "eventImg", "eventX");
        Integer code = Wire.integer(ev, "code", "eventCode");
        if (code == null) throw badRequest("Missing event code");
        return events.get(code);
    }

    private static JsonObject updatedData(JsonObject body) {
        JsonObject ev = Wire.obj(body, "event", "eventImg", "eventX");
        JsonObject data = Wire.obj(ev, "updatedData", "updatedDataX", "updatedDataImg");
        if (data == null) throw badRequest("Missing updatedData");
        return data;
    }

    /** responseByFilters false: bare [item] (or [] when unknown); otherwise the filtered list. */
    private JsonElement reply(JsonObject body, Event e, LocalDateTime now) {
        if (Boolean.FALSE.equals(Wire.bool(body, "responseByFilters"))) return single(e, now);
        return list(body, now);
    }

    /** [item], or [] when the event is unknown. */
    private JsonArray single(Event e, LocalDateTime now) {
        JsonArray out = new JsonArray();
        if (e != null) out.add(item(e, now));
        return out;
    }

    private JsonArray listData(Filter f, LocalDateTime now) {
        List<Event> list = new ArrayList<>();
        for (Event e : events.values()) if (matches(f, e)) list.add(e);
        list.sort(Comparator.comparing((Event e) -> e.received).thenComparing(e -> e.ticket).reversed());
        JsonArray out = new JsonArray();
        for (Event e : list) out.add(item(e, now));
        return out;
    }

    private boolean matches(Filter f, Event e) {
        if (f.openOnly() && e.status == CLOSED) return false;
        if (f.customers() != null && !f.customers().isEmpty() && !f.customers().contains(e.room)) return false;
        if (f.first() != null && e.received.isBefore(f.first())) return false;
        if (f.last() != null && e.received.isAfter(f.last())) return false;
        if (f.services() != null && !f.services().isEmpty() && !f.services().contains(e.serviceCode)) return false;
        if (f.initiators() != null && !f.initiators().isEmpty() && !f.initiators().contains(e.initiatorCode)) return false;
        if (f.providers() != null && !f.providers().isEmpty()
                && !f.providers().contains(Wire.str(store.service(e.serviceCode), "providerCode"))) return false;
        if (f.freeText() != null && !f.freeText().isBlank()) {
            String needle = f.freeText().trim().toLowerCase(Locale.ROOT);
            JsonObject service = store.service(e.serviceCode);
            String hay = String.join("\n", String.valueOf(e.ticket), e.room, orEmpty(e.description), e.guestName,
                    orEmpty(Wire.str(service, "name")), orEmpty(Wire.str(service, "providerName")),
                    orEmpty(Wire.str(store.initiator(e.initiatorCode), "name"))).toLowerCase(Locale.ROOT);
            return hay.contains(needle);
        }
        return true;
    }

    private JsonObject item(Event e, LocalDateTime now) {
        JsonObject service = store.service(e.serviceCode);
        String providerCode = orEmpty(Wire.str(service, "providerCode"));
        JsonObject provider = store.provider(providerCode);
        String providerName = provider != null ? Wire.str(provider, "name") : orEmpty(Wire.str(service, "providerName"));
        boolean alert = e.open() && now.isAfter(e.due);

        JsonObject o = new JsonObject();
        o.addProperty("eventCode", String.valueOf(e.ticket));
        o.addProperty("ticketNumber", e.ticket);
        o.addProperty("status", STATUSES.get(e.status));
        o.addProperty("siteCode", e.siteCode);
        o.addProperty("siteName", orEmpty(Wire.str(store.site(e.siteCode), "name")));
        o.addProperty("cust", e.room);
        o.addProperty("serviceCode", e.serviceCode);
        o.addProperty("service", orEmpty(Wire.str(service, "name")));
        o.addProperty("qty", e.qty);
        o.addProperty("DEPT_CODE", providerCode);
        o.addProperty("provider", providerName);
        o.addProperty("initiator", e.initiatorCode);
        o.addProperty("initiatorName", orEmpty(Wire.str(store.initiator(e.initiatorCode), "name")));
        o.addProperty("description", orEmpty(e.description));
        o.addProperty("guestName", e.guestName);
        o.addProperty("guestNumber", e.guestNumber);
        o.addProperty("arrival", e.arrival);
        o.addProperty("departure", e.departure);
        o.addProperty("vip", e.vip);
        o.addProperty("tvip", "");
        o.addProperty("lang", e.lang);
        o.addProperty("group", e.group);
        o.addProperty("company", "");
        o.addProperty("occupants", e.guestNumber);
        o.addProperty("representative", e.representative);
        o.addProperty("customerType", "");
        o.addProperty("title", "");
        o.addProperty("todo", "");
        o.addProperty("received", Wire.dateTime(e.received));
        o.addProperty("userReceived", orEmpty(e.stepUser[0]));
        o.addProperty("timeLeft", e.open() ? timeLeft(now, e.due) : "");
        o.addProperty("isAlert", alert);
        o.addProperty("urgent", e.urgent);
        o.addProperty("urgentInit", e.urgent);
        o.addProperty("priority", "0".equals(e.urgent) ? 0 : 1);
        o.addProperty("isPush", 0);
        o.addProperty("isSuccess", true);
        o.addProperty("isFlags", false);
        o.addProperty("isPicture", e.picture != null);
        o.addProperty("isRemarks", !e.remarks.isEmpty());
        o.add("remarks", remarks(e));
        o.addProperty("visited", 1);
        o.addProperty("isFuture", e.received.isAfter(now));
        o.addProperty("provided", e.stepTime[PROVIDED] == null ? "" : Wire.dateTime(e.stepTime[PROVIDED]));
        o.addProperty("close", e.stepTime[CLOSED] == null ? null : Wire.dateTime(e.stepTime[CLOSED]));
        o.addProperty("closed", e.stepTime[CLOSED] == null ? "" : Wire.dateTime(e.stepTime[CLOSED]));
        o.addProperty("closeMethod", orEmpty(e.closeMethod));
        JsonArray timers = new JsonArray();
        for (int i = 0; i < STATUSES.size(); i++) {
            JsonObject dt = new JsonObject();
            dt.addProperty("doDate", i == 0 ? Wire.dateTime(e.received) : i == PROVIDED ? Wire.dateTime(e.due) : "");
            dt.addProperty("time", Wire.dateTime(e.stepTime[i]));
            JsonObject t = new JsonObject();
            t.add("dateTime", dt);
            t.addProperty("name", orEmpty(e.stepUser[i]));
            t.addProperty("status", STATUSES.get(i));
            timers.add(t);
        }
        o.add("timers", timers);
        return o;
    }

    /** Element 0 carries the whole history ("ana 14:10: text -> jdoe 14:20: text"), then each remark. */
    private static JsonArray remarks(Event e) {
        JsonArray out = new JsonArray();
        if (e.remarks.isEmpty()) return out;
        List<String> parts = new ArrayList<>();
        for (Remark r : e.remarks) parts.add(r.user() + " " + Wire.time(r.time()) + ": " + r.text());
        Remark last = e.remarks.get(e.remarks.size() - 1);
        out.add(remark(last.user(), last.time(), String.join(" -> ", parts)));
        for (Remark r : e.remarks) out.add(remark(r.user(), r.time(), r.text()));
        return out;
    }

    private static JsonObject remark(String user, LocalDateTime time, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("user", user);
        o.addProperty("time", Wire.dateTime(time));
        o.addProperty("text", text);
        return o;
    }

    /** Minutes until due as "HH:MM", or "-HH:MM" once overdue. */
    private static String timeLeft(LocalDateTime now, LocalDateTime due) {
        long minutes = Duration.between(now, due).toMinutes();
        if (now.isAfter(due) && minutes == 0) return "-00:00";
        long abs = Math.abs(minutes);
        return (minutes < 0 ? "-" : "") + String.format(Locale.ROOT, "%02d:%02d", abs / 60, abs % 60);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
