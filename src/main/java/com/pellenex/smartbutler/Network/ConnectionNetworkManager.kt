/*
 * Holds the single Api instance used for back-end calls and swaps it between a primary and a
 * fallback base URL. makeAsyncCall takes a factory rather than a Call. When a request fails, or
 * gets an error other than 401/403, executeCall can then switch URLs, rebuild the Api through
 * changeUrl and createApi, and send one fresh Call to the other server. The chosen URL and the
 * retry counter live in the object and are shared by every call. A switch stays in effect for
 * later requests until another switch or changeUrl.
 */
package com.pellenex.smartbutler.Network

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.pellenex.smartbutler.common.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ConnectionNetworkManager {
    private const val MAX_RETRIES = 1 // Number of retry attempts to switch URL
    /**
     * Reset to 0 whenever a response or failure is delivered after success or after the retry
     * limit; the 401/403 path leaves it as it is.
     */
    private var currentRetryCount = 0
    private var currentUrl: String? = null
    private val primaryUrl: String = CONNECTION_URL
    private val fallbackUrl: String = FALLBACK_CONNECTION_URL
    private val client: OkHttpClient
    private val isAuthorized: MutableLiveData<Boolean>

    // Create a single Api interface instance
    private var apiInstance: Api

    /**
     * An explicitly set currentUrl wins; otherwise the primary is used, and the fallback only when
     * the primary is empty.
     */
    private fun getCurrentUrl(): String? {
        return currentUrl ?: if (primaryUrl.isNotEmpty()) primaryUrl else fallbackUrl
    }

    /**
     * Returns whatever instance is current at read time, so code that keeps the result keeps the
     * old base URL after a switch, while reading it inside a call factory picks up the new one.
     */
    val api: Api
        get() = apiInstance


    fun getErrorMessage(response: Response<*>, onlyForAuth: Boolean = false): String {
        return NetworkManager.getErrorMessage(response, onlyForAuth)
    }

    /**
     * Scalars is registered before Gson because Retrofit asks converters in order, so String and
     * primitive bodies are handled as plain text and everything else as lenient JSON;
     * serializeNulls writes null fields into request bodies instead of dropping them.
     */
    private fun createApi(url: String): Api {

        require(url.isNotEmpty()) { "Base URL cannot be empty" }

        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .serializeNulls()
                        .create()
                )
            )
            .client(client)
            .build()
            .create(Api::class.java)
    }

    fun changeUrl(url: String) {
        if (url.isEmpty()) {
            Log.e("changeUrl", "Attempted to change to an empty URL")
            throw IllegalArgumentException("Cannot change to an empty URL")
        }
        currentUrl = url
        // currentUrl was just set to a non-empty value, so getCurrentUrl returns it and the
        // non-null assertion holds.
        apiInstance = createApi(getCurrentUrl()!!)
    }

    /**
     * Toggles from the primary (when non-empty) to the fallback, and from anything else to the
     * primary. Returns true only if the new URL is non-empty and differs from the old one: with
     * primary A and fallback B, moving from A to B returns true; if both were A it returns false
     * and no retry follows.
     */
    fun switchToFallbackUrl(src: String): Boolean {
        val previousUrl = getCurrentUrl()
        currentUrl = if (getCurrentUrl() == primaryUrl && primaryUrl.isNotEmpty()) fallbackUrl else primaryUrl

        val urlChanged = !getCurrentUrl().isNullOrEmpty() && getCurrentUrl() != previousUrl

        Log.e("switchToFallbackUrl", "Changed $previousUrl to ${getCurrentUrl()} from $src")

        // If both URLs are empty, throw an exception
        if (getCurrentUrl().isNullOrEmpty()) {
            Log.e("switchToFallbackUrl", "Both primary and fallback URLs are empty")
            throw IllegalStateException("No valid URL available after switching")
        }

        // The Api is rebuilt here even when the URL did not change.
        changeUrl(getCurrentUrl()!!)
        return urlChanged
    }


    /**
     * callFactory must create the Call from api each time, e.g. {
     * ConnectionNetworkManager.api.login(body) }, because a retry invokes it again after the base
     * URL has changed.
     */
    fun <T> makeAsyncCall(
        callFactory: () -> Call<T>,
        callback: Callback<T>,
        src: String = "original"
    ) {
        val call = callFactory()
        executeCall(call, callFactory, callback, src)
    }

    private fun <T> executeCall(
        call: Call<T>,
        callFactory: () -> Call<T>,
        callback: Callback<T>,
        src: String
    ) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Example: a 500 from the primary with the count at 0 raises the count to 1,
                // switches to the fallback and retries; if that also returns 500 the count is no
                // longer below 1, so it is reset and the 500 goes to the caller.
                if (!response.isSuccessful && currentRetryCount < MAX_RETRIES) {
                    // Check for 401 or 403 error codes
                    if (response.code() == 401 || response.code() == 403) {
                        // Return error immediately for 401 or 403
                        Log.e("", response.code().toString())
                        getErrorMessage(response, true);
                        // 401 and 403 reach the caller without switching servers or changing the
                        // counter.
                        callback.onResponse(call, response)
                    } else {
                        currentRetryCount++
                        val shouldRetry = switchToFallbackUrl("onRes $src")
                        if (shouldRetry) {
                            val newCall = callFactory()
                            executeCall(newCall, callFactory, callback, "retry")
                        } else {
                            callback.onResponse(call, response)
                        }
                    }
                } else {
                    currentRetryCount = 0
                    callback.onResponse(call, response)
                }
            }

            // Failures with no response at all, such as a timeout or an unreachable host, follow
            // the same one-switch rule as error responses.
            override fun onFailure(call: Call<T>, t: Throwable) {
                if (currentRetryCount < MAX_RETRIES) {
                    currentRetryCount++
                    val shouldRetry = switchToFallbackUrl("onFail")
                    if (shouldRetry) {
                        val newCall = callFactory()
                        executeCall(newCall, callFactory, callback, "retry")
                    } else {
                        callback.onFailure(call, t)
                    }
                } else {
                    currentRetryCount = 0
                    callback.onFailure(call, t)
                }
            }
        })
    }

    /**
     * Runs after the property initializers above, so primaryUrl and fallbackUrl are already set;
     * the client must be built before createApi, which reads it.
     */
    init {
        // Build the HTTP client with the interceptor and timeouts
        val b = OkHttpClient.Builder()
        b.addInterceptor(Intercept())
        // 30 seconds each for connect, read and write.
        b.connectTimeout(30, TimeUnit.SECONDS)
        b.readTimeout(30, TimeUnit.SECONDS)
        b.writeTimeout(30, TimeUnit.SECONDS)
        client = b.build()
        isAuthorized = MutableLiveData()

        // Initialize the Api instance immediately
        val initialUrl = getCurrentUrl()
        if (initialUrl.isNullOrEmpty()) {
            // Thrown during object initialization, so the first access to ConnectionNetworkManager
            // fails when neither URL is configured.
            throw IllegalStateException("No valid URL available for API initialization")
        }
        apiInstance = createApi(initialUrl)
    }

}
