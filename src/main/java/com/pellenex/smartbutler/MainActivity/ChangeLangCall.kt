/*
 * Wraps a language change request as a no-argument function that builds a Retrofit call on demand.
 */
package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.Model.Sttings.ChangeSettingReq
import com.pellenex.smartbutler.Model.Sttings.Success
import com.pellenex.smartbutler.Network.NetworkManager

import retrofit2.Call

class ChangeLangCall(private val lang: String) : () -> Call<Success> {
	/**
	 * Builds the call that changes the user's language
	 *
	 */
	override fun invoke(): Call<Success> {
		// Only builds the call; the caller must enqueue or execute it.
		return NetworkManager.api.changeLang(ChangeSettingReq(lang))
	}
}
