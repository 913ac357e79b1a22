/*
 * Asks for a password and compares it with one of two expected values chosen by a boolean
 * argument. It reports the result to an optional EnterPasswordListener. Build it with newInstance
 * so the argument is set. Call setListener before any button is tapped, because callbacks are
 * dropped while the listener is null. A match closes the screen with a back press and then calls
 * correctPassword. A mismatch shows the error views and keeps the screen open.
 */
package com.pellenex.smartbutler.LogBook

import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Utils.hideKeyboard
import com.pellenex.smartbutler.Utils.showKeyboard
import com.pellenex.smartbutler.databinding.FragmentPasswordDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EnterPasswordDialogFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentPasswordDialogBinding? = null
    private var listener: EnterPasswordListener? = null
    private var isPassVisible: Boolean = false
    /**
     * true means the stored user password is expected; false means today's date.
     */
    private var userPass: Boolean = true


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPasswordDialogBinding.inflate(inflater, container, false)

        // With no arguments this stays true, so a fragment built without newInstance checks the
        // user password.
        userPass = arguments?.getBoolean(ARG_USER_PASS, true) ?: true

        return binding.root
    }

    fun setListener(listener: EnterPasswordListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEyeListener()
        initCancelListener()
        initOkListener()
        // The keyboard opens after a 300 ms delay, while focus goes to the field at once.
        Handler().postDelayed({
            activity.showKeyboard()
        }, 300)
        binding.etpoEditText.requestFocus()
    }

    private fun initOkListener() {
        binding.updateBtn.setOnClickListener {
            val password = when (userPass) {
                // With no stored credentials this is null, and no typed String equals null, so
                // every attempt fails.
                true -> Repository.currentCredentials?.pass
                // Eight digits, year then month then day, taken from the device clock and default
                // time zone.
                false -> SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            }
            if (binding.etpoEditText.text.toString() == password) {
                // The back press is issued before the listener hears of success.
                dismiss()
                listener?.correctPassword()
            } else {
                // Once shown, the error views stay visible; later attempts do not hide them.
                binding.wrongIcn.visibility = View.VISIBLE
                binding.wrongTxt.visibility = View.VISIBLE
            }
        }
    }

    private fun initCancelListener() {
        binding.cancelBtn.setOnClickListener {
            // Unlike the OK path, the listener is told before the screen closes.
            listener?.cancel()
            dismiss()
        }
    }

    private fun dismiss() {
        activity.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun initEyeListener() {
        binding.eyeIcon.setOnClickListener {
            isPassVisible = !isPassVisible
            if (isPassVisible) {
                binding.eyeIcon.setImageResource(R.drawable.icn_eye_visibale)
                binding.etpoEditText.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                binding.eyeIcon.setImageResource(R.drawable.icn_eye_unvisibale)
                // Masked entry, restored when visibility is toggled off.
                binding.etpoEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            binding.etpoEditText.setSelection(binding.etpoEditText.text.length)
        }
    }


    companion object {
        private const val ARG_USER_PASS = "user_pass_arg"

        /**
         * Stores the flag in the arguments, which survive re-creation, unlike a constructor
         * parameter.
         */
        fun newInstance(userPAss: Boolean) = EnterPasswordDialogFragment().also {
            val bundle = Bundle()
            bundle.putBoolean(ARG_USER_PASS, userPAss)
            it.arguments = bundle
        }
    }
}
