/*
 * Wraps a Filters value as a request body. With no argument, it carries the default active-status
 * filter.
 */
package com.pellenex.smartbutler.Model.ActiveUsers

data class GetUsersReqBody(
    val filters: Filters = Filters()
)
