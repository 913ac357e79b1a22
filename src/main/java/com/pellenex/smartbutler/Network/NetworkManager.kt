package com.pellenex.smartbutler.Network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pellenex.smartbutler.Model.Connection.LoginError
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The connection service that turns an access code into a site. A setting, the system property
 * smartbutler.server, points it at a server; without it, the replacement server on this machine.
 */
val CONNECTION_URL: String = System.getProperty("smartbutler.server") ?: "http://localhost:8086/"
val FALLBACK_CONNECTION_URL: String = System.getProperty("smartbutler.server.fallback") ?: CONNECTION_URL

/**
 * Calls of the connected site, whose URLs (api, then secApi as fallback) come from the stored
 * connection. Like ConnectionNetworkManager, a failed call switches between the two URLs once and
 * is sent again; 401 and 403 go straight to the caller and mark the user unauthorized.
 */
object NetworkManager {
    private const val MAX_RETRIES = 1
    /**
     * One counter for all calls; it goes back to 0 after any passed-on answer and after a final
     * failure.
     */
    private var currentRetryCount = 0
    /**
     * Stays as set after a switch, so later calls keep using the switched URL until the next
     * switch.
     */
    private var useFallback = false
    /**
     * The base URL apiInstance was built for; null until the first read, which therefore always
     * builds.
     */
    private var builtFor: String? = null
    private lateinit var apiInstance: Api
    private val authorized = MutableLiveData<Boolean>()
    /**
     * serializeNulls sends null fields as JSON null instead of leaving them out.
     */
    private val gson: Gson = GsonBuilder().setLenient().serializeNulls().create()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(Intercept())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    val isAuthorized: LiveData<Boolean>
        get() = authorized

    fun setIsAuthorized(isAuthorized: Boolean) {
        authorized.postValue(isAuthorized)
    }

    private fun currentUrl(): String {
        val info = Repository.apiInfo
        val fallback = info?.secApi
        // An empty secApi keeps api even while useFallback is on; with no apiInfo or an empty api,
        // CONNECTION_URL is used.
        return (if (useFallback && !fallback.isNullOrEmpty()) fallback else info?.api)
            ?.takeIf { it.isNotEmpty() } ?: CONNECTION_URL
    }

    /** Built again whenever the stored connection or the URL in use changes. */
    val api: Api
        /**
         * Synchronized, so concurrent readers never see apiInstance and builtFor out of step.
         */
        @Synchronized get() {
            val url = currentUrl()
            // A change to apiInfo or useFallback takes effect on the next read; calls already made
            // keep their old instance.
            if (url != builtFor) {
                apiInstance = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
                    .create(Api::class.java)
                builtFor = url
            }
            return apiInstance
        }

    /** Switches to the other URL; false when that is the same one, so there is nothing to retry. */
    private fun switchUrl(src: String): Boolean {
        val previous = currentUrl()
        // Without a usable secApi both sides resolve to the same URL, so this returns false and
        // nothing is retried.
        useFallback = !useFallback
        Log.e("switchUrl", "Changed $previous to ${currentUrl()} from $src")
        return currentUrl() != previous
    }

    fun <T> makeAsyncCall(callFactory: () -> Call<T>, callback: Callback<T>, src: String = "original") {
        // The factory is kept because a Retrofit Call can be enqueued only once, and a retry must
        // read api again to get the switched URL.
        executeCall(callFactory(), callFactory, callback, src)
    }

    private fun <T> executeCall(call: Call<T>, callFactory: () -> Call<T>, callback: Callback<T>, src: String) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // With MAX_RETRIES 1, a 500 from api is sent once more at secApi; a second 500
                // goes to the caller.
                if (!response.isSuccessful && currentRetryCount < MAX_RETRIES) {
                    // 401 and 403 are never retried: the user is marked unauthorized and the
                    // response goes on with its body unread.
                    if (response.code() == 401 || response.code() == 403) {
                        getErrorMessage(response, true)
                        callback.onResponse(call, response)
                    } else {
                        currentRetryCount++
                        if (switchUrl("onRes $src")) {
                            executeCall(callFactory(), callFactory, callback, "retry")
                        } else {
                            callback.onResponse(call, response)
                        }
                    }
                } else {
                    currentRetryCount = 0
                    callback.onResponse(call, response)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (currentRetryCount < MAX_RETRIES) {
                    currentRetryCount++
                    if (switchUrl("onFail $src")) {
                        executeCall(callFactory(), callFactory, callback, "retry")
                        return
                    }
                }
                currentRetryCount = 0
                callback.onFailure(call, t)
            }
        })
    }

    /**
     * The server's message for a failed response ({"error": {"message": ...}}), else the HTTP
     * reason. A 401 or 403 marks the user unauthorized; with onlyForAuth that is all it does, and
     * the body is left unread for the caller.
     */
    fun getErrorMessage(response: Response<*>, onlyForAuth: Boolean = false): String {
        if (response.code() == 401 || response.code() == 403) {
            setIsAuthorized(false)
        }
        // Returns before errorBody is read, since it can be read only once and the caller still
        // needs it.
        if (onlyForAuth) return ""
        val message = try {
            response.errorBody()?.string()?.let { gson.fromJson(it, LoginError::class.java)?.error?.message }
        } catch (e: Exception) {
            Log.e("getErrorMessage", e.toString())
            null
        }
        // For example, {"error": {"message": "Wrong password"}} gives that text; an unreadable
        // body on a 404 gives "Not found".
        return message?.takeIf { it.isNotEmpty() } ?: HttpStatusCodes.getErrorMessage(response.code())
    }
}
