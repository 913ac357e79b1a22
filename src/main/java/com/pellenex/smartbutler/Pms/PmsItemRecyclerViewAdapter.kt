/*
 * Shows PMS reservation items in a RecyclerView, one row per item with room, guest, reservation
 * id, arrival and departure, plus group and VIP rows that appear only when they have content. Rows
 * read from the shared `data` list by position. `reloadData` refills that list and notifies the
 * view, and a row click hands its item to the listener.
 */
package com.pellenex.smartbutler.Pms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemPmsBinding

class PmsItemRecyclerViewAdapter(
    var data: MutableList<PMSDataItem>,
    val listener: OnListFragmentInteractionListener
) : RecyclerView.Adapter<PmsItemRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View, val binding: ItemPmsBinding) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val itemAt = data[position]
            binding.title.text = "${itemAt.room} - ${itemAt.guestName} (#${itemAt.reservationId})"
            // Puts the arrival label and value on one line and the departure label and value on
            // the next.
            binding.timestamp.text = String.format(
                "%s %s \n%s %s",
                binding.title.context.getText(R.string.s_arrival),
                itemAt.arrival,
                binding.title.context.getText(R.string.s_departure),
                itemAt.departure
            )
            // Blank includes whitespace-only text. `GONE` collapses both the label and the value
            // so they take no space. Both branches set visibility because recycled holders keep
            // their last state.
            if (itemAt.group.isBlank()) {
                binding.groupName.visibility = View.GONE
                binding.groupTitle.visibility = View.GONE
            } else {
                binding.groupName.visibility = View.VISIBLE
                binding.groupTitle.visibility = View.VISIBLE
                binding.groupName.text = itemAt.group
            }
            // VIP rows show only for a positive integer. For example, "2" shows, while "0", "" or
            // "Gold" hide.
            val vip = itemAt.vip.toIntOrNull()
            if (vip != null && vip > 0) {
                binding.vipName.visibility = View.VISIBLE
                binding.vipTitle.visibility = View.VISIBLE
                binding.vipName.text = itemAt.vip
            } else {
                binding.vipName.visibility = View.GONE
                binding.vipTitle.visibility = View.GONE
            }
            // The position is captured at bind time; if the list has shrunk since, without a
            // rebind yet, no item is passed.
            itemView.setOnClickListener {
                listener.onListFragmentInteraction(data.getOrNull(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding.root,
            binding
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null argument swaps in a new empty list, and the view then shows no rows.
     */
    fun reloadData(data: List<PMSDataItem>?) {
        if (data == null) {
            this.data = arrayListOf()
            notifyDataSetChanged()
            return
        }
        // Non-null input is copied into the existing list object rather than replacing it.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
