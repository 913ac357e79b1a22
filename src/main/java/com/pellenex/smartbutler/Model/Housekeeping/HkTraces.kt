/*
 * Holds one housekeeping trace entry whose fields are all nullable, and it is Serializable for
 * Java object serialization.
 */
package com.pellenex.smartbutler.Model.Housekeeping

import java.io.Serializable

data class HkTraces(val isCurent: Boolean?,
                     val resId: String?,
                     val status: String?,
                     val text: String?,
                     val time: String?) : Serializable
