/*
 * Shows housekeeping items as swipeable rows whose side panels offer report, logs, urgent, DND,
 * refused, status action and traces, and reports each tap to the listener as an action paired with
 * the item. Every swipe-manager call is forwarded to one SwipeItemRecyclerMangerImpl, which holds
 * the open-row state by position. bind styles each row from the item and from the global
 * SharedPref.logbookEdit flag and Repository.user recovery permission, stores the position as tag
 * on every clickable view and registers the row with the swipe manager. updateData swaps the list,
 * rebinds everything and closes all open rows.
 */
package com.pellenex.smartbutler.SmartHK

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Model.Dnd
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.RoomStatus
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.ItemHkListBinding

/**
 * [RecyclerView.Adapter] that displays housekeeping items with swipeable actions.
 */
class HKItemRecyclerViewAdapter(
    private var mValues: List<HKDataItem>,
    private val mListener: SmartHKFragment.OnListFragmentInteractionListener?
) : RecyclerView.Adapter<HKItemRecyclerViewAdapter.ViewHolder>(), SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * The manager receives this adapter, and all the swipe interface methods below delegate to it,
     * so open rows are tracked only here.
     */
    private val swipeItemManage: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)

    override fun closeAllExcept(layout: SwipeLayout?) {
        swipeItemManage.closeAllExcept(layout)
    }

    override fun setMode(mode: Attributes.Mode?) {
        swipeItemManage.setMode(mode)
    }

    override fun closeAllItems() {
        swipeItemManage.closeAllItems()
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManage.removeShownLayouts(layout)
    }

    override fun getOpenItems(): MutableList<Int> {
        return swipeItemManage.openItems
    }

    override fun isOpen(position: Int): Boolean {
        return swipeItemManage.isOpen(position)
    }

    override fun openItem(position: Int) {
        swipeItemManage.openItem(position)
    }

    override fun getMode(): Attributes.Mode  {
        return swipeItemManage.mode
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return swipeItemManage.openLayouts
    }

    override fun closeItem(position: Int) {
        swipeItemManage.closeItem(position)
    }

    /**
     * Read once when the adapter is created; bind uses it to swap which drag edge reveals which
     * side panel.
     */
    var isRtl = App.appContext.resources.configuration.layoutDirection ==
            View.LAYOUT_DIRECTION_RTL

    /**
     * One listener serves every clickable view. It finds the item through the position tag written
     * in bind, so the tag must be current for the list in mValues. The row is closed before the
     * listener is notified.
     */
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        val position = v.tag as Int
        val mItem = mValues[position]
        closeItem(position)
        // Ids not listed fall through to OPEN_DETAILS. A tap on the center row or on the more
        // panel gives OPEN_DETAILS; a tap on dnd_bg gives DND.
        val actions = when(v.id) {
            R.id.report_bg ->  SmartHKFragment.OnListFragmentInteractionListener.Actions.OPEN_REPORT_ISSUE
            R.id.log_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.OPEN_LOGS
            R.id.urgent_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.URGENT
            R.id.dnd_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.DND
            R.id.refused_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.REFUSED
            R.id.action_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.ACTION
            R.id.traces_bg -> SmartHKFragment.OnListFragmentInteractionListener.Actions.TRACES
            else -> SmartHKFragment.OnListFragmentInteractionListener.Actions.OPEN_DETAILS
        }
        // Notify the listener that an item action has been selected.
        mListener?.onListFragmentInteraction(actions, mItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Not attached to the parent, because RecyclerView adds the row itself.
        val binding = ItemHkListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mValues[position], position)
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * A null list is ignored and the current data kept. notifyDataSetChanged rebinds every row,
     * which refreshes all position tags. closeAllItems then clears open positions that may now
     * belong to other items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<HKDataItem>?) {
        if(list == null) return
        mValues = list
        notifyDataSetChanged()
        closeAllItems()
    }

    /**
     * Every position uses the same id, which the swipe manager uses to find the SwipeLayout inside
     * a row.
     */
    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe_layout_item

    inner class ViewHolder(val mView: View, val binding: ItemHkListBinding) :
        RecyclerView.ViewHolder(mView) {

        fun bind(item: HKDataItem, position: Int) {
            // Drags are added on every bind. In LTR the right edge reveals rightLayout and the
            // left edge reveals leftLayout; in RTL the edges are swapped.
            binding.swipeLayoutItem.showMode = SwipeLayout.ShowMode.PullOut
            binding.swipeLayoutItem.addDrag(if(isRtl) SwipeLayout.DragEdge.Left else SwipeLayout.DragEdge.Right,binding.rightLayout);
            binding.swipeLayoutItem.addDrag(if(isRtl) SwipeLayout.DragEdge.Right else SwipeLayout.DragEdge.Left,binding.leftLayout);

            binding.itemNumber.text = item.name
            binding.itemState.text = item.status.getLocalizedValue(mView.context)
            binding.itemDetails.text = item.addInfo
            val white = mView.context.resources.getCompatColor(R.color.white)
            val blue = mView.context.resources.getCompatColor(R.color.blue)
            val gray = mView.context.resources.getCompatColor(R.color.gray_cf)
            // DND and refused panels are first reset to their idle look (gray, untinted icon, blue
            // text), because the dnd switch below restyles only the active one. For example, with
            // REFUSED the refused panel turns blue and DND stays gray.
            binding.dndBg.setBackgroundColor(gray)
            binding.dndIcn.imageTintList = null
            binding.dndTxt.setTextColor(blue)
            val darkGray = mView.context.resources.getCompatColor(R.color.gray_bd)
            binding.refusedBg.setBackgroundColor(darkGray)
            binding.refusedIcn.imageTintList = null
            binding.refusedTxt.setTextColor(blue)

            // isSkipper is nullable; null is treated like false and hides the skipper icon.
            if(item.isSkipper == true) {
                binding.itemStateIcon3.visibility = View.VISIBLE
                binding.itemStateIcon3.imageTintList = ColorStateList.valueOf(blue)
            } else {
                binding.itemStateIcon3.visibility = View.GONE
            }
            // Urgent hides itemStateIcon1, but the dnd switch below can show it again. An urgent
            // DND room shows both icons; an urgent room without DND or refusal keeps icon1 hidden.
            if(item.isUrgent) {
                binding.urgentBg.setBackgroundColor(blue)
                binding.urgentIcn.imageTintList = ColorStateList.valueOf(white)
                binding.urgentTxt.setTextColor(white)
                binding.itemStateIcon2.setImageResource(R.drawable.icn_urgent)
                binding.itemStateIcon2.visibility = View.VISIBLE
                binding.itemStateIcon1.visibility = View.GONE
            } else {
                val lightGray = mView.context.resources.getCompatColor(R.color.gray_dd)
                binding.urgentBg.setBackgroundColor(lightGray)
                binding.urgentIcn.imageTintList = null
                binding.urgentTxt.setTextColor(blue)
                // The image is cleared so a recycled row does not keep the urgent icon, even
                // though the view is hidden.
                binding.itemStateIcon2.setImageBitmap(null)
                binding.itemStateIcon1.visibility = View.VISIBLE
                binding.itemStateIcon2.visibility = View.GONE
            }
            when (item.dnd) {
                Dnd.DND -> {
                    binding.dndBg.setBackgroundColor(blue)
                    binding.dndIcn.setImageTintList(ColorStateList.valueOf(white))
                    binding.dndTxt.setTextColor(white)
                    binding.itemStateIcon1.setImageResource(R.drawable.icn_dnd)
                    binding.itemStateIcon1.visibility = View.VISIBLE
                }
                Dnd.REFUSED -> {
                    binding.refusedBg.setBackgroundColor(blue)
                    binding.refusedIcn.setImageTintList(ColorStateList.valueOf(white))
                    binding.refusedTxt.setTextColor(white)
                    binding.itemStateIcon1.setImageResource(R.drawable.icn_refused)
                    binding.itemStateIcon1.visibility = View.VISIBLE
                }
                else -> {
                    binding.itemStateIcon1.setImageBitmap(null)
                    binding.itemStateIcon1.visibility = View.GONE
                }
            }
            // The count goes through its text form. 3 gives "3", then 3.0, so traces are visible;
            // 0 or null hides them. Text that is not a number makes toFloat throw.
            val isTrace = if(item.tracesCount != null && item.tracesCount.toString().toFloat() > 0) View.VISIBLE else View.GONE
            binding.tracesGroup.visibility = isTrace
            binding.icnTraces.visibility = isTrace
            // The report icon needs both open reports on the item and logbook editing turned on.
            if(item.hasOpenReports() && SharedPref.logbookEdit)
                binding.icnImgReport.visibility = View.VISIBLE
            else
                binding.icnImgReport.visibility = View.GONE
            // Lowercasing lets "Due Out" and "DUE OUT" match "due out". Any other status gets a
            // transparent image, which clears an icon left from a recycled row.
            when (item.roomStatus.toString().lowercase()){
                "vacant" ->
                    binding.iconOccupied.setImageResource(R.drawable.icn_is_not_occupied)
                "due out" ->
                    binding.iconOccupied.setImageResource(R.drawable.icn_occupied)
                "occupied" ->
                    binding.iconOccupied.setImageResource(R.drawable.icn_staying_in)
                else -> {
                    binding.iconOccupied.setImageResource(android.R.color.transparent)
                }
            }
            // Without logbook editing the whole report group is hidden; otherwise the action panel
            // is tinted blue.
            if (!SharedPref.logbookEdit) {
                binding.reportGroup.visibility = View.GONE
            } else {
                binding.reportGroup.visibility = View.VISIBLE
                binding.actionBg.backgroundTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.blue))
            }

            // Status sets the header tint and the middle action: DIRTY offers Cleaning, CLEANING
            // offers Clean, and CLEAN offers Inspected only when the recovery permission parses to
            // 1. "1" shows it; "0", null or non-numeric text hides it.
            when(item.status) {
                RoomStatus.CLEAN -> {
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.light_olive_green))
                    if(Repository.user?.perm?.recovery?.toIntOrNull()==1) {
                        binding.actionGroup.visibility = View.VISIBLE
                        binding.actionIcn.setImageResource(R.drawable.icn__inspected)
                        binding.actionTxt.setText(R.string.s_Inspected)
                    } else {
                        binding.actionGroup.visibility = View.GONE
                    }
                }
                RoomStatus.DIRTY -> {
                    binding.actionGroup.visibility = View.VISIBLE
                    binding.actionIcn.setImageResource(R.drawable.icn_cleaning)
                    binding.actionTxt.setText(R.string.Cleaning)
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.red))
                }
                RoomStatus.INSPECTED -> {
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.light_green))
                    binding.actionGroup.visibility = View.GONE
                }
                RoomStatus.CLEANING -> {
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.orange))
                    binding.actionGroup.visibility = View.VISIBLE
                    binding.actionIcn.setImageResource(R.drawable.icn_clean)
                    binding.actionTxt.setText(R.string.s_Clean)
                }
                RoomStatus.PICK_UP -> {
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.brown))
                    binding.actionGroup.visibility = View.GONE
                }
                else -> {
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(App.appContext.resources.getCompatColor(R.color.blue))
                    binding.actionGroup.visibility = View.GONE
                }

            }

            // Locked rows cannot swipe, and the center view gets an empty listener that replaces
            // any shared listener left from an earlier bind. A block-edit status shows the lock
            // icon instead of the number; disabledEdit alone keeps the number and leaves the icon
            // invisible.
            if(item.hkBlockEditStatus() || item.disabledEdit == true) {
                if (item.hkBlockEditStatus()){
                    binding.blockEditIcn.visibility = View.VISIBLE
                    binding.itemNumber.visibility = View.INVISIBLE
                }
                else {
                    binding.blockEditIcn.visibility = View.INVISIBLE
                    binding.itemNumber.visibility = View.VISIBLE
                }
                binding.swipeLayoutItem.isSwipeEnabled = false
                with(binding.centerLayout) {
                    tag = position
                    setOnClickListener {}
                }
            } else {
                binding.swipeLayoutItem.isSwipeEnabled = true
                binding.blockEditIcn.visibility = View.INVISIBLE
                with(binding.centerLayout) {
                    tag = position
                    setOnClickListener(mOnClickListener)
                }
                binding.itemNumber.visibility = View.VISIBLE
            }
            // Side panels always get the shared listener, but they can be reached only by swiping,
            // which locked rows disallow.
            with(binding.logBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.reportBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.moreBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.dndBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.refusedBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.urgentBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.actionBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            with(binding.tracesBg) {
                tag = position
                setOnClickListener(mOnClickListener)
            }
            // Called on every bind so the swipe manager ties this recycled row to its current
            // position and its open or closed state.
            swipeItemManage.bindView( mView, position)
            // Urgent is hidden unless the user's recovery permission parses to exactly 1.
            val hide =  Repository.user?.perm?.recovery?.toIntOrNull() != 1
            var hideDndRefused = true
            // DND and refused actions show only for occupied rooms or due out rooms that are not
            // skippers, in any letter case as for the icon; vacant rooms and any other status keep
            // them hidden.
            if((item.roomStatus.equals("Due out", true) && !item.getIsSkipper()) || item.roomStatus.equals("Occupied", true))
                hideDndRefused = false
            // Examples: "Occupied" shows DND and refused; "due out" for a skipper hides them;
            // "Vacant" hides them.
            val hideActions = if(hideDndRefused) View.GONE else View.VISIBLE
            val hideUrgent = if(hide) View.GONE else View.VISIBLE
            binding.dndTxt.visibility = hideActions
            binding.dndIcn.visibility = hideActions
            binding.dndBg.visibility = hideActions
            binding.refusedTxt.visibility = hideActions
            binding.refusedBg.visibility = hideActions
            binding.refusedIcn.visibility = hideActions
            // The urgent panel depends only on the permission above, not on room status.
            binding.urgentBg.visibility = hideUrgent
            binding.urgentIcn.visibility = hideUrgent
            binding.urgentTxt.visibility = hideUrgent
        }

        /**
         * Appends the shown item number to the default holder text, for logging.
         */
        override fun toString(): String {
            return super.toString() + " '" + binding.itemNumber.text + "'"
        }
    }
}
