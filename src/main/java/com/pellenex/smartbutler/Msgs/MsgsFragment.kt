/*
 * Lists messages from the activity-scoped MsgsViewModel, with search, pull-to-refresh,
 * swipe-to-delete rows and a phone book button. onViewCreated subscribes to mainLiveData, asks for
 * a refresh, then builds the adapter and wires the search bar. Each emission stops the refresh
 * indicator and either shows an error dialog or replaces the adapter's rows. Row taps come back
 * through the listener object as DELETE or OPEN actions and are passed on to the view model, and
 * onShowForeground resets the app bar title and closes any open swipe rows.
 */
package com.pellenex.smartbutler.Msgs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.FragmentMsgsBinding

class MsgsFragment : Fragment(), NavigationManger.OnShowForegroundListener {
    // Init MVVM
    private lateinit var msgsViewModel: MsgsViewModel

    // UI
    private var msgsItemsAdapter: MsgsItemRecyclerViewAdapter? = null
    private var _binding: FragmentMsgsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The first call comes from onViewCreated before initRecyclerView, so the adapter is still
     * null then and only the title is set; later calls also close rows left open by a swipe.
     */
    override fun onShowForeground() {
        (activity as MainActivity).setAppBar(getString(R.string.s_Messages))
        msgsItemsAdapter?.closeAllItems()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMsgsBinding.inflate(inflater, container, false)
        msgsViewModel = ViewModelProviders.of(activity as BaseActivity).get(MsgsViewModel::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observe
        msgsViewModel.mainLiveData.observe(viewLifecycleOwner, {
            // Cleared on every result, success or error, so a pull-to-refresh spinner does not
            // stay on.
            binding.swipeToRefresh.isRefreshing = false
            when (it) {
                is LDError -> {
                    if (fragmentManager != null) {
                        it.error.showErrorDialog(requireFragmentManager())
                    }
                }

                is LDSuccess -> {
                    msgsItemsAdapter?.updateData(it.data)
                }
            }
        })
        msgsViewModel.refreshData()

        onShowForeground()

        initRecyclerView()
        initSearchBar()
    }

    /* UI ************************************************************************************************************/
    private val listener = object : OnListFragmentInteractionListener{
        // Handed to every adapter row: the adapter calls it with DELETE from the revealed swipe
        // area and with OPEN from the row body.
        override fun onListFragmentInteraction(action: OnListFragmentInteractionListener.Actions, item: MsgsDataItem) {
            when (action) {
                OnListFragmentInteractionListener.Actions.DELETE -> {
                    msgsViewModel.handleDelete(item)
                }

                OnListFragmentInteractionListener.Actions.OPEN -> {
                    msgsViewModel.handleOpen(fragmentManager, item)
                }
            }
        }
    }

    private fun initSearchBar() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            // Reads the whole field after each edit, so every keystroke, paste or clear starts a
            // search with the full current query.
            override fun afterTextChanged(s: Editable?) {
                msgsViewModel.handleSearch(binding.searchEditText.text.toString())
            }
        })

        binding.clearSearch.setOnClickListener {
            // Setting empty text fires afterTextChanged, which runs handleSearch with an empty
            // query.
            binding.searchEditText.setText("")
        }

        binding.swipeToRefresh.setOnRefreshListener {
            // Refresh from a swipe is silent (no progress bar) because the swipe indicator
            // already shows progress.
            msgsViewModel.refreshData(isSilent = true)
        }

        binding.phonebookBtn.setOnClickListener {
            fragmentManager?.let { fragmentManager ->
                NavigationManger.openPhoneBook(fragmentManager)
            }
        }
    }

    private fun initRecyclerView() {
        // Starts empty; rows arrive later from the LiveData observer through updateData.
        msgsItemsAdapter = MsgsItemRecyclerViewAdapter(arrayListOf(), listener)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = msgsItemsAdapter
            addDivider()
        }
    }

    /**
     * Implemented by the listener field above and called by MsgsItemRecyclerViewAdapter.
     */
    interface OnListFragmentInteractionListener {
        enum class Actions {
            DELETE, OPEN,
        }

        fun onListFragmentInteraction(action: Actions, item: MsgsDataItem)
    }
}
