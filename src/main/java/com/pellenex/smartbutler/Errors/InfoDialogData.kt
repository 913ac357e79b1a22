/*
 * Holds informational dialog content that always passes icon -1 and the blue color resource as its
 * title background.
 */
package com.pellenex.smartbutler.Errors

import com.pellenex.smartbutler.R

class InfoDialogData (
    message: String,
    title: String?,
    btnTxt: String,
    icon: Int?
): DialogData(
    message = message,
    title = title,
    btnText = btnTxt,
    icon = -1,
    titleBgColor = R.color.blue
)
