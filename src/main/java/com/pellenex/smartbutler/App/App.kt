package com.pellenex.smartbutler.App

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The application: gives the rest of the app its context and the activity in front.
 */
class App : Application() {

    companion object {
        /**
         * Set in onCreate before any activity starts; reading appContext before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
        val appContext: Context
            get() = app.applicationContext

        /** The resumed activity, or null while none is in front. */
        var currentActivity: Activity? = null
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // Only the paused activity itself clears the field, so an activity already resumed
                // in its place stays current.
                if (currentActivity == activity) currentActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
