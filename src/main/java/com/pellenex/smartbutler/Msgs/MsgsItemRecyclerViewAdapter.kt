/*
 * Binds message items into swipeable rows and hands all swipe open and close state to a
 * SwipeItemRecyclerMangerImpl built around this adapter. Each row shows summary text, date and an
 * icon picked from the hr field. Dragging a row reveals rightLayout, whose click sends DELETE,
 * while a click on the row body sends OPEN to the listener. updateData replaces the whole list and
 * redraws everything, and the SwipeItemMangerInterface methods let callers such as the list
 * fragment close open rows.
 */
package com.pellenex.smartbutler.Msgs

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
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemMesgsBinding

/**
 * data is read by getItemCount, bind and the click listeners, so replacing it has to be followed
 * by a notify call, as updateData does.
 */
class MsgsItemRecyclerViewAdapter(
        var data: List<MsgsDataItem>,
        val listener: MsgsFragment.OnListFragmentInteractionListener
) : RecyclerView.Adapter<MsgsItemRecyclerViewAdapter.ViewHolder>(), SwipeItemMangerInterface, SwipeAdapterInterface {
    // RTL support
    var isRtl = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMesgsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /** UPDATE LIST */
    fun updateData(data: List<MsgsDataItem>?) {
        // Null and empty input both end as an empty list, so updateData(null) shows zero rows.
        if (!data.isNullOrEmpty()) {
            this.data = data
        } else {
            this.data = listOf()
        }
        notifyDataSetChanged()
    }

    /* ViewHolder ***************************************************************************************************/
    inner class ViewHolder(itemView: View, val binding: ItemMesgsBinding) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set once per holder. They read data[adapterPosition] when tapped, so a tap
         * maps to the row shown at that moment; a tap while the list awaits its next layout (no
         * position) does nothing.
         */
        init {

            binding.rightLayout.setOnClickListener {
                data.getOrNull(adapterPosition)?.let { listener.onListFragmentInteraction(MsgsFragment.OnListFragmentInteractionListener.Actions.DELETE, it) }
            }

            binding.centerLayout.setOnClickListener {
                data.getOrNull(adapterPosition)?.let { listener.onListFragmentInteraction(MsgsFragment.OnListFragmentInteractionListener.Actions.OPEN, it) }
            }
        }

        fun bind(position: Int) {
            val item = data[position]

            // swipe
            binding.swipeLayoutItem.showMode = SwipeLayout.ShowMode.PullOut
            // Runs on every bind, including the rebinding of a recycled holder, so the reveal edge
            // follows the current isRtl value.
            binding.swipeLayoutItem.addDrag(if (isRtl) SwipeLayout.DragEdge.Left else SwipeLayout.DragEdge.Right, binding.rightLayout)

            // UI
            binding.msgSummaryTxt.text = item.text
            binding.dateTxt.text = item.date

            // Only the value 1 selects icn_msg_open; a null hr, any other number, or non-numeric
            // text such as "x" gives icn_msg_close.
            if(item.hr?.toIntOrNull() == 1){
                binding.openIcon.setImageResource(R.drawable.icn_msg_open)
            }else{
                binding.openIcon.setImageResource(R.drawable.icn_msg_close)
            }

            // swipe manger
            swipeItemManage.bindView(itemView, position)
        }
    }

    /* SWIPE ********************************************************************************************************/
    private val swipeItemManage: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)

    override fun openItem(position: Int) {
        swipeItemManage.openItem(position)
    }

    override fun closeItem(position: Int) {
        swipeItemManage.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout?) {
        swipeItemManage.closeAllExcept(layout)
    }

    override fun closeAllItems() {
        swipeItemManage.closeAllItems()
    }

    override fun getOpenItems(): MutableList<Int> = swipeItemManage.openItems

    override fun getOpenLayouts(): MutableList<SwipeLayout> = swipeItemManage.openLayouts

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManage.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean = swipeItemManage.isOpen(position)

    override fun getMode(): Attributes.Mode {
        return swipeItemManage.mode
    }

    override fun setMode(mode: Attributes.Mode?) {
        swipeItemManage.mode = mode
    }

    /* SwipeAdapterInterface ***************************************************************************************************/
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout_item  // the xml id

}
