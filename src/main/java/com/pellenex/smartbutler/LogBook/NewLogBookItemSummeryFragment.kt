/*
 * Shows a summary of the new logbook event held in LogBookViewModel (room, service, initiator and,
 * for some services, a quantity), takes a description and an optional photo, and submits them.
 * Both view models come from the hosting MainActivity, so this screen reads the event data that
 * other screens wrote into the same instances. Photos arrive through the TakePictureFragment
 * callbacks, are kept in image and shown as a rounded preview. The create button passes the
 * description and image to handleCreateEvent. When its callback gets null, the back stack is
 * cleared down to SmartHKFragment or LogBookFragment, depending on isFromReport.
 */
package com.pellenex.smartbutler.LogBook

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.SmartHK.SmartHKFragment
import com.pellenex.smartbutler.SmartHK.SmartHKViewModel
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FragmentNewLogbookItemSummeryBinding

class NewLogBookItemSummeryFragment(var isFromReport: Boolean = false): TakePictureFragment() {
    private var _binding: FragmentNewLogbookItemSummeryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var logbookViewModel: LogBookViewModel
    /**
     * Bitmap sent with the event; null means no photo is attached.
     */
    private var image: Bitmap? = null
    /**
     * Assigned only when isFromReport is true, so every use of it sits behind that flag.
     */
    lateinit var smartHKViewModel: SmartHKViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewLogbookItemSummeryBinding.inflate(inflater, container, false)
        // A fragment restored by the fragment manager is made with no arguments; its flag comes back
        // from the saved argument.
        isFromReport = arguments?.getBoolean(ARG_IS_FROM_REPORT, isFromReport) ?: isFromReport
        // Scoped to the activity, so the same instance is shared with the other logbook screens.
        logbookViewModel = ViewModelProviders.of(activity as MainActivity)[LogBookViewModel::class.java]
        if (isFromReport) {
            smartHKViewModel = ViewModelProviders.of(activity as MainActivity)[SmartHKViewModel::class.java]
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides any soft keyboard still showing when this summary view appears.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.statusBtnTxt.text = logbookViewModel.newEventData.room?.name
        binding.serviceTxt.text = logbookViewModel.newEventData.service?.name
        binding.initiatorTxt.text = logbookViewModel.newEventData.initiator?.name
        // The quantity row appears only when isqty parses to the number 2; null, non-numeric or
        // any other value hides the whole group.
        if (logbookViewModel.newEventData.service?.isqty?.toIntOrNull() == 2) {
            binding.qtyTxt.text = "${logbookViewModel.newEventData.service?.qty}"
        } else {
            binding.qtyGroup.visibility = View.GONE
        }

        binding.cancelBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.createBtn.setOnClickListener {
            // The progress indicator starts here and is ended first thing in the callback,
            // whatever the result.
            ProgressViewModel.setProgressState(ProgressState.STARTED)
            logbookViewModel.handleCreateEvent(binding.descriptionEditText.text.toString(),image) {
                ProgressViewModel.setProgressState(ProgressState.ENDED)
                // The report data is refreshed after both successful and failed creation.
                if (isFromReport) {
                    smartHKViewModel.refreshData(false)
                }

                // A null result leads to navigation, which is posted to the UI thread before the
                // back stack is touched.
                if (it == null){
                    activity?.runOnUiThread {
                        fragmentManager?.let {
                            if (isFromReport) {
                                NavigationManger.clearHistoryUntil(it, SmartHKFragment::class.java)
                            } else {
                                NavigationManger.clearHistoryUntil(it, LogBookFragment::class.java)
                            }
                        }
                    }

                }else{
                    fragmentManager?.let {
                        fm -> it.showErrorDialog(fm)
                    }
                }
            }
        }

        // Photo controls are offered only when the selected site's editPicture permission parses
        // to 1. INVISIBLE rather than GONE keeps their layout space, and the click listener is
        // removed.
        if (logbookViewModel.selectedSite.value?.permissions?.editPicture?.toIntOrNull() == 1) {
            binding.addPhotoBtn.setVisibility(View.VISIBLE)
            binding.addPhotoTitle.setVisibility(View.VISIBLE)
            binding.addPhotoBtn.setOnClickListener {
                pickImageFromGalleryOrCamera()
            }
        } else {
            binding.addPhotoBtn.setVisibility(View.INVISIBLE)
            binding.addPhotoTitle.setVisibility(View.INVISIBLE)
            binding.addPhotoBtn.setOnClickListener(null)
        }

        // Clearing image here means the next create call sends no photo.
        binding.deletePhotoIcon.setOnClickListener {
            binding.photoImgView.visibility = View.GONE
            binding.deletePhotoIcon.visibility = View.GONE
            image = null
        }
    }

    override fun errorWhilePickingImage() {
        view?.let {
            Snackbar.make(it, getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun errorWhileTakingPicture() {
        view?.let {
            Snackbar.make(it, getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun picturePickedAndReduced(bitmap: Bitmap) {
        // The preview gets a rounded copy, while the unmodified bitmap is what is stored and
        // uploaded.
        setImagePrev(bitmap)
        image = bitmap
    }

    override fun pictureTakenAndReduced(bitmap: Bitmap) {
        setImagePrev(bitmap)
        image = bitmap
    }

    /**
     * Paints the bitmap through a clamped BitmapShader into a new ARGB_8888 bitmap of the same
     * size, filling only a rounded rectangle with a 40 px corner radius. For example, an 800x600
     * input gives an 800x600 output whose corners stay transparent.
     */
    private fun setImagePrev(bitmap: Bitmap) {
        val output: Bitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val radius = 40f
        val paint = Paint()
        paint.isAntiAlias = true
        paint.setShader(
            BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        )
        canvas.drawRoundRect(rect, radius, radius, paint)

        binding.photoImgView.setImageBitmap(output)
        binding.photoImgView.visibility = View.VISIBLE
        binding.deletePhotoIcon.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of this fragment.
         */
        fun newInstance(isFromReport: Boolean): NewLogBookItemSummeryFragment {
            // The flag goes both to the constructor and into the arguments, so a recreated
            // instance recovers it in onCreateView.
            return NewLogBookItemSummeryFragment(isFromReport).apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FROM_REPORT, isFromReport)
                }
            }
        }
        const val ARG_IS_FROM_REPORT = "ARG_IS_FROM_REPORT"
    }

}
