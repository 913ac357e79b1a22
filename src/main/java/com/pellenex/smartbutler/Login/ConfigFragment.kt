/*
 * Shows the manual connection page, where the user enters a primary address and can switch on an
 * optional secondary address, a custom port, SSL and bridge. On connect, these values go to the
 * ConnectViewModel scoped to LoginActivity. Two bindings are held: the fragment layout and the
 * address input included inside it. Both are valid only while the view exists. The switch
 * listeners keep each optional input enabled, with a matching background tint, in step with its
 * switch.
 */
package com.pellenex.smartbutler.Login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentConfigBinding
import com.pellenex.smartbutler.databinding.InputKeyLayoutBinding

// FR - Fragment to display/handle the manual connection configuration option
//      Passes the entered configuration to connectViewModel

class ConfigFragment : Fragment() {

    private var _bindingFr : FragmentConfigBinding? = null
    /**
     * The primary address input included in this fragment's layout.
     */
    private var _bindingInput : InputKeyLayoutBinding? = null
    /**
     * The included input binding belongs to bindingFr, so it has the same lifetime and the same
     * failure if read outside the view's life.
     */
    private val bindingInput : InputKeyLayoutBinding get() = _bindingInput!!
    private val bindingFr : FragmentConfigBinding get() = _bindingFr!!
    private lateinit var connectViewModel: ConnectViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        _bindingFr = null
        // Both references are cleared, because the input binding points into the destroyed view as
        // well.
        _bindingInput = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _bindingFr = FragmentConfigBinding.inflate(inflater, container, false)
        // Can only be taken after inflating, because it is a child of the fragment binding.
        _bindingInput = bindingFr.accessCodeInput
        return bindingFr.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed on LoginActivity and ConnectViewModel, so this is the same view model instance
        // that AccessCodeFragment and LoginActivity use.
        connectViewModel = ViewModelProviders.of(activity as LoginActivity).get(ConnectViewModel::class.java)
        initSwitchListeners()
        initConnectListener()
        initHint()
        // Aligns the primary address text to the start and centres it vertically, unlike the
        // centred access code input.
        bindingInput.whiteKeyInput.gravity = Gravity.CENTER_VERTICAL + Gravity.START
    }

    private fun initHint() {
        bindingInput.whiteKeyInput.setHint(R.string.s_EnterprimaryIPaddress)
    }

    private fun initSwitchListeners() {
        // Turning the secondary address switch on enables its input and clears the tint back to
        // the default background. Turning it off disables the input and greys it.
        bindingFr.secondaryIpSwitch.setOnCheckedChangeListener { button, value ->
            bindingFr.secondaryIpInput.isEnabled = value
            bindingFr.ipInnerWhite.backgroundTintList = if(value) null else ColorStateList.valueOf(requireActivity().resources.getCompatColor(R.color.gray_e9))
        }
        // Gives the port input the same on/off enable and tint behaviour as the secondary address.
        bindingFr.portSwitch.setOnCheckedChangeListener { button, value ->
            bindingFr.portInput.isEnabled = value
            bindingFr.portInnerWhite.backgroundTintList =if(value) null else ColorStateList.valueOf(requireActivity().resources.getCompatColor(R.color.gray_e9))
        }

        // Sets the starting state directly: both optional inputs disabled and grey. The listeners
        // only run when a switch is changed.
        bindingFr.secondaryIpInput.isEnabled = false
        bindingFr.portInput.isEnabled = false
        bindingFr.ipInnerWhite.backgroundTintList = ColorStateList.valueOf(requireActivity().resources.getCompatColor(R.color.gray_e9))
        bindingFr.portInnerWhite.backgroundTintList = ColorStateList.valueOf(requireActivity().resources.getCompatColor(R.color.gray_e9))
    }

    private fun initConnectListener() {
        bindingFr.connectBtn.setOnClickListener {
            // The value is null when the switch is off, but an empty string when the switch is on
            // and the field is blank.
            val secondaryIp = if(bindingFr.secondaryIpSwitch.isChecked) bindingFr.secondaryIpInput.text.toString().trim() else null
            // The port is passed as trimmed text and is not parsed or range-checked here.
            val port = if(bindingFr.portSwitch.isChecked) bindingFr.portInput.text.toString().trim() else null

            // Primary address comes from the included input; SSL and bridge flags are always
            // passed, even when off.
            connectViewModel.handleConfig(
                bindingInput.whiteKeyInput.text.toString().trim(),
                secondaryIp,
                port,
                bindingFr.sslSwitch.isChecked,
                bindingFr.bridgeSwitch.isChecked
                )
        }
    }

}
