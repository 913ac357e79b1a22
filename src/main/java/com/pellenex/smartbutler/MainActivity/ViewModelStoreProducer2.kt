package com.pellenex.smartbutler.MainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(private val activity: ComponentActivity) :
	() -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		// Returns the activity-scoped store, so ViewModels outlive configuration changes.
		return activity.viewModelStore
	}
}
