/*
 * Binds PhoneBookItem rows, showing name and phone, for a RecyclerView and passes row taps to the
 * listener given by its owner. ViewHolder is inner, so both clicks and bind read whatever list is
 * in data at that moment.
 */
package com.pellenex.smartbutler.Msgs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.Model.PhoneBookItem
import com.pellenex.smartbutler.databinding.ItemPhoneBookBinding

class PhoneBookListAdapter(
    var data: List<PhoneBookItem>,
    val listener: (PhoneBookItem) -> Unit
) :
    RecyclerView.Adapter<PhoneBookListAdapter.ViewHolder>() {

    inner class ViewHolder(view: View, val binding: ItemPhoneBookBinding) :
        RecyclerView.ViewHolder(view) {
        init {
            // The position is read at click time rather than bind time, so the item follows the
            // row's current position; while the list awaits its next layout there is none.
            view.setOnClickListener { data.getOrNull(adapterPosition)?.let(listener) }
        }

        fun bind(position: Int) {
            // The position comes from onBindViewHolder, which only passes indexes below
            // getItemCount, so indexing data directly stays in range.
            val item = data[position]
            binding.contactName.text = item.name
            binding.contactPhone.text = item.phone
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPhoneBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun updateData(data: List<PhoneBookItem>?) {
        // A null list is shown as empty. notifyDataSetChanged rebinds every visible row because
        // the new list is not compared with the old one.
        this.data = data ?: emptyList()
        notifyDataSetChanged()
    }
}
