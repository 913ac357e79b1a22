/*
 * Shows the minibar item list, backed by a MiniBarViewModel taken from the hosting activity's
 * ViewModelProvider, so its state outlives this fragment's view. Results from the view model's
 * mainLiveData either refill the RecyclerView adapter or open an error dialog, and either way they
 * stop the pull-to-refresh spinner. User input goes back the other way: the search field, swipe
 * refresh, app bar popup menu, bottom buttons and per-row actions each call a view model handler.
 * onPause clears the search filter and stops periodic updates, and onResume restores the filter
 * and refreshes.
 */
package com.pellenex.smartbutler.MiniBar

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentMiniBarBinding

class MiniBarFragment : Fragment(), NavigationManger.OnShowForegroundListener {


    private lateinit var miniBarViewModel: MiniBarViewModel


    private var _binding: FragmentMiniBarBinding? = null

   /**
    * Throws if read before onCreateView or after onDestroyView has set _binding to null.
    */
   private  val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, while the fragment and its view
        // model live on.
        _binding = null
    }

    /**
     * Called when this fragment comes back to the foreground; it reapplies the app bar and
     * collapses any swiped-open rows.
     */
    override fun onShowForeground() {
        setAppBar()
        mbItemRecyclerViewAdapter?.closeAllItems()
    }

    /**
     * Stays null until initRecyclerView runs, so the safe calls on it before then do nothing.
     */
    private var mbItemRecyclerViewAdapter: MBItemRecyclerViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMiniBarBinding.inflate(inflater, container, false)
        // Scoped to the activity, so any fragment asking the same BaseActivity for
        // MiniBarViewModel gets this same instance.
        miniBarViewModel =
            ViewModelProvider(activity as BaseActivity).get(MiniBarViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never touches
        // a null binding.
        miniBarViewModel.mainLiveData.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = false
            when (it) {
                is LDError -> {
                    // requireFragmentManager throws when the fragment is detached, so the null
                    // check comes first.
                    if(fragmentManager!=null) {
                        it.error.showErrorDialog(requireFragmentManager())

                    }
                }
                is LDSuccess ->{
                    mbItemRecyclerViewAdapter?.updateData(it.data)
                }
            }
        }
        // Sets the app bar on first display as well; here the adapter is still null, so closing
        // rows is a no-op.
        onShowForeground()
        initRecyclerView()
        initSearchBar()




    }

    /**
     * Assumes the host is a MainActivity; the three-dots icon opens pickSortType anchored to the
     * tapped view.
     */
    private fun setAppBar() {
        (activity as MainActivity).setAppBar(
            getString(R.string.s_MiniBar),
            options_icon = R.drawable.icn_3_dots,
            optionsClick = { pickSortType(it) }
        )
    }

    private fun pickSortType(v: View) {
        val popup = PopupMenu(activity, v)
        val menu = popup.menu
        // The last-report entry is added only when LastRefillReport holds a title, and its order 0
        // puts it ahead of the refill report (1) and the sort submenu (2).
        val lastReportTitle = LastRefillReport.lastUpdateReport
        if (lastReportTitle != null)
            menu.add(0, ID_LAST_REFILL, 0, lastReportTitle)
        menu.add(0, ID_REFILL_REPORT, 1, getString(R.string.refill_report))
        menu.addSubMenu(0, ID_SORT_HEADER, 2, getString(R.string.sort)).let {
            it.add(0, ID_SORT_ROOM, 1, getString(R.string.Sort_by_Room))
            it.add(0, ID_SORT_PRIORITY, 2, getString(R.string.Priority))
        }
        // Returns true for every item, including the submenu header, which marks each click as
        // consumed.
        popup.setOnMenuItemClickListener {
            when(it.itemId) {
                ID_SORT_ROOM -> miniBarViewModel.handleSort(true)
                ID_SORT_PRIORITY -> miniBarViewModel.handleSort(false)
                ID_REFILL_REPORT -> {
                    context?.also {
                        // Clears the cached report before requesting a new one; with no context
                        // both steps are skipped, but the charge log still opens.
                        LastRefillReport.updateData(listOf(), it)
                        miniBarViewModel.getMinibarChargeReport(it)
                    }
                    NavigationManger.openMBChargeLogFragment(parentFragmentManager)
                }
                ID_LAST_REFILL -> {
                    // Reuses the cached report data without a new request.
                    miniBarViewModel.setChargeReportLiveData(LastRefillReport.data)
                    NavigationManger.openMBChargeLogFragment(parentFragmentManager)
                }
            }
            true
        }

        popup.show()
    }


    /**
     * Passed to the adapter; after any row action it collapses open rows and hides the keyboard.
     */
    private var listener = (object : MiniBarFragment.OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(action: OnListFragmentInteractionListener.Actions, item: MBDataItem) {
            when (action) {
                OnListFragmentInteractionListener.Actions.DND -> miniBarViewModel.handleDnd(item)
                OnListFragmentInteractionListener.Actions.REFUSE -> miniBarViewModel.handleRefuse(item)
                OnListFragmentInteractionListener.Actions.URGENT -> miniBarViewModel.handleUrgent(item)
                OnListFragmentInteractionListener.Actions.EDIT -> miniBarViewModel.handleEdit(fragmentManager, item
                )
                OnListFragmentInteractionListener.Actions.HISTORY -> miniBarViewModel.handleHistory(fragmentManager, item
                )
                OnListFragmentInteractionListener.Actions.DOOR -> miniBarViewModel.handleDoorAction(item)
                OnListFragmentInteractionListener.Actions.CONTENT -> miniBarViewModel.handleContentAction(item
                    )
            }
            mbItemRecyclerViewAdapter?.closeAllItems()

            val  imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only while an input method is active.
            if(imm.isActive)
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    })

    private fun initSearchBar() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, including the clear button's setText(""), so clearing also
            // resets the filter and grays the clear icon.
            override fun afterTextChanged(search: Editable?){
                miniBarViewModel.handleSearch(binding.searchEditText.text.toString())
                binding.clearSearch.imageTintList = ColorStateList.valueOf(
                    if(binding.searchEditText.text.toString().isNotEmpty())
                        resources.getCompatColor(R.color.blue_dark)
                    else
                        resources.getCompatColor(R.color.gray_dd))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })


        binding.clearSearch.setOnClickListener {
            binding.searchEditText.setText("")
        }

        binding.swipeToRefresh.setOnRefreshListener {
            miniBarViewModel.refreshData(true)
        }

        // The activity log works only when the recovery permission parses to the integer 1; a null
        // user, null perm or non-numeric value falls to the else branch.
        if (Repository.user?.perm?.recovery?.toIntOrNull() == 1) {
            binding.activityLogBtn.setOnClickListener {
                miniBarViewModel.handleHistory(fragmentManager, null)
            }
        } else {
            // Installs a click handler that does nothing, and grays the button's icon.
            binding.activityLogBtn.setOnClickListener { }
            ImageViewCompat.setImageTintList(binding.activityLogBtn, context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.gray_bd))})
        }


        binding.pieChartBtn.setOnClickListener {
            miniBarViewModel.handlePieChart(parentFragmentManager)
        }


    }

    private fun initRecyclerView() {
        // Starts empty; rows arrive later through updateData from the observer.
        mbItemRecyclerViewAdapter =
            MBItemRecyclerViewAdapter(ArrayList(), listener)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = mbItemRecyclerViewAdapter
            recyclerView.addDivider()
        }
    }


    override fun onPause() {
        super.onPause()
        // Resets the view model's filter while the fragment is hidden; onResume puts it back.
        miniBarViewModel.handleSearch("")
        miniBarViewModel.cancelPeriodicUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Puts back the search that onPause cleared, as the field still shows it, and refreshes on
        // every resume, with false rather than the true used by pull-to-refresh.
        miniBarViewModel.handleSearch(binding.searchEditText.text.toString())
        miniBarViewModel.refreshData(false)
    }

    /**
     * Row actions the adapter reports; the listener above maps each one to a view model handler.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(action: Actions, item: MBDataItem)
        enum class Actions {
            DND, URGENT, REFUSE, EDIT, HISTORY, DOOR, CONTENT
        }
    }

    /**
     * Menu item ids, distinct so the click handler can tell them apart; ID_SORT_HEADER has no
     * branch, so tapping it only opens the submenu.
     */
    private companion object {
        const val ID_SORT_ROOM = 1
        const val ID_SORT_PRIORITY = 2
        const val ID_REFILL_REPORT = 3
        const val ID_LAST_REFILL = 4
        const val ID_SORT_HEADER = 5
    }
}
