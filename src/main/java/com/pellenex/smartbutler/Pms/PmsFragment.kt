/*
 * Shows the PMS screen: a searchable list of PMS items, an occupancy summary with a
 * connection-coloured background, and an app-bar option to resync. All data comes from
 * PmsViewModel and NotificationViewModel, both scoped to MainActivity. They are fetched in
 * onCreateView before any observer is registered. LiveData emissions flow into the binding and the
 * list adapter. Swipe, search text, item taps and the resync dialog send input back to the view
 * model or to navigation. onResume starts a refresh and onPause cancels periodic updates, so data
 * is only refreshed while the screen is visible.
 */
package com.pellenex.smartbutler.Pms

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.Notifications.NotificationViewModel
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FragmentPmsBinding

class PmsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentPmsBinding? = null
    private lateinit var pmsViewModel: PmsViewModel
    private lateinit var pmsAdapter: PmsItemRecyclerViewAdapter
    private lateinit var notificationViewModel: NotificationViewModel

    /**
     * Throws NullPointerException if read outside that window, so observers use viewLifecycleOwner
     * to stop before the binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself may live on, for example on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause below, which cancels the periodic update this refresh drives.
        pmsViewModel.refreshData()
    }

    override fun onPause() {
        super.onPause()
        pmsViewModel.cancelPeriodicUpdate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        _binding = FragmentPmsBinding.inflate(inflater, container, false)
        // Activity scope means the same view model instance is shared with MainActivity and any
        // other fragment using it; the cast throws ClassCastException if the host is a different
        // activity.
        pmsViewModel = ViewModelProvider(activity as MainActivity)[PmsViewModel::class.java]
        notificationViewModel =
            ViewModelProviders.of(activity as MainActivity)[NotificationViewModel::class.java]

        // Registers the app-bar observer now, so the title, icon and click handler follow every
        // pmsSyncLiveData emission.
        setAppBar()

        return binding.root
    }

    /**
     * The cancel button only dismisses; the ok button starts resyncPms and then dismisses.
     */
    fun syncDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.rsync_pms_alert)
            .setPositiveButton(activity?.getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
            .setNegativeButton(activity?.getString(R.string.ok)) { dialog, which ->
                pmsViewModel.resyncPms()
                dialog.dismiss()
            }.show()
    }

    private fun setAppBar() {
        pmsViewModel.pmsSyncLiveData.observe(viewLifecycleOwner) { res ->
            res?.let {
                // Status texts are updated only when res is non-null; a null emission leaves the
                // previous text in place.
                binding.pmsInfo.text = getString(R.string.s_pms_info) + it.pmsStatus.text
                binding.occupiedTime.text = getString(R.string.s_AsOf) + " " + it.pmsStatus.time
            }
            // False whenever res or pmsStatus is null, which in turn makes
            // hasPermissionAndAvailable false.
            var pmsConnected = res?.pmsStatus?.connected == true

            // Resync is offered only when the PMS is connected, the user may resync and data swap is available
            val hasPermissionAndAvailable = pmsConnected &&
                    Repository.user?.perm?.pmsResync == true && !(res?.dataSwap?.unavailable == true)

            val canDataSwap = res?.dataSwap?.canDataSwap
            // Icon codes: cloud_sync only when data swap is possible and resync is allowed;
            // NO_OPTIONS when resync is not allowed; LOADER when canDataSwap is false with resync
            // allowed, or when dataSwap or canDataSwap is null.
            val icon = when (canDataSwap) {
                true -> {
                    if (hasPermissionAndAvailable) {
                        R.drawable.cloud_sync
                    } else {
                        MainActivity.NO_OPTIONS
                    }
                }
                false -> {
                    if (hasPermissionAndAvailable) {
                        MainActivity.LOADER
                    } else {
                        MainActivity.NO_OPTIONS
                    }
                }
                else -> MainActivity.LOADER
            }

            (activity as MainActivity).setAppBar(
                title = getString(R.string.s_PMS),
                options_icon = icon,
                optionsClick = {
                    if (res?.dataSwap?.canDataSwap == true && hasPermissionAndAvailable) {
                        syncDialog()
                    }
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pmsViewModel.pmsLiveDataView.observe(viewLifecycleOwner) { pmsLiveData ->
            binding.swipeToRefresh.isRefreshing = false
            when (pmsLiveData) { is LDSuccess -> { pmsAdapter.reloadData(pmsLiveData.data) }
                is LDError -> { if (fragmentManager != null) { pmsLiveData.error.showErrorDialog(parentFragmentManager) }
                }
                else -> { }
            }
        }
        pmsViewModel.occupiedLiveData.observe(viewLifecycleOwner) { liveData ->
            when (liveData) {
                is LDSuccess -> {
                    // Example: pmsOccCout 12 and pmsOccPercent 40 give "12 <Rooms> (40 <Occup>)",
                    // with the bracketed words taken from string resources.
                    binding.occupied.text =
                        "${liveData.data.pmsOccCout} ${getString(R.string.s_Rooms)} (${liveData.data.pmsOccPercent} ${
                            getString(
                                R.string.s_Occup
                            )
                        })"
                }
                else -> {

                }
            }
        }

        // A second observer on the same LiveData as setAppBar, used only for the background
        // colour.
        pmsViewModel.pmsSyncLiveData.observe(viewLifecycleOwner) { res ->
            res?.let {
                if (it.pmsStatus.connected) {
                    binding.occupiedBg.setBackgroundColor(
                        resources.getCompatColor(
                            R.color.light_green_with_alpha
                        )
                    )
                } else {
                    binding.occupiedBg.setBackgroundColor(
                        resources.getCompatColor(
                            R.color.light_red_with_alpha
                        )
                    )
                }
            }
        }

        // This observer and the one above both paint occupiedBg, so the colour reflects whichever
        // source emitted last.
        notificationViewModel.notificationLiveData.observe(viewLifecycleOwner) { notificationResponse ->
            val pmsConnected = notificationResponse.appl?.pmsConnected
            // "1" or any positive number gives green; "0", negative, null or non-numeric text
            // gives red.
            val isPmsConnected = pmsConnected?.toIntOrNull()
            if (isPmsConnected != null && isPmsConnected > 0) {
                binding.occupiedBg.setBackgroundColor(
                    resources.getCompatColor(
                        R.color.light_green_with_alpha
                    )
                )
            } else {
                binding.occupiedBg.setBackgroundColor(
                    resources.getCompatColor(
                        R.color.light_red_with_alpha
                    )
                )
            }
        }

        binding.swipeToRefresh.setOnRefreshListener {
            // The spinner started by the swipe is stopped by the pmsLiveDataView observer once new
            // data or an error arrives.
            pmsViewModel.refreshData()
        }

        initRecyclerView()

        initSearch()
    }

    private fun initSearch() {
        // Setting empty text fires afterTextChanged, which resets the search and greys the clear
        // icon.
        binding.clearSearch.setOnClickListener { binding.searchEditText.setText("") }
        binding.searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text on every edit, including the empty string after
                // clearing.
                pmsViewModel.handleSearch(binding.searchEditText.text.toString())

                binding.clearSearch.imageTintList = ColorStateList.valueOf(
                    if (binding.searchEditText.text.toString().isNullOrEmpty() == true) resources.getCompatColor(
                        R.color.gray_dd
                    ) else resources.getCompatColor(
                        R.color.blue_dark
                    )
                )
            }
        })
    }

    private fun initRecyclerView() {
        // Starts empty; rows arrive later through reloadData from the pmsLiveDataView observer.
        pmsAdapter = PmsItemRecyclerViewAdapter(
            mutableListOf(),
            object : OnListFragmentInteractionListener {
                override fun onListFragmentInteraction(item: PMSDataItem?) {
                    // A tap does nothing when fragmentManager is null, that is, when the fragment
                    // is not attached, or when no item was selected.
                    fragmentManager?.let {
                        NavigationManger.openPmsDetails(it, item ?: return)
                    }
                }
            }
        )
        with(binding.recyclerView) {
            // One item per row in a vertical list.
            layoutManager = LinearLayoutManager(activity)
            adapter = pmsAdapter
        }

        val decoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // Replaces the default divider with the app's own drawable before the decoration is
        // attached.
        decoration.setDrawable(resources.getDrawable(R.drawable.divider))

        binding.recyclerView.addItemDecoration(decoration)
    }
}
