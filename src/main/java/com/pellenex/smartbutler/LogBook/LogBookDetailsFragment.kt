/*
 * Shows one logbook service request passed in through the fragment arguments and lets the user
 * change its status, add remarks, attach a photo and share it. newInstance packs the item into a
 * Bundle, and onCreateView reads it back and gets the LogBookViewModel shared with MainActivity.
 * onViewCreated asks for fresh details and registers observers; each accepted detail update
 * replaces lbItem and rebuilds texts, image, remarks and buttons from it. Auto refresh starts in
 * onResume and stops in onPause. Photo results from the TakePictureFragment callbacks go to the
 * view model, and its imgUpdated and remarksUpdated flags redraw the matching sections.
 */
package com.pellenex.smartbutler.LogBook

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDLoading
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.LogBookStatus
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.Consts
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentLogBookDetailsBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inherits the camera and gallery flow from TakePictureFragment, which reports results through the
 * four overridden callbacks below.
 */
class LogBookDetailsFragment : TakePictureFragment() {
    companion object {
        private const val ARG_LB_ITEM = "arg_lb_item"
        private const val ARG_IS_DEEP_LINK = "arg_is_deep_link"

        /**
         * The item goes into the Bundle with putSerializable, so LBDataItem has to be
         * Serializable; isDeepLink defaults to false.
         */
        fun newInstance(item: LBDataItem, isDeepLink: Boolean = false) =
            LogBookDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LB_ITEM, item)
                    putBoolean(ARG_IS_DEEP_LINK, isDeepLink)
                }
            }
    }

    /**
     * Null until onCreateView reads the arguments, then replaced by each accepted detail refresh
     * and patched by the imgUpdated and remarksUpdated observers.
     */
    var lbItem: LBDataItem? = null
    private var isDeepLink: Boolean = false
    private var _binding: FragmentLogBookDetailsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to MainActivity rather than this fragment, so the same instance and its LiveData
     * outlive this view; it is assigned in onCreateView, before onViewCreated, onResume and
     * onPause use it.
     */
    lateinit var logbookViewModel: LogBookViewModel

    /**
     * view?.let skips the snackbar when the view is already gone; both error callbacks show the
     * same generic message.
     */
    override fun errorWhileTakingPicture() {
        view?.let { Snackbar.make(it,getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT).show() }
    }

    override fun errorWhilePickingImage() {
        view?.let { Snackbar.make(it,getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * The camera and gallery paths both upload through the view model keyed by the event code;
     * lbItem has to be set here or the !! throws.
     */
    override fun pictureTakenAndReduced(bitmap: Bitmap) {
        logbookViewModel.handleUploadEventImage(parentFragmentManager, lbItem!!.eventCode,bitmap)
    }
    override fun picturePickedAndReduced(bitmap: Bitmap) {
        logbookViewModel.handleUploadEventImage(parentFragmentManager, lbItem!!.eventCode,bitmap)
    }

    override fun onResume() {
        super.onResume()

        // With no event code there is nothing to poll, so no refresh is started.
        val eventCode = lbItem?.eventCode
        if (eventCode != null) {
            // Auto refresh runs only while the screen is resumed and stops in onPause. This keeps
            // it from polling in the background.
            logbookViewModel.startAutoRefreshDetails(eventCode, Consts.REFRESH_INTERVAL)
        }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the start in onResume so only one refresh loop runs while the screen is
        // visible.
        logbookViewModel.stopAutoRefreshDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the view model and its observers registered on
        // viewLifecycleOwner are released with the view.
        _binding = null

        // A data refresh is requested on the shared view model each time this view is torn down.
        logbookViewModel.refreshData("TicketOnDestroy", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        _binding = FragmentLogBookDetailsBinding.inflate(inflater, container, false)
        // requireActivity() must be a MainActivity, otherwise the cast throws ClassCastException.
        logbookViewModel = ViewModelProvider(requireActivity() as MainActivity).get(LogBookViewModel::class.java)
        // The same keys written by newInstance are read back here.
        lbItem = arguments?.getSerializable(ARG_LB_ITEM) as LBDataItem?
        isDeepLink = arguments?.getBoolean(ARG_IS_DEEP_LINK, false) ?: false
        if (lbItem == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        (requireActivity() as MainActivity).setAppBar(
            lbItem?.room!!,
            R.drawable.icn_room,
            R.drawable.ic_menu_share_white,
            { shareEvent() },
            true,
            false
        )
        (requireActivity() as MainActivity).showBottomBar(false)

        return binding.root
    }

    /**
     * Builds a plain text summary of the item and, when the image view holds a bitmap, a PNG copy
     * of it, then opens the system share chooser. It runs in the view lifecycle scope, so the
     * coroutine is cancelled if the view is destroyed mid-way.
     */
    fun shareEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            ProgressViewModel.setProgressState(ProgressState.STARTED)
            // The drawable and item are read on the main thread before the switch to the IO
            // dispatcher.
            val drawable = binding.logbookImg.drawable
            val item = lbItem
            // The image is written to sb/shareImg.png under filesDir and overwritten by each
            // share; this path has to be exposed by the FileProvider used below.
            val tmpImagePath = File(requireContext().filesDir, "sb")
            val tmpImagePathFile = File(tmpImagePath, "shareImg.png")
            var hasImage = false
            // String templates on nullable values print "null", so with eventCode "A12" and room
            // "101" the title is "Service Request #A12 - Location: 101".
            val title = "Service Request #${item?.eventCode} - Location: ${item?.room}"
            // Each optional field becomes a "\n- Label: value" line, or an empty string when the
            // field is null; a description "Leaky tap" gives "\n- Note: Leaky tap".
            val description = item?.description?.let { "\n- Note: $it" } ?: ""
            val guestName = item?.guestName?.let { "\n- Guest: $it" } ?: ""
            val remarks = item?.remarks?.let { "\n- Remarks: $it" } ?: ""
            val createdDate = item?.createdDate?.let { "\n- Created: $it" } ?: ""
            val provider = item?.provider?.let { "\n- Provider: $it" } ?: ""
            val service = item?.serviceName?.let { "\n- Service: $it" } ?: ""
            val status = item?.status?.let { "\n- Status: ${it.name}" } ?: ""
            val timeLeft = item?.timeLeft?.let { "\n- Time Left: $it" } ?: ""
            // The order is title, created date, an empty line, then provider, service, note,
            // status, time left, guest and remarks.
            val descriptionText = title + createdDate + "\n" + provider + service + description + status + timeLeft + guestName + remarks
            // Directory creation and PNG compression do file I/O, so they run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                if (!tmpImagePath.exists()) {
                    tmpImagePath.mkdirs()
                }

                // Only a BitmapDrawable can be written; any other drawable leaves hasImage false
                // and the share becomes text only. The quality value 100 has no effect on PNG,
                // which is lossless.
                if (drawable is BitmapDrawable) {
                    FileOutputStream(tmpImagePathFile).use { drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    hasImage = true
                }
            }


            // The MIME type follows hasImage so receiving apps see an image share or a text share.
            val intent = Intent(Intent.ACTION_SEND)
            if (hasImage) {
                intent.type = "image/png"
            } else {
                intent.type = "text/plain"
            }
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
            intent.putExtra(Intent.EXTRA_TEXT, descriptionText)

            // The authority string has to match the FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            val contentUri = if (hasImage) {
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.pellenex.smartbutler.fileProvider",
                    tmpImagePathFile
                )
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri
            } else {
                null
            }
            // The chooser wraps the prepared intent; the grant loop below queries the inner
            // intent, not the chooser.
            val chooser = Intent.createChooser(intent, getString(R.string.share))

            // Granting read access to every app that can take the share is done on top of the
            // intent flag, because the flag on the inner intent alone may not reach the app picked
            // from the chooser.
            if (hasImage && contentUri != null) {
                // MATCH_DEFAULT_ONLY limits the list to activities that accept the default
                // category, the same set the chooser offers.
                val resInfoList = requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    requireContext().grantUriPermission(
                        packageName,
                        contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            // The fragment can be detached while the coroutine waits on the IO work, and
            // startActivity would throw then.
            if (isAdded && activity != null) {
                startActivity(chooser)
            }

            // The progress indicator is ended whether or not the chooser was started.
            ProgressViewModel.setProgressState(ProgressState.ENDED)

        }
    }

    /**
     * Fetches fresh details for the event before the observers are registered, relying on
     * detailLiveData keeping its latest value for the observer added in initRefreshListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lbItem?.eventCode?.let { logbookViewModel.fetchItemDetails(it) }

        // Texts are filled only on API 24 (N) and above, both here and in the detail observer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            initTexts()
        }
        (requireActivity() as MainActivity).intent.data = null
        (requireActivity() as MainActivity).showBottomBar(false)
        // false hides the image group and shows the spinner until the image LiveData answers.
        initImage(false)
        initButtons()
        initRemarks()
        // Registered last so the sections are already drawn once from the argument item before
        // updates arrive.
        initRefreshListener()

    }

    /**
     * All three observers are tied to viewLifecycleOwner and stop with the view.
     */
    private fun initRefreshListener() {
        logbookViewModel.imgUpdated.observe(viewLifecycleOwner) { imgUpdated ->
            if(imgUpdated){
                // Marks the item as having a picture so initImage passes its hasPicture check and
                // loads the image.
                lbItem?.hasPicture = "1"
                initImage(false)
                // The flag is reset to false so a later re-observe of the same LiveData does not
                // redraw again.
                logbookViewModel.imgUpdated.postValue(false)
            }
        }

        logbookViewModel.remarksUpdated.observe(viewLifecycleOwner){ remarksUpdated ->
            if (remarksUpdated) {
                // Any non-blank value makes initRemarks show the group and load the real remark
                // text from the view model.
                lbItem?.remarks = "true"
                initRemarks()
                logbookViewModel.remarksUpdated.postValue(false)
            }
        }

        logbookViewModel.detailLiveData.observe(viewLifecycleOwner) { loadingData ->
            when (loadingData) {
                is LDLoading -> {
                    binding.logbookImgProgress.visibility = View.VISIBLE
                    binding.imageGroup.visibility = View.GONE
                    binding.logbookRemarkProgress.visibility = View.VISIBLE
                }
                is LDSuccess -> {
                    val newData = loadingData.data
                    // A refresh is accepted when the status is unchanged or the new status is
                    // neither Provided nor Closed; e.g. Open to Provided closes the screen,
                    // Provided to Provided is accepted.
                    if (newData.status == lbItem?.status || (newData.status != LogBookStatus.Provided && newData.status != LogBookStatus.Closed)) {
                        lbItem = newData

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            initTexts()
                        }
                        initImage(false)
                        initRemarks()
                        initButtons()
                    } else {
                        activity?.onBackPressed()
                    }
                }
                is LDError -> {
                    // Skips the dialog when the fragment is no longer attached to a manager.
                    if (fragmentManager == null) return@observe
                    loadingData.error.showErrorDialog(requireFragmentManager())
                }
            }
        }
    }

    /**
     * With updateSilent false the image section is hidden and a spinner shown while loading. An
     * image is fetched only when hasPicture parses to a positive integer: "1" loads, while "0", a
     * non-number or null returns with the section hidden.
     */
    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun initImage(updateSilent: Boolean) {
        if(!updateSilent){
            binding.imageGroup.visibility = View.GONE
        }

        val item = lbItem
        item ?: return
        item.hasPicture ?: return
        val hasPicture = item.hasPicture?.toIntOrNull()
        if (hasPicture == null || hasPicture <= 0) return

        if(!updateSilent){
            binding.logbookImgProgress.visibility = View.VISIBLE
        }

        // Each call registers a further observer on the LiveData that getLogbookEventImage
        // returns, and every refresh calls this again.
        logbookViewModel.getLogbookEventImage(item.eventCode,updateSilent).observe(viewLifecycleOwner) {
            when(it) {
                is LDLoading -> {
                    // Only a loading state that asks for the loader clears the current image; a
                    // silent reload keeps the old bitmap on screen.
                    if (it.showLoader) {
                        binding.logbookImgProgress.visibility = View.VISIBLE
                        binding.imageGroup.visibility = View.GONE
                        binding.logbookImg.setImageBitmap(null)
                    }
                }
                is LDSuccess -> {
                    binding.imageGroup.visibility = View.VISIBLE
                    binding.logbookImgProgress.visibility = View.GONE
                    // The first element of the pair in the result is the bitmap to show.
                    binding.logbookImg.setImageBitmap(it.data.first)
                    // Tapping the image opens a zoomable full-screen viewer of its current
                    // drawable, animated from this thumbnail.
                    binding.logbookImg.setOnClickListener { (it as ImageView).let {
                        StfalconImageViewer.Builder(activity, listOf(it.drawable)) { view, drawable ->
                            view.setImageDrawable(drawable)
                        }.allowZooming(true)
                            .withTransitionFrom(binding.logbookImg).show()
                    }
                    }
                }
                is LDError -> {
                    if (fragmentManager == null) return@observe
                    it.error.showErrorDialog(requireFragmentManager())
                }
            }
        }
    }

    /**
     * Fills every text field from lbItem, which has to be non-null here because of the !! uses;
     * statusColor and timeColorRes are color resource ids resolved through getCompatColor.
     */
    private fun initTexts() {
        binding.statusColorView.setBackgroundColor(
            requireActivity().resources.getCompatColor(
                lbItem!!.statusColor
            )
        )
        // Falls back to the application context for localization when the fragment has no
        // activity.
        binding.statusBtnTxt.text = lbItem?.status?.getLocalizedValue(activity ?: App.app)


        binding.providerTxt.text = lbItem?.provider
        binding.providerTimeTxt.text = lbItem?.timeLeft
        binding.providerTimeTxt.setTextColor(
            getResources().getCompatColor(
                lbItem!!.timeColorRes
            )
        )
        binding.timeIcon.imageTintList = ColorStateList.valueOf(
            getResources().getCompatColor(
                lbItem!!.timeColorRes
            )
        )
        binding.serviceTxt.text = lbItem?.serviceName

        binding.initiatorTxt.text = lbItem?.initiatorName
        // A blank description hides the note title, text and the divider above it.
        if (lbItem?.description.isNullOrBlank()) {
            binding.noteTitle.visibility = View.GONE
            binding.noteTxt.visibility = View.GONE
            binding.initiatorDevider.visibility = View.GONE
        } else {
            // Only the "&lt;" entity is decoded; other HTML entities stay as they are.
            binding.noteTxt.text = lbItem?.description?.replace("&lt;", "<")
        }
        binding.createdTxt.text = lbItem?.createdDate
        binding.dueDateTxt.text = lbItem?.dueDate

        // Both branches set visibility because the same views are reused across detail refreshes.
        if (lbItem?.provided.isNullOrBlank()) {
            binding.providedTitle.visibility = View.GONE
            binding.providedText.visibility = View.GONE
        } else {
            binding.providedTitle.visibility = View.VISIBLE
            binding.providedText.visibility = View.VISIBLE
            binding.providedText.text = lbItem?.provided
        }

        if (lbItem?.closed.isNullOrBlank()) {
            binding.closedTitle.visibility = View.GONE
            binding.closedTxt.visibility = View.GONE
        } else {
            binding.closedTitle.visibility = View.VISIBLE
            binding.closedTxt.visibility = View.VISIBLE
            binding.closedTxt.text = lbItem?.closed
        }
        // Due date editing needs the selected site to be named exactly "Internal" and its
        // editEventTime permission to parse to 1; otherwise the edit arrow stays hidden.
        if (logbookViewModel.selectedSite.value?.name.toString() == "Internal" && logbookViewModel.selectedSite.value?.permissions?.editEventTime?.toIntOrNull() == 1) {
            binding.dueDateTxt.setOnClickListener {
                // The edit arrow is only shown once the due date has been tapped.
                binding.editDueDataArrow.visibility = View.VISIBLE
                lbItem?.let { lbItem ->
                    val formatter = SimpleDateFormat("dd-MMM-yyyy hh:mm", Locale.getDefault())
                    // SimpleDateFormat.parse throws ParseException when dueDate does not match the
                    // pattern.
                    val date: Date? = formatter.parse(lbItem.dueDate)
                    date?.let { date ->
                        NavigationManger.openDatePicker(parentFragmentManager, date) { dateToChange ->
                            logbookViewModel.handleChangeDueDate(lbItem, dateToChange)
                        }
                    }
                }
            }
        } else {
            binding.editDueDataArrow.visibility = View.GONE
        }
        // An urgent value of "2" hides the time-left text and its icon; any other value, null
        // included, shows them.
        if (lbItem?.urgent?.toIntOrNull() == 2) {
            binding.providerTimeTxt.visibility = View.GONE
            binding.timeIcon.visibility = View.GONE
        } else {
            binding.providerTimeTxt.visibility = View.VISIBLE
            binding.timeIcon.visibility = View.VISIBLE
        }

        // The notified row and its divider appear only when a notified date is present.
        if (lbItem?.notifiedDate.isNullOrBlank()) {
            binding.notifiedTxt.visibility = View.GONE
            binding.notifiedTitle.visibility = View.GONE
            binding.notifiedDivider.visibility = View.GONE
        } else {
            binding.notifiedTxt.visibility = View.VISIBLE
            binding.notifiedTitle.visibility = View.VISIBLE
            binding.notifiedDivider.visibility = View.VISIBLE
            binding.notifiedTxt.text = lbItem?.notifiedDate
        }

        binding.ticketText.text = lbItem?.eventCode

        // A blank guest name hides the whole guest group.
        if (!lbItem?.guestName.isNullOrBlank()) {
            binding.guestTxt.text = lbItem?.guestName
        } else {
            binding.guestGroup.visibility = View.GONE
        }
    }

    /**
     * Blank remarks hide the section without any request; otherwise the remark text is loaded by
     * event code and the observer drives the spinner, text and copy button.
     */
    private fun initRemarks() {
        if (lbItem?.remarks.isNullOrBlank()) {
            binding.remarkGroup.visibility = View.GONE
        } else {
            binding.remarkGroup.visibility = View.VISIBLE
            logbookViewModel.getRemarksLiveData(lbItem?.eventCode!!).observe(viewLifecycleOwner) {
                when(it) {
                    is LDLoading -> {
                        binding.remarkTxt.text = ""
                        binding.logbookRemarkProgress.visibility = View.VISIBLE
                    }
                    is LDSuccess -> {
                        binding.logbookRemarkProgress.visibility = View.GONE
                        if (!it.data.isBlank()) {
                            // The copy button gets the same decoded text that is displayed.
                            val replaced = it.data.replace("&lt;", "<")
                            binding.remarkGroup.visibility = View.VISIBLE
                            binding.remarkTxt.text = replaced
                            binding.remarkCopyBtn.setOnClickListener { _ ->
                                logbookViewModel.copyRemarksClipboard(replaced)
                            }
                        } else {
                            binding.remarkGroup.visibility = View.GONE
                        }
                    }
                    is LDError -> {
                        binding.logbookRemarkProgress.visibility = View.GONE
                        binding.remarkGroup.visibility = View.GONE
                        // Errors hide the section and are shown with the parent fragment manager.
                        it.error.showErrorDialog(parentFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Sets the enabled look and click handlers of the status, remark and photo buttons from the
     * selected site's permissions and the item's state.
     */
    private fun initButtons() {
        // The status button is disabled unless editEventStat parses to 1, and also when the item
        // is Provided, Closed or in the future; e.g. permission "1", status Open, isFuture false
        // leaves it enabled.
        var disableStatusBtn = logbookViewModel.selectedSite.value?.permissions?.editEventStat?.toIntOrNull() != 1 || lbItem?.status?.name == "Provided" || lbItem?.isFuture == true || lbItem?.status?.name == "Closed"
        if (!disableStatusBtn) {
            binding.disableStatusView.visibility = View.GONE

            binding.statusBtn.setOnClickListener {
                logbookViewModel.handleChangeStatus(parentFragmentManager, lbItem!!, true)
            }
        } else {
            binding.disableStatusView.visibility = View.VISIBLE
        }

        // Gray is used for a disabled button, white otherwise, but the colors are only applied in
        // the disabled case.
        val buttonColor = if(disableStatusBtn) R.color.gray_9f else R.color.white
        if (disableStatusBtn) {
            binding.statusBtn.setImageResource(R.drawable.border2)
            val color = (activity ?: App.app).resources.getCompatColor(buttonColor)
            binding.changeStatusBtnTxt.setTextColor(color)
            binding.statusIcn.setColorFilter(color)
        }

        // Remarks can be added only when editRemarks parses to 1; otherwise the disabling overlay
        // stays visible.
        if (logbookViewModel.selectedSite.value?.permissions?.editRemarks?.toIntOrNull() == 1) {
            binding.disableRemarkView.visibility = View.GONE

            binding.remarksBtn.setOnClickListener {
                logbookViewModel.handleAddRemark(parentFragmentManager, lbItem!!)
            }
        } else {
            binding.disableRemarkView.visibility = View.VISIBLE
        }

        // With editPicture permission, a positive hasPicture disables the photo button because the
        // item already has a picture; a null hasPicture leaves the photo button as it was.
        var disablePhotoBtn = false
        if (logbookViewModel.selectedSite.value?.permissions?.editPicture?.toIntOrNull() == 1) {
            lbItem?.hasPicture?.let {
                if ((it.toIntOrNull() ?: 0) > 0) {
                    disablePhotoBtn = true
                    binding.disablePhotoView.visibility = View.VISIBLE
                } else {
                    disablePhotoBtn = false
                    binding.disablePhotoView.visibility = View.GONE

                    binding.photoBtn.setOnClickListener {
                        // Starts the TakePictureFragment flow, whose result arrives in
                        // pictureTakenAndReduced or picturePickedAndReduced.
                        pickImageFromGalleryOrCamera()
                    }
                }
            }
        } else {
            disablePhotoBtn = false
            binding.disablePhotoView.visibility = View.VISIBLE

        }
        // The gray photo button style is applied only when a picture already exists, not when
        // permission is missing.
        if(disablePhotoBtn) {
            binding.disablePhotoView.visibility = View.VISIBLE
            val buttonColor = if(disablePhotoBtn) R.color.gray_9f else R.color.white
            binding.photoBtn.setImageResource(R.drawable.border2)
            val color = (activity ?: App.app).resources.getCompatColor(buttonColor)
            binding.photoBtnTxt.setTextColor(color)
            binding.photoIcn.setColorFilter(color)
        }
    }
}
