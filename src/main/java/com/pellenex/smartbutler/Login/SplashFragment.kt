/*
 * Runs the splash animation and reports its progress to the activity through SplashViewModel as
 * STARTED, then IN_PROGRESS, then ENDED. Two layouts are inflated: the splash0 layout is
 * displayed, and the splash layout only supplies the logo's target constraints. When SharedPref
 * marks a connection from V4, getUser logs in again with the stored credentials. ENDED is posted
 * only after both the transition has finished and that login has completed, whichever happens
 * last.
 */
package com.pellenex.smartbutler.Login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.auth0.android.jwt.JWT
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.databinding.FragmentSplash0Binding
import com.pellenex.smartbutler.databinding.FragmentSplashBinding

class SplashFragment : Fragment() {


    private lateinit var bindingSplash: FragmentSplashBinding
    private lateinit var bindingSplash0: FragmentSplash0Binding

    lateinit var splashViewModel: SplashViewModel

    private lateinit var connectViewModel: ConnectViewModel
    /**
     * Set once the ChangeBounds transition ends; this is one of the two conditions that
     * updateSplashEnd checks.
     */
    var isTransitionEnd = false
    /**
     * True while the stored-credential login runs; it blocks ENDED until that login returns or is
     * skipped.
     */
    private var isMigration = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingSplash = FragmentSplashBinding.inflate(inflater, container, false)
        bindingSplash0 = FragmentSplash0Binding.inflate(inflater, container, false)
        splashViewModel = ViewModelProvider(requireActivity())[SplashViewModel::class.java]
        connectViewModel =
            ViewModelProvider(requireActivity())[ConnectViewModel::class.java]

        // Called here, before onViewCreated posts STARTED, so the login can start while the
        // animation is still pending.
        if(SharedPref.getConnectionFromV4())
            getUser()
        return bindingSplash0.root
    }

    private fun getUser() {
        // Set before any check, so that a transition ending meanwhile cannot post ENDED too early.
        isMigration = true
        val userToken = Repository.userToken
        if(Repository.currentConnection != null && Repository.currentCredentials != null && userToken != null) {
            val jwt = JWT(userToken)
            // A leeway of 0 seconds means any token past its expiry time skips the login.
            if(!jwt.isExpired(0)) {
                Log.d("MIGRATION", "attempt to get user")
                Repository.currentCredentials?.let { credentials ->
                    val user = credentials.user
                    val pass = credentials.pass
                    val hotelId = Repository.apiInfo?.hotelId ?: ""

                    // The success flag is ignored, so the splash ends whether the login works or
                    // fails.
                    connectViewModel.handleLogIn(user, pass, hotelId) {
                        isMigration = false
                        updateSplashEnd()

                    }
                }
            }else{
                isMigration = false
                updateSplashEnd()
            }
        }else{
            isMigration = false
            updateSplashEnd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashViewModel.setFinishSplash(SplashState.STARTED)
        // The transition starts 100 ms after the view is created.
        bindingSplash0.logoImg.postDelayed({
            // Get the ConstraintSet from the ConstraintLayout
            val constraintSet = ConstraintSet()
            // Copies the constraints from the non-displayed splash layout, which hold the logo's
            // target position.
            constraintSet.clone(bindingSplash.logoImg.parent as ConstraintLayout) // Get current state of the parent ConstraintLayout

            // Apply the constraint set to the parent ConstraintLayout to update the layout
            constraintSet.applyTo(bindingSplash0.logoImg.parent as ConstraintLayout)

            // Create a ChangeBounds transition which will animate the layout changes
            val transition = ChangeBounds().apply {
                interpolator = DecelerateInterpolator() // Smooth out the motion
                // The animation lasts 1000 ms.
                duration = 1000 // 1 second long animation
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                            splashViewModel.setFinishSplash(SplashState.IN_PROGRESS)
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        isTransitionEnd = true
                        updateSplashEnd()

                    }

                    // A cancelled transition never sets isTransitionEnd, so ENDED is not posted
                    // from this path.
                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }
                })
            }

            // Go will trigger the transition
            val rootView = bindingSplash0.logoImg.parent as ViewGroup
            // Starting a scene on the current root lets ChangeBounds animate the logo to the
            // bounds set by the applied constraints.
            TransitionManager.go(Scene(rootView), transition)

        }, 100)
    }

    fun updateSplashEnd(){
        // Both must hold. For example, if the transition ends while the migration login is still
        // running, nothing is posted until the login callback calls this again.
        if(!isMigration && isTransitionEnd){
                splashViewModel.setFinishSplash(SplashState.ENDED)
        }
    }


}
