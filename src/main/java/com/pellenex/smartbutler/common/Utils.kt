/*
 * Groups UI helpers: keyboard hiding, a connectivity check, bitmap sample sizing, Snackbar errors,
 * and a loader toggle sent as local broadcasts. showLoader and dismissLoader broadcast
 * ACTION_SPINNING_LOADER with EXTRA_SHOW set to true or false. subscribeToLoader hands the
 * callback to one shared receiver and registers it, and unsubscribeBrodcastReciver unregisters
 * that same instance.
 */
package com.pellenex.smartbutler.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Network.Error

object Utils {

    /**
     * One instance is shared, so registering and unregistering always refer to the same receiver.
     */
    private val broadcastReceiver: CustomBroadcastReceiver = CustomBroadcastReceiver()

    val ACTION_SPINNING_LOADER = "action_spinning_loader"
    val EXTRA_SHOW = "extra_show_loader"
    fun hideKeyboard(activity: Activity, view: View?) {
        // A null view has no window token to use, so nothing is done.
        view ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isNetworkAvailable(): Boolean {
        val cm = App.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // No active network yields false rather than an exception.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * The smaller of the two size ratios, each rounded to the nearest whole number.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        // outWidth and outHeight must already be filled, typically by a bounds-only decode; for a
        // 4000x3000 image and a 1000x1000 request the ratios are 4 and 3, so 3 is returned.
        val width = options.outWidth
        // Stays 1 when the image fits within both requested sizes.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight)
            val widthRatio = Math.round(width.toFloat() / reqWidth)
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    fun showLoader() {
        val intent = Intent(ACTION_SPINNING_LOADER)
        intent.putExtra(EXTRA_SHOW, true)
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(intent)
    }

    fun dismissLoader() {
        val intent = Intent(ACTION_SPINNING_LOADER)
        intent.putExtra(EXTRA_SHOW, false)
        LocalBroadcastManager.getInstance(App.appContext).sendBroadcast(intent)
    }

    fun subscribeToLoader(callback: (Boolean) -> Unit) {
        broadcastReceiver.setCallback(callback)
        LocalBroadcastManager.getInstance(App.appContext)
            .registerReceiver(broadcastReceiver, IntentFilter(ACTION_SPINNING_LOADER))
    }

    fun unsubscribeBrodcastReciver() {
        LocalBroadcastManager.getInstance(App.appContext).unregisterReceiver(broadcastReceiver)
    }

    fun showError(v: View, error: Error) {
        val msg = error.msg
        // Errors without a message show nothing.
        if (msg != null) {
            Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show()
        }
    }
}
