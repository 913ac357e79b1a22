/*
 * Lists the saved connections and handles deleting one or leaving for the login screen to add
 * another. Tapping a row opens the details screen through NavigationManger, and its callback
 * returns either null or a connection to delete. deleteConnection asks for confirmation before
 * Repository removes the entry, and the list and activity menu are then refreshed. If the removed
 * entry was the current connection inside MainActivity, the session state in Repository is cleared
 * and LoginActivity restarts the task.
 */
package com.pellenex.smartbutler.ConnectionManager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.FragmentConnectionManagerBinding

class ConnectionManagerFragment : Fragment() {
    private var _binding: FragmentConnectionManagerBinding? = null
    /**
     * Non-null accessor; it throws if used before onCreateView or after onDestroy clears the
     * backing field.
     */
    val binding get() = _binding!!

    //region Lifecycle
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initAppBar()
        initDeleteBtn()
    }
    //endregion

    //region Init
    private fun initDeleteBtn() {
        // This button starts the same add-access-code flow as addBtn in the app bar.
        binding.deleteBtn.setOnClickListener {
            this.addAccessCode()
        }
    }

    /**
     * Clears the current connection, credentials and authorization flag so the login screen starts
     * with no active session.
     */
    private fun addAccessCode() {
        Repository.currentConnection = null
        Repository.currentCredentials = null
        NetworkManager.setIsAuthorized(false)
        val intent = Intent(activity, LoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
            // return here; finish also ends the hosting activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun initAppBar() {
        binding.addBtn.setOnClickListener {
            this.addAccessCode()
        }

        binding.appBarBackBtn.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The listener turns row taps into calls on this fragment, and every path refreshes the
        // adapter and the activity menu afterwards.
        binding.recyclerView.adapter = ConnectionsAdapter(object: ConnectionsAdapter.OnInteractionListener{
            override fun deleteConnectionClicked(connection: ConnectionDetails) {
                // false because this list is the screen in front, so there is no details screen to
                // close.
                deleteConnection(connection, false)
                (binding.recyclerView.adapter as? ConnectionsAdapter)?.refreshData()
                (activity as? BaseActivity)?.refreshMenu()
            }

            override fun openConnectionClicked(connection: ConnectionDetails) {
                // runOnUiThread keeps the view updates below on the main thread, whichever thread
                // invokes the callback.
                NavigationManger.openConnectionDetails(parentFragmentManager, connection) {
                    activity?.runOnUiThread {
                        // A null result means nothing should be deleted, so only the list and menu
                        // are refreshed.
                        if (it == null) {
                            (binding.recyclerView.adapter as? ConnectionsAdapter)?.refreshData()
                            (activity as? BaseActivity)?.refreshMenu()
                            return@runOnUiThread
                        }

                        // true so that a confirmed delete also pops the details screen with a back
                        // press.
                        this@ConnectionManagerFragment.deleteConnection(it, true)
                        (binding.recyclerView.adapter as? ConnectionsAdapter)?.refreshData()
                        (activity as? BaseActivity)?.refreshMenu()
                    }
                }
            }
        })
        binding.recyclerView.addDivider()
    }
    //endregion

    //region Actions
    internal fun deleteConnection(connection: ConnectionDetails, shouldDismissFragment: Boolean) {
        // Nothing happens while the fragment is detached, because the dialog needs an activity
        // context.
        activity?.let {
            // Delete sits on the negative button and Cancel on the positive one; Repository is
            // changed only inside the Delete handler.
            val builder = AlertDialog.Builder(it)
                .setNegativeButton(R.string.s_Delete) { dialog, _ ->
                    Repository.deleteConnection(connection)
                    (binding.recyclerView.adapter as? ConnectionsAdapter)?.refreshData()
                    (activity as? BaseActivity)?.refreshMenu()

                    dialog.dismiss()
                    // Matching is by pk(); for example, deleting A while A is current logs out to
                    // the login screen, but deleting B keeps the session.
                    if (activity is MainActivity && Repository.currentConnection?.pk() == connection.pk()) {
                        Repository.currentConnection = null
                        Repository.currentCredentials = null
                        Repository.user = null
                        val intent = Intent(activity, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                        activity?.finish()
                    }

                    // Set only on the details screen path, where the back press closes that screen
                    // after the delete.
                    if (shouldDismissFragment) {
                        activity?.onBackPressed()
                    }
                }
                .setPositiveButton(R.string.s_Cancel) { dialog, _ -> dialog.dismiss() }
                .setTitle(R.string.s_DeleteConnection)

            // The subtitle resource is a format string, and its placeholder receives
            // readbelDbName.
            val message = String.format(getString(R.string.s_DeleteConnectionSubTitle), connection.readbelDbName)
            builder.setMessage(message).show()
        }
    }
    //endregion
}
