/*
 * Carries an event for a due-date update, with responseByFilters true and default Filters unless
 * given.
 */
package com.pellenex.smartbutler.Model.Logbook

data class UpdateDueDateReq(
val event: EventX,
val responseByFilters: Boolean = true,
val filters: Filters = Filters(dateRange = DateRange())
)
