/*
 * Keeps the notification counters current while polling is on. startNotificationLooper starts a
 * coroutine in viewModelScope that fetches and then waits, over and over, until
 * stopNotificationPuller cancels it or the ViewModel is cleared. fetchNotifications sends the
 * request through NetworkManager and passes a successful body, parsed by DataParser, to
 * updateNotifications.
 */
package com.pellenex.smartbutler.Notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellenex.smartbutler.Model.Notification
import com.pellenex.smartbutler.Model.Notifications.NotificationResponse
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.common.Consts
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The counters behind the badges, the logbook alert and the PMS state: polled from the server
 * every REFRESH_INTERVAL seconds while started, and taken from every list reply in between.
 * Failed polls are ignored.
 */
class NotificationViewModel : ViewModel() {

    val notificationLiveData: LiveData<Notification>
        get() = notificationData

    private var looper: Job? = null

    fun startNotificationLooper() {
        // Cancelling any earlier loop first means two start calls never leave two polls running.
        looper?.cancel()
        looper = viewModelScope.launch {
            while (isActive) {
                // The fetch only queues the request, so the wait is counted from when it is sent,
                // not from the reply.
                fetchNotifications()
                // delay takes milliseconds; for example, an interval of 30 seconds waits 30000 ms.
                delay(Consts.REFRESH_INTERVAL * 1000)
            }
        }
    }

    fun stopNotificationPuller() {
        looper?.cancel()
        looper = null
    }

    private fun fetchNotifications() {
        NetworkManager.makeAsyncCall({ NetworkManager.api.getNotification() }, object : Callback<NotificationResponse> {
            override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {
                response.body()?.takeIf { response.isSuccessful }?.let {
                    updateNotifications(DataParser().notificationsFromRes(it))
                }
            }

            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {}
        })
    }

    companion object {
        /**
         * This lives in the companion, so every instance, and every caller of updateNotifications,
         * shares one value.
         */
        private val notificationData = MutableLiveData<Notification>()

        fun updateNotifications(notification: Notification?) {
            // postValue lets network threads call this; a null is ignored, so observers keep the
            // last counters.
            notification?.let { notificationData.postValue(it) }
        }
    }
}
