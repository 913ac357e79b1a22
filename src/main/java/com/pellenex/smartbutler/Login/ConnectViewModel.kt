package com.pellenex.smartbutler.Login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.Errors.DialogData
import com.pellenex.smartbutler.Model.Connection.LoginData
import com.pellenex.smartbutler.Model.Connection.UserPass
import com.pellenex.smartbutler.Model.ConnectionBody
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.Model.LoginBody
import com.pellenex.smartbutler.Model.LoginBodyParams
import com.pellenex.smartbutler.Model.NewConnection
import com.pellenex.smartbutler.Network.ConnectionNetworkManager
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Connection and session of the app: resolves an access code into a site (connection service),
 * logs in and off at that site, and keeps what they return in the Repository. The state starts
 * from what is stored: no site, a site, or a site with a logged-in user.
 */
class ConnectViewModel : ViewModel() {

    /**
     * A site needs both a stored connection and apiInfo; a user needs both a non-empty token and a
     * user.
     */
    val connectionStateLiveData = MutableLiveData(
        when {
            Repository.currentConnection == null || Repository.apiInfo == null -> ConnectionState.NO_CONNECTION
            Repository.userToken.isNullOrEmpty() || Repository.user == null -> ConnectionState.CONNECTION_SET
            else -> ConnectionState.USER_SET
        }
    )

    /**
     * A LiveEvent delivers each error once, so an observer added later, for example after
     * rotation, sees no old dialog.
     */
    private val connectionError = LiveEvent<DialogData>()

    fun connectionErrorLiveData(): LiveData<DialogData> = connectionError

    /**
     * Asks the connection service for the site of this access code; on success it becomes the
     * current connection (and, with saveConnection, one of the saved ones).
     */
    fun handleAccessCode(
        accessCode: String,
        saveConnection: Boolean = false,
        onCompleted: (Boolean, NewConnection?) -> Unit
    ) {
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        ConnectionNetworkManager.makeAsyncCall({ ConnectionNetworkManager.api.connection(ConnectionBody(accessCode)) },
            object : Callback<NewConnection> {
                override fun onResponse(call: Call<NewConnection>, response: Response<NewConnection>) {
                    ProgressViewModel.setProgressState(ProgressState.ENDED)
                    val newConnection = response.body()
                    // A successful reply without a body is treated as a failure.
                    if (!response.isSuccessful || newConnection == null) {
                        showError(response.code(), ConnectionNetworkManager.getErrorMessage(response))
                        onCompleted(false, null)
                        return
                    }
                    val details = ConnectionDetails(
                        ip = newConnection.api,
                        secondaryIp = newConnection.secApi,
                        dbName = newConnection.db,
                        readbelDbName = newConnection.customerName,
                        accessCode = accessCode,
                        apiData = newConnection
                    )
                    // NetworkManager builds its base URL from apiInfo, so the next site call goes
                    // to this site's api URL.
                    Repository.apiInfo = newConnection
                    Repository.currentConnection = details
                    if (saveConnection) {
                        // Delete before add; in the other order the delete could remove the entry
                        // just added.
                        Repository.deleteConnection(details)
                        Repository.addConnection(details)
                    }
                    // postValue works from whatever thread the callback runs on.
                    connectionStateLiveData.postValue(ConnectionState.CONNECTION_SET)
                    onCompleted(true, newConnection)
                }

                override fun onFailure(call: Call<NewConnection>, t: Throwable) {
                    ProgressViewModel.setProgressState(ProgressState.ENDED)
                    // -1 is not above 210, so no code prefix is added to a transport failure.
                    showError(-1, t.message)
                    onCompleted(false, null)
                }
            })
    }

    /**
     * Logs in at the current site; on success the session (token, user, login data) and the
     * credentials are stored. A silent login (a relogin the user did not ask for) shows no error.
     */
    fun handleLogIn(
        user: String,
        pass: String,
        hotelId: String,
        silent: Boolean = false,
        onCompleted: (Boolean) -> Unit
    ) {
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        NetworkManager.makeAsyncCall({ NetworkManager.api.login(LoginBody(LoginBodyParams(user, pass))) },
            object : Callback<LoginData> {
                override fun onResponse(call: Call<LoginData>, response: Response<LoginData>) {
                    ProgressViewModel.setProgressState(ProgressState.ENDED)
                    val loginData = response.body()
                    if (!response.isSuccessful || loginData == null) {
                        if (!silent) showError(response.code(), NetworkManager.getErrorMessage(response))
                        onCompleted(false)
                        return
                    }
                    Repository.userInfo = loginData
                    // The token is stored before calls resume, because Intercept reads it for
                    // every request.
                    Repository.userToken = loginData.userInfo.authorizationToken
                    Repository.user = DataParser().userInfoToUser(loginData)
                    Repository.addCredentials(Repository.Credentials(user, pass))
                    Repository.addUserPass(UserPass(user, pass, hotelId))
                    // postValue: observers see the new value later, not before onCompleted runs.
                    NetworkManager.setIsAuthorized(true)
                    onCompleted(true)
                }

                override fun onFailure(call: Call<LoginData>, t: Throwable) {
                    ProgressViewModel.setProgressState(ProgressState.ENDED)
                    // A silent relogin reports failure only through onCompleted.
                    if (!silent) showError(-1, t.message)
                    onCompleted(false)
                }
            })
    }

    /**
     * The manual set-up (ConfigFragment): a server given by address instead of an access code
     * becomes a saved and the current connection, as connections imported from v4 do.
     */
    fun handleConfig(ip: String, secondaryIp: String?, port: String?, ssl: Boolean, bridge: Boolean) {
        val details = ConnectionDetails(ip, secondaryIp, port, ssl, bridge)
        Repository.addConnection(details)
        Repository.currentConnection = details
        // The value setter, unlike postValue, must be called on the main thread.
        connectionStateLiveData.value = ConnectionState.CONNECTION_SET
    }

    /** Ends the session at the server; whatever the answer, onCompleted runs. */
    fun handleLogoff(onCompleted: () -> Unit) {
        NetworkManager.makeAsyncCall({ NetworkManager.api.logoff() }, object : Callback<Any> {
            // Both outcomes run onCompleted, so a failed or refused logoff never blocks the local
            // sign-off.
            override fun onResponse(call: Call<Any>, response: Response<Any>) = onCompleted()
            override fun onFailure(call: Call<Any>, t: Throwable) = onCompleted()
        })
    }

    private fun showError(code: Int, message: String?) {
        // A null or empty message falls back to the generic text.
        val text = message?.takeIf { it.isNotEmpty() } ?: App.appContext.getString(R.string.Something_went_wrong)
        connectionError.postValue(
            DialogData(
                message = if (code > 210) "$code - $text" else text,
                titleBgColor = R.color.red,
                title = App.appContext.getString(R.string.s_Error),
                btnText = App.appContext.getString(R.string.ok)
            )
        )
    }
}
