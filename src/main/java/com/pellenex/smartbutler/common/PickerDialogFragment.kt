/*
 * Shows a scrollable list of PickerValue rows as a slide-in picker over a dim overlay. Values must
 * be added with setValues before the view is created, because the adapter copies the list when
 * onViewCreated builds it. Tapping a row reports it through listener and then calls dismiss.
 * dismiss fades out and removes the DimFragment, slides this fragment out and removes it, then
 * tells the fragment in R.id.container that it is back in the foreground.
 */
package com.pellenex.smartbutler.common

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentPickerDialogBinding

class PickerDialogFragment : Fragment() {

    private var _binding: FragmentPickerDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!

    var listener: OnValuePickedListener? = null
    val data = mutableListOf<PickerValue>()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = ValuePickerAdapter(data) {
            listener?.valuePicked(it)
            dismiss()
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // Posted to the main looper so it runs after this method returns, scrolling the list 4
        // pixels down.
        Handler().post {
            binding.recyclerView.smoothScrollBy(0, 4)
        }
    }

    fun dismiss() {
        val fragment = fragmentManager?.findFragmentByTag(DimFragment::class.java.name)
        if (fragment != null) {
            val anim = AnimatorInflater.loadAnimator(fragment.context, R.animator.fade_out)
            // The object also implements Animation.AnimationListener, but only the Animator
            // callbacks are invoked because it is attached to an Animator; the overlay is removed
            // once the fade ends.
            anim.addListener(object : Animator.AnimatorListener, Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            anim?.setTarget(fragment.view)
            anim.start()
        }

        val slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        slideOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Removal waits for the slide to finish so the exit animation stays visible; the
            // foreground callback then goes to whatever fragment sits in the container.
            override fun onAnimationEnd(animation: Animation?) {
                fragmentManager?.beginTransaction()?.remove(this@PickerDialogFragment)?.commit()
                val fragment = fragmentManager?.findFragmentById(R.id.container)
                if (fragment is NavigationManger.OnShowForegroundListener) {
                    fragment.onShowForeground()
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        view?.startAnimation(slideOutAnim)
    }

    /**
     * Appends without clearing; a null list fills titles "1" to "20" with matching Int values,
     * e.g. PickerValue("7", 7).
     */
    fun setValues(list: MutableList<PickerValue>?) {
        if (list == null) {
            for (i in 1 until 21) {
                data.add(PickerValue("$i", i))
            }
        } else {
            for (l in list) {
                data.add(l)
            }
        }
    }
}
