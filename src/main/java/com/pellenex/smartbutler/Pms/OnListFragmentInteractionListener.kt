/*
 * Callback for reporting a list interaction with a PMSDataItem, possibly null.
 */
package com.pellenex.smartbutler.Pms

import com.pellenex.smartbutler.Model.PMSDataItem

interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(item: PMSDataItem?)
}
