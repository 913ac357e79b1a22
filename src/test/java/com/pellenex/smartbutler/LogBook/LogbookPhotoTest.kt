/*
 * Drives the photo flow for an event that has no picture: the details' photo button, the gallery
 * choice, the system image picker and the result handed back to the activity. The picked file is a
 * real JPEG written to the cache directory, so the app's decoding, reduction and upload all run.
 * The test then reads the stored picture back from the server and checks its size and colour.
 * Finally it checks that both the details and the list row show the picture.
 */
package com.pellenex.smartbutler.LogBook

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File

class LogbookPhotoTest : LogbookScreens() {

    /** A gallery photo for an event without one is reduced, uploaded hex-encoded, stored, and shown. */
    @Test
    fun galleryPhotoUploadedStoredAndShown() {
        val main = openLogbook()
        val details = openDetails(main, "101")
        // Event 1 must start without a picture; otherwise the isPicture wait below would pass at
        // once.
        assertEquals(false, serverEvent(1)["isPicture"].asBoolean)

        clickIn(details, R.id.photo_btn)
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        check(choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()) // Choose from Gallery
        var pick: ShadowActivity.IntentForResult? = null
        // Each poll drains the started activities and keeps the first pick-images intent it finds.
        waitFor("the photo picker") {
            // The elvis keeps an intent found earlier, because a drained intent is gone from the
            // queue and later polls would not see it again.
            pick = generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == MediaStore.ACTION_PICK_IMAGES } ?: pick
            pick != null
        }

        // A 1600x1200 photo is picked; the app reduces it to 800 px.
        val file = File(main.cacheDir, "picked.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Returning the file Uri as the picker's result makes the app read the JPEG written above;
        // the result is matched to the request by its intent.
        shadowOf(main).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        waitFor("the picture on the server") { serverEvent(1)["isPicture"].asBoolean }
        val stored = serverPicture(1)
        // The 1600x1200 photo with its longest side reduced to 800 gives 800x600, so the aspect
        // ratio is kept.
        assertEquals(800 to 600, stored.width to stored.height)
        // JPEG is lossy, so the centre pixel's red channel is checked against a threshold rather
        // than for an exact value.
        assertTrue(Color.red(stored.getPixel(400, 300)) > 200)

        val img = details.findViewById<ImageView>(R.id.logbook_img)!!
        waitFor("the picture in the details") { img.drawable is BitmapDrawable && shown(details, R.id.image_group) }
        // The details show the reduced bitmap, not the 1600 px original.
        assertEquals(800, (img.drawable as BitmapDrawable).bitmap.width)
        waitFor("the photo icon in the list") { shown(row(main, "101"), R.id.photo_small_icon) }
    }
}
