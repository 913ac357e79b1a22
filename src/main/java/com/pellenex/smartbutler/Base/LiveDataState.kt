package com.pellenex.smartbutler.Base

/**
 * Base state of all livedata used in the application
 * Contains a T type object for generic data lists such as LogBook etc
 */
open class LiveDataState<T>
