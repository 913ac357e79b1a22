/*
 * Shows one housekeeping room's details and lets the user change its cleaning status, its DND,
 * refused or urgent priority and its skipper flag, then sends the result through the
 * activity-scoped SmartHKViewModel. The room arrives serialized in the arguments. The checkbox,
 * priority-button and skipper listeners edit mItem in place, while initMItem keeps a snapshot that
 * checkChanges compares against to enable the update button. Pressing update either calls
 * updateItem directly or, when the view model asks for a QR scan and the status changed, starts
 * QrScannerActivity, whose result goes into qrScanResult and is checked by the observer. Several
 * controls appear only when the user's recovery permission equals 1.
 */
package com.pellenex.smartbutler.SmartHK

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.pellenex.smartbutler.CustomViews.SBCheckBox
import com.pellenex.smartbutler.CustomViews.SBImageButton
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.Dnd
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.RoomStatus
import com.pellenex.smartbutler.QRScan.QrScannerActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.databinding.FragmentHkroomDetailsBinding

class HKRoomDetailsFragment : Fragment() {

    private var _binding: FragmentHkroomDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Working copy of the room; every listener writes its edits here, and updateItem receives it.
     */
    private var mItem: HKDataItem? = null
    /**
     * Snapshot taken before any edit; checkChanges and the skipper argument of updateItem compare
     * mItem against it.
     */
    private var initMItem: HKDataItem? = null
    /**
     * Shared by the priority listener and the checkbox listener: it is true while they reset
     * sibling controls, so any callback raised by that reset returns early.
     */
    private var isInternal = false
    /**
     * Scoped to the activity, so this instance and its qrScanResult are shared with MainActivity;
     * it is assigned after the init calls, which only use it inside click handlers.
     */
    private lateinit var viewModel: SmartHKViewModel

