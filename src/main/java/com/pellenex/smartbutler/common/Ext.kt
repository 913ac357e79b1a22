/*
 * Extension helpers that resolve colours and drawables against the application theme on API 23 and
 * newer, falling back to the theme-less calls below that, and attach a vertical divider to a
 * RecyclerView.
 */
package com.pellenex.smartbutler.common

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.R

/**
 * Suppresses the warning for the deprecated theme-less getColor used on older APIs.
 */
@Suppress("DEPRECATION")
fun Resources.getCompatColor(@ColorRes color: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(color, App.app.theme)
    } else {
        getColor(color)
    }
}

@Suppress("DEPRECATION")
fun Resources.getCompatDrawable(@DrawableRes drawable: Int): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The !! turns a null drawable into a NullPointerException.
        getDrawable(drawable, App.app.theme)!!
    } else {
        return getDrawable(drawable)!!
    }
}

fun RecyclerView.addDivider(@DrawableRes dividerRes: Int = R.drawable.divider) {
    val dividerItemDecoration =
        DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)

    dividerItemDecoration.setDrawable(resources.getCompatDrawable(dividerRes))

    // Each call adds another decoration, so calling it twice on one list draws doubled dividers.
    addItemDecoration(dividerItemDecoration)
}
