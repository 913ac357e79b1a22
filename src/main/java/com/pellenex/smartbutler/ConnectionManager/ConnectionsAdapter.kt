/*
 * Lists repository connections in a RecyclerView whose rows can be swiped open to reveal a delete
 * area, forwarding row taps and delete taps to an OnInteractionListener. Swipe bookkeeping (open
 * items, open layouts, mode) is handled entirely by a SwipeItemRecyclerMangerImpl wrapped around
 * this adapter, and each interface override simply delegates to it. Each row shows the
 * connection's readbelDbName and an active or inactive icon, chosen by comparing that name with
 * Repository.currentConnection. Calling refreshData swaps in the filtered connection list and
 * redraws every row.
 */
package com.pellenex.smartbutler.ConnectionManager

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
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.databinding.ItemConnectionBinding

class ConnectionsAdapter(val listener: OnInteractionListener) :
    RecyclerView.Adapter<ConnectionsAdapter.ViewHolder>(),
    SwipeItemMangerInterface,
    SwipeAdapterInterface
{

    // Overwritten on every onCreateViewHolder, so it only refers to the most recently inflated
    // row; binding always goes through the holder's own binding.
    private lateinit var binding: ItemConnectionBinding
    // Evaluated once when the adapter is built; in right-to-left layouts the hidden rightLayout is
    // dragged in from the left edge instead of the right.
    private val isRtl = App.appContext.run { resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }
    // Every SwipeItemMangerInterface method below forwards to this object, which tracks which
    // positions are swiped open.
    private val swipeItemManage: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)
    // Until refreshData runs, this holds every repository connection, including those without an
    // access code.
    var data = Repository.connections

    override fun closeAllExcept(layout: SwipeLayout?) {
        swipeItemManage.closeAllExcept(layout)
    }

    override fun setMode(mode: Attributes.Mode?) {
        swipeItemManage.mode = mode
    }

    override fun closeAllItems() {
        swipeItemManage.closeAllItems()
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        swipeItemManage.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return swipeItemManage.isOpen(position)
    }

    override fun getOpenItems(): MutableList<Int> {
        return swipeItemManage.openItems
    }

    override fun openItem(position: Int) {
        swipeItemManage.openItem(position)
    }

    override fun getMode(): Attributes.Mode {
        return swipeItemManage.mode
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return swipeItemManage.openLayouts
    }

    override fun closeItem(position: Int) {
        swipeItemManage.closeItem(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemConnectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // For example, with three repository connections whose access codes are "a1", "" and null,
    // only the first stays in data and one row is shown; notifyDataSetChanged then rebinds all
    // rows.
    fun refreshData() {
        // Only connections that have an access code are listed
        data = Repository.connections.filter { it.accessCode.isNullOrEmpty().not() }
        notifyDataSetChanged()
    }

    inner class ViewHolder(v: View, val binding: ItemConnectionBinding): RecyclerView.ViewHolder(v) {

        fun bind(position: Int) {
            val connection = data[position]

            // When there is no current connection the left side is null, so the row is shown as
            // inactive unless its own name is null as well.
            if (Repository.currentConnection?.readbelDbName == connection.readbelDbName) {
                binding.statusIcon.setImageResource(R.drawable.icn_connection_active)
            } else {
                binding.statusIcon.setImageResource(R.drawable.icn_connection_inactive)
            }

            binding.connectionName.text = connection.readbelDbName
            // The delete callback receives the connection captured at bind time, while the open
            // callback below looks up data[position] when tapped.
            binding.deleteBg.setOnClickListener {
                listener.deleteConnectionClicked(connection)
            }

            binding.mainLayout.setOnClickListener {
                listener.openConnectionClicked(data[position])
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The drag edge and show mode are reapplied on every bind, so recycled rows keep the same
        // swipe behaviour.
        holder.binding.swipeLayoutItem.showMode = SwipeLayout.ShowMode.PullOut
        holder.binding.swipeLayoutItem.addDrag(
            if (isRtl) SwipeLayout.DragEdge.Left else SwipeLayout.DragEdge.Right,
            holder.binding.rightLayout
        )
        holder.bind(position)
    }

    // The swipe library uses this id to find the SwipeLayout inside each row.
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout_item
    }

    interface OnInteractionListener {
        fun deleteConnectionClicked(connection: ConnectionDetails)
        fun openConnectionClicked(connection: ConnectionDetails)
    }
}
