/*
 * Downloads an SVG from a URL off the main thread and shows it in an ImageView, with a placeholder
 * shown meanwhile and on failure. onPreExecute sets the placeholder, doInBackground fetches,
 * parses and renders the SVG, and onPostExecute shows the result or reports the stored exception.
 */
package com.pellenex.smartbutler.ActivityReportIssue

import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.view.View
import android.widget.ImageView
import com.caverock.androidsvg.SVG
import com.pellenex.smartbutler.common.Log
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class LoadSvgTask(private val imageView: ImageView, private val placeholder: Int, private val onError: (Exception) -> Unit) : AsyncTask<String, Void, PictureDrawable?>() {

    /**
     * Written in doInBackground and read in onPostExecute; stays null when the URL is null.
     */
    private var exception: Exception? = null

    override fun onPreExecute() {
        super.onPreExecute()
        imageView.setImageResource(placeholder)
    }

    override fun doInBackground(vararg params: String?): PictureDrawable? {
        // Only the first argument is used.
        val url = params[0] ?: return null
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // The inner finally closes the stream and the outer one disconnects, even if parsing
            // throws.
            val svg = try {
                connection.connect()

                val inputStream: InputStream = connection.inputStream
                try { SVG.getFromInputStream(inputStream) } finally { inputStream.close() }
            } finally { connection.disconnect() }
            val picture = svg.renderToPicture()
            PictureDrawable(picture)
        } catch (e: Exception) {
            exception = e
            null
        }
    }

    override fun onPostExecute(result: PictureDrawable?) {
        if (result != null) {
            // Picture drawing needs a software layer on older hardware-accelerated Android
            // versions.
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            imageView.setImageDrawable(result)
        } else {
            Log.d("error", "Failed to load SVG: ${exception?.message}")
            imageView.setImageResource(placeholder)
            // onError runs only when an exception was caught.
            exception?.let { onError.invoke(it) }
        }
    }
}
