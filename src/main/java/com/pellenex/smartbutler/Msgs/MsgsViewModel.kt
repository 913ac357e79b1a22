/*
 * Supplies BaseViewModel with the rule for matching messages against a search, passes lists
 * through in their incoming order for both name sorting and arrival filtering, and opens a tapped
 * message through NavigationManger.
 */
package com.pellenex.smartbutler.Msgs

import androidx.fragment.app.FragmentManager
import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.common.NavigationManger

class MsgsViewModel : BaseViewModel<MsgsDataItem>() {
    override val TAG = "MsgsViewModel"

    override fun makeNetworkCall(){


    }
    /**
     * A match is a case-insensitive substring hit in id, text or date, so "hel" matches text
     * "Hello". Null fields never match, and an empty query matches any item with at least one
     * non-null field.
     */
    override fun searchCondition(item: MsgsDataItem, recentSearch: String?): Boolean {
        return (item.id?.contains(recentSearch.toString(), ignoreCase = true) == true
                || item.text?.contains(recentSearch.toString(), ignoreCase = true) == true
                || item.date?.contains(recentSearch.toString(), ignoreCase = true) == true)
    }

    override fun sortByName(items: List<MsgsDataItem>): List<MsgsDataItem> {
        return items
    }

    override fun filterByArrival(items: List<MsgsDataItem>): List<MsgsDataItem> {
        return items
    }

    fun handleRead(item: MsgsDataItem) {
    }

    fun handleDelete(item: MsgsDataItem) {
    }

    fun handleOpen(fragmentManager: FragmentManager?, item: MsgsDataItem) {
        fragmentManager?.let { NavigationManger.openMsg(it, item) }
    }
}
