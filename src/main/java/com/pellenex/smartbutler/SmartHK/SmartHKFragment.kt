/*
 * Shows the housekeeping item list for the SmartHK screen and sends each user action to a
 * SmartHKViewModel that is scoped to MainActivity. The view model's mainLiveData fills the
 * adapter. The search field, swipe-to-refresh and the app-bar popup menu send search text,
 * refresh, sort and filter choices back to the view model. A row's ACTION may first need a QR
 * scan: the activity-result launcher writes the scanned text into qrScanResult, and an observer
 * checks it against the remembered currentItem. onResume reapplies the search and refreshes the
 * data, while onPause clears the search and cancels periodic updates.
 */
package com.pellenex.smartbutler.SmartHK

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.LogBook.LogBookViewModel
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.QRScan.QrScannerActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentHkItemListBinding

/**
 * onShowForeground is part of NavigationManger's listener contract, and onViewCreated also calls
 * it once directly.
 */
class SmartHKFragment : Fragment(), NavigationManger.OnShowForegroundListener {

    companion object {
        const val TAG = "SmartHKFragment"
        /**
         * These are the ids of the popup menu items built in pickSortType. The two header ids
         * belong to the submenus and fall into the click handler's empty else branch.
         */
        const val ID_SORT_HEADER = 1
        const val ID_SORT_ROOM = 2
        const val ID_SORT_PRIORITY = 3
        const val ID_FILTER_HEADER = 4
        const val ID_FILTER_ALL = 5
        const val ID_FILTER_ARRIVAL = 6
        const val ID_UPDATE_ARRIVAL = 7
    }

    /**
     * The adapter reports a row action and its item through this contract. The fragment's listener
     * object is the implementation it is given.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(action: Actions, item: HKDataItem)
        enum class Actions {
            OPEN_REPORT_ISSUE, OPEN_LOGS, DND, URGENT, REFUSED, ACTION, OPEN_DETAILS, TRACES
        }
    }

    private lateinit var smartHKViewModel: SmartHKViewModel
    private lateinit var logbookViewModel: LogBookViewModel
    private var _binding: FragmentHkItemListBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. After onDestroyView sets _binding
     * to null, reading it throws.
     */
    private val binding get() = _binding!!

    private var hkItemRecyclerViewAdapter: HKItemRecyclerViewAdapter? = null

    /**
     * Holds the item whose ACTION is waiting for a matching QR scan, so the result observer knows
     * which room the code must name. Scan results that arrive while it is null are ignored.
     */
    private var currentItem: HKDataItem? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onShowForeground() {
        setAppBar()
        // This observer is registered on viewLifecycleOwner each time the fragment returns to the
        // foreground, so the previous one is removed first. The title shows the arrival count
        // from the pair's second value when filtering is on, for example "Arrivals (4)".
        smartHKViewModel.filterByArrival.removeObservers(viewLifecycleOwner)
        smartHKViewModel.filterByArrival.observe(viewLifecycleOwner) {
            val appBarTitle = if (it.first) {
                "Arrivals (${it.second})"
            } else {
                "All"
            }
            setAppBar(appBarTitle)
        }
        // The adapter is also asked to close all items after every row action.
        hkItemRecyclerViewAdapter?.closeAllItems()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the search query on pause makes the list come back unfiltered for a new screen;
        // onResume applies the text that the search field still shows.
        smartHKViewModel.handleSearch("")
        // onResume calls refreshData(true) again when the fragment returns.
        smartHKViewModel.cancelPeriodicUpdate()
    }

    override fun onResume() {
        super.onResume()
        smartHKViewModel.handleSearch(binding.searchEditText.text.toString())
        smartHKViewModel.refreshData(true)
    }

