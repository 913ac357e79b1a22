package com.pellenex.smartbutler.Utils

import android.content.Context
import android.content.res.Configuration
import com.pellenex.smartbutler.App.App
import java.util.Locale

/**
 * The app's language: stored in the preferences, applied to each activity's context and as the
 * default locale. Until one is chosen, the device's language.
 */
object LocaleManager {
    /**
     * Stored under this name; changing the spelling would lose every saved language choice.
     */
    private const val PREFS = "MAIN_SHARED_PREFERNECS"
    private const val LANGUAGE = "language"

    fun setLocale(context: Context): Context = updateResources(context, getLanguage(context))

    fun setNewLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LANGUAGE, language).apply()
        return updateResources(context, language)
    }

    fun getLanguage(context: Context = App.appContext): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE, null)
            ?: Locale.getDefault().language

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // Also set as the JVM default, so locale-dependent formatting without a context follows
        // the choice.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The given context is left as it was; only the returned one uses the language, so callers
        // must use it.
        return context.createConfigurationContext(config)
    }
}
