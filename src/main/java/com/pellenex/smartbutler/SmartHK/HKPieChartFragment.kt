/*
 * Shows room counts per status as statistic rows, for either housekeeping or minibar data,
 * depending on a boolean fragment argument. The fragment gets an activity-scoped view model chosen
 * by that flag and reads its unfiltered list. It then picks a branch by the runtime type of the
 * first element. Each branch counts items into one Statistic per status and splits the count by
 * the room's occupancy text. fillViewData then pushes the title, color and counts into a fixed
 * row. The binding is inflated in onCreate and only returned by onCreateView, so it exists before
 * any view callback touches it.
 */
package com.pellenex.smartbutler.SmartHK

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.CustomViews.SBStatisticRow
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MiniBar.MiniBarViewModel
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.MiniBarStatus
import com.pellenex.smartbutler.Model.RoomStatus
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.PieChartFragmentBinding
import java.text.SimpleDateFormat
import java.util.Locale

class HKPieChartFragment : Fragment() {

    /**
     * The counters are mutated in place. sum counts every included item, but the other three count
     * only exact matches of "Vacant", "Occupied" or "Due out". So sum can exceed empty + inTonight
     * + gettingOut.
     */
    data class Statistic(var empty: Int, var inTonight: Int, var gettingOut: Int, var sum: Int)

    var viewModel: BaseViewModel<*>? = null

