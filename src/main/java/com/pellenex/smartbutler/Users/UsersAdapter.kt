/*
 * Shows a list of Users in a RecyclerView, where bind copies each user's OS icon, rotation flag
 * and four labels into the row's ItemUsersBinding. The list is swapped whole through updateData,
 * which redraws every row.
 */
package com.pellenex.smartbutler.Users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.Model.Users
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemUsersBinding

class UsersAdapter(var data: List<Users>) : RecyclerView.Adapter<UsersAdapter.VH>() {

    inner class VH(itemView: View, val binding: ItemUsersBinding) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            data[position].let {
                with(binding) {
                    // Platform icon chosen from the client OS name; -1 when unknown
                    osIcn.setImageResource(
                        when {
                            // The match ignores case and android is tested first, so an OS string
                            // containing both words gets the android icon.
                            it.clientOs.lowercase().contains("android") -> R.drawable.icn_android
                            it.clientOs.lowercase().contains("ios") -> R.drawable.icn_ios
                            else -> -1
                        }
                    )
                    // Only the exact string "1" shows the icon; any other value hides it.
                    rotateIcon.visibility = if (it.isRotation == "1") View.VISIBLE else View.GONE
                    mainLbl.text = it.showLabel
                    secondaryLbl.text = it.showDwonLabel
                    thirdLbl.text = it.showSubLabel
                    fourthLbl.text = it.showTimeLabel
                }
            }
        }
    }

    /**
     * Overwritten on each create; every holder keeps its own binding, so this field only points at
     * the newest row.
     */
    private lateinit var binding: ItemUsersBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        binding = ItemUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root, binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position)
    }

    fun updateData(newData: List<Users>?) {
        // A null list is ignored and the current rows stay.
        if (newData == null) return
        data = newData
        notifyDataSetChanged()
    }
}
