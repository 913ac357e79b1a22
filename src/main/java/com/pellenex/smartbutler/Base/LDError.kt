package com.pellenex.smartbutler.Base

import com.pellenex.smartbutler.Network.Error

/**
 * Error state in the livedata of mainlist
 */
class LDError<T>(val error: Error) : LiveDataState<T>()
