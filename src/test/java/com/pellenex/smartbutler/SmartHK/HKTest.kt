package com.pellenex.smartbutler.SmartHK

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.laidOutRows
import org.robolectric.Shadows.shadowOf

/** Housekeeping screens: the room list reached from the bottom bar, its rows and the server's rooms. */
abstract class HKTest : AppTest() {

    /** The housekeeping tab opened from the bottom bar, with its rooms shown. */
    fun openHk(main: MainActivity = signIn().get()): MainActivity {
        main.click(R.id.menu_smart_hk)
        // Returns only once rows are bound, so callers can act on them at once.
        waitFor("the housekeeping rooms") { rooms(main).isNotEmpty() }
        return main
    }

    /** Signed in as ana (permission level 10, no recovery). */
    fun signInAna(): MainActivity = signIn("ana", "ana123").get()

    /** The rows a list shows now (the housekeeping list unless given), laid out on a tall screen so that all are bound. */
    fun rows(main: MainActivity, screen: androidx.fragment.app.Fragment? = main.fragment<SmartHKFragment>(),
             listId: Int = R.id.recycler_view): List<View> =
        screen?.view?.findViewById<RecyclerView>(listId).laidOutRows()

    /** The room numbers the list shows, in order. */
    fun rooms(main: MainActivity) = rows(main).map { text(it, R.id.item_number) }

    /**
     * first throws if the room is not shown.
     */
    fun row(main: MainActivity, room: String) = rows(main).first { text(it, R.id.item_number) == room }

    /** Taps a swipe button (or the center) of a room's row. */
    fun tapRow(main: MainActivity, room: String, id: Int) = check(row(main, room).findViewById<View>(id)!!.performClick())

    /** A room as the server has it now (GET housekeeping with the app's token). */
    fun serverRoom(room: String): JsonObject = serverRoom("housekeeping", room)
}

/** The site setting that asks housekeeping for a QR scan before a status change ("0", "1" or "2"). */
fun AppTest.seedEditAuthenticator(value: String) = AppTest.server.reset { seed ->
    seed.getAsJsonObject("sbConfig").getAsJsonObject("smartButler").getAsJsonObject("hk")
        .addProperty("editAuthenticator", value)
}

/** A picture of a QR code holding this text, as the camera would see it. */
fun qrPicture(text: String): android.graphics.Bitmap {
    val m = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
    // Row-major order: index it maps to x = it % width, y = it / width. For example, with width
    // 300, index 301 is (1, 1).
    val pixels = IntArray(m.width * m.height) { if (m.get(it % m.width, it / m.width)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
    // ARGB_8888 keeps the black and white values exact for the decoder.
    return android.graphics.Bitmap.createBitmap(m.width, m.height, android.graphics.Bitmap.Config.ARGB_8888)
        .apply { setPixels(pixels, 0, m.width, 0, 0, m.width, m.height) }
}

/** The QrScannerActivity the screen started for a result, if any (other starts are passed over). */
fun startedQrScanner(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivityForResult }
    .firstOrNull { it.intent.component?.className == com.pellenex.smartbutler.QRScan.QrScannerActivity::class.java.name }

/**
 * Runs the QrScannerActivity the screen started (camera allowed), shows it the QR picture of
 * [text] on its preview and hands its result back to the screen.
 */
fun AppTest.scanQr(main: MainActivity, text: String) {
    // Earlier started activities are taken off the queue and are lost to later checks.
    val started = startedQrScanner(main) ?: throw AssertionError("no QR scanner started")
    // Granted before the scanner starts, so it does not ask for the camera.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
    val scanner = setUp(com.pellenex.smartbutler.QRScan.QrScannerActivity::class.java, started.intent).get()
    scanner.findViewById<androidx.camera.view.PreviewView>(R.id.previewView)!!.setPicture(qrPicture(text))
    // The scanner finishes once it has read a code.
    waitFor("the QR code to be read") { scanner.isFinishing }
    // Delivers the scanner's result to the screen under the original request, as the system does
    // on return.
    shadowOf(main).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
}
