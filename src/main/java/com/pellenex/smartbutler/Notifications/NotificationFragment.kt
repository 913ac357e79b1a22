/*
 * Shows a short in-app banner saying the logbook has new or urgent entries, with vibration, a tone
 * and constraint animations between two layouts. newInstance packs the received and urgent counts
 * into arguments. onViewCreated reads them, animates the banner in, plays the alert, wires swipe
 * and close dismissal and schedules a 7-second auto-dismiss. The companion flag isPresent is
 * shared by all instances: startAnimation sets it, startRemoveAnimation clears it, and
 * onCreateView refuses to show a second banner while it is set.
 */
package com.pellenex.smartbutler.Notifications

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.databinding.FragmentNotification0Binding
import java.io.File
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class NotificationFragment : Fragment() {

    /**
     * Inflated in onCreate, before any view is requested, so onCreateView only has to hand back
     * its root.
     */
    private lateinit var binding: FragmentNotification0Binding
    private var firstX: Float = 0f
    /**
     * Minimum rightward drag, in pixels because MotionEvent.x is in pixels, that counts as a
     * dismiss swipe.
     */
    private var MIN_DISTANCE: Float = 160f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNotification0Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only one notification is shown at a time
        if (isPresent) {
            // Returning null gives this fragment no view, so onViewCreated never runs and the
            // banner already showing keeps isPresent set.
            parentFragmentManager.beginTransaction().remove(this).commit()
            return null
        }
        // Milliseconds since the epoch, recorded only when a banner is actually shown.
        lastTimeShowedNotification = Date().time
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Counts that newInstance left out because they were null read as 0 here.
        val recv = arguments?.getInt(ARG_RECV, 0) ?: 0
        val urgent = arguments?.getInt(ARG_URGENT, 0) ?: 0
        // startAnimation sets isPresent synchronously, so the close button and timer wired below
        // find the flag set and can dismiss.
        startAnimation()
        playSoundAndVibrate(recv,urgent)
        initDismissSwipeTouch()
        startAutoDismissTimer()

        // Empty when there is no current connection.
        binding.notificationTitle.text = Repository.currentConnection?.readbelDbName
        val msg = getString(R.string.s_LogBook)+"\n"+getString(R.string.s_New_Or_Urgent)
        binding.notificationMsg.text = msg

        binding.closeView.setOnClickListener { startRemoveAnimation() }
    }

    private fun startAutoDismissTimer() {
        // The TimerTask runs on the Timer's own thread, so the dismissal is posted to the main
        // looper where views and transitions must be touched. If the banner is already gone, the
        // guard in startRemoveAnimation makes this a no-op.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val handler = Handler(Looper.getMainLooper())
                handler.post { startRemoveAnimation() }
            }
        }, 7000)
    }

    private fun playSoundAndVibrate(recv: Int, urgent: Int) {
        // Get instance of Vibrator from current Context
        val v: Vibrator = (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Waveform of 0 ms delay, then 250 ms on, 250 ms off and 250 ms on; -1 means no
            // repeat.
            v.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 250, 250, 250), -1))
        } else {
            //deprecated in API 26
            v.vibrate(longArrayOf(0, 250, 250, 250), -1)
        }
        try {
            // On a device whose Build.DEVICE matches this value, a ToneGenerator at volume 100 on
            // the music stream plays for 2000 ms and is released after the same delay instead of a
            // ringtone.
            if("RG720" == Build.DEVICE){
                val toneG = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                toneG.startTone(ToneGenerator.TONE_CDMA_PIP, 2000)
                Handler(Looper.getMainLooper()).postDelayed({ toneG.release() }, 2000)
            }
            else {
                // Picks the tone by recv alone: recv=3 plays the received tone, while recv=0 plays
                // the urgent tone whatever urgent holds.
                RingtoneManager.getRingtone(
                    App.appContext,
                    if(recv>0){
                        Uri.parse(SharedPref.receivedToneUri)
                    } else {
                        Uri.parse(SharedPref.urgentToneUri)
                    }
                ).play()
            }
        } catch (e: Exception) {
            // A sound failure is only printed; the vibration has already started.
            e.printStackTrace()
        }
    }


    /**
     * getIdentifier returns 0 when no raw resource named notification_sound exists, and the URI is
     * then built with that 0.
     */
    private fun getCustomRingtoneUri(): Uri {
        val resourceId: Int = App.appContext.getResources().getIdentifier(
            "notification_sound", "raw",
            App.appContext.getPackageName()
        )
        return Uri.parse("android.resource://" + App.appContext.getPackageName() + File.separator + resourceId )
    }

    private fun initDismissSwipeTouch() {
        binding.imageView4.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    firstX = event.x

                MotionEvent.ACTION_UP -> {
                    val newX = event.x
                    val deltaX = newX - firstX
                    Log.i("TEST", "delta: $deltaX")
                    // Example: a touch down at x=40 and up at x=250 gives a delta of 210, which
                    // exceeds 160 and dismisses. A leftward movement gives a negative delta and
                    // never dismisses.
                    if (newX > firstX && deltaX > MIN_DISTANCE) {
                        startRemoveAnimation()
                    }
                }
            }
            // Consuming every event, including ACTION_DOWN, is what keeps ACTION_UP coming to this
            // listener.
            true
        }
    }

    private fun startRemoveAnimation(){
        // Returns early when no notification is marked present or this one is no longer attached,
        // so the timer, swipe and close button can all call this and only the first run animates
        // out, and a removed one's timer leaves the next notification alone.
        if (!isPresent || !isAdded) {
            return
        }
        // Cleared before the 400 ms transition starts, so calls made while it runs return early.
        isPresent = false
        try {
            (binding.notificationMsg.parent as ConstraintLayout).apply {

                val newLayoutId = R.layout.fragment_notification_0

                val constraintSet = ConstraintSet()
                // fragment_notification_0 is the layout the binding was inflated from, so leaving
                // restores the starting constraints.
                constraintSet.clone(App.appContext, newLayoutId)
                constraintSet.applyTo(this)

                TransitionManager.go(
                    Scene(binding.notificationMsg.parent as ViewGroup),
                    ChangeBounds().apply {
                        this.interpolator = OvershootInterpolator()
                        this.duration = 400
                        addListener(object: Transition.TransitionListener {
                            override fun onTransitionStart(transition: Transition) {}
                            override fun onTransitionEnd(transition: Transition) {
                                // The fragment is removed only once the exit transition ends;
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity has saved its state.
                                fragmentManager?.beginTransaction()?.remove(this@NotificationFragment)?.commitAllowingStateLoss()
                            }
                            override fun onTransitionCancel(transition: Transition) {}
                            override fun onTransitionPause(transition: Transition) {}
                            override fun onTransitionResume(transition: Transition) {}
                        })
                    }
                )


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startAnimation(){
        isPresent = true
        // The 100 ms delay lets the freshly created view attach and lay out before its constraints
        // change.
        binding.notificationMsg.postDelayed({
            if (binding.notificationMsg == null) return@postDelayed
            // fragment_notification supplies the shown-state constraints; the larger 1.6 overshoot
            // tension makes entry bounce more than the exit.
            val newLayoutId = R.layout.fragment_notification

            val constraintSet = ConstraintSet()
            constraintSet.clone(App.appContext, newLayoutId)
            constraintSet.applyTo(binding.notificationMsg.parent as ConstraintLayout)

            TransitionManager.go(
                Scene(binding.notificationMsg.parent as ViewGroup),
                ChangeBounds().apply {
                    this.interpolator = OvershootInterpolator(1.6f)
                    this.duration = 500
                    addListener(object: Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {}
                        override fun onTransitionEnd(transition: Transition) {}
                        override fun onTransitionCancel(transition: Transition) {}
                        override fun onTransitionPause(transition: Transition) {}
                        override fun onTransitionResume(transition: Transition) {}
                    })
                }
            )
        }, 100)
    }


    companion object {
        /**
         * Shared across every instance in the process: true from startAnimation until a removal
         * begins.
         */
        private var isPresent: Boolean = false
        var lastTimeShowedNotification: Long = 0
        private const val ARG_RECV = "recv_argument"
        private const val ARG_URGENT = "urgent_argument"
        const val TAG = "NotificationFragment"
        /**
         * A null count is simply not stored, and onViewCreated then reads it as 0.
         */
        fun newInstance(urgent: Int?, recv: Int?) =
            NotificationFragment().apply {
                arguments = Bundle().apply {
                        recv?.let { this.putInt(ARG_RECV, it) }
                        urgent?.let { this.putInt(ARG_URGENT, it) }
                }
            }
    }
}
