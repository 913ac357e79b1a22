/*
 * Keeps the app's session and connection data in SharedPref, storing each structured value as a
 * JSON string made by one shared Jackson mapper that has Kotlin support. Getters parse the stored
 * text again on every read, and setters serialize on every write, so callers always get fresh
 * copies. Lists of connections, logins and credentials are kept as sets of JSON strings, and each
 * change reads the set, changes it and writes the whole set back.
 */
package com.pellenex.smartbutler.Repository

import android.os.Build
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.pellenex.smartbutler.BuildConfig
import com.pellenex.smartbutler.Model.Appl
import com.pellenex.smartbutler.Model.Connection.LoginData
import com.pellenex.smartbutler.Model.Connection.UserPass
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.Model.NewConnection
import com.pellenex.smartbutler.Model.User
import com.pellenex.smartbutler.Network.Param
import java.io.IOException
import java.util.Locale

object Repository {
    val mapper = ObjectMapper().registerKotlinModule()
    var userToken: String?
        get() = SharedPref.token
        set(token) {
            SharedPref.token = token
        }
    var apiInfo: NewConnection?
        get() {
            val info = SharedPref.apiInfo
            return info?.let { mapper.readValue<NewConnection>(it) }
        }
        set(apiInfo) {
            if (apiInfo == null) {
                SharedPref.apiInfo = null
                return
            }
            SharedPref.apiInfo = mapper.writeValueAsString(apiInfo)
        }
    var userInfo: LoginData?
        get() {
            // Treats the stored text "null" the same as a missing value, because Jackson's
            // writeValueAsString(null) produces that text.
            return if (SharedPref.userInfo != "null" && SharedPref.userInfo != null)
                SharedPref.userInfo!!.let { mapper.readValue<LoginData>(it) }
            else null
        }
        set(userInfo) {
            if (userInfo == null) {
                SharedPref.userInfo = null
            }
            SharedPref.userInfo = mapper.writeValueAsString(userInfo)
        }

    val userPass: List<UserPass>
        get() {
            // Each stored JSON string is turned into one UserPass. The list's order follows
            // whatever order SharedPref returns.
            return mutableListOf<UserPass>().apply {
                SharedPref.userPass.map { mapper.readValue<UserPass>(it) }.forEach(this::add)
            }
        }

    fun addUserPass(userPass: UserPass) {
        // Keeps at most one entry for each accessCode. For example, if codes A and B are stored
        // and a new A arrives, the old A is dropped and the new one added, leaving A and B.
        val existedList = SharedPref.userPass.map { mapper.readValue<UserPass>(it) }.toMutableList()
        existedList.removeAll { it.accessCode == userPass.accessCode }
        existedList.add(userPass)
        SharedPref.userPass = existedList.map { mapper.writeValueAsString(it) }.toMutableSet()
    }


    fun clearConnection() {
        SharedPref.connection = null
    }

    var currentConnection: ConnectionDetails?
        get() = SharedPref.connection?.let { mapper.readValue<ConnectionDetails>(it) }
        set(connection) {
            if (connection == null) {
                SharedPref.connection = null
                return
            }
            SharedPref.connection = mapper.writeValueAsString(connection)
        }


    fun addConnection(cd: ConnectionDetails) {
        // Entries are compared as whole JSON strings. A byte-identical duplicate is merged into
        // the existing entry, but a copy that differs in any field is kept as a separate entry.
        val existedList = SharedPref.connections.toMutableSet()
        existedList.add(mapper.writeValueAsString(cd))
        SharedPref.connections = existedList
    }


    val connections: List<ConnectionDetails>
        get() {
            return mutableListOf<ConnectionDetails>().apply {
                SharedPref.connections.map { mapper.readValue<ConnectionDetails>(it) }.forEach(this::add)
            }.sortedBy { it.readbelDbName?.toLowerCase(Locale.ROOT) }.filter { !it.accessCode.isNullOrEmpty() }
        }

    var currentCredentials: Credentials?
        get() = SharedPref.currentCredentials?.let { mapper.readValue<Credentials>(it) }
        set(credentials) {
            SharedPref.currentCredentials = if (credentials != null) {
                mapper.writeValueAsString(credentials)
            } else null
        }


    /**
     * A user and password pair that becomes URL parameters through toUrl. The mutable connection
     * field is serialized too, so it is part of the JSON string that identifies this pair in
     * storage.
     */
    class Credentials(val user: String, val pass: String) {
        fun toUrl(): String {
            return Param("user", user).toString() + Param("password", pass);
        }


        var connection: String? = null


    }

    fun removeCradentials(cradentials: Credentials?) {
        if (cradentials == null) return
        val existedList = SharedPref.credentials.toMutableSet()
        // Removal only works on an exact JSON match, so the connection value must equal the one
        // written when the entry was stored.
        existedList.remove(mapper.writeValueAsString(cradentials))
        SharedPref.credentials = existedList

    }

    fun addCredentials(credentials: Credentials) {
        // The connection is set before serializing so that the stored entry records the connection
        // it belongs to.
        credentials.connection = currentConnection?.pk()
        val existedList = SharedPref.credentials.toMutableSet()
        existedList.add(mapper.writeValueAsString(credentials))
        SharedPref.credentials = existedList
        currentCredentials = credentials
    }

    val cradentials: List<Credentials>
        get() {
            return mutableListOf<Credentials>().apply {
                SharedPref.credentials.map { mapper.readValue<Credentials>(it) }.forEach(this::add)
            }
        }

    val commonParams: List<Param>
        get() {
            // A new list is built on every access, so later changes to FCMToken or the saved uuid
            // show up the next time it is read.
            return listOf(
                Param("GCM_ID", FCMToken)
                , Param("UID", SharedPref.uuid)
                , Param("Unicode", "T")
                , Param("Cycle", "30")
                , Param("LastCheckSum", "??")
                , Param("OS", "Android" + Build.VERSION.RELEASE)
                , Param("Ver", "${BuildConfig.VERSION_NAME}/${BuildConfig.VERSION_CODE}")
                , Param("DevName", Build.MODEL)
            )

        }

    var appl: Appl?
        @Throws(IOException::class)
        get() = SharedPref.appl?.let { mapper.readValue<Appl>(it) }
        set(data) {
            SharedPref.appl = mapper.writeValueAsString(data)
        }
    var user: User?
        get() {
            return SharedPref.user?.let { mapper.readValue<User>(it) }
        }
        set(user) {
            if (user == null) {
                SharedPref.user = null
                return
            }
            SharedPref.user = mapper.writeValueAsString(user)
        }

    var FCMToken: String?
        get() = SharedPref.fcmToken
        set(token) {
            SharedPref.fcmToken = token
        }

    fun deleteConnection(connection: ConnectionDetails) {
        val existedList = SharedPref.connections.toMutableList()
        val database = connection.readbelDbName
        for (it in existedList){
            // Each entry is parsed into a generic map, so only readbelDbName is compared and all
            // other fields are ignored.
            val c = mapper.readValue<Map<String,Any>>(it)
            if(c["readbelDbName"] == database){
                existedList.remove(it)
                // Only the first match is removed. Leaving the loop right after the removal also
                // stops iteration over a list that has just been changed.
                break
            }
        }
        SharedPref.connections = existedList.toMutableSet()
    }

}
