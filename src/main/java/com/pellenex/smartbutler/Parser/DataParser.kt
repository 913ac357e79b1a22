/*
 * Converts server response models into the app's own models: notification counters, active-user
 * rows, logbook entries, lookup tables for a new logbook event, and the logged-in user with
 * permission flags. Most mappings copy fields one to one. Flags are written as "1" or "0" strings,
 * and null strings become "". Provider names in user rows and the new-event tables are read from
 * Repository.userInfo, so those results are empty or null until it holds allTables.
 */
package com.pellenex.smartbutler.Parser

import com.pellenex.smartbutler.Model.ActiveUsers.ActiveUser
import com.pellenex.smartbutler.Model.Appl
import com.pellenex.smartbutler.Model.Charges
import com.pellenex.smartbutler.Model.Connection.LoginData
import com.pellenex.smartbutler.Model.HK
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.LBItem
import com.pellenex.smartbutler.Model.LBNewEventData
import com.pellenex.smartbutler.Model.Logbook.LogbookDataItem
import com.pellenex.smartbutler.Model.MB
import com.pellenex.smartbutler.Model.NEDContainer
import com.pellenex.smartbutler.Model.NEDInitiator
import com.pellenex.smartbutler.Model.NEDRoom
import com.pellenex.smartbutler.Model.NEDService
import com.pellenex.smartbutler.Model.Notification
import com.pellenex.smartbutler.Model.Notifications.NotificationResponse
import com.pellenex.smartbutler.Model.Perm
import com.pellenex.smartbutler.Model.Providers
import com.pellenex.smartbutler.Model.Rooms
import com.pellenex.smartbutler.Model.SMS
import com.pellenex.smartbutler.Model.SitePermissions
import com.pellenex.smartbutler.Model.SitesItem
import com.pellenex.smartbutler.Model.User
import com.pellenex.smartbutler.Model.Users
import com.pellenex.smartbutler.Repository.Repository
import java.util.Locale

class DataParser {
    /**
     * Rebuilds each counter group from the response field by field, and maps the lb entries in
     * their original order.
     */
    fun notificationsFromRes(notificationResponse: NotificationResponse): Notification {
        val hk = HK(notificationResponse.hk.urgent, notificationResponse.hk.checkSum)
        // Only the connection flag, as "1" or "0", and the status text are carried over. All other
        // Appl fields keep their empty defaults.
        val appl = Appl(pmsConnected = if (notificationResponse.pms.pmsConnected) "1" else "0", pmsStatusText = notificationResponse.pms.pmsStatusText)
        val mb = MB(notificationResponse.mb.urgent, notificationResponse.mb.checkSum, Charges(notificationResponse.mb.charges.urgent, notificationResponse.mb.charges.checkSum))
        val lb = notificationResponse.lb.map {
            LBItem(it.recv, it.urgent, it.checkSum, it.total)
        }
        val sms = SMS(notificationResponse.sms.recv, notificationResponse.sms.checkSum)
        return Notification(hk, appl, mb, lb, sms)
    }

    // A 17-character timestamp is shortened to its first six characters and the part from index 12 on
    private fun getTimeLabel(status: String, lu: String): String {
        var lastUpdate = lu
        if(lastUpdate.length == 17){
            val date = lastUpdate.substring(0, 6)
            val time = lastUpdate.substring(12)
            lastUpdate = "$date, $time"
        }
        // Other lengths are kept whole, so status "Online" with "x" gives "Online(x)", while a
        // 17-character "ABCDEFGHIJKLMNOPQ" gives "Online(ABCDEF, MNOPQ)".
        return "$status($lastUpdate)"
    }

    /**
     * Fills the positional Users constructor, with "" for every field the active user lacks and
     * status passed in two places. The department is the names of the Repository providers whose
     * code userDept contains, joined by ", ", so two matches named A and B give "A, B". It is ""
     * when userInfo or its provider table is null.
     */
    fun activeUsersToUsers(activeUsers: List<ActiveUser>): List<Users> {
        return activeUsers.map {
            Users(
                it.os ?: "",
                "",
                "",
                it.lastUpdate,
                it.status ?: "",
                it.udid ?: "",
                it.version ?: "",
                "",
                it.lang ?: "",
                it.status ?: "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                Repository.userInfo?.allTables?.providers?.filter { p -> it.userDept.contains(p.code) }
                    ?.joinToString(", ") { p -> p.name } ?: "",
                "",
                it.name ?: "",
                "",
                "",
                "",
                "",
                it.notificationId ?: "",
                it.version ?: "",
                it.userName,
                getTimeLabel(it.status ?: "", it.lastUpdate),
                "",
                it.deviceDescription,
                it.isRotation.toString()
            )
        }
    }

