/*
 * Builds the list of settings rows shown by the settings screen and publishes it through LiveData,
 * with each row carrying a click action that reads or writes SharedPref. Cycle rows open a picker
 * dialog, sound rows launch the system ringtone picker, and the debug rows build share intents,
 * all through a weakly held fragment. After any change, initSettingsList rebuilds the whole list
 * so each row's subtitle shows the new stored value. setFragment must be called before any row is
 * tapped, and a ringtone choice comes back through onRingtonePicked, which uses isPickingForUrgent
 * to know which tone was requested.
 */
package com.pellenex.smartbutler.settings

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.PickerValue
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder

class SettingsViewModel: ViewModel() {
    /**
     * Holds the complete row list; it is always replaced whole, never edited row by row.
     */
    private val mutableSettingsLiveData = MutableLiveData<List<SettingsItem>>()
    val settingsLiveData: LiveData<List<SettingsItem>>
    get() = mutableSettingsLiveData

    /**
     * lateinit, so reading it before setFragment throws; once the fragment is collected, get()
     * returns null and every action quietly does nothing.
     */
    private lateinit var fragment: WeakReference<SettingsFragment>
    /**
     * Set by firePickRingtone and read later by onRingtonePicked, because the picker result does
     * not say which of the two tones was requested.
     */
    private var isPickingForUrgent = false

    init {
        initSettingsList()
    }

    private fun initSettingsList() {
        // Row order here is the order on screen; the Device and Debug rows have empty click
        // actions and true flags, so tapping them does nothing.
        val list = listOf(
            SettingsItem(App.appContext.getString(R.string.s_Device),
                R.drawable.icn_device,
                true,
                null,
                {},
                true),
            SettingsItem(App.appContext.getString(R.string.Received_Cycle),
                R.drawable.icn_cycle,
                false,
                getCycleTitle(SharedPref.receivedCycle),
                { handlePickReceivedCycle() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_UrgentCycle),
                R.drawable.icn_cycle,
                false,
                getCycleTitle(SharedPref.urgentCycle),
                { handlePickUrgentCycle() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_RaceivedSound),
                R.drawable.ic_sound,
                false,
                SharedPref.receivedToneTitle,
                { handlePickReceivedSound() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_UrgentSound),
                R.drawable.ic_sound,
                false,
                SharedPref.urgentToneTitle,
                { handlePickUrgentSound() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_Debug),
                R.drawable.icn_debug,
                true,
                null,
                {},
                true),
            SettingsItem(App.appContext.getString(R.string.s_SendUDIDToPELLENEX),
                null,
                false,
                null,
                { handleSendUDID() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_SendLogToPELLENEX),
                null,
                false,
                null,
                { handleSendLog() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_OpenLastURLInBrowser),
                null,
                false,
                null,
                { handleOpenLastUrl() },
                false),
            SettingsItem(App.appContext.getString(R.string.s_SendConnectionParameters),
                null,
                false,
                null,
                { handleSendConnectionParams() },
                false))

        // postValue hands the list to observers asynchronously and works from any thread,
        // including from init and from picker callbacks.
        mutableSettingsLiveData.postValue(list)
    }

    private fun getCycleTitle(value : Int?) : String {
        // Values of 60 or more are shown in minutes using integer division: 120 gives 2 minutes,
        // 45 stays as 45 seconds.
        if (value == null || value >= 60) {
            return String.format(App.appContext.getString(R.string.Every_X_minutes), value?.let{it/60})
        }
        else {
            return String.format(App.appContext.getString(R.string.Every_X_seconds), value)
        }
    }

    private fun getCycleOptions() : List<PickerValue> {
        // Every option from 60 up is a whole number of minutes, so the minute titles never lose a
        // remainder; only 30 and 45 use the seconds format.
        return listOf(30, 45, 60, 120, 300, 600, 900, 1800, 2700).map { PickerValue(getCycleTitle(it), it) }
    }

    private fun handlePickReceivedCycle() {
        // Nothing opens if the fragment is gone or has no fragment manager.
        fragment.get()?.fragmentManager?.let { fragmentManager ->
            val options = getCycleOptions()
            // Marks the stored value so the dialog opens on it; if the stored value is not among
            // the options, no entry is marked.
            val selected = options.find { it.value == SharedPref.receivedCycle }
            selected?.selected = true
            NavigationManger.openPickerDialogFragment(fragmentManager,
                options) { value ->
                SharedPref.receivedCycle = value.value as Int
                // Choosing a received cycle shorter than the urgent one lowers the urgent cycle to
                // match, so urgent is never slower than received. For example, received 300 with
                // urgent 600 sets urgent to 300.
                if (SharedPref.receivedCycle < SharedPref.urgentCycle) {
                    SharedPref.urgentCycle = SharedPref.receivedCycle
                }
                // Rebuilds the list so both cycle subtitles reflect the stored values after the
                // possible adjustment.
                initSettingsList()
            }
        }
    }

    private fun handlePickUrgentCycle() {
        fragment.get()?.fragmentManager?.let { fragmentManager ->
            val options = getCycleOptions()
            val selected = options.find { it.value == SharedPref.urgentCycle }
            selected?.selected = true
            NavigationManger.openPickerDialogFragment(fragmentManager,
                options) { value ->
                SharedPref.urgentCycle = value.value as Int
                // This mirrors the received-cycle picker: an urgent cycle longer than the
                // received one raises received to match, keeping received no shorter than
                // urgent.
                if (SharedPref.urgentCycle > SharedPref.receivedCycle) {
                    SharedPref.receivedCycle = SharedPref.urgentCycle
                }
                initSettingsList()
            }
        }
    }

