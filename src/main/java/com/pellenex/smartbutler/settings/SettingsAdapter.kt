/*
 * Shows a list of SettingsItem rows in a RecyclerView with one item layout. Rows marked isTitle
 * get a grey background and no arrow, the others white with an arrow. Tapping a row runs that
 * item's action, and updateData swaps in a whole new list.
 */
package com.pellenex.smartbutler.settings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.ItemSettingsBinding

class SettingsAdapter(var list: List<SettingsItem>) : RecyclerView.Adapter<SettingsAdapter.VH>() {
    inner class VH(itemView: View, val binding: ItemSettingsBinding): RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Reads the adapter's current list at bind time, so rows rebound after updateData show
            // the new items.
            val item = list[position]
            binding.text.text = item.title
            binding.actionText.text = item.selctedValue
            // INVISIBLE rather than GONE keeps the icon's space, so row titles line up whether or
            // not an icon is set.
            if(item.icon == null)
                binding.icon.visibility = View.INVISIBLE
            else {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(item.icon)
            }

            if(item.isTitle){
                // Both branches set the background and arrow visibility, because a recycled view
                // may still carry the previous item's look.
                binding.itemContainer.setBackgroundColor(itemView.resources.getCompatColor(R.color.gray_e1))
                binding.arrowIcon.visibility = View.GONE
            }
            else {
                binding.itemContainer.setBackgroundColor(Color.WHITE)
                binding.arrowIcon.visibility = View.VISIBLE
            }
            // The listener is replaced on each bind, so it always runs the action of the item now
            // shown.
            itemView.setOnClickListener {
                item.action()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root,binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position)
    }

    fun updateData(list: List<SettingsItem>) {
        this.list = list
        // Redraws every row; no diffing is done.
        notifyDataSetChanged()
    }
}