    companion object {
        const val ARG_MINI_BAR = "is_from_mini_bar"
        /**
         * The flag goes into the arguments Bundle rather than a field, so it is still there when
         * the framework recreates the fragment.
         */
        fun newInstance(isMiniBr: Boolean) =
            HKPieChartFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_MINI_BAR, isMiniBr)
                }
            }
    }

    private lateinit var binding: PieChartFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PieChartFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same root inflated in onCreate is returned here.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCancelButton()

        // This cast throws if the host is not a MainActivity. Scoping the view model to the
        // activity lets this screen read the data the activity's other screens already loaded.
        val owner = activity as MainActivity
        val isMiniBr = arguments?.getBoolean(ARG_MINI_BAR, false) ?: false

        viewModel =
            ViewModelProvider(owner).get(if (isMiniBr) MiniBarViewModel::class.java else SmartHKViewModel::class.java)

        initTitle()

        // A null or empty list returns early and leaves the rows as the layout defines them. The
        // unchecked casts assume every element matches the type of the first. A list of any other
        // type fills nothing.
        viewModel?.unfilteredData?.let {
            if (it.isNullOrEmpty())
                return
            if (it[0] is HKDataItem)
                initData(it as List<HKDataItem>)
            else if (it[0] is MBDataItem)
                initMBData(it as List<MBDataItem>)
        }
    }

    private fun initTitle() {
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language is,
        // and HH gives 24-hour time.
        val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH)
        viewModel?.dataFreshness?.let {
            binding.statSubtitleRooms.text =
                getString(R.string.As_of, sdf.format(it))
        }
    }

    private fun initMBData(data: List<MBDataItem>?) {
        // The title uses the full list size, including items flagged notStatistics. With 10 items,
        // 2 of them flagged "1", the title shows 10 while the rows add up to 8.
        binding.statTitleRooms.text = String.format(
            getString(R.string.Rooms),
            data?.size
        )

        val res = mutableMapOf<MiniBarStatus, Statistic>()
        data?.forEach {
            if (it.notStatistics == "1") // Not for Statistics.
                return@forEach
            // A bucket is created on the first item with a given status, so statuses with no items
            // get no entry and their rows are never filled.
            if (!res.containsKey(it.getStatus()))
                res[it.getStatus()] = Statistic(0, 0, 0, 0)
            res[it.getStatus()]?.let { st ->
                st.sum++
                when (it.roomStatus) {
                    "Vacant" -> st.empty++
                    "Occupied" -> st.inTonight++
                    "Due out" -> st.gettingOut++
                }
            }
        }
        val context = activity ?: context ?: App.app
        // In minibar mode the pick-up row is hidden. The other five rows are relabeled with
        // minibar statuses up front, so rows that receive no counts still show a minibar title,
        // not the layout's housekeeping one.
        binding.rowPickUp.visibility = View.GONE
        binding.rowDirty.setRowTitle(MiniBarStatus.UNKNOWN.getLocalizedValue(context))
        binding.rowCleaning.setRowTitle(MiniBarStatus.CHARGED.getLocalizedValue(context))
        binding.rowClean.setRowTitle(MiniBarStatus.REFILLED.getLocalizedValue(context))
        binding.rowInspected.setRowTitle(MiniBarStatus.VISITED.getLocalizedValue(context))
        binding.rowUnknown.setRowTitle(MiniBarStatus.EMPTY.getLocalizedValue(context))

        // Statuses other than these five fall to the else branch and are dropped from the display.
        res.forEach {
            when (it.key) {
                MiniBarStatus.UNKNOWN -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.red,
                    binding.rowDirty,
                    it.value
                )
                MiniBarStatus.CHARGED -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.light_olive_green,
                    binding.rowCleaning,
                    it.value
                )
                MiniBarStatus.REFILLED -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.green,
                    binding.rowClean,
                    it.value
                )
                // VISITED shares the green used for REFILLED. Only the title tells the two rows
                // apart.
                MiniBarStatus.VISITED -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.green,
                    binding.rowInspected,
                    it.value
                )
                MiniBarStatus.EMPTY -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.gray_80,
                    binding.rowUnknown,
                    it.value
                )
                else -> {
                }
            }
        }

    }

    private fun initData(data: List<HKDataItem>?) {
        binding.statTitleRooms.text = String.format(
            getString(R.string.Rooms),
            data?.size
        )

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. A null or
        // empty value hides the arrival subtitle instead of showing an empty label.
        viewModel?.lastDueInLiveData?.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.statSubtitleArrival.visibility = View.GONE
            } else {
                binding.statSubtitleArrival.visibility = View.VISIBLE
                binding.statSubtitleArrival.text =
                    getString(R.string.last_arrival_update, it)
            }
        }

        val res = mutableMapOf<RoomStatus, Statistic>()
        data?.forEach {
            if (it.notStatistics == "1") // Not for Statistics.
                return@forEach
            if (!res.containsKey(it.status))
                res[it.status] = Statistic(0, 0, 0, 0)
            // Three DIRTY items with roomStatus "Vacant", "Occupied" and "Checked out" give sum 3,
            // empty 1, inTonight 1 and gettingOut 0.
            res[it.status]?.let { st ->
                st.sum++
                when (it.roomStatus) {
                    "Vacant" -> st.empty++
                    "Occupied" -> st.inTonight++
                    "Due out" -> st.gettingOut++
                }
            }
        }

        res.forEach {
            val context = activity ?: context ?: App.app
            when (it.key) {
                RoomStatus.PICK_UP -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.brown,
                    binding.rowPickUp,
                    it.value
                )
                RoomStatus.DIRTY -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.red,
                    binding.rowDirty,
                    it.value
                )
                RoomStatus.CLEANING -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.orange,
                    binding.rowCleaning,
                    it.value
                )
                RoomStatus.CLEAN -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.light_olive_green,
                    binding.rowClean,
                    it.value
                )
                RoomStatus.INSPECTED -> fillViewData(
                    it.key.getLocalizedValue(context),
                    R.color.green,
                    binding.rowInspected,
                    it.value
                )
                // NONE takes its title from a fixed string resource, not from getLocalizedValue
                // like the other statuses.
                RoomStatus.NONE -> fillViewData(
                    getString(R.string.s_Unknown),
                    R.color.blue,
                    binding.rowUnknown,
                    it.value
                )
            }
        }
    }

    private fun fillViewData(title: String, color: Int, row: SBStatisticRow, stat: Statistic) {
        row.setRowTitle(title)
        // color is a color resource id and is resolved to a color value here, so callers pass
        // R.color ids.
        row.setRowColor(resources.getCompatColor(color))
        row.setEmpty(stat.empty)
        row.setGoingOut(stat.gettingOut)
        row.setStaingIn(stat.inTonight)
        row.setSum(stat.sum)
    }

    private fun initCancelButton() {
        binding.piechartCancelBtn.setOnClickListener {
            // Cancel hands off to the activity's back handling. When the fragment is detached,
            // activity is null and the click does nothing.
            activity?.onBackPressed()
        }

    }
}
