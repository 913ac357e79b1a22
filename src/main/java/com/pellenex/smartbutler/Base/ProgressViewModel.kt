/*
 * Holds app-wide progress and offline flags as LiveData that any screen can observe. It also
 * shares the app's log files through a chooser.
 */
package com.pellenex.smartbutler.Base

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.common.Log

object ProgressViewModel : ViewModel() {

    /**
     * Starts as ENDED, so new observers hide the progress group until a request begins.
     */
    private val progressData = MutableLiveData<ProgressState>().apply {
        value = ProgressState.ENDED
    }

    private val offlineData = MutableLiveData<Boolean>()

    val progressLiveData: LiveData<ProgressState>
        get() = progressData

    val offlineLiveData: LiveData<Boolean>
        get() = offlineData

    fun setProgressState(state: ProgressState) {
        // postValue lets callers on any thread set the state, and several quick posts before the
        // main thread runs may arrive as only the last one.
        progressData.postValue(state)
    }

    fun setOfflineState(offline: Boolean) {
        offlineData.postValue(offline)
    }

    /**
     * Wraps each log file in a content URI through FileProvider and attaches them all to one send
     * intent.
     */
    fun sendLog(fragment: Fragment) {
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "text/plain"
        val files: ArrayList<Uri> = arrayListOf()
        Log.getLogFiles().forEach {
            files.add(
                FileProvider.getUriForFile(
                    App.appContext,
                    "com.pellenex.smartbutler.fileProvider",
                    it
                )
            )
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SmartButler Logs")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please see the last logs from my phone")
        // Lets the receiving app read the attached URIs.
        emailIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The chooser lets the user pick which app receives the logs.
        fragment.startActivity(Intent.createChooser(emailIntent, "Share"))
    }

}
