package com.pellenex.smartbutler.Base

/**
 * success state of livedata, contains filtered/searched data
 */
class LDSuccess<T>(val data: T) : LiveDataState<T>()
