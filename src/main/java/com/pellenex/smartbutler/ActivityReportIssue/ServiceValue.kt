/*
 * Pairs a service's name, url and code with a mutable selection flag and an optional LBDataItem.
 */
package com.pellenex.smartbutler.ActivityReportIssue

import com.pellenex.smartbutler.Model.LBDataItem

class ServiceValue(
    val name: String,
    val url: String,
    val code: String
) {
    var selected = false
    var lbData: LBDataItem? = null
}
