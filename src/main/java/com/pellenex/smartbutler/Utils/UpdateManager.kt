/*
 * Decides whether the app must or should update by comparing its installed versionName against a
 * minimum and a recommended version fetched from a server, then hands the update to the Play
 * in-app update flow. checkAppVersionAndUpdate starts the chain, and compareVersionNames compares
 * the versions. A version below the minimum starts an IMMEDIATE flow, while one below only the
 * recommended version starts a FLEXIBLE one. The Play flow reports back to the activity under
 * REQUEST_CODE_UPDATE, so the host activity must pass its result to onActivityResult here, which
 * only logs it.
 */
package com.pellenex.smartbutler.Utils

import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pellenex.smartbutler.Model.VersionRes
import com.pellenex.smartbutler.Network.ConnectionNetworkManager
import com.pellenex.smartbutler.common.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateManager {

    fun checkAppVersionAndUpdate(activity: Activity) {
        ConnectionNetworkManager.makeAsyncCall(
            { ConnectionNetworkManager.api.checkUpdateVersion(UPDATE_URL) },
            object : Callback<VersionRes> {
                override fun onFailure(call: Call<VersionRes>, t: Throwable) {
                    Log.e(TAG, "Error checking update: ${t.message}")
                }

                override fun onResponse(call: Call<VersionRes>, response: Response<VersionRes>) {
                    val currentAppVersion = getAppVersion(activity)
                    if (response.isSuccessful) {
                        Log.d(TAG, "API Response Code: ${response.code()}")
                        // A null body skips every check, so nothing is started and nothing past
                        // the response code is logged.
                        response.body()?.let { data ->
                            val minVersion = data.min ?: "0.0.0"
                            val recommendedVersion = data.recommended ?: "0.0.0"

                            // The minimum is tested first so a version below both bounds gets the
                            // blocking IMMEDIATE flow, e.g. current 1.2 with min 1.3 and
                            // recommended 1.5 goes IMMEDIATE, not FLEXIBLE.
                            if (compareVersionNames(currentAppVersion, minVersion) < 0) {
                                startAppUpdate(activity, AppUpdateType.IMMEDIATE)
                            } else if (compareVersionNames(currentAppVersion, recommendedVersion) < 0) {
                                startAppUpdate(activity, AppUpdateType.FLEXIBLE)
                            } else {
                                Log.i(TAG, "App is up-to-date.")
                            }
                        }
                    } else {
                        Log.e(TAG, "Failed to fetch update: HTTP ${response.code()}")
                    }
                }
            }
        )
    }

    private fun getAppVersion(activity: Activity): String {
        return try {
            // A null versionName or a failed lookup yields 0.0.0, which falls below any non-zero
            // minimum and so forces the IMMEDIATE flow.
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "0.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Failed to get app version: ${e.localizedMessage}")
            "0.0.0"
        }
    }

    private fun startAppUpdate(activity: Activity, updateType: Int) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The server's verdict alone is not enough: Play must also report an update as available
        // and allow this update type, otherwise only a log line results.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        activity,
                        REQUEST_CODE_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(TAG, "Error starting update: ${e.localizedMessage}")
                }
            } else {
                Log.i(TAG, "No update available.")
            }
        }.addOnFailureListener { e ->
            Log.e(TAG, "Failed to check update availability: ${e.localizedMessage}")
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            when (resultCode) {
                Activity.RESULT_OK -> Log.i(TAG, "Update successful!")
                Activity.RESULT_CANCELED -> Log.w(TAG, "Update canceled by user.")
                else -> Log.e(TAG, "Update failed with result code: $resultCode")
            }
        }
    }

    private fun compareVersionNames(version1: String, version2: String): Int {
        // Non-numeric parts count as 0, so "1.2-beta" splits into 1 and "2-beta", and compares
        // equal to "1.0".
        val v1Parts = version1.split(".").map { it.toIntOrNull() ?: 0 }
        val v2Parts = version2.split(".").map { it.toIntOrNull() ?: 0 }
        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        // Missing trailing parts count as 0, so "1.2" equals "1.2.0", and "1.10" beats "1.9.5" at
        // index 1 because 10 > 9.
        for (i in 0 until maxLength) {
            val v1Value = v1Parts.getOrElse(i) { 0 }
            val v2Value = v2Parts.getOrElse(i) { 0 }
            if (v1Value != v2Value) return v1Value.compareTo(v2Value)
        }
        return 0
    }

    companion object {
        private const val TAG = "UpdateManager"
        private const val UPDATE_URL = "https://updates.example/app/mobileversion"
        const val REQUEST_CODE_UPDATE = 100
    }
}
