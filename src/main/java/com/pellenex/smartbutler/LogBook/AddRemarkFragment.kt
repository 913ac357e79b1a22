/*
 * Collects one free-text remark and hands it to the LogBookViewModel that MainActivity holds.
 * While the fragment is open, the window resizes for the keyboard. Pan mode comes back on stop or
 * dismissal. Cancel and update both leave by hiding the keyboard and sending a back press, so the
 * host's back stack decides what shows next.
 */
package com.pellenex.smartbutler.LogBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Utils.hideKeyboard
import com.pellenex.smartbutler.databinding.FragmentAddRemarkBinding

class AddRemarkFragment : Fragment() {

    private val binding get() = _binding!!
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentAddRemarkBinding? = null
    private lateinit var viewModel: LogBookViewModel


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddRemarkBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this gets the same LogBookViewModel instance as other
        // fragments of MainActivity; the cast throws if the host is any other activity.
        viewModel = ViewModelProvider(activity as MainActivity).get(LogBookViewModel::class.java)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.updateBtn.setOnClickListener {
            // The text is passed as typed, with no trimming or empty check.
            viewModel.addRemark(binding.etpoEditText.text.toString())
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores pan mode even when the user leaves without pressing a button.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    private fun dismiss() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity.hideKeyboard()
        activity?.onBackPressed()
    }
}