    /**
     * Copies the logbook fields under the app's names: status becomes eventStatus and timeLeft
     * becomes timeLeftRaw. The quantity is added to serviceName only when it is above zero, with
     * null counting as zero, so "Towels" with qty 3 becomes "Towels x 3".
     */
    fun getLogbookItem(logbookDataItem: LogbookDataItem): LBDataItem {
        return LBDataItem(
            dueDate = logbookDataItem.dueDate,
            createdDate = logbookDataItem.createdDate,
            notifiedDate = logbookDataItem.notifiedDate,
            serviceCode = logbookDataItem.serviceCode,
            guestName = logbookDataItem.guestName,
            description = logbookDataItem.description,
            provider = logbookDataItem.provider,
            initiatorName = logbookDataItem.initiatorName,
            visited = logbookDataItem.visited,
            eventStatus = logbookDataItem.status,
            remarks = logbookDataItem.remarks,
            isRemarks = logbookDataItem.isRemarks,
            hasPicture = logbookDataItem.hasPicture,
            timeLeftRaw = logbookDataItem.timeLeft,
            serviceName = logbookDataItem.serviceName + (if ((logbookDataItem.qty ?: 0) > 0) " x ${logbookDataItem.qty}" else ""),
            room = logbookDataItem.room,
            urgent = logbookDataItem.urgent,
            eventCode = "${logbookDataItem.ticketNumber}",
            alert = logbookDataItem.alert,
            siteCode = logbookDataItem.siteCode,
            provided = logbookDataItem.providedDate,
            closed = logbookDataItem.closedDate,
            isFuture = logbookDataItem.isFuture
        )
    }

    /**
     * A null list yields null rather than an empty list. Otherwise items keep their order.
     */
    fun parseLBList(data: List<LogbookDataItem>?): List<LBDataItem>? {
        return data?.let{
            it.map {
                getLogbookItem(it)
            }
        }
    }

    /**
     * Each table comes from Repository.userInfo.allTables. If userInfo, allTables or that table is
     * null, its container holds null instead of a list. Services carry the isQty() result, and
     * their two other slots stay null.
     */
    fun getNewLBEventData(): LBNewEventData {
        val customers = Repository.userInfo?.allTables?.customers?.map {
            NEDRoom(it.name, it.siteCode)
        }
        val services = Repository.userInfo?.allTables?.services?.map {
            NEDService(it.name, it.code, it.isQty(), null, null, it.hkPerm, it.imgUrl, it.siteCode)
        }
        val initiators = Repository.userInfo?.allTables?.initiators?.map {
            NEDInitiator(it.name, it.code, it.factor)
        }
        return LBNewEventData(
            NEDContainer(customers),
            NEDContainer(services),
            NEDContainer(initiators))
    }

    /**
     * Builds the User from login data. Per-site flags come from the user's permission entries, and
     * module flags combine those entries, the permission level and the global module switches.
     */
    fun userInfoToUser(loginData: LoginData): User {
        val level = loginData.userInfo.permissionLevel
        // A site permission is "1" when the user's permission of that code is enabled for the site.
        fun sitePermission(code: String, site: String) = if (loginData.userInfo.permissions.any {
                it.code == code && it.enabled == true && it.sites?.contains(site) == true
            }) "1" else "0"
        val sites = loginData.allTables.sites.map {
            SitesItem(
                code = it.code,
                name = it.name,
                permissions = SitePermissions(
                    logbookEdit = sitePermission("LOGBOOK_EDIT", it.code),
                    editEventTime = sitePermission("EDIT_EVENT_TIME", it.code),
                    editEventStat = sitePermission("EDIT_EVENT_STAT", it.code),
                    editRemarks = sitePermission("EDIT_REMARKS", it.code),
                    editPicture = sitePermission("EDIT_PICTURE", it.code)
                    ))
        }
        
        // Rooms and providers keep only the first entry of each table, with null names as "". Both
        // tables must be non-empty, since [0] throws on an empty list.
        val rooms = Rooms(listOf(loginData.allTables.customers.map { HKDataItem(room = it.name ?: "") }[0]))
        val providers = Providers(listOf(loginData.allTables.providers.map { HKDataItem(room = it.name ?: "") }[0]))
        // Each filter(...)[0] needs a permission with code HK, FIDELIO_MANAGE, MB or LB to exist.
        // hk, mb and logbook are "1" when that permission is enabled or the level is at least 20,
        // and the matching global switch is on. So level 20 with useHk true gives hk "1" even if
        // HK is disabled. fidelioManage also needs level 5 or more. recovery is "1" only for
        // levels 4, 5, 6, 13 and 20, so level 14 gives "0". controPanel and pmsResync are
        // booleans.
        val perm =
            Perm(
                hk = if((loginData.userInfo.permissions.filter{it.code.equals("HK")}[0].enabled == true || level >= 20) && loginData.globalInfo.useHk) "1" else "0",
                fidelioManage = if(loginData.userInfo.permissions.filter{it.code.equals("FIDELIO_MANAGE")}[0].enabled == true && level >= 5) "1" else "0",
                recovery = if(level in setOf(4,5,6,13,20)) "1" else "0", mb = if((loginData.userInfo.permissions.filter{it.code.equals("MB")}[0].enabled == true || level >= 20) && loginData.globalInfo.useMb) "1" else "0",
                logbook = if((loginData.userInfo.permissions.filter{it.code.equals("LB")}[0].enabled == true || level >= 20) && loginData.globalInfo.useLb) "1" else "0", noPostVacantRoom = loginData.globalInfo.noPostVacantRoom,
                controPanel = level >= 13, pmsResync = level == 6 || level >= 13)
        // Locale.ROOT keeps the lowercasing independent of the device locale, as with a Turkish
        // dotted I.
        return User(
            lang = loginData.userInfo.lang.toLowerCase(Locale.ROOT),
            perm = perm,
            sites = sites,
            providers = providers,
            name = loginData.userInfo.userName,
            rooms = rooms
        )
    }
}
