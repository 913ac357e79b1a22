package com.pellenex.smartbutler.Base

/**
 * loading state in livedata of main data lists
 */
class LDLoading<T>(val showLoader: Boolean = true) : LiveDataState<T>()
