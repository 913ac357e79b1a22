package com.pellenex.smartbutler

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the replacement server, then the app's launcher LoginActivity under
 * Robolectric; once the splash has ended, the first screen is drawn to a PNG file
 * (-Dsmartbutler.screenshot, default target/first-screen.png). Not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launch().get()
        val root = activity.window.decorView
        // The decor view must be laid out by now, because createBitmap throws on a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("smartbutler.screenshot") ?: "target/first-screen.png").absoluteFile
        // The folder may not exist yet. A file with no parent is written to the working folder.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Server: ${server.baseUrl()} (access code $ACCESS_CODE, user $USER/$PASSWORD)")
        println("First screen (${activity.javaClass.simpleName}): $file")
    }
}
