/*
 * Request body that pairs an EventImg with response filter settings.
 */
package com.pellenex.smartbutler.Model.Logbook

data class UpdateImgReq(
    val event: EventImg,
    val responseByFilters: Boolean = true,
    val filters: Filters = Filters(
        dateRange = DateRange()
    )
)
