/*
 * Pairs minibar item definitions with a list of out-of-stock strings.
 */
package com.pellenex.smartbutler.Model

data class MBMetaList(
    val items: List<MBMetaData>,
    val oos: List<String>

)
