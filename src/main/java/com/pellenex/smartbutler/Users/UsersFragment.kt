/*
 * Shows the active users list. It observes the view model's usersLiveData, showing an error dialog
 * on failure, or passing the rows to the adapter and putting the count in the app bar title on
 * success. The first load and swipe-to-refresh both call refreshData. The sort icon in the app bar
 * opens a menu that asks the view model to resort.
 */
package com.pellenex.smartbutler.Users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.UsersFragmentBinding

class UsersFragment : Fragment() {

    private lateinit var usersViewModel: UsersViewModel
    private var _binding: UsersFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy.
     */
    private val binding
        get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = UsersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBar()

        usersViewModel = ViewModelProvider(this).get(UsersViewModel::class.java)
        // Tied to viewLifecycleOwner, so updates stop once the view is torn down.
        usersViewModel.usersLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LDError -> it.error.showErrorDialog(parentFragmentManager).also {
                    return@observe
                }
                is LDSuccess -> {
                    binding.swipeToRefresh.isRefreshing = false
                    // Expects the UsersAdapter installed by initRecyclerView.
                    val adapter = (binding.recyclerView.adapter as UsersAdapter)
                    adapter.updateData(it.data)
                    // For example, three users append " (3)" to the s_ActiveUsers text.
                    setAppBar(getString(R.string.s_ActiveUsers) + " (" + it.data.size + ")")
                }
            }
        }
        // First load; the same call runs on each swipe-to-refresh.
        usersViewModel.refreshData()

        initRecyclerView()
    }

    /**
     * With no argument the title is the plain s_ActiveUsers text, as shown before any data
     * arrives.
     */
    private fun setAppBar(title: String = getString(R.string.s_ActiveUsers)) {
        (activity as MainActivity).setAppBar(
            title,
            options_icon = R.drawable.sort_icon,
            optionsClick = {
                handleSort(it)
            }
        )
    }

    private fun handleSort(v: View) {
        PopupMenu(activity, v).apply {
            menu.apply {
                // The item id is what the click listener switches on.
                add(1, 1, 1, getString(R.string.Sort_By) + " " + getString(R.string.Users))
                add(
                    2,
                    2,
                    2,
                    getString(R.string.Sort_By) + " " + getString(R.string.s_Update) + " " + getString(R.string.s_Status)
                )
            }

            // Item 1 sorts by user, item 2 by update status
            setOnMenuItemClickListener {
                when (it.itemId) {
                    1 -> usersViewModel.sortUsers(false)
                    2 -> usersViewModel.sortUsers(true)
                }
                // Returning true marks the click as handled, even for an unmatched id.
                true
            }

            show()
        }


    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            // Starts empty; rows arrive through updateData when the observer fires.
            adapter = UsersAdapter(arrayListOf())
            addDivider()
        }
        binding.swipeToRefresh.setOnRefreshListener { usersViewModel.refreshData() }
    }
}
