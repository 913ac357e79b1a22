// Stand-in for the app's REST backend (which can't be had here): the in-memory state and the
// operations on it, apart from the logbook (see Logbook): access codes, users and sessions, the
// rooms shared by housekeeping and minibar, PMS reservations and resync, activity logs, minibar
// charges and the refill report, and the notification counters. Loaded from seed.json. Not thread
// safe by itself: BackendServer calls it under its single lock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static stubserver.Wire.badRequest;

final class Store {
    static final String SEED_RESOURCE = "/stubserver/seed.json";

    static final Set<String> CLEAN_STATUSES = Set.of("Clean", "Cleaning", "Dirty", "Inspected", "Pick up");
    static final Set<String> DND_VALUES = Set.of("setDND", "clearDND", "setRefused", "clearRefused", "setUrgent", "clearUrgent");
    static final Set<String> SKIPPER_VALUES = Set.of("setSkipper", "clearSkipper");
    static final Set<String> CONTENT_VALUES = Set.of("Visited", "Refilled", "Empty");
    static final Set<String> DOOR_VALUES = Set.of("Opened", "Locked");

    static final class User {
        String code, login, password, name, lang;
        int level;
        boolean superUser;
        List<String> depts;
        JsonArray permissions;
    }

    static final class Session {
        final String jti;
        final User user;
        final long exp;
        LocalDateTime lastSeen;
        String userAgent;

        Session(String jti, User user, long exp, LocalDateTime lastSeen, String userAgent) {
            this.jti = jti;
            this.user = user;
            this.exp = exp;
            this.lastSeen = lastSeen;
            this.userAgent = userAgent;
        }
    }

    /** One record per room, shared by housekeeping and minibar. */
    static final class Room {
        String name;
        // housekeeping
        String cleanStatus, dnd, supervisor, cleaner, badType, credit, hkUser, nextArrival = "";
        String blockEdit = "0";
        boolean hkUrgent, skipper, needChangeBedSheet;
        JsonArray traces;
        // minibar
        String contentStatus, contentAction, doorStatus, doorAction, mbUser;
        boolean mbUrgent;
        final TreeSet<Integer> oos = new TreeSet<>();
        final List<Refill> refill = new ArrayList<>();
    }

    /** A charged minibar item waiting to be refilled. */
    record Refill(int code, int count, LocalDateTime time) {}

    record Reservation(String room, String id, String guestName, String vipId, String group, String count,
                       String lang, LocalDate arrival, LocalDate departure) {}

    record Arrival(String room, String time) {}

    final Jwt jwt;
    final Logbook logbook;

    private final Map<String, JsonObject> accessCodes = new LinkedHashMap<>();
    private final JsonObject tables, globalInfo, sbConfig, server, dbInfo;
    private final Map<String, User> usersByLogin = new LinkedHashMap<>();
    private final Map<String, User> usersByCode = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Reservation> reservations = new LinkedHashMap<>();
    private final List<Arrival> arrivals = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Set<String> revoked = new LinkedHashSet<>();
    private final List<JsonObject> hkLog = new ArrayList<>();
    private final List<JsonObject> mbLog = new ArrayList<>();

    private boolean pmsConnected;
    private String pmsText;
    private LocalDateTime resyncUntil, lastSuccTime, lastActionTime, lastDueInUpdate;
    private String lastActionText;
    private int hkVersion, mbVersion, chargesVersion;

    static JsonObject readSeed() {
        try (InputStream in = Store.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("Seed resource missing: " + SEED_RESOURCE);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read seed", ex);
        }
    }

