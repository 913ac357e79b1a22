/*
 * Lists the current user's sites by name in a RecyclerView and keeps track of one selected
 * position. The selected row is drawn in white and the other rows in gray. Clicking a row sends
 * that site to the listener, moves the selection to it, and redraws only the old and new rows.
 * updateTitlesCounter keeps the notification's lb list in a separate field.
 */
package com.pellenex.smartbutler.LogBook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.Model.LBItem
import com.pellenex.smartbutler.Model.Notification
import com.pellenex.smartbutler.Model.SitesItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.ItemLbTitleBinding

class LBTitleAdapter(val listener: OnTitleSlectedListener) : RecyclerView.Adapter<LBTitleAdapter.VH>() {

    /**
     * Repository.user and its sites must both be non-null when the adapter is built. The list is
     * read once, at construction.
     */
    private var data = Repository.user?.sites!!
    private var data2 = listOf<LBItem>()

    /**
     * The selection starts at 0, so the first site is highlighted before any click.
     */
    private var selectedSite = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemLbTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        with(holder) {
            bind(position)
        }
    }

    fun updateTitlesCounter(notification: Notification) {
        // The notification's lb list must be non-null here.
        data2 = notification.lb!!
    }

    inner class VH(val view: View) : RecyclerView.ViewHolder(view) {
        // Each holder keeps the binding of its own item view
        private val itemBinding = ItemLbTitleBinding.bind(view)

        init {
            view.setOnClickListener {
                // The listener is told about the site before the highlight moves.
                listener.titleSelcted(data[adapterPosition])
                val previousSite = selectedSite
                selectedSite = adapterPosition
                // Both rows are rebound. For example, moving the selection from 0 to 3 redraws row
                // 0 in gray and row 3 in white, and leaves the other rows alone.
                notifyItemChanged(previousSite)
                notifyItemChanged(selectedSite)
            }
        }

        fun bind(position: Int) {
            if (position == selectedSite)
                itemBinding.titleTxt.setTextColor(view.resources.getCompatColor(R.color.white))
            else
                itemBinding.titleTxt.setTextColor(view.resources.getCompatColor(R.color.gray_80))
            itemBinding.titleTxt.text = data[position].name
        }
    }

    interface OnTitleSlectedListener {
        fun titleSelcted(site: SitesItem)
    }
}
