/*
 * Runs the signed-in screen: it wires a bottom tab bar and a side drawer to NavigationManger
 * fragment switches, keeps the app bar in step with the shown screen, and routes a launch deep
 * link to the matching module. onCreate runs a fixed chain of setup steps, starts a loop that
 * checks JWT expiry every ten seconds, and observes NetworkManager.isAuthorized so that a false
 * value leads to goToLogin. While resumed, it observes NotificationViewModel data to set tab
 * badges, open in-app notification popups and show the PMS-disconnected banner. Logoff, token
 * expiry, a language change and a site switch all lead to goToLogin, which clears the Repository
 * session fields and replaces the task with LoginActivity.
 */
package com.pellenex.smartbutler.MainActivity

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.auth0.android.jwt.JWT
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.LogBook.LogBookViewModel
import com.pellenex.smartbutler.Login.ConnectViewModel
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.Model.Connection.Module
import com.pellenex.smartbutler.Model.Connection.UserPass
import com.pellenex.smartbutler.Model.Notification
import com.pellenex.smartbutler.Model.Sttings.Success
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Notifications.NotificationFragment
import com.pellenex.smartbutler.Notifications.NotificationViewModel
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.Utils.LocaleManager
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.getCompatColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * refreshMenu overrides a BaseActivity member. The tabs are plain views, each with a click
 * listener set in initBottomNavigationBar.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemReselectedListener {

    companion object {
        const val TAG = "MainActivity"

        /**
         * Sentinel values for setAppBar's icon parameters. They are negative, which keeps them
         * apart from the drawable resource ids passed in the same parameters.
         */
        const val NO_OPTIONS = -1
        const val LOADER = -2
    }

    /**
     * Set by setAppBar when the current screen wants the PMS banner. The banner shows only while
     * this flag and pmsDisconnectedCache are both true.
     */
    private var pmsDisconnectedVisible = false
    /**
     * Latest poll result: true when the notification data reports pmsConnected as 0. It is updated
     * by the poll observer, while the screen request is updated by setAppBar, so both places test
     * both flags.
     */
    private var pmsDisconnectedCache = false
    /**
     * Gates showNotification. While it is false, each poll still updates the badges and the banner
     * but opens no popup.
     */
    var notificationEnabled = false
    private val notificationViewModel by viewModels<NotificationViewModel>()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->

        }
    /**
     * Shared by logoff, site switching and language change. Its connection-error data is observed
     * in initializeAuthListener.
     */
    val connectionViewModel by viewModels<ConnectViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes first because every init step below reads views from activityMainBinding.
        setContentView(activityMainBinding.root)
        // Must run before setTabsToShow, whose callOnClick on the first permitted tab relies on
        // these listeners being in place.
        initBottomNavigationBar()
        initAppBar()
        initMenuRecyclerView()
        initMenuHeader()
        registerFirebase()
        // Opens the first permitted tab synchronously. A deep link below posts its navigation to
        // the main looper, so that navigation runs afterwards and replaces this default screen.
        setTabsToShow()
        setOfflineIndicator()
        dismissAllNotifications()
        setLogoffIndicator()
        chkTokenValidity()
        // Registered before handleDeepLink, so a LOGOUT link that flips authorization is already
        // observed.
        initializeAuthListener()
        askNotificationPermission()
        handleDeepLink(intent?.data)

    }

    /**
     * Segment 1 of the path names the module and segment 2 an optional item id. For segments [a,
     * b, 42], Module.fromName("b") picks the module and id is "42". For [a, b], id stays null.
     * With fewer than two segments, module is null and only an error is logged.
     */
    private fun handleDeepLink(data: Uri?) {
        data ?: return
        val pathSegments = data.pathSegments
        var id: String? = null

        val module = if (pathSegments.size >= 3) {
            id = pathSegments[2]
            Module.fromName(pathSegments[1]).also {
                Log.d("DeepLink", "Module: $it, ID: $id")
            }
        } else if (pathSegments.size >= 2) {
            Module.fromName(pathSegments[1])
        } else {
            null
        }

        when (module) {
            // Posted rather than run inline, so it runs after onCreate returns and after the
            // default tab opened by setTabsToShow.
            Module.LOGBOOK -> Handler(Looper.getMainLooper()).post {
                // With a non-empty id, the activity-scoped LogBookViewModel loads that item and
                // reports through HandleDeepLinkToast. A null or empty id reaches the run block,
                // which just opens the logbook tab and moves the indicator.
                id?.takeIf { it.isNotEmpty() }?.let { itemId ->
                    val vm = ViewModelProvider(this).get(LogBookViewModel::class.java)
                    vm.fetchItemDetails(itemId, HandleDeepLinkToast)
                } ?: run {
                    animateSelected(activityMainBinding.menuLogbook)
                    NavigationManger.replaceToLogBook(supportFragmentManager)
                }
            }

            Module.MINIBAR -> Handler(Looper.getMainLooper()).post {
                animateSelected(activityMainBinding.menuMiniBar)
                NavigationManger.replaceToMiniBarFragment(supportFragmentManager)
            }

            Module.HOUSEKEEPING -> Handler(Looper.getMainLooper()).post {
                animateSelected(activityMainBinding.menuSmartHk)
                NavigationManger.replaceToSmartHk(supportFragmentManager)
            }

            // No tab is highlighted here. What follows the password entry is left to
            // HandleDeepLinkPasswordListener.
            Module.PMS -> Handler(Looper.getMainLooper()).post {
                NavigationManger.openPasswordDialog(
                    supportFragmentManager,
                    true,
                    HandleDeepLinkPasswordListener(this)
                )
            }

            Module.LOGOUT -> {
                // The isAuthorized observer from initializeAuthListener then sends the user to the
                // login screen.
                NetworkManager.setIsAuthorized(false)
            }

            else -> Log.e("DeepLinkMain", "No Module")
        }
    }

    private fun initializeAuthListener() {
        // Observed with this activity as owner, so values arrive only while it is started and the
        // observer goes away on destroy. Any false value, whether from a deep link or from
        // changeLangTo, ends in goToLogin.
        NetworkManager.isAuthorized.observe(this) { authorized ->
            if (!authorized) {
                goToLogin()
            }
        }
        // A failed site switch (the drawer's Connections) is told as on the login screen.
        connectionViewModel.connectionErrorLiveData().observe(this) {
            NavigationManger.openDialogFragment(supportFragmentManager, it)
        }
    }

    private fun askNotificationPermission() {
        // On Android 13 and later, POST_NOTIFICATIONS is a runtime permission. Below that nothing
        // is asked. When a rationale should be shown, no request is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )) {
                PackageManager.PERMISSION_GRANTED -> {
                    // FCM SDK (and your app) can post notifications.
                }

                else -> {
                    // Directly ask for the permission
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    private fun chkTokenValidity() {
        // Checks the token every 10 seconds on the main thread until the activity is destroyed.
        lifecycleScope.launch {
            // The loop also keeps running while the activity is paused, unlike the notification
            // poll. The first check happens at once, and cancellation on destroy takes effect at
            // the delay call.
            while (true) {
                checkTokenExp()
                delay(10000) // Non-blocking delay of 10 seconds
            }
        }
    }


    /**
     * Polling runs only while the activity is resumed and stops in onPause, together with its
     * observer, so that each resume has one.
     */
    override fun onResume() {
        super.onResume()
        initNotificationPuller()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the poll and removing the observer together pairs with initNotificationPuller
        // in onResume.
        notificationViewModel.stopNotificationPuller()
        notificationViewModel.notificationLiveData.removeObservers(this)
    }

    private fun dismissAllNotifications() {
        // Clears every status-bar notification this app has posted and resets the stored
        // notification counter to 0 each time the screen is created.
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        SharedPref.notificationId = 0
    }

    /**
     * A missing user or blank token leads to logOut only while credentials are still stored;
     * otherwise it returns quietly. Once goToLogin has cleared the token and credentials, later
     * ticks take this early return. Otherwise the token is decoded as a JWT and its exp claim is
     * compared with the current time.
     */
    private fun checkTokenExp() {
        val token = Repository.userToken
        if (Repository.userInfo == null || token.isNullOrBlank()) {
            if (Repository.currentCredentials != null) {
                logOut()
            }
            return
        }
        val jwt = JWT(token)
        val date = jwt.expiresAt?.time
        // A token with no exp claim counts as expired. For example, an exp 1000 ms before now
        // gives date < Date().time, so a toast is shown and logOut runs.
        if (date == null || date < Date().time) {
            Toast.makeText(this, "Token expired", Toast.LENGTH_LONG).show()
            logOut()
        }
    }

    override fun refreshMenu() {
        // Posted to the UI thread so callers on other threads may trigger it. It rebuilds the
        // adapter, rereading the connections, the user name and the database name.
        runOnUiThread {
            initMenuRecyclerView()
        }
    }

    /**
     * Shows each tab whose permission string parses to 1. "1" passes, while "true", "01x" or null
     * leave the tab untouched. The first permitted tab, in the fixed order logbook, housekeeping,
     * minibar, messages, PMS, is clicked; the elvis assignments keep that first match. If only PMS
     * is allowed, the click opens the password dialog. If none is allowed, nothing is clicked.
     */
    private fun setTabsToShow() {
        var toClick: View? = null
        if (Repository.user?.perm?.logbook?.toIntOrNull() == 1) {
            activityMainBinding.menuLogbook.visibility = View.VISIBLE
            toClick = activityMainBinding.menuLogbook
        }
        if (Repository.user?.perm?.hk?.toIntOrNull() == 1) {
            activityMainBinding.menuSmartHk.visibility = View.VISIBLE
            toClick = toClick ?: activityMainBinding.menuSmartHk
        }
        if (Repository.user?.perm?.mb?.toIntOrNull() == 1) {
            activityMainBinding.menuMiniBar.visibility = View.VISIBLE
            toClick = toClick ?: activityMainBinding.menuMiniBar
        }
        if (Repository.user?.perm?.sms?.toIntOrNull() == 1) {
            activityMainBinding.menuMsgs.visibility = View.VISIBLE
            toClick = toClick ?: activityMainBinding.menuMsgs
        }
        if (Repository.user?.perm?.fidelioManage?.toIntOrNull() == 1) {
            activityMainBinding.menuPms.visibility = View.VISIBLE
            toClick = toClick ?: activityMainBinding.menuPms
        }
        toClick?.callOnClick()
    }

    /**
     * Example: the poll has set the cache to true. setAppBar with showPmsDisconnected true shows
     * the banner, and a later screen passing false hides it even though PMS is still disconnected.
     */
    private fun setPmsDisconnectedVisible(visible: Boolean) {
        if (pmsDisconnectedCache && visible)
            activityMainBinding.pmsDisconected.visibility = View.VISIBLE
        else {
            activityMainBinding.pmsDisconected.visibility = View.GONE
        }
        pmsDisconnectedVisible = visible
    }

    private fun initNotificationPuller() {
        // The activity is the owner, so updates stop during onPause, where this observer is also
        // removed.
        notificationViewModel.notificationLiveData.observe(this) { notification ->
            activityMainBinding.menuLogbook.setBedge(notification.lb?.firstOrNull()?.total?.toIntOrNull() ?: 0)
            activityMainBinding.menuSmartHk.setBedge(notification.hk?.urgent?.toIntOrNull() ?: 0)
            activityMainBinding.menuMiniBar.setBedge(notification.mb?.urgent?.toIntOrNull() ?: 0)
            activityMainBinding.menuMsgs.setBedge(notification.sms?.recv?.toIntOrNull() ?: 0)
            showNotification(notification)
            // A missing pmsConnected value gives null, which is not 0, so it counts as connected.
            pmsDisconnectedCache = notification.appl?.pmsConnected?.toIntOrNull() == 0
            if (pmsDisconnectedVisible && pmsDisconnectedCache)
                activityMainBinding.pmsDisconected.visibility = View.VISIBLE
            else {
                activityMainBinding.pmsDisconected.visibility = View.GONE
            }
        }
        // Started after the observer is attached, so the first poll result has a receiver.
        notificationViewModel.startNotificationLooper()
    }

    private fun showNotification(notification: Notification?) {
        if (notificationEnabled) {
            // Each entry's count is parsed on its own, with unparseable values counted as 0:
            // entries "2" and "x" give 2. A null lb list makes both sums null, and no popup opens.
            val received = notification?.lb?.sumOf { it.recv.toIntOrNull() ?: 0 }
            val urgent = notification?.lb?.sumOf { it.urgent.toIntOrNull() ?: 0 }
            val currentTime = Date().time
            when {
                // The received check comes first, with the receivedCycle period. Example: cycle 60
                // s, last shown at 1,000,000 ms, now 1,070,000 ms gives 1,070,000 - 60,000 =
                // 1,010,000 > 1,000,000, so the popup opens. Both branches pass the urgent and
                // received counts.
                received != null && received > 0 && currentTime - TimeUnit.SECONDS.toMillis(SharedPref.receivedCycle.toLong()) > NotificationFragment.lastTimeShowedNotification -> {
                    NavigationManger.openNotification(supportFragmentManager, urgent, received)
                }

                // Reached only when the received branch did not fire, and measured against
                // urgentCycle instead.
                urgent != null && urgent > 0 && currentTime - TimeUnit.SECONDS.toMillis(
                    SharedPref.urgentCycle.toLong()
                ) > NotificationFragment.lastTimeShowedNotification -> {
                    NavigationManger.openNotification(supportFragmentManager, urgent, received)
                }
            }

        }
    }

    /**
     * Fetches the FCM token asynchronously and stores it in Repository.FCMToken. A failure logs
     * the exception and shows an error dialog with code -3.
     */
    private fun registerFirebase() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("FCM Registration", "Token registration failed ${task.exception}")
                val error = Error(-3, "FCM Token registration failed please check your connection", "")
                error.showErrorDialog(supportFragmentManager)
                return@addOnCompleteListener
            }
            val token = task.result
            Repository.FCMToken = token
        }
    }

    private fun initMenuHeader() {
        // The drawer closes before logOut so it is not left open behind the dialogs that logOut
        // may lead to.
        activityMainBinding.layoutMain.menuLogout.setOnClickListener {
            activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
            logOut()
        }
    }

    fun logOut() {
        // The confirmation dialog is built but never shown
        AlertDialog.Builder(this)
            .setNegativeButton(
                R.string.s_Logoff
            ) { dialog, _ ->
                goToLogin()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.s_Cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setTitle(R.string.s_Offline_error)
            .setMessage(R.string.s_logoffAlert)
        // The current site's stored credentials are removed before the logoff request. The move to
        // login happens in handleLogoff's callback.
        Repository.removeCradentials(Repository.currentCredentials)
        connectionViewModel.handleLogoff { goToLogin() }
    }

    /**
     * Clears the user, token, credentials and user info, but not currentConnection or apiInfo. A
     * site picked in the drawer therefore carries over to the login screen.
     */
    fun goToLogin() {
        Repository.userInfo = null
        Repository.userToken = null
        Repository.currentCredentials = null
        Repository.user = null
        val i = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back from the login screen
        // cannot return here.
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        finish()
        // Sets the shared progress state to ENDED so that a progress indicator still running from
        // the logoff is ended.
        ProgressViewModel.setProgressState(ProgressState.ENDED)
    }

    /**
     * A new adapter is built on each call, so the language label, connection list and user name
     * reflect the current Repository values.
     */
    private fun initMenuRecyclerView() {
        activityMainBinding.layoutMain.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        activityMainBinding.layoutMain.menuRecyclerView.adapter =
            MenuRecyclerAdapter(addMenuItems().toMutableList())
        activityMainBinding.layoutMain.dbName.text = Repository.currentConnection?.readbelDbName
        val menuUserName = activityMainBinding.layoutMain.menuUserName
        menuUserName.text = Repository.user?.name
        activityMainBinding.layoutMain.menuBackBtn.setOnClickListener {
            activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
        }
    }

    /**
     * Items in order: divider, Users, Language with one sub-item per locale, divider, Connections,
     * Settings, divider, About, divider, footer. Each language choice first asks for confirmation
     * through changeLangAlert. The Language title appends the current code from LocaleManager.
     */
    private fun addMenuItems(): List<DrawerItem> {
        return listOf(
            SectionDivider(),
            DrawerMainItem(R.drawable.icn_users, null, getString(R.string.Users)) {
                activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
                NavigationManger.openUsersFragment(supportFragmentManager)
            },
            DrawerMainItem(
                R.drawable.icn_languages, listOf(
                    DrawerSubItem(
                        "en",
                        "English (en)"
                    ) {
                        changeLangAlert(it, "English (en)")
                    },
                    DrawerSubItem(
                        "ar",
                        "العربية (ar)"
                    ) { changeLangAlert(it, "العربية (ar)") },
                    DrawerSubItem(
                        "az",
                        "Azərbaycan (az)"
                    ) { changeLangAlert(it, "Azərbaycan (az)") },
                    DrawerSubItem("hr", "hrvatski jezik (hr)") {
                        changeLangAlert(
                            it,
                            "hrvatski jezik (hr)"
                        )
                    },
                    DrawerSubItem("cs", "čeština (cs)") {
                        changeLangAlert(
                            it,
                            "čeština (cs)"
                        )
                    },
                    DrawerSubItem("fr", "français (fr)") { changeLangAlert(it, "français (fr)") },
                    DrawerSubItem(
                        "ka",
                        "ქართული (ka)"
                    ) {
                        changeLangAlert(
                            it,
                            "ქართული (ka)"
                        )
                    },
                    DrawerSubItem("de", "Deutsch (de)") {
                        changeLangAlert(
                            it,
                            "Deutsch (de)"
                        )
                    },
                    DrawerSubItem("he", "עברית (he)") { changeLangAlert(it, "עברית (he)") },
                    DrawerSubItem("it", "Italiano (it)") { changeLangAlert(it, "Italiano (it)") },
                    DrawerSubItem("pt", "Português (pt)") {
                        changeLangAlert(
                            it,
                            "Português (pt)"
                        )
                    },
                    DrawerSubItem("ro", "Română (ro)") {
                        changeLangAlert(
                            it,
                            "Română (ro)"
                        )
                    },
                    DrawerSubItem("ru", "русский (ru)") {
                        changeLangAlert(
                            it,
                            "русский (ru)"
                        )
                    },
                    DrawerSubItem("tr", "Turkish (tr)") {
                        changeLangAlert(
                            it,
                            "Turkish (tr)"
                        )
                    },
                    DrawerSubItem("es", "Español (es)") {
                        changeLangAlert(
                            it,
                            "Español (es)"
                        )
                    },
                ),
                getString(R.string.s_Language) + " (" + LocaleManager.getLanguage() + ")",
                LanguageMenuAction
            ),
            SectionDivider(),
            DrawerMainItem(
                R.drawable.icn_connections,
                getConnections(),
                getString(R.string.s_Connections),
                ConnectionsMenuAction
            ),
            DrawerMainItem(R.drawable.icn_settings, null, getString(R.string.s_Settings)) {
                activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
                // Settings open only through the password dialog (flag false).
                // SettingsPasswordListener handles what follows.
                NavigationManger.openPasswordDialog(
                    supportFragmentManager,
                    false,
                    SettingsPasswordListener(this)
                )
            },
            SectionDivider(),
            DrawerMainItem(R.drawable.new_logo, null, getString(R.string.About_PELLENEX)) {
                activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
                NavigationManger.openAboutFrag(supportFragmentManager)
            },
            SectionDivider(),
            DrawerFooter()
        )
    }

    private fun getConnections(): List<DrawerItem> {
        // Builds one sub-item per saved connection, labelled with its database name or, if that is
        // missing, its IP. A divider goes in front and a Connection Manager entry at the end. When
        // Repository.connections is null the result is an empty list, with neither extra.
        return Repository.connections?.map { connectionDetail ->
            val isReadbelConnected = Repository.currentCredentials != null
            DrawerSubItem(
                connectionDetail.readbelDbName ?: connectionDetail.ip,
                {
                    AlertDialog.Builder(this)
                        .setNegativeButton(
                            R.string.s_Logoff
                        ) { dialog, _ ->

                            connectionViewModel.handleAccessCode(
                                connectionDetail.accessCode ?: "",
                                onCompleted = ConnectionsSubItemsDialogCallback(this, dialog)
                            )
                        }
                        .setNeutralButton(R.string.keep_loged_in) { dialog, _ ->
                            Repository.currentConnection = connectionDetail
                            // With stored credentials, the current site is logged off first and
                            // login follows in the callback. Otherwise the user goes straight to
                            // login.
                            if (isReadbelConnected) {
                                connectionViewModel.handleLogoff { goToLogin() }
                            } else {
                                goToLogin()
                            }
                            // The login screen logs in at the chosen site's API; set once the
                            // logoff call is on its way to the site being left.
                            Repository.apiInfo = connectionDetail.apiData
                            dialog.dismiss()
                        }
                        .setPositiveButton(R.string.s_Cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setTitle(R.string.s_Connections)
                        .show()
                },
                isReadbelConnected
            )
        }?.toMutableList<DrawerItem>()?.apply {
            // Index 0 puts the divider above every connection entry. The manager entry is appended
            // last and is marked as not connected.
            add(0, SectionDivider())
            add(
                DrawerSubItem(getString(R.string.s_ConnectionManager), {
                    activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
                    // The password dialog (flag false) guards the connection manager.
                    // ConnectionManagerPasswordListener takes over after entry.
                    NavigationManger.openPasswordDialog(
                        supportFragmentManager,
                        false,
                        ConnectionManagerPasswordListener(this@MainActivity)
                    )
                }, false)
            )
        } ?: emptyList()
    }

    /**
     * Sends the language to the server. Only a successful HTTP response whose body has isSuccess
     * set changes the app locale. A null or unsuccessful body revokes authorization, which leads
     * to login. A non-2xx response does nothing, and a network failure is only logged.
     */
    private fun changeLangTo(lang: String) {
        val call: () -> Call<Success> = ChangeLangCall(lang)
        NetworkManager.makeAsyncCall(call, object : Callback<Success> {
            override fun onResponse(call: Call<Success>, response: Response<Success>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data == null || !data.isSuccess) {
                        NetworkManager.setIsAuthorized(false)
                        return
                    }
                    LocaleManager.setNewLocale(this@MainActivity, lang)
                    val connections = ArrayList<UserPass>()
                    Repository.userPass.forEach {
                        // Compares the two values as strings: hotelId 12 matches accessCode "12".
                        // When apiInfo is null the left side is "null", which matches only an
                        // accessCode that is also null.
                        if (Repository.apiInfo?.hotelId.toString() == it.accessCode.toString()) {
                            connections.add(it)
                        }
                    }
                    // With a matching saved credential, the session is logged off and the user is
                    // sent to login after the locale change.
                    if (connections.isNotEmpty()) {
                        connectionViewModel.handleLogoff { goToLogin() }
                    }
                }
            }

            override fun onFailure(call: Call<Success>, t: Throwable) {
                Log.e("error", t.message.toString())
            }

        })
    }

    /**
     * The language's display name is inserted into the confirmation message. Only OK calls
     * changeLangTo; Cancel just closes the dialog.
     */
    private fun changeLangAlert(lang: String, langName: String) {
        AlertDialog.Builder(this)
            .setPositiveButton(
                R.string.ok
            ) { dialog, _ ->
                changeLangTo(lang)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.s_Cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.s_ChangeLangAlert, langName))
            .show()
    }

    /**
     * Resets the left app-bar icon to the drawer toggle. setAppBar calls this to undo the
     * back-button mode of an earlier screen.
     */
    private fun initAppBar() {
        activityMainBinding.drawerLayout.closeDrawer(activityMainBinding.layoutMain.navView)
        activityMainBinding.menuBurgerIcon.setImageResource(R.drawable.icn_white_burger)
        activityMainBinding.menuBurgerIcon.imageTintList = null // to remove tint
        activityMainBinding.menuBurgerIcon.setOnClickListener {
            if (activityMainBinding.drawerLayout.isDrawerOpen(activityMainBinding.layoutMain.navView))
                activityMainBinding.drawerLayout.closeDrawer(Gravity.START)
            else
                activityMainBinding.drawerLayout.openDrawer(Gravity.START)
        }
    }

    /**
     * Called by screens to set up the bar. NO_OPTIONS hides an icon, LOADER shows the spinner in
     * the options slot, and any other options value is shown as a white-tinted drawable whose
     * click goes to optionsClick; a null callback makes the click do nothing. Example:
     * options_icon = LOADER shows the spinner with the options icon hidden.
     */
    fun setAppBar(
        title: String,
        title_icon: Int = NO_OPTIONS,
        options_icon: Int = NO_OPTIONS,
        optionsClick: ((View) -> Unit)? = null,
        backButton: Boolean = false,
        showPmsDisconnected: Boolean = false
    ) {
        setPmsDisconnectedVisible(showPmsDisconnected)
        activityMainBinding.appBarTitle.text = title
        if (title_icon == NO_OPTIONS) {
            activityMainBinding.appBarImg.visibility = View.GONE
        } else {
            activityMainBinding.appBarImg.visibility = View.VISIBLE
            activityMainBinding.appBarImg.setImageResource(title_icon)
        }
        // Both options views are hidden first, so nothing from the previous screen stays visible.
        activityMainBinding.menuOptionsLoader.visibility = View.GONE
        activityMainBinding.menuOptionsIcon.visibility = View.GONE
        when (options_icon) {
            LOADER -> {
                activityMainBinding.menuOptionsLoader.visibility = View.VISIBLE
            }

            NO_OPTIONS -> {

            }

            else -> {
                activityMainBinding.menuOptionsIcon.imageTintList =
                    android.content.res.ColorStateList.valueOf(
                        resources.getCompatColor(R.color.white)
                    )
                activityMainBinding.menuOptionsIcon.visibility = View.VISIBLE
                activityMainBinding.menuOptionsIcon.setImageResource(options_icon)
                activityMainBinding.menuOptionsIcon.setOnClickListener {
                    optionsClick?.invoke(it)
                }
            }
        }
        // The back button routes through this activity's onBackPressed, so an open drawer is
        // closed before any fragment is popped.
        if (backButton) {
            activityMainBinding.menuBurgerIcon.setImageResource(R.drawable.icn_back_action_bar)
            activityMainBinding.menuBurgerIcon.setOnClickListener {
                onBackPressed()
            }
        } else {
            initAppBar()
        }
        // Every call shows the bottom bar again. A screen that wants it hidden must call
        // showBottomBar(false) after setAppBar.
        showBottomBar()
    }

    private fun initBottomNavigationBar() {
        // One listener serves all tabs and branches on the clicked view's id. Each tab replaces
        // the fragment, sets the title, then moves the indicator. A view with an unknown id only
        // moves the indicator.
        val selectedClickListener: (View) -> Unit = selectedClickListener@{
            when (it.id) {
                activityMainBinding.menuSmartHk.id -> {
                    NavigationManger.replaceToSmartHk(supportFragmentManager)
                    activityMainBinding.appBarTitle.text =
                        getString(R.string.s_SmartHK)
                }

                activityMainBinding.menuLogbook.id -> {
                    NavigationManger.replaceToLogBook(supportFragmentManager)
                    activityMainBinding.appBarTitle.text =
                        getString(R.string.s_LogBook)
                }

                activityMainBinding.menuPms.id -> {
                    // The flag is true here, as it is for the PMS deep link.
                    // BottomNavPasswordListener receives the tab view so it can continue after the
                    // password is accepted.
                    NavigationManger.openPasswordDialog(
                        supportFragmentManager,
                        true,
                        BottomNavPasswordListener(this, it)
                    )
                    // The tab is highlighted only after the password is accepted
                    return@selectedClickListener
                }

                activityMainBinding.menuMiniBar.id -> {
                    NavigationManger.replaceToMiniBarFragment(supportFragmentManager)
                    activityMainBinding.appBarTitle.text =
                        getString(R.string.s_MiniBar)
                }

                activityMainBinding.menuMsgs.id -> {
                    NavigationManger.replaceToMsgs(supportFragmentManager)
                    activityMainBinding.appBarTitle.text =
                        getString(R.string.s_Messages)
                }
            }
            animateSelected(it)
        }
        activityMainBinding.menuLogbook.setOnClickListener {
            selectedClickListener(it)
        }
        activityMainBinding.menuSmartHk.setOnClickListener {
            selectedClickListener(it)
        }
        activityMainBinding.menuMiniBar.setOnClickListener {
            selectedClickListener(it)
        }
        activityMainBinding.menuPms.setOnClickListener {
            selectedClickListener(it)
        }
        activityMainBinding.menuMsgs.setOnClickListener {
            selectedClickListener(it)
        }
    }

    /**
     * Reattaches the indicator's start and end to the tab's start and end, so the indicator spans
     * that tab. A 200 ms decelerating ChangeBounds transition is begun on the same parent.
     */
    fun animateSelected(view: View) {

        val constraintSet = ConstraintSet()

        // The indicator's parent must be a ConstraintLayout, or this cast throws. The tab ids are
        // the constraint targets within that layout.
        constraintSet.clone(activityMainBinding.selectedBottomBar.parent as ConstraintLayout)
        constraintSet.connect(
            activityMainBinding.selectedBottomBar.id,
            ConstraintSet.START,
            view.id,
            ConstraintSet.START
        )
        constraintSet.connect(
            activityMainBinding.selectedBottomBar.id,
            ConstraintSet.END,
            view.id,
            ConstraintSet.END
        )
        constraintSet.applyTo(activityMainBinding.selectedBottomBar.parent as ConstraintLayout)

        val trasition = ChangeBounds().apply {
            interpolator = DecelerateInterpolator()
            duration = 200
        }
        TransitionManager.beginDelayedTransition(
            activityMainBinding.selectedBottomBar.parent as ViewGroup,
            trasition
        )

    }

    /**
     * Three steps in order: close an open drawer; otherwise let NavigationManger handle the back
     * press, where true means handled; otherwise fall back to the dispatcher's default back
     * behavior.
     */
    override fun onBackPressed() {
        if (activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (!NavigationManger.onBackPress(supportFragmentManager)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setLogoffIndicator() {

    }

    private fun setOfflineIndicator() {

    }

    /**
     * With the default argument it shows the bar. setAppBar calls it on every screen change.
     */
    fun showBottomBar(show: Boolean = true) {
        if (show) {
            activityMainBinding.bottomBarBg.visibility = View.VISIBLE
        } else {
            activityMainBinding.bottomBarBg.visibility = View.GONE
        }
    }

    override fun onNavigationItemReselected(selectedItem: MenuItem) {

    }
}
