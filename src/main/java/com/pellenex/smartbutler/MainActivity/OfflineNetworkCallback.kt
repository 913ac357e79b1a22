package com.pellenex.smartbutler.MainActivity

import android.net.ConnectivityManager
import android.net.Network
import android.view.View

/**
 * Through OfflineNetworkCallback we will detect whether there is internet
 * or not.
 * If there is not it makes the offLine indicator visible else it will be gone
 */
class OfflineNetworkCallback(private val activity: MainActivity) :
	ConnectivityManager.NetworkCallback() {
	/**
	 * Callback indicating we have lost network connection.
	 */
	override fun onLost(network: Network) {
		// The offline indicator is updated from the network callback thread.
		super.onLost(network)
		activity.activityMainBinding.offlineIndicator
			.visibility = View
			.VISIBLE
	}

	/**
	 * Called when the framework connects and has declared a new network ready
	 * for use.
	 */
	override fun onAvailable(network: Network) {
		// Hides the indicator as soon as any network becomes available, even if some other network
		// was lost.
		super.onAvailable(network)
		activity.activityMainBinding.offlineIndicator
			.visibility = View
			.GONE
	}
}