    /**
     * The binding is released with the view, so it never points to a view that is no longer shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_ROOM_ITEM = "room_item_arg"

        /**
         * This is the way shown to supply the room; onViewCreated casts this argument with no
         * fallback, so a fragment built without it fails there.
         */
        fun newInstance(hkItem: HKDataItem) =
            HKRoomDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ROOM_ITEM, hkItem)
                }
            }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHkroomDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mItem = arguments?.getSerializable(ARG_ROOM_ITEM) as HKDataItem
        // copy() gives initMItem a separate object, so that later edits to mItem are compared
        // against the state at opening.
        initMItem = mItem?.copy()
        // Checkboxes are set up before initPriority, so the priority buttons may already be
        // disabled for Cleaning or Inspected rooms when their states are restored.
        initCheckBoxes()
        initTitle()
        init_SV_HK_Names()
        initPriority()
        initButtons()
        initSkipper()

        viewModel = ViewModelProvider(activity as MainActivity).get(SmartHKViewModel::class.java)

        viewModel.qrScanResult.observe(viewLifecycleOwner) { res ->
            res?.let {
                // Scan is accepted only if it holds the guest URL prefix and a "room" parameter
                // equal to this room; "room=12" does not match room 1.
                if (it.contains("https://hotel-app.example/guest/") && viewModel.getParameterFromUri(it, "room") == mItem?.room) {
                    // The second argument is true only when the skipper flag differs from the
                    // snapshot, and the action name follows the current flag; e.g. a flag toggled
                    // from null to true gives true and "setSkipper".
                    viewModel.updateItem(
                        mItem,
                        initMItem?.isSkipper != mItem?.isSkipper,
                        if (mItem?.isSkipper == true) "setSkipper" else "clearSkipper",
                        true
                    )
                    dismissDialog()
                } else {
                    handleInvalidQrResult(it)
                }
            }
        }
    }

    /**
     * A URL with the guest prefix but another room is reported as a wrong room number and shows
     * the scanned room; anything else is reported as an invalid code.
     */
    private fun handleInvalidQrResult(res: String) {
        if (res.contains("https://hotel-app.example/guest/")) {
            val roomNumber = viewModel.getParameterFromUri(res, "room")
            showInvalidQrPopup(
                getString(R.string.invalid_room_number),
                getString(R.string.room_number_you_are_scanning_does_not_match_your_room, roomNumber)
            )
        } else {
            showInvalidQrPopup(
                getString(R.string.invalid_qr_code),
                getString(R.string.the_qr_code_is_invalid)
            )
        }
    }

    private fun showInvalidQrPopup(title: String, message: String) {
        // Try again relaunches the scanner, so the user can retry until a matching code arrives or
        // they cancel.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.Try_again) { dialog, _ ->
                startQRScan()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    private fun startQRScan() {
        val intent = Intent(context, QrScannerActivity::class.java)
        qrScanLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires. A result other than OK leaves qrScanResult untouched;
     * an OK result with no extra posts null, which the observer ignores.
     */
    private val qrScanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedContent = result.data?.getStringExtra("scanned_content")
            viewModel.qrScanResult.value = scannedContent
        }
    }


    private fun initPriority() {
        when (mItem?.dnd) {
            // Only one of DND and Refused can start selected, taken from the single dnd value;
            // NONE and NO_UPDATE select neither.
            Dnd.DND -> binding.buttonDnd.setSelectedState(true)
            Dnd.REFUSED -> binding.buttonRefused.setSelectedState(true)
            else -> {}
        }
        mItem?.apply {
            binding.buttonUrgent.setSelectedState(isUrgent)
        }

        // DND / refused can only be changed for occupied rooms or due-out rooms that are not skippers
        if (mItem?.roomStatus.equals("Due out", true) && mItem?.isSkipper != true || mItem?.roomStatus.equals("Occupied", true)) {
            // Since && binds tighter than ||, Occupied rooms are unlocked whatever their skipper
            // flag. Listeners are attached after the saved states are restored, so that restore
            // never reaches the listener.
            binding.buttonDnd.setSelectedListener(listener)
            binding.buttonRefused.setSelectedListener(listener)
            binding.disableDndView.visibility = View.GONE
            binding.disableRefusedView.visibility = View.GONE
        } else {
            binding.disableDndView.visibility = View.VISIBLE
            binding.disableRefusedView.visibility = View.VISIBLE
        }

        // toIntOrNull treats a missing or non-numeric permission as no permission; Urgent then
        // keeps its state but gets no listener and stays covered.
        if (Repository.user?.perm?.recovery?.toIntOrNull() == 1) {
            binding.buttonUrgent.setSelectedListener(listener)
            binding.disableUrgentView.visibility = View.GONE
        } else {
            binding.disableUrgentView.visibility = View.VISIBLE
        }

    }

    private val listener = object : SBImageButton.OnSelectListener {
        override fun onSelectedChanged(view: SBImageButton, selected: Boolean) {
            if (isInternal)
                return
            // Selecting makes the three buttons a single choice: all are cleared and the tapped
            // one is reselected. Deselecting changes only the tapped button.
            if (selected) {
                isInternal = true
                binding.buttonRefused.setSelectedState(false)
                binding.buttonDnd.setSelectedState(false)
                binding.buttonUrgent.setSelectedState(false)
                view.setSelectedState(true)
                isInternal = false
            }

            // Each button writes its own fields and a priority action. E.g. tapping DND while
            // Urgent is on clears Urgent and sets dnd to DND, isUrgent to false and the action
            // "setDND". Urgent sets dnd to NO_UPDATE instead.
            if (view == binding.buttonUrgent) {
                mItem?.isUrgent = selected
                mItem?.dnd = Dnd.NO_UPDATE
                mItem?.setPriority(if (selected) "setUrgent" else "clearUrgent")
            } else if(view == binding.buttonDnd) {
                mItem?.dnd = if (selected) Dnd.DND else Dnd.NONE
                mItem?.isUrgent = false
                mItem?.setPriority(if (selected) "setDND" else "clearDND")
            } else if (view == binding.buttonRefused) {
                mItem?.dnd = if (selected) Dnd.REFUSED else Dnd.NONE
                mItem?.isUrgent = false
                mItem?.setPriority(if (selected) "setRefused" else "clearRefused")
            }
            checkChanges()
        }
    }

    private fun initButtons() {
        binding.cancelBtn.setOnClickListener {
            dismissDialog()
        }
        binding.updateBtn.setOnClickListener {
            // A scan is needed only when the view model requires it and a non-empty new status
            // differs from the original hkStatus; changes to priority or skipper alone are saved
            // directly.
            if (viewModel.getNeedQRScan() && mItem?.hkNewStatus.isNullOrEmpty().not() && mItem?.hkNewStatus != initMItem?.hkStatus) {
                startQRScan()
            } else {
                viewModel.updateItem(
                    mItem,
                    initMItem?.isSkipper != mItem?.isSkipper,
                    if (mItem?.isSkipper == true) "setSkipper" else "clearSkipper",
                    true
                )
                dismissDialog()
            }
        }
        binding.imgReport.setOnClickListener {
            // The dialog is dismissed first, which also restores the skipper flag on mItem before
            // the item is passed to the report screen.
            dismissDialog()
            NavigationManger.openActivityReportIssue(parentFragmentManager, mItem!!)
        }
        // Runs once at setup, so the update button starts dimmed and disabled until something
        // changes.
        checkChanges()
    }

    private fun initSkipper() {
        val green: Int = resources.getCompatColor(R.color.green)
        val blue: Int = resources.getCompatColor(R.color.blue)
        // Here the permission must be exactly the string "1", while the other checks parse it with
        // toIntOrNull.
        if (mItem?.roomStatus == "Vacant" || Repository.user?.perm?.recovery != "1") {
            binding.imgSkipper.visibility = View.GONE
        } else {
            if (mItem?.isSkipper == true)
                binding.imgSkipper.imageTintList = ColorStateList.valueOf(green)
            else
                binding.imgSkipper.imageTintList = ColorStateList.valueOf(blue)

            binding.imgSkipper.visibility = View.VISIBLE
            binding.imgSkipper.setOnClickListener {
                // Toggles with null counting as false: null becomes true, and true becomes false.
                mItem?.isSkipper = mItem?.isSkipper != true
                if (mItem?.isSkipper == true)
                    binding.imgSkipper.imageTintList = ColorStateList.valueOf(green)
                else
                    binding.imgSkipper.imageTintList = ColorStateList.valueOf(blue)
                checkChanges()
            }
        }
    }

    private fun checkChanges() {
        // A new status counts only if it is non-empty and differs from the original hkStatus. E.g.
        // original "Dirty", new status null, dnd from NONE to DND: the first test fails but the
        // dnd test passes, so the button is enabled at full alpha.
        val isChanged = !mItem?.hkNewStatus.isNullOrEmpty() && mItem?.hkNewStatus != initMItem?.hkStatus ||
                mItem?.dnd != initMItem?.dnd ||
                (mItem?.isUrgent != initMItem?.isUrgent) ||
                (mItem?.isSkipper != initMItem?.isSkipper)

        binding.updateBtn.alpha = when (isChanged) {
            false -> 0.5F
            true -> 1f
        }
        binding.updateBtn.isEnabled = isChanged
    }

    private fun dismissDialog() {
        // Restores the skipper flag from the snapshot before leaving, so a toggle that was not
        // saved does not stay on mItem. On the update path this runs after updateItem has already
        // been called.
        mItem?.isSkipper = initMItem?.isSkipper
        activity?.onBackPressed()
    }

    private fun initTitle() {
        binding.detailsTitle.text = mItem?.name
        if (!SharedPref.logbookEdit) {
            binding.imgReport.visibility = View.INVISIBLE
        }
    }

    private fun init_SV_HK_Names() {
        var svName = mItem?.sv_name
        var hkName = mItem?.hk_name
        // A missing name is shown as N/A, with its icon and labels dimmed to half alpha.
        if (svName.isNullOrEmpty()) {
            binding.imgSuperVisor.alpha = 0.5f
            binding.txtSv.alpha = 0.5f
            binding.txtSv2.alpha = 0.5f
            svName = "N/A"
        }
        if (hkName.isNullOrEmpty()) {
            binding.imgCleaner.alpha = 0.5f
            binding.txtCleaner.alpha = 0.5f
            binding.txtCleaner2.alpha = 0.5f
            hkName = "N/A"
        }
        binding.txtCleaner.text = hkName
        binding.txtSv.text = svName
    }

    private fun enableButtons() {
        binding.buttonDnd.enable()
        binding.buttonRefused.enable()
        binding.buttonUrgent.enable()
    }

    /**
     * Called for the Cleaning and Inspected statuses, both at setup and when one of them is
     * picked.
     */
    private fun disableButtons() {
        binding.buttonDnd.disable()
        binding.buttonRefused.disable()
        binding.buttonUrgent.disable()
    }

    private val checkListener = object : SBCheckBox.OnCheckChange {
        override fun onCheck(view: SBCheckBox, isChecked: Boolean) {
            if (isInternal)
                return
            isInternal = true
            binding.chbxClean.cbSelected = false
            binding.chbxCleaning.cbSelected = false
            binding.chbxDirty.cbSelected = false
            binding.chbxInspected.cbSelected = false
            binding.chbxPickUp.cbSelected = false
            // The tapped box is reselected whatever isChecked says, so the five boxes act as a
            // single choice and tapping cannot clear it.
            view.cbSelected = true
            isInternal = false
            when (view) {
                binding.chbxClean -> mItem?.status = RoomStatus.CLEAN
                binding.chbxCleaning -> mItem?.status = RoomStatus.CLEANING
                binding.chbxDirty -> mItem?.status = RoomStatus.DIRTY
                binding.chbxInspected -> mItem?.status = RoomStatus.INSPECTED
                binding.chbxPickUp -> mItem?.status = RoomStatus.PICK_UP
            }
            // Each pick enables or disables the priority buttons again, so moving from Cleaning to
            // Dirty makes them usable.
            if (view == binding.chbxCleaning || view == binding.chbxInspected) {
                disableButtons()
            } else {
                enableButtons()
            }
            checkChanges()
        }
    }

    private fun initCheckBoxes() {
        when (mItem?.status) {
            RoomStatus.CLEAN -> binding.chbxClean.cbSelected = true
            RoomStatus.CLEANING -> binding.chbxCleaning.cbSelected = true
            RoomStatus.DIRTY -> binding.chbxDirty.cbSelected = true
            RoomStatus.INSPECTED -> binding.chbxInspected.cbSelected = true
            RoomStatus.PICK_UP -> binding.chbxPickUp.cbSelected = true
            else -> {}
        }
        // As when picked: while cleaning or inspected is selected, the priority buttons are disabled.
        if (mItem?.status == RoomStatus.CLEANING || mItem?.status == RoomStatus.INSPECTED)
            disableButtons()

        binding.chbxClean.setOnCheckListener(checkListener)
        binding.chbxCleaning.setOnCheckListener(checkListener)
        binding.chbxDirty.setOnCheckListener(checkListener)
        binding.chbxInspected.setOnCheckListener(checkListener)
        binding.chbxPickUp.setOnCheckListener(checkListener)

        // Inspected and Pick up need the recovery permission; the layout is then adjusted for
        // whichever set of boxes is shown.
        binding.chbxInspected.isVisible = (Repository.user?.perm?.recovery?.toIntOrNull() == 1)
        binding.chbxPickUp.isVisible = (Repository.user?.perm?.recovery?.toIntOrNull() == 1)

        if (binding.chbxInspected.isVisible) {
            binding.imgDirty.isVisible = false
            binding.imgCleaning.isVisible = false
            binding.imgClean.isVisible = false
            binding.dividerDirty.isVisible = false
            binding.dividerCleaning.isVisible = false
            binding.dividerClean.isVisible = false
        } else {
            // Without the extra boxes, the labels get a left padding of 150 pixels, and the icons
            // and dividers stay visible.
            binding.chbxDirty.getText().setPadding(150, 0, 0, 0)
            binding.chbxCleaning.getText().setPadding(150, 0, 0, 0)
            binding.chbxClean.getText().setPadding(150, 0, 0, 0)
        }
    }
}
