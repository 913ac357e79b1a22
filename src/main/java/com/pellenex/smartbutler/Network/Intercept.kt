package com.pellenex.smartbutler.Network

import com.pellenex.smartbutler.Repository.Repository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token with every request, as "Authorization: Bearer <token>".
 */
class Intercept : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = Repository.userToken
        val request = chain.request()
        // Without a token the request goes out unchanged instead of carrying an empty "Bearer "
        // header.
        if (token.isNullOrEmpty()) return chain.proceed(request)
        // header() replaces any Authorization value the call set itself.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
