package com.pellenex.smartbutler.QRScan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pellenex.smartbutler.Utils.LocaleManager
import com.pellenex.smartbutler.databinding.ActivityQrScannerBinding

/**
 * Looks for a QR code in the camera preview and returns its text as RESULT_OK with the
 * "scanned_content" extra. The preview is read every SCAN_INTERVAL_MS until a code is found; back,
 * the app-bar arrow or a refused camera permission cancel.
 */
class QrScannerActivity : AppCompatActivity() {

    companion object {
        const val SCANNED_CONTENT = "scanned_content"
        private const val SCAN_INTERVAL_MS = 300L
    }

    private lateinit var binding: ActivityQrScannerBinding
    /**
     * Main looper, because scanTask reads the preview view, which must be done on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val reader = QRCodeReader()

    private val scanTask = object : Runnable {
        override fun run() {
            // The bitmap is null until the preview has a frame; that tick finds no code and tries
            // again.
            val text = binding.previewView.bitmap?.let { decode(it) }
            if (text != null) {
                setResult(RESULT_OK, Intent().putExtra(SCANNED_CONTENT, text))
                // The task is not posted again, so finishing ends the loop.
                finish()
            } else {
                handler.postDelayed(this, SCAN_INTERVAL_MS)
            }
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScan() else finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.menuBurgerIcon.setOnClickListener { finish() }
        // Scanning is started by onResume once the permission is held, or by the launcher after it
        // is granted.
        if (!hasCameraPermission()) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) startScan()
    }

    override fun onPause() {
        // Stops the loop while paused; onResume starts it again.
        handler.removeCallbacks(scanTask)
        super.onPause()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun startScan() {
        // Removing first keeps a single scan loop when both onResume and the permission result start it.
        handler.removeCallbacks(scanTask)
        handler.post(scanTask)
    }

    /**
     * The QR text in the bitmap, or null when none can be read.
     */
    private fun decode(bitmap: Bitmap): String? {
        // One ARGB int per pixel, as RGBLuminanceSource expects: a 640×480 frame takes 307200
        // ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            // TRY_HARDER spends more time per frame to find codes the fast pass would miss.
            reader.decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            null
        } finally {
            // The reader is reused for every frame, so it is reset whether decoding succeeds or
            // throws.
            reader.reset()
        }
    }
}
