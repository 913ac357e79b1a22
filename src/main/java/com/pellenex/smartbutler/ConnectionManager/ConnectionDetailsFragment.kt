/*
 * Shows the stored fields of one ConnectionDetails and passes delete taps on to a callback.
 * newInstance saves the connection as a Serializable in the fragment arguments, and onViewCreated
 * reads it back to fill the text views. When no connection is present, the delete button is hidden
 * instead. The owner must call setDeleteListener for delete taps to have any effect, and the back
 * button defers to the activity's back handling.
 */
package com.pellenex.smartbutler.ConnectionManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.Login.ConnectViewModel
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.databinding.FragmentConnectionDetailsBinding
import com.pellenex.smartbutler.databinding.FragmentConnectionManagerBinding

/**
 * Bundle key written by newInstance and read back in onViewCreated.
 */
private const val ARG_CONNECTION_DETAILS = "connection_details_arg"

class ConnectionDetailsFragment : Fragment() {

    private var _binding: FragmentConnectionDetailsBinding? = null
    /**
     * Non-null accessor, usable only between onCreateView and onDestroyView; outside that window
     * it throws NullPointerException.
     */
    private val binding get() = _binding!!
    private var _bindingRv: FragmentConnectionManagerBinding? = null
    private val bindingRv get() = _bindingRv!!
    private var connection: ConnectionDetails? = null
    /**
     * Called with the shown connection when the app bar delete button is tapped; while still null,
     * taps do nothing.
     */
    private var deleteListener: ((connection: ConnectionDetails) -> Unit)? = null
    private var connectionViewModel: ConnectViewModel? = null
    //region Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _bindingRv = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionDetailsBinding.inflate(inflater, container, false)
        _bindingRv = FragmentConnectionManagerBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every fragment of the same activity gets this same instance.
        connectionViewModel = ViewModelProvider(requireActivity()).get(ConnectViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null both when the argument is absent and when it is not a
        // ConnectionDetails, and either case takes the no-connection branch.
        val connection = arguments?.getSerializable(ARG_CONNECTION_DETAILS) as? ConnectionDetails
        this.connection = connection
        if (connection == null) {
            // With no connection there is nothing to delete, so the button is hidden and the
            // fields keep their layout text.
            binding.appBarDeleteBtn.visibility = View.GONE
        } else {
            binding.appBarTitle.text = connection.readbelDbName
            binding.apiInfo.text = connection.apiData?.api
            binding.secApiInfo.text = connection.apiData?.secApi
            binding.hotelIdInfo.text = connection.apiData?.hotelId
            binding.customerNameInfo.text = connection.readbelDbName
            binding.expiredInfo.text = connection.apiData?.expired
            // A null apiData or a null flag shows "No"; only an explicit true shows "Yes".
            binding.expiryWarningInfo.text = if (connection.apiData?.expWarning == true) "Yes" else "No"
            binding.databaseInfo.text = connection.apiData?.db
            binding.licenseExpiredInfo.text = if (connection.apiData?.licenseExpired == true) "Yes" else "No"
        }

        binding.appBarDeleteBtn.setOnClickListener {
            // This reads the property set above, so taps made with no connection or no listener
            // are ignored.
            connection?.let {
                deleteListener?.let { listener -> listener(it) }
            }
        }

        binding.appBarBackBtn.setOnClickListener {
            activity?.onBackPressed()
        }
    }
    //endregion

    companion object {
        /**
         * Storing the connection in the arguments lets it survive fragment recreation; a null
         * connection is stored as null and leads to the hidden delete button.
         */
        fun newInstance(connection: ConnectionDetails?) =
            ConnectionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONNECTION_DETAILS, connection)
                }
            }
    }


    //region Actions
    fun setDeleteListener(deleteListener:((connection: ConnectionDetails) -> Unit)) {
        // Replaces any earlier listener; it is not stored in the arguments, so a recreated
        // fragment has none until this is called again.
        this.deleteListener = deleteListener
    }
    //endregion

}
