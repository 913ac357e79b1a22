/*
 * Shows the housekeeping or minibar activity log, for one room or for every room, and lets the
 * user narrow it with a filter. onCreateView reads the room id and the minibar flag from the
 * arguments. onViewCreated sets up the app bar, the list and the click listeners, then calls
 * getData to send the request. The callback keeps the reply in logs, and showLogs filters that
 * list into the adapter. A filter choice changes only filter and currentFilterIcn, then redraws
 * the app bar and the list from the stored logs without a new request.
 */
package com.pellenex.smartbutler.ActivityLog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.ALDataItem
import com.pellenex.smartbutler.Model.Log.Filters
import com.pellenex.smartbutler.Model.Log.LogBaseReq
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.ActivityLogFragmentBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Who did what and when, for one room or (no room given) for all rooms, from the housekeeping or
 * the minibar log. The app-bar filter icon opens the filter choices: all, charges, urgent.
 */
class ActivityLogFragment : Fragment() {

    /**
     * Filters are applied in the app to logs already fetched, so changing one never sends a
     * request.
     */
    private enum class LogFilter { ALL, CHARGES, URGENT }

    private var _binding: ActivityLogFragmentBinding? = null
    /**
     * This throws once _binding is null, which is why both network callbacks check _binding before
     * touching views.
     */
    private val binding get() = _binding!!

    private var roomId: String? = null
    private var isMiniBar = false
    /**
     * Holds the last successful reply, so filter changes can redraw the list; a failed request
     * leaves it as it was.
     */
    private var logs: List<ALDataItem> = listOf()
    private var filter = LogFilter.ALL
    /**
     * Kept in a field because initAppBar runs again after each filter change and must show the
     * chosen filter's icon.
     */
    private var currentFilterIcn: Int = R.drawable.icn_filter
    /**
     * Starts empty and receives only what showLogs passes in.
     */
    private val adapter = ActivityLogsAdapter(listOf())

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityLogFragmentBinding.inflate(inflater, container, false)
        roomId = arguments?.getString(ACTIVITY_LOG_ROOM_ID)
        // A missing flag reads as false, which selects the housekeeping log.
        isMiniBar = arguments?.getBoolean(ACTIVITY_LOG_MINI_BAR) ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppBar()
        with(binding.activityRecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ActivityLogFragment.adapter
            addDivider()
        }
        // A refresh asks again for the same room and log kind; the current filter stays and is
        // applied when the reply arrives.
        binding.swipeToRefreshLogs.setOnRefreshListener { getData() }
        binding.filterBlank.setOnClickListener { applyFilter(LogFilter.ALL, R.drawable.icn_filter) }
        binding.filterCharges.setOnClickListener { applyFilter(LogFilter.CHARGES, R.drawable.icn_cart) }
        binding.filterUrgent.setOnClickListener { applyFilter(LogFilter.URGENT, R.drawable.icn_urgent) }
        // Tapping the background only hides the choices; filter and icon stay as they were.
        binding.filterBg.setOnClickListener { binding.filterGroup.visibility = View.GONE }
        getData()
    }

    private fun initAppBar() {
        // The room is the title when there is one; all rooms show the module's name without the
        // room icon.
        val title = roomId ?: getString(if (isMiniBar) R.string.s_MiniBar else R.string.s_SmartHK)
        // Without a room there is no room icon, so NO_OPTIONS is passed instead.
        val roomIcon = if (roomId == null) MainActivity.NO_OPTIONS else R.drawable.icn_room
        (activity as MainActivity).setAppBar(
            title,
            roomIcon,
            currentFilterIcn,
            { binding.filterGroup.visibility = if (binding.filterGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE },
            true
        )
        (activity as MainActivity).showBottomBar(false)
    }

    private fun applyFilter(newFilter: LogFilter, icon: Int) {
        filter = newFilter
        currentFilterIcn = icon
        binding.filterGroup.visibility = View.GONE
        // Called again so the app-bar filter icon changes to the new one, for example the cart for
        // CHARGES.
        initAppBar()
        showLogs()
    }

    /**
     * Charges are the lines with a charge action or a charged item; urgent ones are the lines whose
     * action sets or clears Urgent.
     */
    private fun showLogs() {
        adapter.updateData(when (filter) {
            LogFilter.ALL -> logs
            // A line is kept if it has a non-empty action2 or any itemName; a line with an empty
            // action2 and a null itemName is dropped.
            LogFilter.CHARGES -> logs.filter { it.action2.isNotEmpty() || it.itemName != null }
            // The match ignores case, so an action such as "Set URGENT" passes.
            LogFilter.URGENT -> logs.filter { it.action.contains("urgent", ignoreCase = true) }
        })
    }

    private fun getData() {
        // A null customers list asks for every room.
        val req = LogBaseReq(Filters(customers = roomId?.let { listOf(it) }))
        // Both callback paths end the progress before the binding check, so the indicator stops
        // even if the screen has closed.
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        NetworkManager.makeAsyncCall({
            if (isMiniBar) NetworkManager.api.getMinibarLogs(req) else NetworkManager.api.getHousekeepingLogs(req)
        }, callback)
    }

    private val callback = object : Callback<List<ALDataItem>> {
        override fun onResponse(call: Call<List<ALDataItem>>, response: Response<List<ALDataItem>>) {
            ProgressViewModel.setProgressState(ProgressState.ENDED)
            // The screen may have been closed while the request was running.
            if (_binding == null || !isAdded) return
            binding.swipeToRefreshLogs.isRefreshing = false
            if (response.isSuccessful) {
                // A successful reply with no body shows an empty list.
                logs = response.body() ?: listOf()
                showLogs()
            } else {
                Error(response.code(), NetworkManager.getErrorMessage(response), response.message())
                    .showErrorDialog(parentFragmentManager)
            }
        }

        override fun onFailure(call: Call<List<ALDataItem>>, t: Throwable) {
            ProgressViewModel.setProgressState(ProgressState.ENDED)
            if (_binding == null || !isAdded) return
            binding.swipeToRefreshLogs.isRefreshing = false
            // The throwable's message is used for both texts of the dialog.
            Error(Error.INTERNAL_ERROR, t.message, t.message).showErrorDialog(parentFragmentManager)
        }
    }

    companion object {
        private const val ACTIVITY_LOG_ROOM_ID = "activity_log_room_id"
        private const val ACTIVITY_LOG_MINI_BAR = "activity_log_is_mini_bar"

        /**
         * A null id shows the log of all rooms.
         */
        fun newInstance(id: String?, isMiniBar: Boolean) = ActivityLogFragment().apply {
            arguments = Bundle().apply {
                // A null id is stored as null, and getString in onCreateView returns it, which
                // selects all rooms.
                putString(ACTIVITY_LOG_ROOM_ID, id)
                putBoolean(ACTIVITY_LOG_MINI_BAR, isMiniBar)
            }
        }
    }
}
