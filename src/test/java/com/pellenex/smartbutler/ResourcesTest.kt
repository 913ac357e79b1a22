/*
 * Inflates the main activity's layout through its generated binding, inside the app theme, and
 * compares the logbook menu item's title with its string resource. It uses the plain Robolectric
 * runner instead of AppTest, so no sign-in or server is involved.
 */
package com.pellenex.smartbutler

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource pipeline: a layout inflates through its binding, custom views read their attributes. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun mainLayoutInflatesThroughItsBinding() {
        val app = RuntimeEnvironment.getApplication() as App
        // Wrapping the app in the app theme lets theme attributes the layout refers to resolve
        // during inflation.
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_SmartButler)))
        // The title is a TextView inside the included menu_logbook view. The !! fails the test if
        // that view is absent.
        val title = binding.menuLogbook.findViewById<TextView>(R.id.title)!!
        assertEquals(app.getString(R.string.s_LogBook), title.text.toString())
    }
}
