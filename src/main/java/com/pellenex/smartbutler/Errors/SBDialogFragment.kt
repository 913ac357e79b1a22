/*
 * Shows a DialogData passed through the fragment arguments as a full-screen dialog: title,
 * message, icon, title background tint and button text. Each of these falls back to a resource
 * when null. A tap on the button or on the root leaves the dialog by calling the activity's back
 * press. A details button toggles the details text together with the web and log buttons. Dialogs
 * that are not info dialogs also close themselves when the shared ProgressViewModel's
 * offlineLiveData emits false.
 */
package com.pellenex.smartbutler.Errors

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentErrorDialogBinding

/**
 *A generic dialog for showing warnings, notices and Errors;
 *This Fragment provides a subtle design for unexpected events.
 * */
class SBDialogFragment : Fragment() {
    private var _binding: FragmentErrorDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the getter throws.
     */
    private val binding
        get() = _binding!!

    private lateinit var progressViewModel: ProgressViewModel
    /**
     * Set from the data's type in onViewCreated and read by the offlineLiveData observer.
     */
    private var isInfoDialog = false

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_MSG = "ARG_MSG"
        const val ARG_ICON = "ARG_ICON"
        const val ARG_DATA = "ARG_DATA"

        /**
         * The data travels as a Serializable under ARG_DATA, and onViewCreated casts it back to
         * DialogData.
         */
        fun newInstance(data: DialogData): SBDialogFragment {
            val fragment = SBDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_DATA, data)
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentErrorDialogBinding.inflate(inflater, container, false)
        progressViewModel = ProgressViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData delivers to a viewLifecycleOwner only once that owner is started, which happens
        // after onViewCreated returns. So isInfoDialog is already set when this lambda first runs.
        progressViewModel.offlineLiveData.observe(viewLifecycleOwner) {
            if (!it && !isInfoDialog)
                animateExit()
        }

        super.onViewCreated(view, savedInstanceState)

        var data = arguments?.getSerializable(ARG_DATA) as DialogData

        binding.errorDetailsBtn.setOnClickListener {
            // The web and log buttons follow the details text's visibility, so all three show or
            // hide together.
            binding.errorMsgDetails.isVisible = !binding.errorMsgDetails.isVisible
            binding.errorWeb.isVisible = binding.errorMsgDetails.isVisible
            binding.errorLog.isVisible = binding.errorMsgDetails.isVisible
        }

        binding.errorWeb.setOnClickListener {

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://vendor-site.example/")
            )
            startActivity(intent)
        }

        binding.errorLog.setOnClickListener {
            progressViewModel.sendLog(this)
        }

        binding.errorMsgDetails.text = data.details ?: ""
        isInfoDialog = data is InfoDialogData

        binding.errorTitle.text = data.title ?: getString(R.string.s_AccessCode)

        binding.titleBg.backgroundTintList =
            ColorStateList.valueOf(
                requireContext().resources.getCompatColor(
                    data.titleBgColor ?: R.color.light_red
                )
            )

        binding.errorMsg.text = data.message
        binding.errorIcon.setImageResource(data.icon ?: R.drawable.icn_warning)

        // The room icon appears only for a numeric title with icon -1. For example, an
        // InfoDialogData titled "12" (icon forced to -1) shows it, but one titled "Help" does not.
        if (data.title != null && data.icon != null && data.icon == -1
            && data.title?.toIntOrNull() != null
        )
            binding.roomIcon.isVisible = true


        binding.btnText.text = data.btnText ?: getString(R.string.Try_again)

        binding.errorBtn.setOnClickListener {
            animateExit()
        }
        binding.errorRoot.setOnClickListener {
            animateExit()
        }
    }

    private fun animateExit() {
        activity?.onBackPressed()
    }
}
