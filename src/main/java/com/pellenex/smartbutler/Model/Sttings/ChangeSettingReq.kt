/*
 * Request body carrying an optional language value, which is null when left unset.
 */
package com.pellenex.smartbutler.Model.Sttings

data class ChangeSettingReq(
        val lang:String ?=null
)
