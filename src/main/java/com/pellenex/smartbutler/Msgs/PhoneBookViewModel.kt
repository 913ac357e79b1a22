package com.pellenex.smartbutler.Msgs

import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Model.PhoneBookItem

class PhoneBookViewModel : BaseViewModel<PhoneBookItem>() {
    override val TAG = "PhoneBookViewModel"
    /**
     * A contact matches on name or phone, ignoring case. A null search is compared as the text
     * "null".
     */
    override fun searchCondition(it: PhoneBookItem, recentSearch: String?): Boolean {
        return (it.name?.contains(recentSearch.toString(), ignoreCase = true) == true
                || it.phone?.contains(recentSearch.toString(), ignoreCase = true) == true)
    }
    override fun makeNetworkCall() {}

    /**
     * Contacts keep their incoming order.
     */
    override fun sortByName(it: List<PhoneBookItem>): List<PhoneBookItem> {
        return it
    }

    override fun filterByArrival(it: List<PhoneBookItem>): List<PhoneBookItem> {
        return it
    }
}
