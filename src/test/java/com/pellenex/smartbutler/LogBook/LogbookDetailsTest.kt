/*
 * Opens the logbook details for room 201's event and checks the text fields, the remarks that load
 * later, the picture and the share flow. The shown picture is compared by size with the one the
 * server stores. Clicking it must open a dialog holding the same drawable. Sharing must start a
 * chooser around an ACTION_SEND whose attached PNG, written to the app's files, decodes to the
 * shown size.
 */
package com.pellenex.smartbutler.LogBook

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.pellenex.smartbutler.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LogbookDetailsTest : LogbookScreens() {

    /** A row opens its event: fields, remarks, the picture (zoomable), and a share with the picture. */
    @Test
    fun detailsShowFieldsRemarksPictureAndShare() {
        val main = openLogbook()
        val details = openDetails(main, "201")
        assertEquals("2", text(details, R.id.ticket_text))
        assertEquals("Notified", text(details, R.id.status_btn_txt))
        assertEquals("Air conditioning fault", text(details, R.id.service_txt))
        assertEquals("Maintenance", text(details, R.id.provider_txt))
        assertEquals("Housekeeping", text(details, R.id.initiator_txt))
        assertEquals("Air conditioning makes noise", text(details, R.id.note_txt))
        assertEquals("201", main.findViewById<android.widget.TextView>(R.id.app_bar_title)!!.text.toString())
        // Remarks arrive after the fields, so one is polled for; once it appears, the other is
        // checked directly.
        waitFor("the remarks") { text(details, R.id.remark_txt).contains("Technician informed") }
        assertTrue(text(details, R.id.remark_txt).contains("Guest says it started last night"))

        // The picture the server keeps for the event is shown, and opens full screen.
        val img = details.findViewById<ImageView>(R.id.logbook_img)!!
        // Waits for both the bitmap and the image group's visibility, since the picture loads
        // after the screen opens.
        waitFor("the picture") { img.drawable is BitmapDrawable && shown(details, R.id.image_group) }
        val shownBitmap = (img.drawable as BitmapDrawable).bitmap
        val stored = serverPicture(2)
        // Only width and height are compared, not pixels.
        assertEquals(stored.width to stored.height, shownBitmap.width to shownBitmap.height)
        check(img.performClick())
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // Finds the image in the dialog's content view by going two levels down: content, then its
        // first child, then that child's first view.
        val viewerImage = (viewer.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
        // The dialog shows the same drawable instance as the details image.
        assertSame(img.drawable, viewerImage.drawable)
        viewer.dismiss()

        // Share: a chooser over an e-mail/text with the picture attached.
        main.click(R.id.menu_options_icon)
        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // nextStartedActivity.
        waitFor("the share chooser") { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertArrayEquals(arrayOf("support@helpdesk.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Service Request #2 - Location: 201", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("- Service: Air conditioning fault"))
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI goes through the file provider's sb_files path to shareImg.png, which is read
        // below from the sb folder under filesDir.
        assertEquals("content://com.pellenex.smartbutler.fileProvider/sb_files/shareImg.png", uri.toString())
        val bytes = java.io.File(main.filesDir, "sb/shareImg.png").readBytes()
        val png = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The written PNG must decode to the same size as the picture on screen.
        assertEquals(shownBitmap.width to shownBitmap.height, png.width to png.height)
    }
}
