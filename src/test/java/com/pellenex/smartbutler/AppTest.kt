package com.pellenex.smartbutler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Repository.SharedPref
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer
import java.time.Duration

/**
 * Runs the app under Robolectric against the replacement backend, started once in this JVM on a
 * free loopback port; the app finds it through the smartbutler.server setting. Each test starts
 * from the server's seed and empty app preferences.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    companion object {
        const val ACCESS_CODE = "1234"
        const val USER = "jdoe"
        const val PASSWORD = "secret"

        val server: BackendServer by lazy {
            // Retrofit hands its results to the main thread only where the VM says it is Android's,
            // as on a device; OkHttp's platform is fixed first, so that it stays the JVM's.
            okhttp3.internal.platform.Platform.get()
            System.setProperty("java.vm.name", "Dalvik")
            BackendServer.start(0).also { System.setProperty("smartbutler.server", it.baseUrl()) }
        }
    }

    @Before
    fun startFresh() {
        server.reset()
        // SharedPref keeps the preferences of the first test's application: empty them.
        val field = SharedPref::class.java.getDeclaredField("sp").apply { isAccessible = true }
        (field.get(SharedPref) as android.content.SharedPreferences).edit().clear().commit()
        // Earlier tests' activities are never destroyed here (on a device they would be), so they
        // would still act on the app-wide login state: drop their observers, start logged in.
        (NetworkManager.isAuthorized as androidx.lifecycle.MutableLiveData<Boolean>).apply {
            val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers")
                .apply { isAccessible = true }.get(this) as Iterable<Map.Entry<androidx.lifecycle.Observer<in Boolean>, *>>
            observers.map { it.key }.forEach(::removeObserver)
            value = true
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after timeoutMs. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    fun Activity.click(id: Int) = check(view<View>(id).performClick())

    /** LoginActivity as the launcher starts it, with its splash run to the end. */
    fun launch(intent: Intent? = null): ActivityController<LoginActivity> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        waitFor("the splash to end") {
            controller.get().supportFragmentManager.fragments.none { it is com.pellenex.smartbutler.Login.SplashFragment }
        }
        return controller
    }

    /** Connects with the access code through the access-code screen; LoginActivity then shows the login. */
    fun connect(login: LoginActivity, code: String = ACCESS_CODE) {
        login.type(R.id.white_key_input, code)
        login.click(R.id.connect_btn)
    }

    /** Logs in through the login screen and starts the MainActivity that it asks for. */
    fun logIn(login: LoginActivity, user: String = USER, password: String = PASSWORD): ActivityController<MainActivity> {
        waitFor("the login screen") { login.findViewById<View>(R.id.login_btn) != null }
        login.type(R.id.username_edit_text, user)
        login.type(R.id.password_edit_text, password)
        login.click(R.id.login_btn)
        var started: Intent? = null
        waitFor("MainActivity to be started") {
            started = shadowOf(login).nextStartedActivity
            started?.component?.className == MainActivity::class.java.name
        }
        return Robolectric.buildActivity(MainActivity::class.java, started).setup()
    }

    /** The whole way in: launch, access code, login; MainActivity started. */
    fun signIn(): ActivityController<MainActivity> {
        val login = launch().get()
        connect(login)
        return logIn(login)
    }
}
