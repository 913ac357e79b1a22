/*
 * Lists mini-bar refill charges floor by floor, fed by the activity-scoped MiniBarViewModel's
 * chargeReportLiveData. Tapping a floor adds up that floor's charges per item and opens the
 * summary screen for that floor. The app bar action opens a summary of every floor through
 * getMiniBarRefillSummary. The isRefillReportOpen flag is shared with RefillSummaryReportFragment,
 * and this screen rebuilds its app bar only when that flag turns true.
 */
package com.pellenex.smartbutler.MiniBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.Minibar.Charge
import com.pellenex.smartbutler.Model.Minibar.MiniBarChargeFloor
import com.pellenex.smartbutler.Model.Minibar.MinibarChardRoom
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FragmentLogMinibarBinding

import unnamed.RefillFloorsAdaptor

class MiniBarRefillReportFragment : Fragment() {
    private var _binding: FragmentLogMinibarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var miniBarViewModel: MiniBarViewModel
    var floors: List<MiniBarChargeFloor> = emptyList()

    companion object {
        fun newInstance(): MiniBarRefillReportFragment {
            val args = Bundle()
            val fragment = MiniBarRefillReportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogMinibarBinding.inflate(inflater, container, false)
        // Scoped to the host activity, so the summary fragment reaches the same instance and flag;
        // the cast fails if the host is not a BaseActivity.
        miniBarViewModel = ViewModelProvider(this@MiniBarRefillReportFragment.activity as BaseActivity)[MiniBarViewModel::class.java]
        miniBarViewModel.isRefillReportOpen.value = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set miniBarViewModel, because it observes a field of it.
        setAppBar()
        binding.rvFloorsAndRooms.layoutManager = LinearLayoutManager(requireContext())
        miniBarViewModel.chargeReportLiveData.observe(viewLifecycleOwner, {
            if (it is LDSuccess) {
                // Overwritten on every successful emission; the app bar action reads it later, and
                // finds it empty if pressed before the first success arrives.
                floors = it.data
                // A new adapter is built for each successful emission rather than updating the old
                // one.
                binding.rvFloorsAndRooms.adapter =
                    RefillFloorsAdaptor(floors) { floor: MiniBarChargeFloor ->
                        val rooms: List<MinibarChardRoom> = floor.rooms
                        // Flattens every room's charges into one list. For example, room A with 2
                        // Water and room B with 3 Water and 1 Cola give "1 x Cola" and "5 x
                        // Water".
                        val fltChargeList: MutableList<Charge> = ArrayList()
                        for (room in rooms) {
                            fltChargeList.addAll(room.charges)
                        }

                        // Total count per item name across all rooms of the floor, sorted by name
                        val summaryList = fltChargeList
                            .groupBy { it.itemName }
                            .toSortedMap()
                            .map {
                                "${it.value.sumOf { charge -> charge.count }} x ${it.key}"
                            }
                        // The floor name is passed so the summary title gets a " - floorName"
                        // suffix.
                        NavigationManger.openMBRefillReportSummary(
                            parentFragmentManager, summaryList,
                            floor.floorName
                        )
                    }
            } else if (it is LDError)
                // Only errors get a dialog; any other state is ignored.
                it.error.showErrorDialog(parentFragmentManager)
        })
    }

    fun setAppBar() {
        // Fires again whenever the flag returns to true, for example when the summary fragment's
        // onDestroy sets it, which restores this screen's title and action.
        miniBarViewModel.isRefillReportOpen.observe(viewLifecycleOwner, {
            if (it) {
                (activity as MainActivity).setAppBar(
                    getString(R.string.refill_report) + " - " + LastRefillReport.lastUpdateDate, 0,
                    R.drawable.icn_log_book, {
                        // A null floor name leaves the summary title without a suffix; it
                        // summarises whatever floors held at the moment of the tap.
                        NavigationManger.openMBRefillReportSummary(
                            parentFragmentManager, miniBarViewModel.getMiniBarRefillSummary(floors),
                            null
                        )
                    },
                    true, false
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
