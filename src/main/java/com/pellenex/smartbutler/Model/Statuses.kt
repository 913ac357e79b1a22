/*
 * Turns room, minibar and logbook status values into display text from the app's string resources,
 * with one extension function per status type, each reading strings through the given Context.
 */
package com.pellenex.smartbutler.Model

import android.content.Context

import com.pellenex.smartbutler.R

/**
 * A room status not listed here falls back to the shared unknown text, never an empty string.
 */
fun RoomStatus.getLocalizedValue(ctx: Context) : String {
    return when(this) {
        RoomStatus.DIRTY -> ctx.getString(R.string.s_Dirty)
        RoomStatus.CLEAN -> ctx.getString(R.string.s_Clean)
        RoomStatus.INSPECTED -> ctx.getString(R.string.s_Inspected)
        RoomStatus.CLEANING -> ctx.getString(R.string.Cleaning)
        RoomStatus.PICK_UP -> ctx.getString(R.string.s_PickUp)
        else -> ctx.getString(R.string.s_Unknown)
    }
}

/**
 * A value outside the listed cases yields an empty string rather than the unknown text, so callers
 * may display nothing.
 */
fun MiniBarStatus.getLocalizedValue(ctx: Context) : String {
    return when(this) {
        MiniBarStatus.CHARGED -> ctx.getString(R.string.s_Charged)
        MiniBarStatus.REFILLED -> ctx.getString(R.string.s_Refilled)
        MiniBarStatus.VISITED -> ctx.getString(R.string.s_Visited)
        MiniBarStatus.EMPTY -> ctx.getString(R.string.Empty)
        MiniBarStatus.UNKNOWN -> ctx.getString(R.string.s_Unknown)
        else -> ""
    }
}

/**
 * As with minibar statuses, any unmatched logbook status returns an empty string.
 */
fun LogBookStatus.getLocalizedValue(ctx: Context) : String {
    return when(this) {
        LogBookStatus.Created -> ctx.getString(R.string.s_Created)
        LogBookStatus.Notified -> ctx.getString(R.string.s_Notified)
        LogBookStatus.Visited -> ctx.getString(R.string.s_Visited)
        LogBookStatus.Provided -> ctx.getString(R.string.s_Provided)
        LogBookStatus.Closed -> ctx.getString(R.string.closed)
        LogBookStatus.Unknown -> ctx.getString(R.string.s_Unknown)
        else -> ""
    }
}
