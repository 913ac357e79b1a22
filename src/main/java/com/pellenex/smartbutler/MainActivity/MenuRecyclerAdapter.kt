/*
 * Shows a navigation drawer list from a shared mutable list of drawer items, with one view type
 * and layout for each item class. Every holder inflates all three bindings, but only the one whose
 * root becomes the item view is shown, and bind fills in the binding for that item's class. A main
 * item with sub items expands or collapses by inserting or removing those sub items directly in
 * the shared list and then notifying the adapter of that range. Sub items are bolded when they
 * match the device language or the current connection, and the footer shows build and OS details.
 */
package com.pellenex.smartbutler.MainActivity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.BuildConfig
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.databinding.ItemDrawerMenuBinding
import com.pellenex.smartbutler.databinding.ItemDrawerSubMenuBinding
import com.pellenex.smartbutler.databinding.ItemMenuFooterBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MenuRecyclerAdapter(val items: MutableList<DrawerItem>) : RecyclerView.Adapter<MenuRecyclerAdapter.VH>() {
    /**
     * Binding reads the shared list by position, so the list must change only together with the
     * notify calls made when a sub menu is toggled.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position], position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        // All three bindings are inflated for every holder so bind can write to any of them, but
        // writes to the two not chosen below go to views that are never shown.
        val bindingMenu = ItemDrawerMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val bindingSubMenu = ItemDrawerSubMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val bindingFooter = ItemMenuFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        lateinit var view: View
        when(viewType){
            0->{
                view = bindingMenu.root
            }
            1->{
                view = bindingSubMenu.root
            }
            2->{
                view = bindingFooter.root
            }
            else->{
                // View type 3 covers every other item class, such as SectionDivider, and uses the
                // divider layout.
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_drawer_divider, parent, false)
            }
        }
        return VH(view,bindingMenu,bindingSubMenu,bindingFooter)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // These numbers must match the cases in onCreateViewHolder.
        return when(item){
            is DrawerMainItem->0
            is DrawerSubItem->1
            is DrawerFooter -> 2
            else->3
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    inner class VH(itemView: View, private val bindingMenu: ItemDrawerMenuBinding,
                   private val bindingSubMenu: ItemDrawerSubMenuBinding,private val bindingFooter: ItemMenuFooterBinding) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holders are recycled, so setting a new listener replaces the one from the previous item.
         */
        fun setOnClick(action: (View) -> Unit){
            itemView.setOnClickListener { view ->
                action(view)
            }
        }

        fun bind(item: DrawerItem, position: Int) {
            if(item is DrawerMainItem){
                bindingMenu.menuItemTitle.text = item.title
                bindingMenu.menuItemTitle.setTypeface(null, Typeface.NORMAL)
                if(item.subItems == null)
                    setOnClick(item.action)
                else{
                    itemView.setOnClickListener { itemView->

                        // Skip the divider that follows this item unless the sub items bring their own
                        var extraDivider = 0
                        if(items[this.absoluteAdapterPosition+1] is SectionDivider && !item.subItems.any { it is SectionDivider })
                            // With this item at position 4 and a divider at 5, the sub items go in
                            // at 6, after the divider.
                            extraDivider = 1

                        if(item.isSubMenuOpen){
                            // Removal matches by equality, while the notified range assumes the
                            // sub items sit together at the same offset where addAll put them.
                            items.removeAll(item.subItems)
                            item.isSubMenuOpen = false
                            notifyItemRangeRemoved(this.absoluteAdapterPosition+1+extraDivider, item.subItems.size)
                        }

                        else{
                            items.addAll(this.absoluteAdapterPosition+1+extraDivider, item.subItems)
                            // The open state is stored on the item, so it survives rebinding and
                            // recycling.
                            item.isSubMenuOpen = true
                            notifyItemRangeInserted(this.absoluteAdapterPosition+1+extraDivider, item.subItems.size)
                        }
                    }
                }
            }
            else if(item is DrawerSubItem){
                bindingSubMenu.menuItemTitle.text = item.title

                itemView.setOnClickListener { view ->


                    item.action(view)
                }


                // Bold for the entry matching the device language or the current connection
                if (!item.title.contains("(" + Locale.getDefault().getLanguage() + ")")
                    && !(item.title.contains("(he)") && Locale.getDefault().getLanguage() == "iw")
                    && Repository.currentConnection?.readbelDbName !=item.title) {
                    // Java reports Hebrew under the old code "iw", so a "(he)" title is matched
                    // separately; when there is no current connection, the connection test never
                    // bolds.
                    bindingSubMenu.menuItemTitle.setTypeface(null, Typeface.NORMAL)
                } else {
                    bindingSubMenu.menuItemTitle.setTypeface(null, Typeface.BOLD)
                }
            }
            else if(item is DrawerFooter){
                // For example, version name 1.2 and code 12 give "v1.2 (12)".
                bindingFooter.appVersion.text = "v${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
                bindingFooter.appOs.text = "Android ${Build.VERSION.RELEASE}"
                // The date is formatted in the device's default locale and time zone.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                bindingFooter.appReleaseData.text = dateFormat.format(Date(BuildConfig.RELEASE_DATE))
            }
        }
    }
}
