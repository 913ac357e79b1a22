package com.pellenex.smartbutler

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellenex.smartbutler.Errors.SBDialogFragment
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The rows a list shows, laid out on a tall screen first so that every row is there (none for no list). */
fun RecyclerView?.laidOutRows(): List<View> {
    val rv = this ?: return emptyList()
    // Measures exactly 1080 x 10000 px so the RecyclerView lays out every row, not only those a
    // phone screen fits. Rows past 10000 px would still be left out.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 10000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** Types a password into the open password dialog (its etpo_edit_text) and confirms it. */
fun Activity.enterPassword(password: String) {
    // Fails the test when no password dialog is open.
    findViewById<TextView>(R.id.etpo_edit_text)!!.text = password
    check(findViewById<View>(R.id.update_btn)!!.performClick())
}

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
        // The first use of server in the JVM starts it and sets smartbutler.server, so this must
        // come before anything launches the app.
        server.reset()
        // SharedPref keeps the preferences of the first test's application: empty them.
        val field = SharedPref::class.java.getDeclaredField("sp").apply { isAccessible = true }
        (field.get(SharedPref) as android.content.SharedPreferences).edit().clear().commit()
        // Earlier tests' activities are never destroyed here (on a device they would be), so they
        // would still act on the app-wide login state: drop their observers, start logged in.
        (NetworkManager.isAuthorized as androidx.lifecycle.MutableLiveData<Boolean>).apply {
            // Reads LiveData's private observer map. map copies the keys first, so removing
            // observers does not change the map while it is being iterated.
            val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers")
                .apply { isAccessible = true }.get(this) as Iterable<Map.Entry<androidx.lifecycle.Observer<in Boolean>, *>>
            observers.map { it.key }.forEach(::removeObserver)
            // Every test starts with the app logged in.
            value = true
        }
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** An activity built and set up (created, started, resumed) for this test. */
    fun <A : Activity> setUp(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }

    /**
     * The test's activities are paused at its end, as on leaving the screen, so that their lists'
     * refresh timers stop instead of calling the server during later tests.
     */
    @After
    fun pauseActivities() {
        // A failure to pause one activity neither skips the rest nor fails the test.
        controllers.forEach { runCatching { it.pause() } }
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after timeoutMs. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        // The deadline is wall-clock time, but each round moves the looper clock 100 ms. The 20 ms
        // sleep gives background threads, such as network calls, time to finish. Over 20 000 ms
        // the app's clock can run several times further than real time, so its timers fire sooner.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Looks only at the activity's own fragments, not at child fragments.
     */
    inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * performClick returns false when the view has no click listener, and check then fails the
     * test.
     */
    fun Activity.click(id: Int) = check(view<View>(id).performClick())

    fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    fun clickIn(v: View, id: Int) = check(v.findViewById<View>(id)!!.performClick())

    fun shown(v: View, id: Int) = v.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Opens the app-bar 3-dots menu; the popup it shows. */
    fun appBarMenu(activity: Activity): PopupMenu {
        activity.click(R.id.menu_options_icon)
        // This is the latest popup shown anywhere, so the options icon must have opened one.
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /**
     * Calls the item listener directly, as a tap on that entry would.
     */
    fun PopupMenu.choose(id: Int) =
        shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(id))

    /** Chooses the first entry whose title starts so. */
    fun PopupMenu.chooseStartingWith(title: String) =
        shadowOf(this).onMenuItemClickListener.onMenuItemClick(
            (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString().startsWith(title) })

    /** Pulls a list down, as a finger would, to refresh it. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // Calls the refresh listener through reflection, since setting the refreshing state alone
        // does not notify it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The text of the message dialog (SBDialogFragment) shown now, if any. */
    fun dialogMessage(activity: FragmentActivity): String? =
        activity.fragment<SBDialogFragment>()?.view?.findViewById<TextView>(R.id.error_msg)?.text?.toString()

    /** Waits for a message dialog whose text holds the given one; its whole text. */
    fun waitForErrorDialog(activity: FragmentActivity, text: String): String {
        var message = ""
        waitFor("an error dialog with '$text'") {
            // Reread on every round. On success it holds the whole text that matched.
            message = dialogMessage(activity) ?: ""
            message.contains(text)
        }
        return message
    }

    /** The activity of the given class that the given one started last, once it has started it. */
    fun started(from: Activity, cls: Class<*>, timeoutMs: Long = 20_000): Intent {
        var next: Intent? = null
        waitFor("${cls.simpleName} to be started", timeoutMs) {
            // nextStartedActivity removes each intent it returns. Intents for other classes are
            // passed over, and the last one seen is kept.
            next = shadowOf(from).nextStartedActivity ?: next
            next?.component?.className == cls.name
        }
        return next!!
    }

    /**
     * A call to the server as another client would make it, with a token (the signed-in user's
     * unless given): a POST of the JSON body if there is one, else a GET; the connection.
     */
    fun serverCall(path: String, json: String? = null, token: String? = Repository.userToken): HttpURLConnection {
        val c = URL(server.baseUrl() + "smartbutler/" + path).openConnection() as HttpURLConnection
        // A null token is sent as the text "Bearer null".
        c.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            // Writing the body opens the connection. responseCode is read later by the caller.
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c
    }

    /** The JSON reply of a [serverCall] as the signed-in user. */
    fun serverJson(path: String, json: String? = null): JsonElement {
        val c = serverCall(path, json)
        // Any reply other than 200 fails with method, path and code, e.g. "POST minibar/charge:
        // 500".
        check(c.responseCode == 200) { "${c.requestMethod} $path: ${c.responseCode}" }
        return c.inputStream.reader().use { JsonParser.parseReader(it) }
    }

    /** A room as the server has it now in a module's list (housekeeping, minibar). */
    fun serverRoom(module: String, room: String): JsonObject = serverJson(module).asJsonObject.getAsJsonArray("data")
        .map { it.asJsonObject }.first { it["room"].asString == room }

    /** LoginActivity as the launcher starts it, with its splash run to the end. */
    fun launch(intent: Intent? = null): ActivityController<LoginActivity> {
        val controller = setUp(LoginActivity::class.java, intent)
        // Returns only once the splash fragment has gone.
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

    /** Sets a site up by its address on the manual config page instead of an access code. */
    fun connectByAddress(login: LoginActivity, address: String) {
        // commitNow replaces the screen at once, so the next line finds its input field.
        login.supportFragmentManager.beginTransaction().replace(R.id.container, com.pellenex.smartbutler.Login.ConfigFragment()).commitNow()
        login.type(R.id.white_key_input, address)
        login.click(R.id.connect_btn)
    }

    /** Types user and password into the login screen and taps its login button. */
    fun typeLogin(login: LoginActivity, user: String = USER, password: String = PASSWORD) {
        waitFor("the login screen") { login.findViewById<View>(R.id.login_btn) != null }
        login.type(R.id.username_edit_text, user)
        login.type(R.id.password_edit_text, password)
        login.click(R.id.login_btn)
    }

    /** Logs in through the login screen and starts the MainActivity that it asks for. */
    fun logIn(login: LoginActivity, user: String = USER, password: String = PASSWORD): ActivityController<MainActivity> {
        typeLogin(login, user, password)
        // Robolectric does not start the asked-for activity itself. MainActivity is built from the
        // intent LoginActivity started.
        return setUp(MainActivity::class.java, started(login, MainActivity::class.java))
    }

    /** The whole way in: launch, access code, login (jdoe unless given); MainActivity started. */
    fun signIn(user: String = USER, password: String = PASSWORD): ActivityController<MainActivity> {
        val login = launch().get()
        connect(login)
        return logIn(login, user, password)
    }
}
