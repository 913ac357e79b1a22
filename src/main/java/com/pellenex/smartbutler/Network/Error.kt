/*
 * Describes a failed request by a code and messages, and turns it into user feedback:
 * showErrorDialog does nothing, opens a web view, or shows a red error dialog whose text depends
 * on connectivity and the code.
 */
package com.pellenex.smartbutler.Network

import androidx.fragment.app.FragmentManager
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Errors.DialogData
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.Utils

data class Error(val code: Int, val msg: String?, val detailMessage: String? = null) {

    /**
     * Negative codes mark app-side conditions and are kept apart from positive HTTP status codes.
     */
    companion object {
        const val OOM = -3
        const val SHOW_WEB_VIEW = -10

        const val INTERNAL_ERROR = -1
        const val NO_CONNECTION = -2
    }

    fun showErrorDialog(fm: FragmentManager) {
        Log.e("Error", "show error dialog code: $code - $msg $detailMessage)")

        // Code 429 is dropped without showing any UI.
        if (code == 429) {
            return
        }

        if (code == SHOW_WEB_VIEW) {
            // For this code, msg is handed to the web view instead of being shown as text.
            NavigationManger.openWebViewFragment(fm, msg)
            return;
        }

        var msgToShow = when {
            // Connectivity is checked first, so any code shows the offline text when there is no
            // network.
            !Utils.isNetworkAvailable() -> {
                App.app.getString(R.string.s_Offline_error)
            }

            code == INTERNAL_ERROR -> {
                "${App.app.getString(R.string.s_ConnectionFailed)}\n${msg ?: App.app.getString(R.string.Something_went_wrong)}"
            }

            // E.g. code 500 with msg "Server down" gives "500 - Server down"; OOM and
            // NO_CONNECTION are negative and fall through to the last branch.
            code > 210 -> {
                "$code - ${msg ?: App.app.getString(R.string.Something_went_wrong)}"
            }

            else -> {
                msg ?: App.app.getString(R.string.Something_went_wrong)
            }

        }

        NavigationManger.openDialogFragment(
            fm, DialogData(
                message = msgToShow,
                titleBgColor = R.color.red,
                title = App.app.getString(R.string.s_Error),
                btnText = App.app.getString(R.string.ok),
                details = detailMessage
            )
        )
    }
}
