/*
 * Steps of the splash screen, posted through SplashViewModel.
 */
package com.pellenex.smartbutler.Login

enum class SplashState {
    STARTED,
    IN_PROGRESS,
    ENDED,
    LOADING
}
