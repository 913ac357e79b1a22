/*
 * Lists minibar items in a RecyclerView, each row with a plus/minus counter and a stock icon that
 * opens a dialog for marking the item missing or back in stock. Counts live in the adapter's
 * amounts array by position, and every change reports the sum of all rows through
 * onAmountChangeListener. Stock changes go out through onItemMissingListener with the item code.
 * updateData swaps in new lists, either clearing the counts or keeping them at the new size, and
 * then redraws every row.
 */
package com.pellenex.smartbutler.MiniBar

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.Model.MBMetaData
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.ItemEditMinibarBinding

class EditMinibarAdapter(
    var items: List<MBMetaData>,
    var missingItems: List<String>?,
    val onAmountChangeListener: (Int) -> Unit,
    val onItemMissingListener: (String) -> Unit
) : RecyclerView.Adapter<EditMinibarAdapter.EditMiniBarVH>() {
    /**
     * One counter per item, indexed by adapter position; the array is sized from the items and
     * resized with them in updateData.
     */
    var amounts = IntArray(items.size) // set up placeholder for edit amounts

    inner class EditMiniBarVH(itemView: View, val binding: ItemEditMinibarBinding) : RecyclerView.ViewHolder(itemView) {
        private var inStock: Boolean? = null
        fun bind(position: Int) {
            val data = items[position]
            // Set on every bind, so a recycled holder keeps no stock state of its previous item;
            // with no missing-items list nothing counts as missing.
            this.inStock = missingItems?.contains(data.code) != true


            binding.titleTxt.text = data.name
            // The price string is parsed to a number for the format resource, so "2.50" is passed
            // as 2.5 and a non-numeric price as null.
            binding.priceTxt.text = String.format(itemView.context.resources.getString(R.string.edit_mb_price), data.price.toFloatOrNull(),
                data.currencyName)

            // A selected item shows its count instead of the stock icon, any other the icon.
            if (amounts[position] > 0)
                changeImageToText()
            else
                changeTextToImage()

            binding.amountTxt.text = amounts[position].toString()

            // Each click handler keeps the position it was bound with, and the next bind of this
            // holder replaces it.
            binding.plusBtn.setOnClickListener {

                // a missing max means no upper limit
                val max = items[position].max.toIntOrNull()
                // A count stops rising once it equals max, so with max "2" a third tap leaves it
                // at 2.
                if(max != amounts[position])
                {
                    amounts[position] += 1

                    if (amounts[position] > 0)
                        changeImageToText()

                    binding.amountTxt.text = amounts[position].toString()

                    // The listener receives the sum over every row, not just this row's count.
                    onAmountChangeListener(getTotal())
                }
            }

            binding.minusBtn.setOnClickListener {
                // At zero the tap does nothing, so a count never goes negative.
                if (amounts[position] > 0) {
                    amounts[position] -= 1

                    binding.amountTxt.text = amounts[position].toString()

                    if (amounts[position] == 0)
                        changeTextToImage()

                    onAmountChangeListener(getTotal())
                }
            }

            binding.stockIcnMb.setOnClickListener {
                // The dialog title follows the current stock state, and that state is passed on so
                // that confirming flips it.
                if (inStock == true) {
                    stockDialog(itemView.context.getString(R.string.out_of_stock), true, data.code)
                } else {
                    stockDialog(itemView.context.getString(R.string.back_in_stock), false, data.code)
                }
            }

            // update status
            inStock?.apply { setIconsOutOfStock(!this) }
        }

        // The button labelled cancel only closes the dialog. The one labelled ok reports the code,
        // then flips this holder's flag, which the next icon tap reads. The icon and buttons are
        // only redrawn by a later bind.
        private fun stockDialog(msg: String, inStock: Boolean, itemCode: String) {
            AlertDialog.Builder(itemView.context)
                .setTitle(msg)
                .setPositiveButton(itemView.context.getString(R.string.cancel), { dialogInterface, i -> dialogInterface.dismiss() })
                .setNegativeButton(itemView.context.getString(R.string.ok)) { dialogInterface, _ ->
                    onItemMissingListener(itemCode)
                    this@EditMiniBarVH.inStock = !inStock
                    dialogInterface.dismiss()
                }
                .show()
        }

        // An out-of-stock row shows the missing icon, disables both buttons and dims their
        // background to half opacity.
        private fun setIconsOutOfStock(isOut: Boolean) {
            val icon = if (isOut)
                R.drawable.mb_missing_item_icn_80
            else
                R.drawable.mb_item_icn_80

            binding.stockIcnMb.setImageResource(icon)

            binding.plusBtn.isEnabled = !isOut
            binding.minusBtn.isEnabled = !isOut
            binding.incDecBg.alpha = if (isOut) 0.5F else 1F
        }

        private fun changeImageToText() {
            binding.stockIcnMb.visibility = View.GONE
            binding.amountTxt.visibility = View.VISIBLE
        }

        private fun changeTextToImage() {
            binding.stockIcnMb.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the count's space in the layout.
            binding.amountTxt.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EditMiniBarVH, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditMiniBarVH {
        val binding = ItemEditMinibarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditMiniBarVH(binding.root, binding)
    }

    fun getTotal() = amounts.sum()

    fun updateData(list: List<MBMetaData>, missingItems: List<String>?) {
        // New lists are built, so later changes to the caller's lists do not reach the adapter.
        items = list.toMutableList()
        this.missingItems = missingItems?.toMutableList()

        // reset amounts when nothing has been selected yet, else keep them at the new list's size
        if (getTotal() == 0) {
            amounts = IntArray(items.size)
        } else {
            // copyOf cuts the array or pads it with zeros, so [1,0,2] becomes [1,0] for two items
            // or [1,0,2,0,0] for five. Counts stay tied to positions, not item codes.
            amounts = amounts.copyOf(items.size)
        }
        notifyDataSetChanged()
    }

    /**
     * No change is signalled here, so rows already on screen keep their old counts until they are
     * bound again.
     */
    fun resetAmounts() {
        amounts = IntArray(items.size)
    }
}
