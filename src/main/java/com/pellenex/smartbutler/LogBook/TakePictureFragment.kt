/*
 * Lets subclasses obtain a photo from the camera or the system photo picker and receive it as an
 * orientation-corrected, reduced Bitmap through the abstract callbacks. The three result launchers
 * are registered as property initializers, because registerForActivityResult must be called before
 * the fragment is created. The camera path first requests the CAMERA permission and re-enters
 * takePicture once it is granted. It then has the camera write to a file whose content URI is kept
 * in photoUri, for the result handler to read back. Any failed step reports through
 * errorWhileTakingPicture or errorWhilePickingImage.
 */
package com.pellenex.smartbutler.LogBook

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.pellenex.smartbutler.Utils.ImageUtils

import java.io.File

abstract class TakePictureFragment : Fragment() {
    abstract fun pictureTakenAndReduced(bitmap: Bitmap)
    abstract fun picturePickedAndReduced(bitmap: Bitmap)
    abstract fun errorWhilePickingImage()
    abstract fun errorWhileTakingPicture()

    private var photoUri: Uri? = null
    /**
     * If permission is denied, nothing happens and no error callback runs.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            takePicture()
        }
    }

    /**
     * A capture counts only if the camera reports success and photoUri is set. A null from
     * rotateImage is reported as a camera error.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && photoUri != null) {
            ImageUtils.rotateImage(requireContext(), photoUri!!)?.let {
                pictureTakenAndReduced(ImageUtils.reduceImage(it, 800L))
            } ?: run {
                errorWhileTakingPicture()
            }
        } else {
            errorWhileTakingPicture()
        }
    }

    private val pickFromGalleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ){
       // A null URI means no image was selected and is reported as a picking error.
       it?.let {
           val bitmap = ImageUtils.getBitmapFromUri(requireContext(), it)
           if (bitmap != null){
               // If rotation yields null, the unrotated bitmap is reduced instead.
               val rotatedBitmap = ImageUtils.rotateImage(requireContext(), it)
               picturePickedAndReduced(
                   ImageUtils.reduceImage(
                   rotatedBitmap ?: bitmap, 800L
               ))
           } else {
               errorWhilePickingImage()
           }
       } ?: run {
           errorWhilePickingImage()
       }
    }

    fun pickImageFromGalleryOrCamera() {
        // Each button starts its path and closes the dialog; results come back later through the
        // launchers.
        AlertDialog.Builder(activity as Context)
            .setTitle("Add Photo")
            .setPositiveButton("Take Photo") { dialog, _ ->
                takePicture()
                dialog.dismiss()
            }
            .setNegativeButton("Choose from Gallery") { dialog, _ ->
                pickFromGallery()
                dialog.dismiss()
            }
            .show()
    }
    private fun takePicture() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        } else {
            // Every capture targets the same sb/eventImg.jpg file in the app's external files
            // area, so a new photo overwrites the previous one.
            val photoFile = File(requireContext().getExternalFilesDir("jpg"), "sb")
            if (!photoFile.exists()) {
                photoFile.mkdirs()
            }
            val file = File(photoFile, "eventImg.jpg")
            // A FileProvider content URI lets the camera app write into this app's file.
            photoUri = FileProvider.getUriForFile(
                requireContext(),
                "com.pellenex.smartbutler.fileProvider",
                file
            )
            takePictureLauncher.launch(photoUri)
        }
    }

    private fun pickFromGallery() {
        // ImageOnly limits the picker to images, excluding videos.
        pickFromGalleryLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

}
