/*
 * Handles the broadcast sent after a pick in an app chooser. It first marks the shared progress
 * state as ended, then reads each extra that holds a ComponentName, looks up that app's label and
 * logs it.
 */
package com.pellenex.smartbutler.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.common.Log

class IntentChooserReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Progress is set to ENDED before any extras are read, so this happens even when the
        // intent or its extras are null.
        ProgressViewModel.setProgressState(ProgressState.ENDED)
        // A null intent or missing extras fall back to an empty bundle, so the loop runs zero
        // times.
        val extras = intent?.extras ?: Bundle.EMPTY
        for (key in extras.keySet()) {
            // An extra that is not a ComponentName, or whose package lookup fails, throws here;
            // the catch logs it and the loop moves on to the next key.
            try {
                val extra = extras[key] as ComponentName
                val packageManager = context?.packageManager
                val appLabel = packageManager?.getApplicationLabel(
                    packageManager.getApplicationInfo(
                        extra.packageName,
                        PackageManager.GET_META_DATA
                                or PackageManager.PERMISSION_GRANTED
                    )
                ) as String
                Log.i("SAN", appLabel)
            }
            catch (e:Exception){
                Log.e(TAG,e.message ?: e.toString())
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TAG = "IntentChooserReceiver"
    }
}
