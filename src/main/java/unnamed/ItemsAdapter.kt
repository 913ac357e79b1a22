/*
 * Feeds a RecyclerView from a fixed list of strings: onCreateViewHolder inflates one
 * ListItemBinding per row, and onBindViewHolder hands the string at that row's position to its
 * holder, which writes it into tvItemText.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pellenex.smartbutler.databinding.ListItemBinding

/**
 * Shows one text row per line of a refill summary, e.g. "3 x Water", in the given order.
 */
class ItemsAdapter(private val items: List<String>) : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvItemText.text = item
        }
    }
}
