/*
 * Adapts a plain function into an Observer that passes each changed value straight to it.
 */
package com.pellenex.smartbutler.MainActivity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * We need this since MainActivity observer is going to deal with functions
 */

class MainActivityObserverAdapter(private val function: (Any?) -> Unit) :
	Observer<Any?>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any?) {
		function(value)
	}

	/**
	 * Two adapters around the same function are equal, so a new wrapper can match an observer that
	 * is already registered.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			functionDelegate == other.functionDelegate
		} else {
			false
		}
	}

	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}
}
