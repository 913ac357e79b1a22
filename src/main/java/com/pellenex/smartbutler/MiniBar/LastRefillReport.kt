/*
 * Holds the most recently received list of floor charges for the whole app, with the time of the
 * update as plain text and as a report line. updateData replaces all three together.
 */
package com.pellenex.smartbutler.MiniBar

import android.content.Context
import com.pellenex.smartbutler.Model.Minibar.MiniBarChargeFloor
import com.pellenex.smartbutler.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LastRefillReport {

    var data: List<MiniBarChargeFloor> = listOf()
        private set(value) { field = value }
    var lastUpdateReport: String? = null
        private set(value){ field = value }
    /**
     * Starts as the time the object is first used, before any report has arrived.
     */
    var lastUpdateDate: String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())
        private set(value) {field = value}

    fun updateData(newData: List<MiniBarChargeFloor>, ctx: Context) {
        data = newData
        // The label is built from a string resource that receives the current time in the same
        // pattern.
        lastUpdateReport = ctx.getString(R.string.last_report, SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date()))
        lastUpdateDate = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())
    }
}
