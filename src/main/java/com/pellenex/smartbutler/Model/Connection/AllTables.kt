/*
 * Groups eleven read-only lists of records into one value; nine element types are in this package,
 * while MBMetaData and ServiceCategory come from other packages.
 */
package com.pellenex.smartbutler.Model.Connection

import com.pellenex.smartbutler.Model.Logbook.ServiceCategory
import com.pellenex.smartbutler.Model.MBMetaData

data class AllTables(
    val closeMethods: List<CloseMethod>,
    val customerTypes: List<CustomerType>,
    val customers: List<Customer>,
    val flags: List<Flag>,
    val initiators: List<Initiator>,
    val lang: List<Lang>,
    val miniBarItems: List<MBMetaData>,
    val providers: List<Provider>,
    val serviceCategories: List<ServiceCategory>,
    val services: List<Service>,
    val sites: List<Site>
)
