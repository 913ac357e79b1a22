package com.pellenex.smartbutler.Utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.core.content.FileProvider
import com.pellenex.smartbutler.common.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    const val TAG = "ImageUtils"

    /**
     * Returns null if the uri cannot be opened or its data cannot be decoded. The uri is opened a
     * second time for EXIF because the first stream has already been consumed by decoding. If
     * reading EXIF throws an IOException, the unrotated bitmap is returned.
     */
    fun rotateImage(context: Context, uri: Uri): Bitmap? {
        val imageStream = context.contentResolver.openInputStream(uri) ?: return null
        val selectedImage = BitmapFactory.decodeStream(imageStream)
        imageStream.close()
        if (selectedImage == null) return null
        return try {
            val ei: ExifInterface = context.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }
            when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(selectedImage, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(selectedImage, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(selectedImage, 270f)
                else -> selectedImage
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, e.message ?: e.toString())
            selectedImage
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * The check uses "<", so a side exactly equal to maxSize still goes through scaling, with a
     * factor of 1.
     */
    fun reduceImage(bitmap: Bitmap, maxSize: Long): Bitmap {
        val height: Int = bitmap.height
        val width: Int = bitmap.width

        if (height < maxSize && width < maxSize)
            return bitmap

        // The longer side is scaled down to maxSize and the aspect ratio is kept. For example,
        // 4000x3000 with maxSize 1000 gives factor 4 and a result of 1000x750.
        val factor = if (height > width) height.toFloat() / maxSize else width.toFloat() / maxSize

        val finalWidth = (width / factor).toInt()
        val finalHeight = (height / factor).toInt()
        return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false)
    }


    /**
     * Each call overwrites the same sb/reduced.jpg file, written as JPEG at quality 80. The
     * authority must match a FileProvider declared as "<packageName>.fileProvider".
     */
    fun saveReducedImage(context: Context, bitmap: Bitmap): Uri? {
        val folder = File(context.getExternalFilesDir("jpg"), "sb")

        if (!folder.exists())
            folder.mkdirs()
        val finalImageFile = File(folder, "reduced.jpg")
        try {
            val fos = FileOutputStream(finalImageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()
            return FileProvider.getUriForFile(context, context.packageName + ".fileProvider", finalImageFile)
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, e.message ?: e.toString())
            return null
        }
    }

    /**
     * Any exception during opening or decoding yields null instead of propagating.
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return try {
            val imageStream = context.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(imageStream)
            imageStream?.close()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/** The bytes as lower-case hexadecimal text, two digits each: how a picture is sent to the server. */
fun ByteArray.toHex(): String {
    val digits = "0123456789abcdef"
    val hex = StringBuilder(size * 2)
    for (byte in this) {
        val value = byte.toInt() and 0xff
        hex.append(digits[value shr 4]).append(digits[value and 0xf])
    }
    return hex.toString()
}
