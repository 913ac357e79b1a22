/*
 * Returns creation extras from the supplied producer if one exists, otherwise the activity's
 * default extras, resolved on each invocation.
 */
package com.pellenex.smartbutler.MainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer2(private val extrasProducer: (() -> CreationExtras)?,
							 private val activity: ComponentActivity) :
	() -> CreationExtras {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
			?: activity.defaultViewModelCreationExtras
	}
}
