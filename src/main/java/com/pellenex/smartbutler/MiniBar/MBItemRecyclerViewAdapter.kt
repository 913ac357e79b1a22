/*
 * Shows minibar rows in a RecyclerView, each a swipe layout with action panels on both sides, and
 * maps each item's door, content, DND, urgent, room and minibar state onto icons, colours and
 * visibility. Every action view stores its row position as a tag and shares one click listener,
 * which closes the swiped row and reports an action kind plus the item to the fragment listener.
 * Swipe open/closed state is delegated to SwipeItemRecyclerMangerImpl, which learns about each row
 * when bind calls bindView. updateData swaps the list, rebinds everything and then closes any open
 * rows.
 */
package com.pellenex.smartbutler.MiniBar

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Model.ContentAction
import com.pellenex.smartbutler.Model.Dnd
import com.pellenex.smartbutler.Model.DoorAction
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.MiniBarStatus
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.ItemMinibarBinding

/**
 * [RecyclerView.Adapter] that can display a [MBDataItem].
 */
class MBItemRecyclerViewAdapter(
    private var mValues: List<MBDataItem>,
    private val mListener: MiniBarFragment.OnListFragmentInteractionListener?
) : RecyclerView.Adapter<MBItemRecyclerViewAdapter.ViewHolder>(), SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Tracks which rows are swiped open by adapter position; it only knows rows passed to bindView
     * at the end of bind.
     */
    private val swipeItemManage = SwipeItemRecyclerMangerImpl(this)
    /**
     * Read once when the adapter is built, so bind mirrors the drag edges by the layout direction
     * current at construction time.
     */
    var isRtl = App.appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    // Every clickable part of a row carries its adapter position as tag
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        val position = v.tag as Int
        // The position comes from the tag set in bind, so it is only as current as the last bind
        // of that row; a list swap without rebinding would index the new list with an old
        // position, and one past the new list's end does nothing.
        val item = mValues.getOrNull(position) ?: return@OnClickListener
        // Closes the swipe before dispatching, so the row slides back to centre whichever action
        // was tapped.
        closeItem(position)
        // Both centerLayout and editBg fall to the else branch, so tapping the row centre and
        // tapping the edit panel both report EDIT.
        val type = when (v.id) {
            R.id.content_action_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.CONTENT
            R.id.delete_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.HISTORY
            R.id.dnd_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.DND
            R.id.door_action_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.DOOR
            R.id.refused_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.REFUSE
            R.id.urgent_bg -> MiniBarFragment.OnListFragmentInteractionListener.Actions.URGENT
            else -> MiniBarFragment.OnListFragmentInteractionListener.Actions.EDIT
        }
        // With a null listener, a tap still closes the row but reports nothing.
        mListener?.onListFragmentInteraction(type, item)
    }

    /**
     * The same view id is returned for every position; the swipe library uses it to find the
     * SwipeLayout inside each row.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout_item

    /**
     * These interface methods forward unchanged to swipeItemManage, so the adapter and its manager
     * share one record of open rows.
     */
    override fun closeAllExcept(layout: SwipeLayout?) {
        swipeItemManage.closeAllExcept(layout)
    }

    override fun setMode(mode: Attributes.Mode) {
        swipeItemManage.setMode(mode)
    }

    override fun closeAllItems() {
        swipeItemManage.closeAllItems()
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManage.removeShownLayouts(layout)
    }

    override fun getOpenItems(): MutableList<Int> = swipeItemManage.openItems

    override fun isOpen(position: Int): Boolean = swipeItemManage.isOpen(position)

    override fun openItem(position: Int) {
        swipeItemManage.openItem(position)
    }

    override fun getMode(): Attributes.Mode = swipeItemManage.mode

    override fun getOpenLayouts(): MutableList<SwipeLayout> = swipeItemManage.openLayouts

    override fun closeItem(position: Int) {
        swipeItemManage.closeItem(position)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemDataBinding = ItemMinibarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // mView and binding.root are the same view, passed twice.
        return ViewHolder(itemDataBinding.root, itemDataBinding)
    }

    /**
     * Indexing throws on a position outside mValues, so getItemCount and mValues must always
     * describe the same list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(mValues[position], position)

    override fun getItemCount(): Int = mValues.size

    /**
     * Inner so that bind can reach isRtl, mOnClickListener and swipeItemManage of the owning
     * adapter.
     */
    inner class ViewHolder(val mView: View, val binding: ItemMinibarBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding: ItemMinibarBinding
            get() = binding

        override fun toString(): String {
            return super.toString() + " '" + binding.itemNumber.text + "'"
        }

        /**
         * Holders are recycled, so bind sets or resets each view it touches on every call; a
         * branch that leaves a view untouched keeps whatever the previous row put there.
         */
        fun bind(item: MBDataItem, position: Int) {
            // In LTR the right panel is dragged from the right edge and the left panel from the
            // left; with isRtl both are swapped. For example, under RTL rightLayout is pulled out
            // from the left edge.
            binding.swipeLayoutItem.showMode = SwipeLayout.ShowMode.PullOut
            binding.swipeLayoutItem.addDrag(
                    if (isRtl) SwipeLayout.DragEdge.Left else SwipeLayout.DragEdge.Right, binding.rightLayout)
            binding.swipeLayoutItem.addDrag(
                    if (isRtl) SwipeLayout.DragEdge.Right else SwipeLayout.DragEdge.Left, binding.leftLayout)

            binding.itemNumber.text = item.name
            binding.itemState.text = item.getStatus().getLocalizedValue(mView.context)
            binding.itemDetails.text = item.getAddInfo()
            // getDoorAction picks the small header icon, while getDoorStatusAction below picks the
            // swipe action. That action is labelled with the opposite step: TO_OPEN or NONE offers
            // Lock, and TO_LOCK offers Open.
            val doorAction = item.getDoorAction()
            when (doorAction) {
                DoorAction.TO_OPEN -> binding.icnDoorBar.setImageResource(R.drawable.icn_unlock_bar)
                DoorAction.TO_LOCK -> binding.icnDoorBar.setImageResource(R.drawable.icn_lock_bar)
                else -> binding.icnDoorBar.setImageBitmap(null)
            }
            val doorStatus = item.getDoorStatusAction()
            when (doorStatus) {
                DoorAction.TO_OPEN, DoorAction.NONE ->
                {
                    binding.doorActionIcon.setImageResource(R.drawable.icn_lock_bar)
                    binding.doorActionTxt.setText(R.string.Lock)
                }
                DoorAction.TO_LOCK ->
                {
                    binding.doorActionIcon.setImageResource(R.drawable.icn_unlock_bar)
                    binding.doorActionTxt.setText(R.string.Open)
                }
                else -> {}
            }
            // Assigned in every branch of the when and applied to the three content-action views
            // further down, so only TO_FILL or TO_EMPTY shows the content action.
            val contentVisibility: Int
            val contentAction = item.getContentAction()
            when (contentAction) {
                ContentAction.TO_FILL -> {
                    contentVisibility = View.VISIBLE
                    binding.icnFillBar.setImageResource(R.drawable.icn_fill_bar)
                    binding.contentActionIcon.setImageResource(R.drawable.icn_fill_bar)
                    binding.contentActionTxt.setText(R.string.Fill)
                    }
                ContentAction.TO_EMPTY ->
                {
                    contentVisibility = View.VISIBLE
                    binding.icnFillBar.setImageResource(R.drawable.icn_empty_bar)
                    binding.contentActionIcon.setImageResource(R.drawable.icn_empty_bar)
                    binding.contentActionTxt.setText(R.string.Empty)
                }
                else ->
                {
                    contentVisibility = View.GONE
                    binding.icnFillBar.setImageBitmap(null)
                }
            }
            if (item.isOutOfStock())
                binding.icnOutOfStock.visibility = View.VISIBLE
            else
                binding.icnOutOfStock.visibility = View.GONE
            // An EMPTY minibar hides the edit panel; the centre tap is also made a no-op for EMPTY
            // further down, so such rows offer no edit at all.
            if (item.getStatus() == MiniBarStatus.EMPTY)
            {
                binding.editBg.visibility = View.GONE
                binding.editIcon.visibility = View.GONE
                binding.editTxt.visibility = View.GONE
            }
            else
            {
                binding.editBg.visibility = View.VISIBLE
                binding.editIcon.visibility = View.VISIBLE
                binding.editTxt.visibility = View.VISIBLE
            }
            binding.contentActionBg.visibility = contentVisibility
            binding.contentActionIcon.visibility = contentVisibility
            binding.contentActionTxt.visibility = contentVisibility

            val res = mView.context.resources
            val whiteColor= res.getCompatColor(R.color.white)
            val blueColor= res.getCompatColor(R.color.blue)
            val grayCfColor= res.getCompatColor(R.color.gray_cf)
            val grayBdColor= res.getCompatColor(R.color.gray_bd)
            // Both DND and refused panels are first reset to gray with blue text, and only the
            // active one is then recoloured. For example, Dnd.DND turns the DND panel blue with
            // white icon and text, while refused stays gray.
            binding.dndBg.setBackgroundColor(grayCfColor)
            binding.dndIcn.imageTintList = null
            binding.dndTxt.setTextColor(blueColor)
            binding.refusedBg.setBackgroundColor(grayBdColor)
            binding.refusedIcn.imageTintList = null
            binding.refusedTxt.setTextColor(blueColor)
            when (item.getDnd()) {
                Dnd.DND -> {
                    binding.dndBg.setBackgroundColor(blueColor)
                    binding.dndIcn.imageTintList = ColorStateList.valueOf(whiteColor)
                    binding.dndTxt.setTextColor(whiteColor)
                    binding.itemStateIcon1.setImageResource(R.drawable.icn_dnd)
                }
                Dnd.REFUSED -> {
                    binding.refusedBg.setBackgroundColor(blueColor)
                    binding.refusedIcn.imageTintList = ColorStateList.valueOf(whiteColor)
                    binding.refusedTxt.setTextColor(whiteColor)
                    binding.itemStateIcon1.setImageResource(R.drawable.minibar_refuse_icon)
                }
                else -> {
                    binding.itemStateIcon1.setImageBitmap(null)
                }
            }
            // Urgent rows get a blue panel and an urgent state icon; otherwise the panel returns
            // to gray_dd with no tint.
            if (item.isUrgent()) {
                binding.urgentBg.setBackgroundColor(blueColor)
                binding.urgentIcn.imageTintList = ColorStateList.valueOf(whiteColor)
                binding.urgentTxt.setTextColor(whiteColor)
                binding.itemStateIcon2.setImageResource(R.drawable.icn_urgent)
            } else {
                val grayDdColor= res.getCompatColor(R.color.gray_dd)
                binding.urgentBg.setBackgroundColor(grayDdColor)
                binding.urgentIcn.imageTintList = null
                binding.urgentTxt.setTextColor(blueColor)
                binding.itemStateIcon2.setImageBitmap(null)
            }
            // The comparison is lowercased, so "Due Out", "OCCUPIED" or "vacant" all match; any
            // other value clears the icon to transparent.
            when (item.roomStatus.toString().lowercase()) {
                "due out" ->
                {
                    binding.iconOccupied.setImageResource(R.drawable.icn_occupied)
                }
                "occupied" -> {
                    binding.iconOccupied.setImageResource(R.drawable.icn_staying_in)
                }
                "vacant" -> {
                    binding.iconOccupied.setImageResource(R.drawable.icn_is_not_occupied)
                }
                else -> {
                    binding.iconOccupied.setImageResource(android.R.color.transparent)
                }
            }
            // Header tint by status: REFILLED or VISITED light green, EMPTY gray_bd, CHARGED light
            // olive green, every other status red.
            when (item.getStatus()) {
                MiniBarStatus.REFILLED, MiniBarStatus.VISITED ->
                {
                    val res = App.appContext.resources
                    val lightGreen = res.getCompatColor(R.color.light_green)
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(lightGreen)
                }
                MiniBarStatus.EMPTY -> {
                    val res = App.appContext.resources
                    val lightGray = res.getCompatColor(R.color.gray_bd)
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(lightGray)
                }
                MiniBarStatus.CHARGED -> {
                    val res = App.appContext.resources
                    val lightOliveGreen = res.getCompatColor(R.color.light_olive_green)
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(lightOliveGreen)
                }
                else -> {
                    val res = App.appContext.resources
                    val red = res.getCompatColor(R.color.red)
                    binding.itemHeaderColor.imageTintList = ColorStateList.valueOf(red)
                }
            }
            // A blocked row hides its number, shows the block icon and disables swiping. Its
            // centre gets an empty listener, so taps are taken but nothing is reported.
            if ( item.mbBlockEditStatus())
            {
                binding.blockEditIcn.visibility = View.VISIBLE
                binding.itemNumber.visibility = View.INVISIBLE
                binding.swipeLayoutItem.isSwipeEnabled=false
                binding.centerLayout.tag = position
                binding.centerLayout.setOnClickListener {  }
            }
            else 
            {
                binding.blockEditIcn.visibility = View.INVISIBLE
                binding.itemNumber.visibility = View.VISIBLE
                binding.swipeLayoutItem.isSwipeEnabled=true
                binding.centerLayout.tag = position
                // EMPTY rows also get an empty centre listener, so only non-empty, unblocked rows
                // report EDIT from a centre tap.
                if (item.getStatus() == MiniBarStatus.EMPTY)
                    binding.centerLayout.setOnClickListener {  }
                else
                    binding.centerLayout.setOnClickListener (mOnClickListener)
            }
            // Tags are rewritten on every bind so the shared listener reads this row's current
            // position rather than a recycled holder's old one.
            binding.deleteBg.tag = position
            binding.deleteBg.setOnClickListener(mOnClickListener)
            binding.doorActionBg.tag = position
            binding.doorActionBg.setOnClickListener(mOnClickListener)
            binding.contentActionBg.tag = position
            binding.contentActionBg.setOnClickListener(mOnClickListener)

            binding.editBg.tag = position
            binding.editBg.setOnClickListener(mOnClickListener)
            binding.refusedBg.tag = position
            binding.refusedBg.setOnClickListener(mOnClickListener)
            binding.dndBg.tag = position
            binding.dndBg.setOnClickListener(mOnClickListener)
            binding.urgentBg.tag = position
            binding.urgentBg.setOnClickListener(mOnClickListener)

            // Registers the row with the swipe manager under this position so a previously opened
            // row can be restored or closed correctly after recycling.
            swipeItemManage.bindView(mView, position)
            val user = Repository.user
            // The urgent panel shows only when the user's recovery permission parses as the
            // integer 1; a null user, null field or non-numeric text hides it.
            val visibility = if (user?.perm?.recovery?.toIntOrNull() == 1) View.VISIBLE else View.GONE
            binding.urgentBg.visibility = visibility
            binding.urgentIcn.visibility = visibility
            binding.urgentTxt.visibility = visibility

            // Unlike the lowercased when above, this comparison is case-sensitive: only exactly
            // "Vacant" hides the DND panel.
            val visibilityDnd =if (item.roomStatus != "Vacant") View.VISIBLE else View.GONE
            binding.dndTxt.visibility = visibilityDnd
            binding.dndBg.visibility = visibilityDnd
            binding.dndIcn.visibility = visibilityDnd
            // Refused shows only for a room that is not "Vacant" whose status is neither VISITED
            // nor REFILLED; for example, a CHARGED item in an occupied room shows it.
            val visibilityDndRef =if  (item.roomStatus != "Vacant" &&
                                        item.getStatus() != MiniBarStatus.VISITED &&
                                        item.getStatus() != MiniBarStatus.REFILLED ) View.VISIBLE else View.GONE
            binding.refusedTxt.visibility = visibilityDndRef
            binding.refusedBg.visibility = visibilityDndRef
            binding.refusedIcn.visibility = visibilityDndRef
        }
    }

    /**
     * A null list is ignored and the current rows stay. mValues is replaced before
     * notifyDataSetChanged so the rebind reads the new size. closeAllItems runs afterwards to drop
     * open swipe state recorded against positions of the old list.
     */
    fun updateData(list: List<MBDataItem>?)
    {
        if (list == null) return
        mValues = list
        notifyDataSetChanged()
        closeAllItems()
    }
}
