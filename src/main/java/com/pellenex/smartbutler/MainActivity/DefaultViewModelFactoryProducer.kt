/*
 * Supplies the activity's default ViewModel factory, which is read each time the function is
 * invoked rather than at construction.
 */
package com.pellenex.smartbutler.MainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
	() -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
