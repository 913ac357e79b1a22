/*
 * Stores the app's settings, session data and notification preferences in one private
 * SharedPreferences file. Each property reads on get and writes through apply() on set, so a new
 * value is visible to later reads at once while the disk write finishes in the background.
 * getConnectionFromV4 is a one-time import: it reads the older default preferences, seeds the
 * stored uuid, and pushes credentials and a connection into Repository. It then sets
 * migrationFromV4Done so later calls return false.
 */
package com.pellenex.smartbutler.Repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.Settings

import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.common.Log

import java.util.UUID

object SharedPref {

    /**
     * The file name is the key to all existing data, so changing it would leave previously saved
     * values unread.
     */
    private val sp: SharedPreferences = App.appContext.getSharedPreferences("MAIN_SHARED_PREFERNECS", Context.MODE_PRIVATE)

    var migrationFromV4Done: Boolean
        get() = sp.getBoolean("migrationFromV4Done", false)
        set(value) = sp.edit().putBoolean("migrationFromV4Done", value).apply()

    fun getConnectionFromV4() : Boolean {
        // Returning false here doubles as "nothing imported", so callers can't tell an empty v4
        // store from an earlier migration by this result alone.
        if (migrationFromV4Done) return false
        //Read the settings stored by v4 in the default shared prefs
        val v4Prefs = PreferenceManager.getDefaultSharedPreferences(App.appContext)

        val ip = v4Prefs.getString("IP", null)
        val sIp = v4Prefs.getString("SecondaryIP", null)
        val port = v4Prefs.getString("Port", null)
        val bridge = v4Prefs.getBoolean("UseBridge", false)
        val ssl = v4Prefs.getBoolean("UseSSL", false)
        val userCode = v4Prefs.getString("UserCode", null)
        val password = v4Prefs.getString("UserPasswordNew", null)
        val dbName = v4Prefs.getString("DBNAME", null)
        // Storing this under "uuid" means the uuid getter returns it instead of generating a
        // random id, unless the value is blank.
        val oldUuid = Settings.Secure.getString(App.appContext.applicationContext.contentResolver,"android_id")

        sp.edit().putString("uuid", oldUuid).apply()

        // A user code without a password, or the reverse, is dropped rather than imported
        // partially.
        if (userCode != null && password != null) {
            val credentials = Repository.Credentials(userCode, password)
            Repository.currentCredentials = credentials
        }

        // Without an IP no connection is created; dbName is passed for two constructor parameters.
        if (ip != null) {
            val connectionDetails = ConnectionDetails(ip, sIp, port, ssl, bridge, dbName, dbName)
            Repository.addConnection(connectionDetails)
            Repository.currentConnection = connectionDetails
        }

        Log.d("MIGRATION", "imported shared pref from v4: ip:$ip, sIp:$sIp, port:$port, ssl:$ssl, bridge:$bridge, dbname:$dbName, u:$userCode")
        // The flag is set last, so if anything above throws, the next call runs the whole import
        // again.
        migrationFromV4Done = true
        return true
    }

    /**
     * The set handed back may be the instance SharedPreferences holds, so copy it before changing
     * it and assign the copy back through the setter.
     */
    var userPass: MutableSet<String>
        get() = sp.getStringSet("userPas", mutableSetOf()) ?: mutableSetOf()
        set(value) = sp.edit().putStringSet("userPas", value).apply()

    var apiInfo: String?
        get() = sp.getString("apiInfo", null)
        set(value) = sp.edit().putString("apiInfo", value).apply()

    var userInfo: String?
        get() = sp.getString("userInfo", null)
        set(value) = sp.edit().putString("userInfo", value).apply()

    var token: String?
        get() = sp.getString("authToken", null)
        set(value) = sp.edit().putString("authToken", value).apply()

    // A random id is generated and stored the first time none is present
    val uuid: String
        get() {
            // An absent key reads as the default "", so both a missing id and a whitespace-only
            // one lead to a new random id being stored.
            return if (sp.getString("uuid","")!!.isBlank()) {
                UUID.randomUUID().toString().also { sp.edit().putString("uuid", it).apply() }
            } else {
                sp.getString("uuid", "")!!
            }
        }

    var user: String?
        get() = sp.getString("user", null)
        set(value) = sp.edit().putString("user", value).apply()

    var connection: String?
        get() = sp.getString("connection", null)
        set(value) = sp.edit().putString("connection", value).apply()

    var connections: MutableSet<String>
        get() = sp.getStringSet("connections", mutableSetOf()) ?: mutableSetOf()
        set(value) = sp.edit().putStringSet("connections", value).apply()

    var appl: String?
        get() = sp.getString("appl", null)
        set(value) = sp.edit().putString("appl", value).apply()

    var currentCredentials: String?
        get() = sp.getString("currentCredentials", null)
        set(value) = sp.edit().putString("currentCredentials", value).apply()

    var credentials: MutableSet<String>
        get() = sp.getStringSet("credentials", mutableSetOf()) ?: mutableSetOf()
        set(value) = sp.edit().putStringSet("credentials", value).apply()

    var fcmToken: String?
        get() = sp.getString("fcmToken", null)
        set(value) = sp.edit().putString("fcmToken", value).apply()

    /**
     * Unset cycles default to 60 here and 30 for urgentCycle.
     */
    var receivedCycle: Int
        get() = sp.getInt("receivedCycle", 60)
        set(value) = sp.edit().putInt("receivedCycle", value).apply()

    var receivedToneUri: String?
        get() = sp.getString("receivedToneUri", null)
        set(value) = sp.edit().putString("receivedToneUri", value).apply()

    var receivedToneTitle: String?
        get() = sp.getString("receivedToneTitle", null)
        set(value) = sp.edit().putString("receivedToneTitle", value).apply()

    var urgentCycle: Int
        get() = sp.getInt("urgentCycle", 30)
        set(value) = sp.edit().putInt("urgentCycle", value).apply()

    var urgentToneUri: String?
        get() = sp.getString("urgentToneUri", null)
        set(value) = sp.edit().putString("urgentToneUri", value).apply()

    var urgentToneTitle: String?
        get() = sp.getString("urgentToneTitle", null)
        set(value) = sp.edit().putString("urgentToneTitle", value).apply()

    /**
     * Both this index and notificationId start at 1 when nothing has been stored.
     */
    var currentLogFileIndex: Int
        get() = sp.getInt("currentLogFileIndex", 1)
        set(value) = sp.edit().putInt("currentLogFileIndex", value).apply()

    var notificationId: Int
        get() = sp.getInt("notificationId", 1)
        set(value) = sp.edit().putInt("notificationId", value).apply()

    /**
     * The stored key is "can_logbookEdit", not the property name, and it defaults to false.
     */
    var logbookEdit: Boolean
        get() = sp.getBoolean("can_logbookEdit", false)
        set(value) = sp.edit().putBoolean("can_logbookEdit", value).apply()
}
