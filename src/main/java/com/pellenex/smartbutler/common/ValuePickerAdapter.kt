/*
 * Binds PickerValue rows to TextViews for a RecyclerView and lets them be narrowed. originalData
 * is the caller's list, kept as the full set, while data is the displayed copy. search rebuilds
 * data from originalData, filterOut only removes from the current data, and updateValues replaces
 * both. Clicks resolve against data, so they report the filtered item.
 */
package com.pellenex.smartbutler.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemValuePickerBinding
import java.util.Locale

class ValuePickerAdapter(val originalData: MutableList<PickerValue>, private val clickListener: (PickerValue) -> Unit) :
    RecyclerView.Adapter<ValuePickerAdapter.VH>() {

    var data = mutableListOf<PickerValue>()

    init {
        data.addAll(originalData)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemValuePickerBinding.inflate(layoutInflater, parent, false)
        return VH(binding.root)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item layout's root must be a TextView for this cast.
        val view = holder.itemView as TextView
        view.text = data[position].title

        if (data[position].selected) {
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(holder.itemView.resources.getCompatColor(R.color.blue))
        } else {
            view.typeface = Typeface.DEFAULT
            view.setTextColor(holder.itemView.resources.getCompatColor(R.color.gray_80))
        }
    }

    fun updateValues(list: MutableList<PickerValue>?) {
        if (list != null) {
            // Clears the list passed to the constructor, so the owner of that list sees the new
            // values too.
            originalData.clear()
            originalData.addAll(list)
            data.clear()
            data.addAll(originalData)
            notifyDataSetChanged()
        }
    }

    inner class VH(item: View) : RecyclerView.ViewHolder(item) {
        init {
            item.setOnClickListener {
                clickListener.invoke(data[adapterPosition])
            }
        }
    }

    fun search(search: String) {
        val oldCount = data.count()
        data.clear()
        notifyItemRangeRemoved(0, oldCount)
        for (pair in originalData) {
            // Case-insensitive match using Locale.ROOT; an empty search keeps every item.
            if (pair.title.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))) {
                data.add(pair)
                notifyItemInserted(data.count() - 1)
            }
        }
    }

    fun filterOut(filter: String) {
        var currCount = 0
        // Walk backwards so removals don't shift the indices still to visit; notify removals in contiguous ranges
        for (i in data.count() - 1 downTo 0) {
            // Case-sensitive, unlike search.
            if (!data[i].title.contains(filter)) {
                data.removeAt(i)
                currCount += 1
            } else if (currCount != 0) {
                notifyItemRangeRemoved(i + 1, currCount)
                currCount = 0
            }
        }
        if (currCount != 0) {
            notifyItemRangeRemoved(0, currCount)
        }
    }
}