    Store(JsonObject seed, LocalDateTime now) {
        jwt = new Jwt(seed.get("jwtSecret").getAsString());
        for (JsonElement e : seed.getAsJsonArray("accessCodes")) {
            JsonObject a = e.getAsJsonObject();
            accessCodes.put(a.get("code").getAsString(), a);
        }
        tables = seed.getAsJsonObject("tables");
        globalInfo = seed.getAsJsonObject("globalInfo");
        sbConfig = seed.getAsJsonObject("sbConfig");
        server = seed.getAsJsonObject("server");
        dbInfo = seed.getAsJsonObject("dbInfo");

        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.code = Wire.str(o, "userCode");
            u.login = Wire.str(o, "userName");
            u.password = Wire.str(o, "password");
            u.name = Wire.str(o, "name");
            u.lang = Wire.str(o, "lang");
            u.level = Wire.integer(o, "permissionLevel");
            u.superUser = Boolean.TRUE.equals(Wire.bool(o, "isSuperUser"));
            u.depts = Wire.strings(o, "depts");
            u.permissions = o.getAsJsonArray("permissions");
            usersByLogin.put(u.login.toLowerCase(Locale.ROOT), u);
            usersByCode.put(u.code, u);
        }

        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room r = new Room();
            r.name = Wire.str(o, "room");
            r.cleanStatus = Wire.str(o, "cleanStatus");
            r.dnd = Wire.str(o, "dnd");
            r.hkUrgent = Boolean.TRUE.equals(Wire.bool(o, "hkUrgent"));
            r.skipper = Boolean.TRUE.equals(Wire.bool(o, "isSkipper"));
            r.supervisor = Wire.str(o, "supervisor");
            r.cleaner = Wire.str(o, "cleaner");
            r.badType = Wire.str(o, "badType");
            r.credit = Wire.str(o, "credit");
            r.needChangeBedSheet = Boolean.TRUE.equals(Wire.bool(o, "needChangeBedSheet"));
            r.traces = o.getAsJsonArray("traces");
            r.contentStatus = Wire.str(o, "contentStatus");
            r.contentAction = Wire.str(o, "contentAction");
            r.doorStatus = Wire.str(o, "doorStatus");
            r.doorAction = Wire.str(o, "doorAction");
            r.mbUrgent = Boolean.TRUE.equals(Wire.bool(o, "mbUrgent"));
            for (JsonElement c : o.getAsJsonArray("oos")) r.oos.add(c.getAsInt());
            for (JsonElement c : o.getAsJsonArray("refill")) {
                JsonObject f = c.getAsJsonObject();
                r.refill.add(new Refill(Wire.integer(f, "code"), Wire.integer(f, "count"),
                        now.minusMinutes(Wire.integer(f, "minutesAgo"))));
            }
            rooms.put(r.name, r);
        }

        LocalDate today = now.toLocalDate();
        for (JsonElement e : seed.getAsJsonArray("reservations")) {
            JsonObject o = e.getAsJsonObject();
            Reservation res = new Reservation(Wire.str(o, "room"), Wire.str(o, "reservationId"), Wire.str(o, "guestName"),
                    Wire.str(o, "guestVipId"), Wire.str(o, "guestGroup"), Wire.str(o, "guestCount"), Wire.str(o, "guestLang"),
                    today.plusDays(Wire.integer(o, "arrivalDays")), today.plusDays(Wire.integer(o, "departureDays")));
            reservations.put(res.room(), res);
        }
        for (JsonElement e : seed.getAsJsonArray("arrivals")) {
            JsonObject o = e.getAsJsonObject();
            arrivals.add(new Arrival(Wire.str(o, "room"), Wire.str(o, "time")));
        }
        applyArrivals();
        lastDueInUpdate = now;

        JsonObject pms = seed.getAsJsonObject("pms");
        pmsConnected = Boolean.TRUE.equals(Wire.bool(pms, "connected"));
        pmsText = Wire.str(pms, "text");
        lastSuccTime = now.minusHours(1);
        lastActionTime = lastSuccTime;
        lastActionText = "Resync done";

        logbook = new Logbook(this, seed.getAsJsonArray("events"), now);
    }

    // ---------------------------------------------------------------------------------------------
    // Lookups into the configuration tables

    private static JsonObject findByCode(JsonObject tables, String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : tables.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(Wire.str(o, key))) return o;
        }
        return null;
    }

    JsonObject site(String code) {
        return findByCode(tables, "sites", "code", code);
    }

    JsonArray sites() {
        return tables.getAsJsonArray("sites");
    }

    JsonObject service(String code) {
        return findByCode(tables, "services", "code", code);
    }

    JsonObject initiator(String code) {
        return findByCode(tables, "initiators", "code", code);
    }

    JsonObject provider(String code) {
        return findByCode(tables, "providers", "code", code);
    }

    /** Logbook customers are addressed by name (room name, or e.g. "Lobby"). */
    JsonObject customer(String name) {
        return findByCode(tables, "customers", "name", name);
    }

    JsonObject miniBarItem(int code) {
        return findByCode(tables, "miniBarItems", "code", String.valueOf(code));
    }

    Reservation reservation(String room) {
        return reservations.get(room);
    }

    User userByLogin(String login) {
        return login == null ? null : usersByLogin.get(login.toLowerCase(Locale.ROOT));
    }

    private Room room(String name) {
        Room r = rooms.get(name);
        if (r == null) throw badRequest("Unknown room: " + name);
        return r;
    }

    /** Occupied, Due out (departure today) or Vacant, from the PMS reservations. */
    String roomStatus(String room, LocalDate today) {
        Reservation res = reservations.get(room);
        if (res == null) return "Vacant";
        return res.departure().equals(today) ? "Due out" : "Occupied";
    }

    // ---------------------------------------------------------------------------------------------
    // Connection, login, sessions

    JsonObject connection(JsonObject body, String baseUrl) {
        String code = Wire.requireStr(body, "access code", "hotelId");
        JsonObject a = accessCodes.get(code);
        if (a == null) throw new Wire.ApiError(404, Wire.ERR_ACCESS_CODE, "Unknown access code");
        JsonObject o = new JsonObject();
        o.addProperty("api", baseUrl);
        o.addProperty("secApi", baseUrl);
        o.add("customerName", a.get("customerName"));
        o.add("db", a.get("db"));
        o.add("expired", a.get("expired"));
        o.addProperty("hotelId", code);
        o.add("isExpWarning", a.get("isExpWarning"));
        o.add("isExpired", a.get("isExpired"));
        o.add("isTest", a.get("isTest"));
        return o;
    }

    JsonObject login(JsonObject body, String userAgent, LocalDateTime now) {
        JsonObject login = Wire.obj(body, "login");
        String name = Wire.str(login, "user");
        String password = Wire.str(login, "password");
        if (name == null || password == null) throw badRequest("Missing user or password");
        User u = userByLogin(name.trim());
        if (u == null || !u.password.equals(password)) {
            throw new Wire.ApiError(401, Wire.ERR_LOGIN, "Wrong user or password");
        }
        Jwt.Claims c = jwt.newClaims(u.code, u.name, System.currentTimeMillis() / 1000);
        sessions.put(c.jti(), new Session(c.jti(), u, c.exp(), now, userAgent));

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("AuthorizationToken", jwt.sign(c));
        userInfo.addProperty("isSuperUser", u.superUser);
        userInfo.addProperty("permissionLevel", u.level);
        userInfo.add("permissions", u.permissions.deepCopy());
        userInfo.addProperty("userCode", u.code);
        userInfo.addProperty("userName", u.login);
        userInfo.addProperty("lang", u.lang);

        JsonObject db = new JsonObject();
        db.add("customerName", dbInfo.get("customerName"));
        db.addProperty("serverTime", Wire.dateTime(now));
        db.addProperty("timeZone", Wire.ZONE.getId());

        JsonObject o = new JsonObject();
        o.add("allTables", tables.deepCopy());
        o.add("dbInfo", db);
        o.add("globalInfo", globalInfo.deepCopy());
        o.add("server", server.deepCopy());
        o.add("userInfo", userInfo);
        o.add("sbConfig", sbConfig.deepCopy());
        return o;
    }

    /** The live session of a valid token, else 401. Unknown but valid tokens get a session again. */
    Session authenticate(String token, String userAgent, LocalDateTime now) {
        Jwt.Claims c = jwt.verify(token);
        if (c == null) throw new Wire.ApiError(401, Wire.ERR_TOKEN, "Invalid token");
        if (c.exp() <= System.currentTimeMillis() / 1000) throw new Wire.ApiError(401, Wire.ERR_TOKEN, "Token expired");
        if (revoked.contains(c.jti())) throw new Wire.ApiError(401, Wire.ERR_TOKEN, "Session ended");
        User u = usersByCode.get(c.sub());
        if (u == null) throw new Wire.ApiError(401, Wire.ERR_TOKEN, "Unknown user");
        Session s = sessions.computeIfAbsent(c.jti(), j -> new Session(j, u, c.exp(), now, userAgent));
        s.lastSeen = now;
        if (userAgent != null) s.userAgent = userAgent;
        return s;
    }

    /** Ends the token's session if the token is genuine; never fails. */
    JsonObject logoff(String token) {
        Jwt.Claims c = jwt.verify(token);
        if (c != null) {
            revoked.add(c.jti());
            sessions.remove(c.jti());
        }
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        return o;
    }

    JsonArray activeUsers(JsonObject body) {
        String status = Wire.str(Wire.obj(body, "filters"), "status");
        JsonArray out = new JsonArray();
        if (status != null && !status.equalsIgnoreCase("active")) return out;
        long nowSec = System.currentTimeMillis() / 1000;
        sessions.values().removeIf(s -> s.exp <= nowSec);
        List<Session> live = new ArrayList<>(sessions.values());
        live.sort(Comparator.comparing((Session s) -> s.lastSeen).reversed());
        for (Session s : live) {
            String ua = s.userAgent == null ? "" : s.userAgent;
            String lower = ua.toLowerCase(Locale.ROOT);
            Set<String> userSites = new LinkedHashSet<>();
            for (JsonElement p : s.user.permissions) {
                JsonObject po = p.getAsJsonObject();
                List<String> ps = Wire.strings(po, "sites");
                if (!Boolean.FALSE.equals(Wire.bool(po, "enabled")) && ps != null) userSites.addAll(ps);
            }
            JsonObject o = new JsonObject();
            o.addProperty("deviceDescription", ua.isBlank() ? "Unknown device" : ua);
            o.addProperty("isRotation", 0);
            o.addProperty("lang", s.user.lang.toLowerCase(Locale.ROOT));
            o.addProperty("lastUpdate", Wire.dateTime(s.lastSeen));
            o.addProperty("name", s.user.name);
            o.addProperty("notificationId", "");
            o.addProperty("os", lower.contains("iphone") || lower.contains("ios") || lower.contains("darwin") ? "iOS" : "Android");
            o.addProperty("permission", String.valueOf(s.user.level));
            o.addProperty("status", "active");
            o.addProperty("udid", s.jti);
            o.add("userDept", Wire.array(s.user.depts));
            o.addProperty("userName", s.user.login);
            o.add("userSite", Wire.array(userSites));
            o.addProperty("version", "");
            out.add(o);
        }
        return out;
    }

    JsonObject changeSettings(JsonObject body, User u) {
        String lang = Wire.str(body, "lang");
        JsonObject o = new JsonObject();
        if (lang == null || lang.isBlank()) {
            o.addProperty("isSuccess", false);
            return o;
        }
        u.lang = lang.trim();
        o.addProperty("isSuccess", true);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Envelope and notifications

    JsonObject resWithN(JsonArray data, JsonElement total, JsonElement info, LocalDateTime now) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("notification", notifications(now));
        o.add("total", total == null ? JsonNull.INSTANCE : total);
        o.add("info", info == null ? JsonNull.INSTANCE : info);
        return o;
    }

    JsonObject notifications(LocalDateTime now) {
        JsonObject hk = new JsonObject();
        hk.addProperty("checkSum", "hk-" + hkVersion);
        hk.addProperty("urgent", (int) rooms.values().stream().filter(r -> r.hkUrgent).count());

        JsonObject charges = new JsonObject();
        charges.addProperty("checkSum", "ch-" + chargesVersion);
        charges.addProperty("urgent", (int) rooms.values().stream().filter(r -> !r.refill.isEmpty()).count());
        JsonObject mb = new JsonObject();
        mb.addProperty("checkSum", "mb-" + mbVersion);
        mb.addProperty("urgent", (int) rooms.values().stream().filter(r -> r.mbUrgent).count());
        mb.add("charges", charges);

        JsonObject pms = new JsonObject();
        pms.addProperty("pmsConnected", pmsConnected);
        pms.addProperty("pmsStatusText", pmsText);

        JsonObject sms = new JsonObject();
        sms.addProperty("checkSum", "sms-0");
        sms.addProperty("recv", "0");

        JsonObject o = new JsonObject();
        o.add("appl", new JsonObject());
        o.add("hk", hk);
        o.add("lb", logbook.siteCounters(now));
        o.add("mb", mb);
        o.add("pms", pms);
        o.add("sms", sms);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Housekeeping

    private JsonObject hkItem(Room r, LocalDateTime now) {
        String status = roomStatus(r.name, now.toLocalDate());
        Reservation res = reservations.get(r.name);
        JsonObject o = new JsonObject();
        o.addProperty("room", r.name);
        o.addProperty("cleanStatus", r.cleanStatus);
        o.addProperty("roomStatus", status);
        o.addProperty("urgent", r.dnd);
        o.addProperty("hkPriority", r.hkUrgent ? "1" : "0");
        o.addProperty("isSkipper", r.skipper);
        o.addProperty("disabledEdit", false);
        o.addProperty("blockEdit", r.blockEdit);
        o.addProperty("updateUser", r.hkUser);
        o.addProperty("hkText", "");
        o.addProperty("out", status.equals("Vacant") ? "1" : "");
        o.addProperty("todayDeparture", status.equals("Due out") ? "1" : "");
        o.addProperty("notStatistics", "");
        o.addProperty("priority", "");
        o.addProperty("newPriority", "");
        o.addProperty("hkNewStatus", "");
        o.addProperty("traceCount", r.traces.size());
        o.add("traces", r.traces.deepCopy());
        o.addProperty("logbookEventCount", String.valueOf(logbook.openCountForRoom(r.name)));
        o.addProperty("supervisor", r.supervisor);
        o.addProperty("cleaner", r.cleaner);
        o.add("description", JsonNull.INSTANCE);
        o.add("subPriority ", JsonNull.INSTANCE);
        o.add("subPriority", JsonNull.INSTANCE);
        o.addProperty("nextArrival", r.nextArrival);
        o.addProperty("addInfoInit", "");
        o.addProperty("guestCount", res == null ? null : res.count());
        o.addProperty("badType", r.badType);
        o.addProperty("needChangeBedSheet", r.needChangeBedSheet);
        o.addProperty("credit", r.credit);
        return o;
    }

    JsonObject housekeepingList(LocalDateTime now) {
        JsonArray data = new JsonArray();
        for (Room r : rooms.values()) data.add(hkItem(r, now));
        JsonObject info = new JsonObject();
        info.addProperty("lastDueInUpdateTime", Wire.dateTime(lastDueInUpdate));
        return resWithN(data, null, info, now);
    }

    JsonObject updateHousekeeping(JsonObject body, User u, LocalDateTime now) {
        List<Room> targets = targetRooms(body);
        String type = Wire.requireStr(body, "type", "type", "params");
        String value = Wire.requireStr(body, "value", "value");
        boolean ok = switch (type) {
            case "cleanStatus" -> CLEAN_STATUSES.contains(value);
            case "urgent" -> DND_VALUES.contains(value) || SKIPPER_VALUES.contains(value);
            default -> throw badRequest("Unknown update type: " + type);
        };
        if (!ok) throw badRequest("Invalid value for " + type + ": " + value);
        for (Room r : targets) {
            String action;
            if (type.equals("cleanStatus")) {
                action = "Status: " + r.cleanStatus + " -> " + value;
                r.cleanStatus = value;
            } else if (SKIPPER_VALUES.contains(value)) {
                r.skipper = value.equals("setSkipper");
                action = "Skipper: " + (r.skipper ? "on" : "off");
            } else {
                action = applyFlag(r, value, true);
            }
            r.hkUser = u.login;
            hkLog.add(logEntry(r, now, action, "", u, "", null, null, null));
        }
        hkVersion++;
        return housekeepingList(now);
    }

    /** DND and refused are one room property (HK and MB); urgent is per module. */
    private String applyFlag(Room r, String value, boolean hk) {
        switch (value) {
            case "setDND" -> { r.dnd = "1"; setUrgent(r, hk, false); return "DND: on"; }
            case "clearDND" -> { if (r.dnd.equals("1")) r.dnd = "0"; return "DND: off"; }
            case "setRefused" -> { r.dnd = "2"; setUrgent(r, hk, false); return "Refused: on"; }
            case "clearRefused" -> { if (r.dnd.equals("2")) r.dnd = "0"; return "Refused: off"; }
            case "setUrgent" -> { setUrgent(r, hk, true); r.dnd = "0"; return "Urgent: on"; }
            case "clearUrgent" -> { setUrgent(r, hk, false); return "Urgent: off"; }
            default -> throw badRequest("Invalid value: " + value);
        }
    }

    private static void setUrgent(Room r, boolean hk, boolean on) {
        if (hk) r.hkUrgent = on; else r.mbUrgent = on;
    }

    private List<Room> targetRooms(JsonObject body) {
        List<String> names = Wire.strings(body, "rooms");
        if (names == null || names.isEmpty()) throw badRequest("Missing rooms");
        List<Room> out = new ArrayList<>();
        for (String n : names) out.add(room(n));
        return out;
    }

    JsonObject updateDueIn(LocalDateTime now) {
        int updated = applyArrivals();
        lastDueInUpdate = now;
        hkVersion++;
        JsonObject details = new JsonObject();
        details.addProperty("updatedRooms", updated);
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.add("details", details);
        return o;
    }

    /** Sets nextArrival from today's arrivals; returns the number of rooms with an arrival. */
    private int applyArrivals() {
        Map<String, String> next = new LinkedHashMap<>();
        for (Arrival a : arrivals) next.put(a.room(), "Arr " + a.time());
        for (Room r : rooms.values()) r.nextArrival = next.getOrDefault(r.name, "");
        return (int) rooms.keySet().stream().filter(next::containsKey).count();
    }

    // ---------------------------------------------------------------------------------------------
    // Minibar

    private JsonObject mbItem(Room r, LocalDateTime now) {
        String status = roomStatus(r.name, now.toLocalDate());
        JsonObject o = new JsonObject();
        o.addProperty("room", r.name);
        o.addProperty("contentStatus", r.contentStatus);
        o.addProperty("roomStatus", status);
        o.addProperty("urgent", r.dnd);
        o.addProperty("priority", r.mbUrgent ? "1" : "0");
        o.addProperty("blockEdit", r.blockEdit);
        o.addProperty("text", "");
        o.addProperty("out", status.equals("Vacant") ? "1" : "");
        o.addProperty("todayDeparture", status.equals("Due out") ? "1" : "");
        o.addProperty("notStatistics", "");
        o.addProperty("prioritySetter", "");
        o.addProperty("missingItem", r.oos.stream().map(String::valueOf).collect(Collectors.joining(",")));
        o.addProperty("isOos", !r.oos.isEmpty());
        o.addProperty("contentAction", r.contentAction);
        o.addProperty("doorAction", r.doorAction);
        o.addProperty("doorStatus", r.doorStatus);
        o.add("description", JsonNull.INSTANCE);
        o.addProperty("updateUser", r.mbUser);
        o.addProperty("noPost", false);
        return o;
    }

    JsonObject minibarList(LocalDateTime now) {
        JsonArray data = new JsonArray();
        for (Room r : rooms.values()) data.add(mbItem(r, now));
        return resWithN(data, null, null, now);
    }

    JsonObject updateMinibar(JsonObject body, User u, LocalDateTime now) {
        List<Room> targets = targetRooms(body);
        String type = Wire.requireStr(body, "type", "type", "params");
        String value = Wire.requireStr(body, "value", "value");
        boolean ok = switch (type) {
            case "urgent" -> DND_VALUES.contains(value);
            case "contentStatus" -> CONTENT_VALUES.contains(value);
            case "doorStatus" -> DOOR_VALUES.contains(value);
            default -> throw badRequest("Unknown update type: " + type);
        };
        if (!ok) throw badRequest("Invalid value for " + type + ": " + value);
        for (Room r : targets) {
            String action;
            switch (type) {
                case "contentStatus" -> {
                    action = "Content: " + r.contentStatus + " -> " + value;
                    r.contentStatus = value;
                    if (value.equals("Refilled")) {
                        r.refill.clear();
                        r.contentAction = "";
                        chargesVersion++;
                    } else if (value.equals("Empty")) {
                        r.contentAction = "To Fill";
                    }
                }
                case "doorStatus" -> {
                    action = "Door: " + r.doorStatus + " -> " + value;
                    r.doorStatus = value;
                    r.doorAction = "";
                }
                default -> action = applyFlag(r, value, false);
            }
            r.mbUser = u.login;
            mbLog.add(logEntry(r, now, action, "", u, "", null, null, null));
        }
        mbVersion++;
        return minibarList(now);
    }

    private record ChargeLine(int code, int value, boolean setOos, boolean setBis, JsonObject item) {}

    JsonObject chargeMinibar(JsonObject body, User u, LocalDateTime now) {
        Room r = room(Wire.requireStr(body, "room", "room"));
        JsonElement itemsEl = Wire.get(body, "items");
        if (itemsEl == null || !itemsEl.isJsonArray() || itemsEl.getAsJsonArray().isEmpty()) throw badRequest("No items");
        boolean refilled = Boolean.TRUE.equals(Wire.bool(body, "isRefilled"));
        List<ChargeLine> lines = new ArrayList<>();
        for (JsonElement e : itemsEl.getAsJsonArray()) {
            if (!e.isJsonObject()) throw badRequest("Invalid item");
            JsonObject o = e.getAsJsonObject();
            Integer code = Wire.integer(o, "code");
            Integer v = Wire.integer(o, "value");
            int value = v == null ? 0 : v;
            if (code == null) throw badRequest("Missing item code");
            if (value < 0) throw badRequest("Negative amount for item " + code);
            JsonObject item = miniBarItem(code);
            if (item == null) throw badRequest("Unknown minibar item: " + code);
            lines.add(new ChargeLine(code, value, Boolean.TRUE.equals(Wire.bool(o, "setOos")),
                    Boolean.TRUE.equals(Wire.bool(o, "setBis")), item));
        }
        boolean charged = lines.stream().anyMatch(l -> l.value() > 0);
        boolean stock = lines.stream().anyMatch(l -> l.setOos() || l.setBis());
        if (!charged && !stock) throw badRequest("Nothing to charge");

        for (ChargeLine l : lines) {
            String itemName = Wire.str(l.item(), "name");
            if (l.setOos()) {
                r.oos.add(l.code());
                mbLog.add(logEntry(r, now, "Out of stock: " + itemName, "", u, "", null, null, null));
            } else if (l.setBis()) {
                r.oos.remove(l.code());
                mbLog.add(logEntry(r, now, "Back in stock: " + itemName, "", u, "", null, null, null));
            }
            if (l.value() > 0) {
                BigDecimal price = new BigDecimal(Wire.str(l.item(), "price")).multiply(BigDecimal.valueOf(l.value()))
                        .setScale(2, RoundingMode.HALF_UP);
                mbLog.add(logEntry(r, now, "Charge", "", u,
                        refilled ? "Charged and refilled" : "Charged", price, itemName, l.value()));
                if (!refilled) r.refill.add(new Refill(l.code(), l.value(), now));
            }
        }
        if (charged) {
            r.contentStatus = refilled ? "Refilled" : "Charged";
            if (refilled) {
                r.refill.clear();
                r.contentAction = "";
            } else {
                r.contentAction = "To Fill";
            }
            chargesVersion++;
        }
        r.mbUser = u.login;
        mbVersion++;
        return minibarList(now);
    }

    JsonObject minibarDetail(JsonObject body) {
        Room r = room(Wire.requireStr(body, "room", "room"));
        JsonArray oos = new JsonArray();
        for (int c : r.oos) oos.add(c);
        JsonObject o = new JsonObject();
        o.add("oosItems", oos);
        return o;
    }

    /** Rooms with items charged and not yet refilled. */
    JsonArray refillReport() {
        JsonArray out = new JsonArray();
        for (Room r : rooms.values()) {
            if (r.refill.isEmpty()) continue;
            JsonArray charges = new JsonArray();
            for (Refill f : r.refill) {
                JsonObject item = miniBarItem(f.code());
                JsonObject c = new JsonObject();
                c.addProperty("itemName", item == null ? String.valueOf(f.code()) : Wire.str(item, "name"));
                c.addProperty("time", Wire.dateTime(f.time()));
                c.addProperty("count", f.count());
                charges.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("room", r.name);
            o.add("charges", charges);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Activity logs

    private JsonObject logEntry(Room r, LocalDateTime now, String action, String description, User u,
                                String chargeAction, BigDecimal price, String itemName, Integer count) {
        JsonObject o = new JsonObject();
        o.addProperty("room", r.name);
        o.addProperty("actionTime", Wire.dateTime(now));
        o.addProperty("action", action);
        o.addProperty("description", description);
        o.addProperty("userName", u.login);
        o.addProperty("userCode", u.code);
        o.addProperty("hkDnd", r.dnd);
        o.addProperty("chargeAction", chargeAction);
        o.addProperty("price", price);
        o.addProperty("chargeItemName", itemName);
        o.addProperty("chargeItemCount", count);
        return o;
    }

    JsonArray housekeepingLog(JsonObject body) {
        return filterLog(hkLog, body);
    }

    JsonArray minibarLog(JsonObject body) {
        return filterLog(mbLog, body);
    }

    /** Newest first; a null customers list means all rooms. */
    private static JsonArray filterLog(List<JsonObject> log, JsonObject body) {
        List<String> customers = Wire.strings(Wire.obj(body, "filters"), "customers");
        JsonArray out = new JsonArray();
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject e = log.get(i);
            if (customers == null || customers.contains(Wire.str(e, "room"))) out.add(e.deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // PMS

    /** Ends a finished resync; called before every PMS read. */
    private void settleResync(LocalDateTime now) {
        if (resyncUntil != null && !now.isBefore(resyncUntil)) {
            lastSuccTime = resyncUntil;
            lastActionTime = resyncUntil;
            lastActionText = "Resync done";
            resyncUntil = null;
        }
    }

    JsonObject pmsStatus(LocalDateTime now) {
        settleResync(now);
        JsonObject swap = new JsonObject();
        swap.addProperty("canDataSwap", resyncUntil == null);
        swap.addProperty("lastSuccTime", Wire.dateTime(lastSuccTime));
        swap.addProperty("unavailable", !pmsConnected);
        JsonObject last = new JsonObject();
        last.addProperty("text", lastActionText);
        last.addProperty("time", Wire.dateTime(lastActionTime));
        JsonObject status = new JsonObject();
        status.addProperty("text", pmsText);
        status.addProperty("time", Wire.dateTime(now));
        status.addProperty("connected", pmsConnected);
        JsonObject o = new JsonObject();
        o.add("dataSwap", swap);
        o.add("lastAction", last);
        o.add("pmsStatus", status);
        o.addProperty("serverAlive", true);
        o.addProperty("usePMS", Boolean.TRUE.equals(Wire.bool(globalInfo, "usePms")));
        return o;
    }

    /** Starts a resync (unless one is running): no data swap for the given time. */
    JsonObject pmsResync(User u, Duration duration, LocalDateTime now) {
        settleResync(now);
        if (resyncUntil == null) {
            resyncUntil = now.plus(duration);
            lastActionText = "Resync started by " + u.login;
            lastActionTime = now;
        }
        return pmsStatus(now);
    }

    JsonObject pmsData(LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        JsonArray data = new JsonArray();
        int occupied = 0;
        for (Room r : rooms.values()) {
            Reservation res = reservations.get(r.name);
            String status = roomStatus(r.name, today);
            if (res != null) occupied++;
            JsonObject o = new JsonObject();
            o.addProperty("roomStatus", status);
            o.addProperty("room", r.name);
            o.addProperty("guestName", res == null ? "" : res.guestName());
            o.addProperty("st", "");
            o.addProperty("gv", "");
            o.addProperty("guestVipId", res == null ? "" : res.vipId());
            o.addProperty("guestGroup", res == null ? "" : res.group());
            o.addProperty("guestCount", res == null ? "" : res.count());
            o.addProperty("guestLang", res == null ? "" : res.lang());
            o.addProperty("guestArrival", res == null ? "" : Wire.date(res.arrival()));
            o.addProperty("guestDeparture", res == null ? "" : Wire.date(res.departure()));
            o.addProperty("reservationId", res == null ? "" : res.id());
            data.add(o);
        }
        JsonObject total = new JsonObject();
        total.addProperty("totalRooms", rooms.size());
        total.addProperty("occupied", occupied);
        total.addProperty("occupiedPercentage", rooms.isEmpty() ? "0%"
                : String.format(Locale.ROOT, "%.1f%%", occupied * 100.0 / rooms.size()));
        return resWithN(data, total, null, now);
    }
}
