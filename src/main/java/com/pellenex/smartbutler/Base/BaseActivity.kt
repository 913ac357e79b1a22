/*
 * Each activity built on this base takes its locale from LocaleManager before it attaches. It
 * shows the shared progress state on both the login and the main layout bindings.
 */
package com.pellenex.smartbutler.Base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellenex.smartbutler.Utils.LocaleManager
import com.pellenex.smartbutler.databinding.ActivityLoginBinding
import com.pellenex.smartbutler.databinding.ActivityMainBinding

abstract class BaseActivity : FragmentActivity() {

    lateinit var bindingLogin: ActivityLoginBinding
    lateinit var activityMainBinding: ActivityMainBinding

    override fun attachBaseContext(newBase: Context?) {
        // A null base context falls back to this activity.
        super.attachBaseContext(LocaleManager.setLocale(newBase ?: this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        bindingLogin = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        ProgressViewModel.progressLiveData.observe(this) {
            // STARTED and IN_PROGRESS show the progress group, and ENDED hides it.
            val show = it == ProgressState.STARTED || it == ProgressState.IN_PROGRESS
            bindingLogin.inProgressGroup.visibility = if (show) View.VISIBLE else View.GONE
            activityMainBinding.inProgressGroup.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    abstract fun refreshMenu()
}
