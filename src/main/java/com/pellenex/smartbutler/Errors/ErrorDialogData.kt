/*
 * Holds error dialog content. Details are required, while the background color and button text
 * stay null.
 */
package com.pellenex.smartbutler.Errors

class ErrorDialogData(
    message: String,
    details: String,
    icon: Int?,
    title: String?
): DialogData(
    message = message,
    details =  details,
    icon = icon,
    title = title
)
