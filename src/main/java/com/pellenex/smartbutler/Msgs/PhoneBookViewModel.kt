/*
 * Tells BaseViewModel how to match contacts against a search and leaves the list order as given.
 */
package com.pellenex.smartbutler.Msgs

import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Model.PhoneBookItem

class PhoneBookViewModel : BaseViewModel<PhoneBookItem>() {
    override val TAG = "PhoneBookViewModel"
    /**
     * Case-insensitive substring test on name or phone, so "555" matches phone "+1 555 0100". A
     * null query is searched for as the text "null".
     */
    override fun searchCondition(item: PhoneBookItem, recentSearch: String?): Boolean {
        return (item.name?.contains(recentSearch.toString(), ignoreCase = true) == true
                || item.phone?.contains(recentSearch.toString(), ignoreCase = true) == true)
    }
    override fun makeNetworkCall() {}

    override fun sortByName(items: List<PhoneBookItem>): List<PhoneBookItem> {
        return items
    }

    override fun filterByArrival(items: List<PhoneBookItem>): List<PhoneBookItem> {
        return items
    }
}