    /**
     * A single dispatcher for row actions. Each enum value maps to one view model call. Afterwards
     * the adapter closes all items and the soft keyboard is hidden.
     */
    private var listener = object : OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(action: OnListFragmentInteractionListener.Actions, item: HKDataItem) {
            when (action) {
                OnListFragmentInteractionListener.Actions.OPEN_REPORT_ISSUE -> {
                    smartHKViewModel.handleReportIssue(parentFragmentManager, item)
                }
                OnListFragmentInteractionListener.Actions.OPEN_LOGS -> {
                    smartHKViewModel.handleActivityLog(parentFragmentManager, item.name)
                }
                OnListFragmentInteractionListener.Actions.DND -> smartHKViewModel.handleDnd(item)
                OnListFragmentInteractionListener.Actions.URGENT -> smartHKViewModel.handleUrgent(item)
                OnListFragmentInteractionListener.Actions.REFUSED -> smartHKViewModel.handleRefused(item)

                OnListFragmentInteractionListener.Actions.OPEN_DETAILS -> {
                    smartHKViewModel.handleOpenDetails(parentFragmentManager, item)
                }

                OnListFragmentInteractionListener.Actions.ACTION -> {
                    // The item is stored before branching so the scan observer can compare rooms.
                    // When no scan is needed the action runs at once, and the field stays set
                    // until a later matching scan clears it.
                    currentItem = item
                    if (smartHKViewModel.getNeedQRScan()) {
                        startQRScan()
                    } else {
                        smartHKViewModel.handleAction(item)
                    }
                }
                OnListFragmentInteractionListener.Actions.TRACES -> {
                    smartHKViewModel.handleTraces(parentFragmentManager, item)
                }
            }

            hkItemRecyclerViewAdapter?.closeAllItems()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The hide request is sent only while the input method is active.
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHkItemListBinding.inflate(inflater, container, false)
        // Both view models come from the MainActivity scope, so their state outlives this
        // fragment's view. Any other user of that activity scope gets the same instances.
        smartHKViewModel = ViewModelProvider(activity as MainActivity)[SmartHKViewModel::class.java]
        logbookViewModel = ViewModelProvider(activity as MainActivity)[LogBookViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks run in order: a null result is ignored, then a result with no waiting item is
        // ignored, and only then is the room compared. For example, a guest link with room 204
        // runs the action for an item in room 204 and clears currentItem. A link with room 205
        // shows the mismatch dialog and keeps the item, so Try again can rescan it.
        smartHKViewModel.qrScanResult.observe(viewLifecycleOwner) { res ->
            res?.let {
                currentItem?.let {
                    // The scanned guest link must point at the room of the selected item
                    if (res.contains("https://hotel.example/guest/") && smartHKViewModel.getParameterFromUri(res, "room") == it.room) {
                        currentItem?.let { item -> smartHKViewModel.handleAction(item) }
                        currentItem = null
                    } else {
                        handleInvalidQrResult(res)
                    }
                }
            }
        }
        smartHKViewModel.mainLiveData.observe(viewLifecycleOwner) {
            // The refresh spinner stops on every emission, whether it is a success or an error.
            binding.swipeToRefresh.isRefreshing = false
            when (it) {
                is LDError -> {
                    it.error.showErrorDialog(parentFragmentManager)
                }

                is LDSuccess -> {
                    // The adapter is created in initRecyclerView after this observer is attached.
                    // LiveData delivers values only once the view lifecycle is started, which
                    // happens after onViewCreated returns.
                    hkItemRecyclerViewAdapter?.updateData(it.data)
                }
            }
        }
        // Order matters here. onShowForeground needs the view model from onCreateView and a live
        // viewLifecycleOwner, and initRecyclerView creates the adapter that the observers and the
        // row listener use.
        onShowForeground()
        initRecyclerView()
        initSearchBar()
        logbookViewModel.fetchAddNewEventData()

        logbookViewModel.getAddEventLiveData().observe(viewLifecycleOwner) { state->
            when(state){
                is LDSuccess->{
                    // The flag is true only when the selected site's logbookEdit permission parses
                    // to 1. A missing site, missing permissions or non-numeric text give 0, which
                    // makes it false. Every row is then rebound with the new value.
                    SharedPref.logbookEdit = (logbookViewModel.selectedSite.value?.permissions?.logbookEdit?.toIntOrNull() ?: 0) == 1
                    hkItemRecyclerViewAdapter?.notifyDataSetChanged()
                }
                else->{
                    SharedPref.logbookEdit = false
                    Log.d("Error", "Error")
                }
            }
        }
    }

    /**
     * Separates a guest link for another room from any other content. Only the first case puts the
     * scanned room number into the message.
     */
    private fun handleInvalidQrResult(res: String) {
        if (res.contains("https://hotel.example/guest/")) {
            val room = smartHKViewModel.getParameterFromUri(res, "room")
            val title = getString(R.string.invalid_room_number)
            val message = getString(R.string.room_number_you_are_scanning_does_not_match_your_room, room)
            showInvalidQrPopup(title, message)
        } else {
            val title = getString(R.string.invalid_qr_code)
            val message = getString(R.string.the_qr_code_is_invalid)
            showInvalidQrPopup(title, message)
        }
    }

    private fun showInvalidQrPopup(title: String, message: String) {
        Log.e("qrRes", "here")
        // Try again relaunches the scanner while currentItem is still set, so a later matching
        // scan still completes the original action.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.Try_again) { dialog, _ ->
                startQRScan()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun startQRScan() {
        val intent = Intent(context, QrScannerActivity::class.java)
        qrScanLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Only RESULT_OK is forwarded, so a cancelled scan leaves
     * qrScanResult and currentItem unchanged. A missing "scanned_content" extra posts null, which
     * the observer ignores.
     */
    private val qrScanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            val scannedContent = result.data?.getStringExtra("scanned_content")
            smartHKViewModel.qrScanResult.value = scannedContent
        }
    }

    private fun initSearchBar() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including the one made by the clear button, reruns the search and
            // recolours the clear icon: blue_dark when there is text, gray_dd when the field is
            // empty.
            override fun afterTextChanged(s: Editable?) {
                smartHKViewModel.handleSearch(binding.searchEditText.text.toString())
                val color = if (binding.searchEditText.text.toString().isNotEmpty()) {
                    resources.getCompatColor(R.color.blue_dark)
                } else {
                    resources.getCompatColor(R.color.gray_dd)
                }
                binding.clearSearch.imageTintList = ColorStateList.valueOf(color)
            }
        })
        binding.clearSearch.setOnClickListener {
            binding.searchEditText.setText("")
        }
        binding.swipeToRefresh.setOnRefreshListener {
            smartHKViewModel.refreshData(true)
        }
        // The activity-log button opens the log, with no item, only when the user's recovery
        // permission parses to 1. Otherwise it gets a listener that does nothing and a gray_bd
        // tint.
        if (Repository.user?.perm?.recovery?.toIntOrNull() == 1) {
            binding.activityLogBtn.setOnClickListener {
                smartHKViewModel.handleActivityLog(parentFragmentManager, null)
            }
        } else {
            binding.activityLogBtn.setOnClickListener {

            }
            val color = context?.let { ContextCompat.getColor(it, R.color.gray_bd) }
            ImageViewCompat.setImageTintList(binding.activityLogBtn, color?.let { ColorStateList.valueOf(it) })
        }
        binding.pieChartBtn.setOnClickListener {
            smartHKViewModel.handlePieChart(parentFragmentManager)
        }
    }

    /**
     * The title is the SmartHK label, a dash, then the filter text, for example "Arrivals (4)".
     * The default "All" is used when no filter text is passed.
     */
    private fun setAppBar(filter: String = "All") {
        (activity as MainActivity).setAppBar(title = getString(R.string.s_SmartHK) + " - $filter", options_icon = R.drawable.icn_3_dots, optionsClick = {
            pickSortType(it)
        })
    }

    /**
     * The popup is rebuilt on each open, so the Update arrivals entry follows the user's
     * permissions at that moment. Room sort maps to handleSort(true) and priority to
     * handleSort(false). The arrival filter maps to handleFilter(true) and All to
     * handleFilter(false). The listener returns true for every item, headers included.
     */
    private fun pickSortType(anchor: View) {
        val popup = PopupMenu(activity, anchor)
        val menu = popup.menu
        val subMenuSort = menu.addSubMenu(Menu.NONE, ID_SORT_HEADER, Menu.NONE, getString(R.string.sort))
        subMenuSort.add(Menu.NONE, ID_SORT_ROOM, 1, getString(R.string.Sort_by_Room))
        subMenuSort.add(Menu.NONE, ID_SORT_PRIORITY, 2, getString(R.string.Priority))

        val subMenuFilter = menu.addSubMenu(Menu.NONE, ID_FILTER_HEADER, 1, getString(R.string.filter))
        subMenuFilter.add(Menu.NONE, ID_FILTER_ALL, 1, getString(R.string.filter_all))
        subMenuFilter.add(Menu.NONE, ID_FILTER_ARRIVAL, 2, getString(R.string.filter_arrival))

        // Superusers and users with recovery equal to "1" get the Update arrivals entry.
        if (Repository.userInfo?.userInfo?.superUser == true) {
            menu.add(Menu.NONE, ID_UPDATE_ARRIVAL, 3, getString(R.string.update_arrivals))
        } else if (Repository.user?.perm?.recovery == "1") {
            menu.add(Menu.NONE, ID_UPDATE_ARRIVAL, 3, getString(R.string.update_arrivals))
        }

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                ID_SORT_ROOM -> smartHKViewModel.handleSort(true)
                ID_SORT_PRIORITY -> smartHKViewModel.handleSort(false)
                ID_FILTER_ALL -> smartHKViewModel.handleFilter(false)
                ID_FILTER_ARRIVAL -> smartHKViewModel.handleFilter(true)
                ID_UPDATE_ARRIVAL -> smartHKViewModel.updateArrivals(parentFragmentManager)
                else -> {}
            }
            true
        }
        popup.show()
    }

    private fun initRecyclerView() {
        // The adapter starts with an empty list and receives rows through updateData when
        // mainLiveData emits.
        hkItemRecyclerViewAdapter = HKItemRecyclerViewAdapter(ArrayList<HKDataItem>(), listener)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = hkItemRecyclerViewAdapter
        }
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The vertical divider uses the app's own divider drawable in place of the default one.
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider))
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }
}
