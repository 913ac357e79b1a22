package com.pellenex.smartbutler.Base

/**
 * enum denoting progress bar's visibility
 */
enum class ProgressState {
    /**
     * STARTED and IN_PROGRESS show the progress group; ENDED hides it.
     */
    STARTED, IN_PROGRESS, ENDED
}
