/*
 * Shows the access code entry page inside the connect screen, together with the app version and
 * build date. On tap, the entered code goes to the ConnectViewModel scoped to LoginActivity. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.pellenex.smartbutler.Login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.BuildConfig
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentAccessCodeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// FR - Inner fragment of ConnectFragment to display/handle access code option
//      Passes the entered access code to connectViewModel

class AccessCodeFragment : Fragment() {

    private var _bindingAC : FragmentAccessCodeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val bindingAC : FragmentAccessCodeBinding get() = _bindingAC!!
    private lateinit var connectViewModel: ConnectViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy.
        _bindingAC = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _bindingAC = FragmentAccessCodeBinding.inflate(inflater, container, false)
        return bindingAC.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this is the same instance that LoginActivity observes. The
        // cast fails if any other activity hosts this fragment.
        connectViewModel = ViewModelProvider(activity as LoginActivity)[ConnectViewModel::class.java]
        initConnectListener()
        bindingAC.accessCodeInput.whiteKeyInput.gravity = Gravity.CENTER
        // With VERSION_NAME "2.1" and VERSION_CODE 40, this shows the s_Version text followed by
        // "2.1/(40)".
        bindingAC.appVersionAc.text = "${getText(R.string.s_Version)} ${BuildConfig.VERSION_NAME}/(${BuildConfig.VERSION_CODE})"
        // Formats the build's release date with the device's default locale and time zone, e.g.
        // "05/03/2024 14:07".
        bindingAC.appVersionDate.text = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(
            Date(BuildConfig.RELEASE_DATE)
        )
    }

    private fun initConnectListener() {
        bindingAC.connectBtn.setOnClickListener {
            // Resets the state before handling the code. LoginActivity observes this value, so the
            // reset itself re-runs its navigation.
            connectViewModel.connectionStateLiveData.value = ConnectionState.NO_CONNECTION
            // Sends the raw text without trimming and asks for the connection to be saved. The
            // result callback is ignored.
            connectViewModel.handleAccessCode(bindingAC.accessCodeInput.whiteKeyInput.text.toString(), saveConnection = true) { _, _ ->  }
        }
    }
}
