/*
 * Shows activity-log entries in a RecyclerView, one ItemActivityLogBinding row per ALDataItem in
 * data. Each holder reads the currency name from the first mini bar item in Repository.userInfo
 * when it is created. bind fills the title, time, user and description fields, and a price line
 * that is shown only when the entry has both a name and a count. updateData swaps in a new list
 * and redraws every row.
 */
package com.pellenex.smartbutler.ActivityLog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.Model.ALDataItem
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.databinding.ItemActivityLogBinding

class ActivityLogsAdapter(var data: List<ALDataItem>) : RecyclerView.Adapter<ActivityLogsAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemActivityLogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding.root, binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val logItem = data[position]
        holder.bind(logItem, position)
    }

    inner class VH(v: View, val binding: ItemActivityLogBinding) : RecyclerView.ViewHolder(v) {
        /**
         * Read once, when the holder is created; a null table or an empty list gives "".
         */
        private val currencyName: String =
            Repository.userInfo?.allTables?.miniBarItems.let {
                if (it != null) {
                    if (it.isNotEmpty()) it[0].currencyName else ""
                } else
                    ""
            } ?: ""

        fun bind(logItem: ALDataItem, position: Int) {
            val extraText =
                logItem.priceInit?.let { "= (${logItem.itemCount?.let { logItem.priceInit }}$currencyName)" }
            val priceText = "${logItem.itemName} x ${logItem.itemCount} ${extraText ?: ""}"
            // A missing name or count hides the whole price line.
            if (logItem.itemName != null && logItem.itemCount != null) {
                binding.activityLogPrice.visibility = View.VISIBLE
                binding.activityLogPrice.text = priceText
            } else
                binding.activityLogPrice.visibility = View.GONE
            binding.activityLogTitle.text =
                "${logItem.room} - ${if (logItem.action2.isEmpty()) logItem.action else logItem.action2}"
            binding.activityLogTimestmp.text = logItem.timeStamp
            binding.activityLogUser.text = logItem.userName
            binding.activityLogDescription.text = logItem.description
        }
    }

    /**
     * A null list is ignored and the current rows stay; otherwise every row is rebound.
     */
    fun updateData(newData: List<ALDataItem>?) {
        if (newData == null) return
        data = newData
        notifyDataSetChanged()
    }
}
