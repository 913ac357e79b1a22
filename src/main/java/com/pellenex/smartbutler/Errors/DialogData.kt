package com.pellenex.smartbutler.Errors

import java.io.Serializable

/**
 * Data model represents a dialog's content
 * @param title an optional content. "null" will have a default value
 * **/
open class DialogData(
    val message: String,
    val titleBgColor: Int? = null,
    val icon: Int? = null,
    val title: String? = null,
    val btnText: String? = null,
    val details: String? = null
) : Serializable
