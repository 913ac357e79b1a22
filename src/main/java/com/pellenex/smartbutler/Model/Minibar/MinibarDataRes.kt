/*
 * Response wrapper that holds a list of minibar data items under data.
 */
package com.pellenex.smartbutler.Model.Minibar

import com.pellenex.smartbutler.Model.MBDataItem

data class MinibarDataRes (
    val data: List<MBDataItem>
)
