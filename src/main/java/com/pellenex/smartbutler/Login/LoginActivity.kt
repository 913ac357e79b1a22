package com.pellenex.smartbutler.Login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Utils.UpdateManager
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger

// FR - Login activity of app, used while a valid connection and user don't exist
//      Handles back navigation
//      Controls first fragment for app navigation (Splash/connect/Login)
//      Determines display of appBar
//      Controlled by ConnectViewModel and SplashViewModel output

class LoginActivity : BaseActivity() {

    private lateinit var connectViewModel: ConnectViewModel
    private var finishSplash: Boolean = false
    private var connectionState: ConnectionState = ConnectionState.NO_CONNECTION
    val updateManager: UpdateManager = UpdateManager()

    override fun refreshMenu() {
        // Access the current fragment in the container
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)

        // Check if the current fragment is the FullScreenMenuFragment
        if (currentFragment is FullScreenMenuFragment) {
            // Refresh the menu items
            currentFragment.initRecyclerView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindingLogin is provided by BaseActivity and must be set as the content view before
        // anything touches its views.
        setContentView(bindingLogin.root)
        // Perform the update check.
        checkForUpdates()

        // Check if the activity was launched from a notification
        val fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false)

        if (fromNotification) {
            Log.v("FireBaseService", "Opened from notification")
        }

        NavigationManger.replaceToSplashFragment(supportFragmentManager)
        // View model observers attach 100 ms later, after the splash fragment has been placed;
        // posting on the app bar title runs the block on the main thread.
        bindingLogin.appBarTitle.postDelayed({
            // Set up ViewModel for connection control
            connectViewModel = ViewModelProvider(this)[ConnectViewModel::class.java]
            connectViewModel.connectionStateLiveData.observe(this) {
                // A null emission is treated as having no connection.
                connectionState = it ?: ConnectionState.NO_CONNECTION
                goToNextScreen()
            }

            connectViewModel.connectionErrorLiveData().observe(this) {
                // The non-null assertion throws if the error LiveData ever emits null.
                NavigationManger.openDialogFragment(supportFragmentManager, it!!)
            }

            // Set up ViewModel for splash control
            val splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
            splashViewModel.finishSplashLiveData().observe(this) {
                // Any splash state other than ENDED keeps navigation blocked, even if it was
                // previously ENDED.
                finishSplash = it == SplashState.ENDED
                val deepLink = intent?.data
                // Only this path forwards the launch intent's data; when the connection observer
                // triggers navigation, no deep link is carried to MainActivity.
                goToNextScreen(deepLink)
            }
        }, 100)
    }

    /**
     * Checks for app updates using the UpdateManager.
     */
    private fun checkForUpdates() {
        updateManager.checkAppVersionAndUpdate(this)
    }

    /**
     * Handles the result of the update flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Notify the UpdateManager of the result.
        updateManager.onActivityResult(this, requestCode, resultCode)
    }


    /**
     * Does nothing until the splash has ended; whichever of the two observers fires last performs
     * the actual navigation.
     */
    private fun goToNextScreen(deepLink: Uri? = null) {
        if(finishSplash) {
            when(connectionState) {
                ConnectionState.NO_CONNECTION -> {
                    // show connect page
                    NavigationManger.replaceToConnectFragment(supportFragmentManager)
                    bindingLogin.appBar.visibility = View.VISIBLE
                }
                ConnectionState.CONNECTION_SET -> {
                    Log.v("Connection", "CONNECTION_SET")
                    // show login page
                    bindingLogin.appBar.visibility = View.GONE
                    NavigationManger.replaceToLoginFragment(supportFragmentManager)
                }
                ConnectionState.USER_SET -> {
                    // open Main activity
                    Log.v("Connection", "USER_SET")
                    try {
                        val mainActivityIntent = Intent(this, MainActivity::class.java)
                        // Clearing the task removes LoginActivity, so back from MainActivity
                        // cannot return to the login flow.
                        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        mainActivityIntent.data = deepLink
                        startActivity(mainActivityIntent)
                        finish()
                    } catch (e: Exception) {
                        // A launch failure is only printed, and the user stays on the current
                        // screen.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Falls back to default handling only when NavigationManger does not consume the back
        // press.
        if (!NavigationManger.onBackPress(supportFragmentManager)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
