/*
 * Shows the login form and, once a login succeeds or a connection and token are already in place,
 * replaces the whole task with MainActivity. It shares ConnectViewModel with its host
 * LoginActivity. An observer fills the database name when the state becomes CONNECTION_SET, and
 * checkIfConnected reads that same state together with Repository.userToken on view creation and
 * again on each resume. The binding lives only between onCreateView and onDestroyView.
 */
package com.pellenex.smartbutler.Login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FragmentLoginBinding
import com.pellenex.smartbutler.Utils.LocaleManager

class LoginFragment : Fragment() {


    private var _binding: FragmentLoginBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Flipped by each tap on the eye icon; true means the password is shown as plain text.
     */
    private var isPassVisible = false


    /**
     * Set in onViewCreated from LoginActivity's provider, so it is the instance shared with the
     * activity; reading it earlier throws.
     */
    lateinit var connectViewModel: ConnectViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateView inflates a new view.
        _binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host activity to be a LoginActivity; any other host makes this cast throw.
        connectViewModel = ViewModelProvider(activity as LoginActivity).get(ConnectViewModel::class.java)

        // The observer is bound to viewLifecycleOwner, so it stops before the binding is cleared.
        // If the state is already CONNECTION_SET, LiveData delivers it right away.
        connectViewModel.connectionStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == ConnectionState.CONNECTION_SET) {
                val currentConnection = Repository.currentConnection
                // A null connection or name passes null to setText, leaving the field empty.
                binding.dbName.setText(currentConnection?.readbelDbName)
            }
        }

        initEyeListener()
        initLoginBtn()
        initSettings()
        checkIfConnected()
    }

    private fun checkIfConnected() {

        // Both conditions are needed. For example, CONNECTION_SET with a null token keeps the user
        // on the form.
        if (connectViewModel.connectionStateLiveData.value == ConnectionState.CONNECTION_SET && Repository.userToken != null) {
            val intent = Intent(context, MainActivity::class.java)
            // Clearing the task means Back from MainActivity cannot return to this login screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        }
    }

    override fun onResume() {
        // Runs on every resume as well, for example when coming back from the settings menu.
        checkIfConnected()
        super.onResume()
    }

    private fun initSettings() {
        binding.settingsIcn.setOnClickListener {
            // Hide the keyboard
            val imm = App.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            NavigationManger.openFullScreenMenu(parentFragmentManager)
        }
    }

    private fun initLoginBtn() {
        binding.loginBtn.setOnClickListener {
            var user = binding.usernameEditText.text.toString()
            var pass = binding.passwordEditText.text.toString()
            // Falls back to an empty hotel id when no apiInfo is loaded.
            val hotelId = Repository.apiInfo?.hotelId ?: ""

            connectViewModel.handleLogIn(user,pass, hotelId) { success ->
                if (success) {
                    // Only navigate while the fragment is still attached
                    if (context != null) {
                        // Runs only when the fragment still has a context, and before
                        // startActivity, so the new activity starts after the locale call.
                        LocaleManager.setNewLocale(requireContext(), Repository.user?.lang.toString())
                        // postValue is delivered asynchronously, so observers may see USER_SET
                        // after MainActivity has been started.
                        connectViewModel.connectionStateLiveData.postValue(ConnectionState.USER_SET)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initEyeListener() {
        binding.eyeIcon.setOnClickListener {
            isPassVisible = !isPassVisible
            if(isPassVisible){
                binding.eyeIcon.setImageResource(R.drawable.icn_eye_visibale)
                binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
            else{
                binding.eyeIcon.setImageResource(R.drawable.icn_eye_unvisibale)
                // Combining TEXT_VARIATION_PASSWORD with TYPE_CLASS_TEXT masks the characters
                // again.
                binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // Puts the cursor back at the end of the text after the input type change.
            binding.passwordEditText.setSelection(binding.passwordEditText.text.length)
        }
    }


}
