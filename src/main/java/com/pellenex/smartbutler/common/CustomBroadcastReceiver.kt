/*
 * Broadcast receiver that reads the boolean Utils.EXTRA_SHOW extra, defaulting to false when
 * absent, and forwards it to one registered callback; with a null intent or no callback set, the
 * broadcast is dropped.
 */
package com.pellenex.smartbutler.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CustomBroadcastReceiver : BroadcastReceiver() {
    private var callback: ((Boolean) -> Unit)? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        // Handle the incoming broadcast
        intent?.let {
            val showLoader = it.getBooleanExtra(Utils.EXTRA_SHOW, false)
            callback?.let { it(showLoader) }
        }
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }
}