    private fun firePickRingtone(forUrgent : Boolean) {
        // The flag is set before the picker launches, so a later result is matched to this
        // request.
        isPickingForUrgent = forUrgent
        val uriStr = if (forUrgent) { SharedPref.urgentToneUri} else { SharedPref.receivedToneUri }
        fragment.get()?.let {
            // With no stored tone, the existing-URI extra is null and the picker shows no current
            // choice.
            val uri = uriStr?.let{ Uri.parse(it) }
            val intent: Intent =  Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, App.appContext.getString(R.string.S_Select_tone))
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri)
            // The result comes back to the fragment under PICK_RINGTONE_REQUEST_CODE.
            it.startActivityForResult(intent, PICK_RINGTONE_REQUEST_CODE)
        }
    }

    fun onRingtonePicked(name: String, uri: Uri?) {
        // Applies the choice to whichever tone the most recent firePickRingtone call asked for.
        if (isPickingForUrgent) {
            SharedPref.urgentToneUri = uri.toString()
            SharedPref.urgentToneTitle = name
        }
        else {
            SharedPref.receivedToneUri = uri.toString()
            SharedPref.receivedToneTitle = name
        }
        // Rebuilds the rows so the sound subtitle shows the new tone name.
        initSettingsList()
    }

    private fun handlePickReceivedSound() {
        firePickRingtone(false)
    }

    private fun handlePickUrgentSound() {
        firePickRingtone(true)
    }

    // Debug actions
    private fun handleSendConnectionParams() {
        val conn = Repository.currentConnection
        // A missing connection or field becomes an empty string, so every key still appears in the
        // link.
        val ip = conn?.ip ?: ""
        val sip = conn?.secondaryIp ?: ""
        val port = conn?.port ?: ""
        val dbname = conn?.dbName ?: ""
        val readbeldbname = conn?.readbelDbName ?: ""
        // Booleans are written as 1 or 0, so an SSL connection gives ssl=1.
        val ssl = if (conn?.ssl == true) "1" else "0"
        val bridge = if (conn?.bridge == true) "1" else "0"

        // The trailing ampersand separates these keys from the device settings appended after
        // them.
        val connectionParamString = "primaryIP=${ip}&secondaryIP=${sip}&port=${port}&dbName=${dbname}&readbelDbName=${readbeldbname}&ssl=${ssl}&bridge=${bridge}&"

        val urgentCycle : Int = SharedPref.urgentCycle
        val receivedCycle : Int = SharedPref.receivedCycle
        val urgentSound : String = SharedPref.urgentToneUri ?: ""
        val receivedSound : String = SharedPref.receivedToneUri ?: ""

        val deviceSettingsString = "urgentCycle=${urgentCycle}&receivedCycle=${receivedCycle}&urgentSound=${urgentSound}&receivedSound=${receivedSound}"

        // The whole query is encoded as one string, so its own ampersands and equals signs are
        // percent-encoded along with the values.
        val emailText = "http://vendor.example/connectionDetails?" + URLEncoder.encode(connectionParamString + deviceSettingsString, "utf-8")

        sendEmail("Connection Link", emailText)
    }

    private fun handleOpenLastUrl() {
        // The browser opens the address of the site the app calls; with no site there is none. A
        // site set up by address holds a bare host, so its URL is built from its fields.
        val site = Repository.currentConnection ?: return
        // A stored address with a scheme, such as one starting with https, is opened as is, while
        // a bare host name has no scheme and goes through toBaseUrl.
        val launchURL = Intent(Intent.ACTION_VIEW, Uri.parse(if (Uri.parse(site.ip).scheme == null) site.toBaseUrl() else site.ip))
        fragment.get()?.startActivity(launchURL)
    }

    private fun handleSendLog() {
        // attachments must be passed by name because it follows a parameter with a default value,
        // and this named argument is what selects the overload that attaches files.
        sendEmail("SmartButler Logs", "Please see the last logs from my phone", attachments = Log.getLogFiles())
    }

    private fun handleSendUDID() {
        val user = Repository.user
        val name = user?.name ?: ""

        val emailText = "Dear Vendor Team,\n\nPlease register my device.\n\nName: $name\nUUID: ${SharedPref.uuid}\nDeviceOS: Android ${Build.VERSION.RELEASE}\nDeviceModel: ${Build.MODEL}"
        sendEmail("SmartButler UUID information", emailText)
    }

    /**
     * Sends text only; the chooser lets the user pick any app that accepts plain text.
     */
    private fun sendEmail(subject : String, emailTxt: String, dest: String = "support@vendor.example") {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(dest))
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, emailTxt)
        fragment.get()?.startActivity(Intent.createChooser(i, "Share"))
    }

    private fun sendEmail(subject : String, emailTxt: String, dest: String = "support@vendor.example", attachments: List<File>) {
        val i = Intent(Intent.ACTION_SEND_MULTIPLE)
        i.type = "text/plain"
        // putParcelableArrayListExtra needs an ArrayList, so the mapped list is copied into one.
        val uris = ArrayList(attachments.map {
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws for these files.
            FileProvider.getUriForFile(App.appContext,
                "com.pellenex.smartbutler.fileProvider",
                it)
        })
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(dest))
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, emailTxt)
        // Lets the app chosen in the chooser read the content URIs of the attached logs.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.get()?.startActivity(Intent.createChooser(i, "Share"))
    }

    fun setFragment(settingsFragment: SettingsFragment) {
        // A weak reference keeps this view model, which outlives its fragment, from holding a
        // destroyed fragment in memory.
        fragment = WeakReference(settingsFragment)
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the ringtone picker.
         */
        const val PICK_RINGTONE_REQUEST_CODE = 810
    }
}
