/*
 * Routes the app's screen changes through a FragmentManager using two kinds of placement.
 * Replace-style calls swap the main screen in R.id.container, while add-style calls stack overlays
 * on top of it, either in R.id.container or, over a DimFragment, in R.id.dialog_container. Each
 * fragment is tagged with its class name, and each overlay's name goes into a shared set that
 * onBackPress uses to pick the newest overlay to remove. Removal goes through
 * removeFragmentWithAnimation, which fades the dim, slides the fragment out and, once it detaches,
 * tells the fragment then in R.id.container that it is in the foreground again. The open and
 * replace calls commit nothing once the manager is destroyed or its state is saved.
 */
package com.pellenex.smartbutler.common

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pellenex.smartbutler.About.AboutFragment
import com.pellenex.smartbutler.ActivityLog.ActivityLogFragment
import com.pellenex.smartbutler.ActivityReportIssue.ActivityReportIssue
import com.pellenex.smartbutler.ConnectionManager.ConnectionDetailsFragment
import com.pellenex.smartbutler.ConnectionManager.ConnectionManagerFragment
import com.pellenex.smartbutler.Errors.DialogData
import com.pellenex.smartbutler.Errors.SBDialogFragment
import com.pellenex.smartbutler.Errors.WebViewFragment
import com.pellenex.smartbutler.LogBook.AddRemarkFragment
import com.pellenex.smartbutler.LogBook.EnterPasswordDialogFragment
import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.LogBook.LBStatusChangeFragment
import com.pellenex.smartbutler.LogBook.LogBookDetailsFragment
import com.pellenex.smartbutler.LogBook.LogBookFragment
import com.pellenex.smartbutler.LogBook.NewLogBookItemFragment
import com.pellenex.smartbutler.LogBook.NewLogBookItemSummeryFragment
import com.pellenex.smartbutler.Login.ConnectFragment
import com.pellenex.smartbutler.Login.FullScreenMenuFragment
import com.pellenex.smartbutler.Login.LoginFragment
import com.pellenex.smartbutler.Login.SplashFragment
import com.pellenex.smartbutler.MiniBar.EditMiniBarFragment
import com.pellenex.smartbutler.MiniBar.MiniBarFragment
import com.pellenex.smartbutler.MiniBar.MiniBarRefillReportFragment
import com.pellenex.smartbutler.MiniBar.RefillSummaryReportFragment
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.Msgs.MsgsDetailsFragment
import com.pellenex.smartbutler.Msgs.MsgsFragment
import com.pellenex.smartbutler.Msgs.PhoneBookFragment
import com.pellenex.smartbutler.Notifications.NotificationFragment
import com.pellenex.smartbutler.Pms.PmsDetailsFragment
import com.pellenex.smartbutler.Pms.PmsFragment
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.SmartHK.HKPieChartFragment
import com.pellenex.smartbutler.SmartHK.HKRoomDetailsFragment
import com.pellenex.smartbutler.SmartHK.SmartHKFragment
import com.pellenex.smartbutler.Users.UsersFragment
import com.pellenex.smartbutler.settings.SettingsFragment
import java.util.Date

/**
 * Holds only a companion object, so callers reach the navigation calls through the class name and
 * share one backToDismissList and one lastFragToRemove.
 */
class NavigationManger {
    companion object {

        /**
         * Class-name tags of overlay fragments opened by the add-style openers. A back press
         * dismisses the newest added fragment whose tag is in it (the set keeps a class at its
         * first position, so its order is not the order on screen).
         */
        private val backToDismissList = mutableSetOf<String>()
        /**
         * The fragment most recently chosen for removal by a back press. Because removal is
         * committed asynchronously, the fragment stays findable by tag for a moment, and this lets
         * a quick second back press skip it. It is cleared when that fragment detaches.
         */
        var lastFragToRemove: Fragment? = null

        fun replaceToConnectFragment(fm: FragmentManager) {
            // Committing after the state is saved would throw IllegalStateException, so the
            // navigation request is dropped silently instead. The replace-style calls leave
            // backToDismissList untouched, so names from earlier overlays stay in it.
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, ConnectFragment(), ConnectFragment::class.java.name)
                .commit()
        }

        fun openDialogFragment(fm: FragmentManager, dialogData: DialogData) {
            // SBDialogFragment's name stays in the set after its first opening, so from then on
            // any SBDialogFragment and DimFragment still found by tag are removed before the new
            // dialog opens. This keeps a stale dialog from lingering under the new one.
            if (backToDismissList.contains(SBDialogFragment::class.java.name)) {
                removeFragIfExist(fm, SBDialogFragment::class.java.name)
                removeFragIfExist(fm, DimFragment::class.java.name)
            }
            openPopUp(fm, SBDialogFragment.newInstance(dialogData))
        }

        /**
         * Checks the manager's state only after a match is found. With no fragment under that tag,
         * the call does nothing.
         */
        private fun removeFragIfExist(fm: FragmentManager, fragName: String) {
            val frag = fm.findFragmentByTag(fragName)
            if (frag != null) {
                if (fm.isDestroyed || fm.isStateSaved)
                    return
                fm.beginTransaction()
                    .remove(frag)
                    .commit()
            }
        }

        fun replaceToSplashFragment(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, SplashFragment(), SplashFragment::class.java.name)
                .commit()
        }

        fun replaceToLoginFragment(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, LoginFragment(), LoginFragment::class.java.name)
                .commit()
        }

        fun replaceToSmartHk(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, SmartHKFragment(), SmartHKFragment::class.java.name)
                .commit()
        }

        fun replaceToLogBook(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, LogBookFragment(), LogBookFragment::class.java.name)
                .commit()
        }

        fun replaceToMiniBarFragment(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, MiniBarFragment(), MiniBarFragment::class.java.name)
                .commit()
        }

        fun replaceToPms(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, PmsFragment(), PmsFragment::class.java.name)
                .commit()
        }

        fun replaceToMsgs(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .replace(R.id.container, MsgsFragment(), MsgsFragment::class.java.name)
                .commit()
        }

        /**
         * Stacks the log over the current screen in R.id.container without a dim. Recording the
         * class name in the set afterwards lets a back press remove it.
         */
        fun openActivityLog(fm: FragmentManager, id: String?, isMiniBar: Boolean = false) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    ActivityLogFragment.newInstance(id, isMiniBar),
                    ActivityLogFragment::class.java.name
                )
                .commit()
            // The name is added even though commit() runs later, on the main thread. A quick
            // onBackPress may therefore not yet see the fragment in fm.fragments.
            backToDismissList.add(ActivityLogFragment::class.java.name)
        }

        fun openActivityReportIssue(fm: FragmentManager, item: HKDataItem, isMiniBar: Boolean = false) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    ActivityReportIssue.newInstance(item, isMiniBar),
                    ActivityReportIssue::class.java.name
                )
                .commit()
            backToDismissList.add(ActivityReportIssue::class.java.name)
        }

        fun openMBChargeLogFragment(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    MiniBarRefillReportFragment.newInstance(),
                    MiniBarRefillReportFragment::class.java.name
                )
                .commit()
            backToDismissList.add(MiniBarRefillReportFragment::class.java.name)
        }

        fun openMBRefillReportSummary(fm: FragmentManager, items: List<String>, floorName: String? = null) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    RefillSummaryReportFragment.newInstance(items, floorName),
                    RefillSummaryReportFragment::class.java.name
                )
                .commit()
            backToDismissList.add(RefillSummaryReportFragment::class.java.name)
        }

        /**
         * Adds a slide-in and slide-out pair only to this add, so the details rise from the bottom
         * over the screen.
         */
        fun openLogBookDetails(fm: FragmentManager, item: LBDataItem, isDeepLink: Boolean = false) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom)
                .add(
                    R.id.container,
                    LogBookDetailsFragment.newInstance(item, isDeepLink),
                    LogBookDetailsFragment::class.java.name
                )
                .commit()
            backToDismissList.add(LogBookDetailsFragment::class.java.name)
        }

        /**
         * Uses the shared removal path, so it also fades out any DimFragment found by tag and
         * later fires onShowForeground on the fragment in R.id.container.
         */
        fun closeLogBookDetails(fm: FragmentManager) {
            val frag = fm.findFragmentByTag(LogBookDetailsFragment::class.java.name)
            if (frag != null) {
                removeFragmentWithAnimation(fm, frag)
            }
        }

        /**
         * The step argument defaults to 1 and is handed to the new fragment unchanged. Each call
         * adds another instance under the same tag.
         */
        fun openNewLogBookItemFragment(fm: FragmentManager, step: Int = 1) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    NewLogBookItemFragment.newInstance(step),
                    NewLogBookItemFragment::class.java.name
                )
                .commit()
            backToDismissList.add(NewLogBookItemFragment::class.java.name)
        }

        fun openNewLogBookItemSummeryFragment(fm: FragmentManager, isFromReport: Boolean) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    NewLogBookItemSummeryFragment.newInstance(isFromReport),
                    NewLogBookItemSummeryFragment::class.java.name
                )
                .commit()
            backToDismissList.add(NewLogBookItemSummeryFragment::class.java.name)
        }

        /**
         * Opened as a popup, so the room details sit above a DimFragment in R.id.dialog_container.
         */
        fun openRoomDetails(fm: FragmentManager, item: HKDataItem) {
            openPopUp(fm, HKRoomDetailsFragment.newInstance(item))
        }

        fun openEditMiniBar(fm: FragmentManager, item: MBDataItem) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom)
                .add(
                    R.id.container,
                    EditMiniBarFragment.newInstance(item),
                    EditMiniBarFragment::class.java.name
                )
                .commit()
            backToDismissList.add(EditMiniBarFragment::class.java.name)
        }

        fun openPieChartDialog(fm: FragmentManager, isMiniBar: Boolean) {
            openPopUp(fm, HKPieChartFragment.newInstance(isMiniBar))
        }

        fun openStatusChange(fm: FragmentManager, room: String, inDetails: Boolean) {
            openPopUp(fm, LBStatusChangeFragment.newInstance(room, inDetails))
        }

        fun openAddRemarkFragment(fm: FragmentManager) {
            openPopUp(fm, AddRemarkFragment())
        }

        /**
         * The listener is set on the instance before the commit, and only this call's fragment
         * receives it.
         */
        fun openPasswordDialog(fm: FragmentManager, userPass: Boolean, listener: EnterPasswordListener) {
            val frag = EnterPasswordDialogFragment.newInstance(userPass)
            frag.setListener(listener)
            openPopUp(fm, frag)
        }

        /**
         * Adapts the Kotlin lambda into an OnValuePickedListener, so each picked value is passed
         * straight to function.
         */
        fun openPickerDialogFragment(fm: FragmentManager, values: List<PickerValue>? = null, function: (PickerValue) -> Unit) {
            val frag = PickerDialogFragment()
            // A null list stays null through the safe call. A non-null list is copied into a new
            // mutable list, so the dialog never holds the caller's list.
            frag.setValues(values?.toMutableList())
            frag.listener = object : OnValuePickedListener {
                override fun valuePicked(value: PickerValue) {
                    function(value)
                }
            }
            openPopUp(fm, frag)
        }

        /**
         * Not added to backToDismissList and given no dim, so onBackPress never removes the
         * notification.
         */
        fun openNotification(fm: FragmentManager, urgent: Int?, recv: Int?) {
            // A second call while a NotificationFragment is still tagged is ignored, so at most
            // one is shown through this path.
            if (fm.findFragmentByTag(NotificationFragment::class.java.name) == null) {
                if (fm.isDestroyed || fm.isStateSaved)
                    return
                fm.beginTransaction()
                    .add(
                        R.id.dialog_container,
                        NotificationFragment.newInstance(urgent, recv),
                        NotificationFragment::class.java.name
                    )
                    .commit()
            }
        }

        /**
         * The Users screen is stacked over the current screen rather than replacing it.
         */
        fun openUsersFragment(fm: FragmentManager) {
            addFragment(fm, UsersFragment())
        }

        fun openAboutFrag(fm: FragmentManager) {
            addFragment(fm, AboutFragment())
        }

        fun openSettingsFragment(fm: FragmentManager) {
            openPopUp(fm, SettingsFragment())
        }

        /**
         * Tags by the runtime class name, so a subclass is tagged and recorded under its own name,
         * not the declared type.
         */
        private fun addFragment(fm: FragmentManager, frag: Fragment) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(R.id.container, frag, frag.javaClass.name)
                .commit()
            backToDismissList.add(frag.javaClass.name)
        }

        /**
         * Opens frag as a modal popup over a DimFragment in R.id.dialog_container.
         */
        fun openPopUp(fm: FragmentManager, frag: Fragment) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            // setCustomAnimations affects only the ops added after it. Here the animator fade goes
            // to DimFragment and the slide pair goes to frag. Because DimFragment is added first,
            // it sits beneath the popup in the same container.
            fm.beginTransaction()
                .setCustomAnimations(R.animator.fade_in,
                    R.animator.fade_out)
                .add(R.id.dialog_container, DimFragment(), DimFragment::class.java.name)
                .setCustomAnimations(R.anim.slide_in_bottom,
                    R.anim.slide_out_bottom)
                .add(R.id.dialog_container, frag, frag.javaClass.name)
                .commit()
            // Only the popup's name is recorded, never DimFragment's, so a back press picks the
            // popup. The dim is taken away in removeFragmentWithAnimation.
            backToDismissList.add(frag.javaClass.name)
        }

        /**
         * Does nothing when no DimFragment is tagged. Otherwise it runs the fade_out animator on
         * the dim's view, and the fragment is dealt with only when that animator ends.
         */
        private fun removeDimFragment(fm: FragmentManager) {
            val frag = fm.findFragmentByTag(DimFragment::class.java.name)
            frag?.let {
                // The animator is built from the dim fragment's own context. It is not tied to the
                // popup being removed.
                val anim = AnimatorInflater.loadAnimator(frag.context, R.animator.fade_out)
                anim.addListener(object : Animator.AnimatorListener,
                    Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (fm.isDestroyed || fm.isStateSaved)
                            return
                        // Hiding is committed at once so the faded view is not shown again before
                        // removal. Only the Animator onAnimationEnd does anything; the other
                        // overrides are empty.
                        fm.beginTransaction().hide(frag).commitNowAllowingStateLoss()
                        // The removal is posted 100 ms later on the main looper, after the
                        // synchronous hide.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                {
                                    fm.beginTransaction().remove(frag)
                                        .commitNowAllowingStateLoss()
                                }, 100
                            )
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationStart(animation: Animation) {}
                })
                anim.setTarget(frag.view)
                anim.start()
            }
        }

        /**
         * Returns true when a back press closed something, and false when there is nothing to
         * dismiss so the caller can do its default back handling.
         */
        fun onBackPress(fm: FragmentManager): Boolean {
            // The picker closes itself through its own dismiss(), not through
            // removeFragmentWithAnimation, so this path leaves lastFragToRemove as it is.
            if (fm.findFragmentByTag(PickerDialogFragment::class.java.name) != null) { //Check if there is open picker fragment if true close it first
                (fm.findFragmentByTag(PickerDialogFragment::class.java.name) as PickerDialogFragment).dismiss()
                return true
            } else {
                // A tagged SBDialogFragment always wins, even over overlays added after it, and
                // even if it is already lastFragToRemove.
                val top = fm.findFragmentByTag(SBDialogFragment::class.java.name)?: run {
                    // Walks fragments newest first and keeps those whose tag is in the set. It
                    // returns the first one that is not lastFragToRemove. Example: LogBookDetails
                    // is added, then HKRoomDetails as a popup. The first back press picks
                    // HKRoomDetails. A quick second press, before it detaches, skips it and picks
                    // LogBookDetails.
                    fm.fragments.reversed().filter { it.tag in backToDismissList }.forEach { frag ->
                        if (frag != null && (lastFragToRemove==null || frag!=lastFragToRemove)) {
                            return@run frag
                        }
                    }
                    null
                }
                if (top != null) {
                    Log.d("TEST", "onBackPress: top frag: ${top.javaClass.name}")
                    // Stored before the removal starts. The detach callback in
                    // removeFragmentWithAnimation clears it again.
                    lastFragToRemove = top
                    removeFragmentWithAnimation(fm, top)
                    return true
                }
                return false
            }
        }

        /**
         * removeDim defaults to true, and every caller here uses the default, so each removal also
         * fades out any DimFragment found by tag.
         */
        private fun removeFragmentWithAnimation(fm: FragmentManager, frag: Fragment, removeDim: Boolean = true) {
            if (removeDim)
                removeDimFragment(fm)
            // The callback is not recursive (false), so it sees only this manager's own fragments.
            // It unregisters itself the first time frag detaches, so each removal leaves no
            // listener behind.
            fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    if (f == frag) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        // Once detached it is no longer findable, so a back press has nothing to skip.
                        if (lastFragToRemove == frag) lastFragToRemove = null
                        // Looks up whatever fragment now occupies R.id.container. Its
                        // onShowForeground is called only if it implements the listener.
                        val mainFrag = fm.findFragmentById(R.id.container)
                        (mainFrag as? OnShowForegroundListener)?.onShowForeground()
                    }
                }
            }, false)
            // The enter animation is 0, so the only animation is the removed fragment sliding out.
            // commit() is asynchronous, which is why lastFragToRemove exists.
            fm.beginTransaction()
                .setCustomAnimations(0,
                    R.anim.slide_out_bottom)
                .remove(frag)
                .commit()
        }

        /**
         * Removes every fragment newer than the newest one whose exact class equals clazz;
         * subclasses do not match. It then tells that fragment it is in the foreground. Unlike the
         * other calls, it has no state guard, and commitNow() is synchronous.
         */
        fun clearHistoryUntil(fm: FragmentManager, clazz: Class<*>) {
            val t = fm.beginTransaction()
            val toRemove = mutableListOf<String>()
            // fm.fragments covers both containers, so DimFragments and popups are removed along
            // with the overlays.
            fm.fragments.reversed().forEach { frag ->
                if (frag::class.java == clazz) {
                    // Commits only the removals gathered so far. It then returns early, so the set
                    // is not updated in this branch.
                    t.commitNow()
                    (frag as? OnShowForegroundListener)?.onShowForeground()
                    return
                } else {
                    toRemove.add(frag::class.java.name)
                    t.remove(frag)
                }
            }
            // Reached only when no fragment matches clazz. By then every fragment has been
            // removed, and their class names are dropped from backToDismissList.
            t.commitNow()
            backToDismissList.removeAll(toRemove)
        }

        fun openPmsDetails(fm: FragmentManager, item: PMSDataItem) {
            openPopUp(fm, PmsDetailsFragment.newInstance(item))
        }

        /**
         * Opens the message details as a full overlay in R.id.container with no animation and no
         * dim.
         */
        fun openMsg(fm: FragmentManager, item: MsgsDataItem) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    MsgsDetailsFragment.newInstance(item),
                    MsgsDetailsFragment::class.java.name
                )
                .commit()
            backToDismissList.add(MsgsDetailsFragment::class.java.name)
        }

        fun openFullScreenMenu(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    FullScreenMenuFragment(),
                    FullScreenMenuFragment::class.java.name
                )
                .commit()
            backToDismissList.add(FullScreenMenuFragment::class.java.name)
        }

        fun openPhoneBook(fm: FragmentManager) {
            if (fm.isDestroyed || fm.isStateSaved)
                return
            fm.beginTransaction()
                .add(
                    R.id.container,
                    PhoneBookFragment(),
                    PhoneBookFragment::class.java.name
                )
                .commit()
            backToDismissList.add(PhoneBookFragment::class.java.name)
        }

        fun openWebViewFragment(fm: FragmentManager, url: String?) {
            openPopUp(fm, WebViewFragment.newInstance(url))
        }

        /**
         * A null manager makes the call do nothing.
         */
        fun openConnectionManager(fm: FragmentManager?) {
            if (fm != null)
                openPopUp(fm, ConnectionManagerFragment())
        }

        /**
         * The delete listener is set before the commit. With a null fm, nothing is created or
         * shown.
         */
        fun openConnectionDetails(fm: FragmentManager?, connection: ConnectionDetails?, deleteListener: (ConnectionDetails) -> Unit) {
            if (fm != null) {
                val frag = ConnectionDetailsFragment.newInstance(connection)
                frag.setDeleteListener(deleteListener)
                openPopUp(fm, frag)
            }
        }

        /**
         * The callback is attached to the picker before it is shown as a popup. The return simply
         * passes through openPopUp's Unit.
         */
        fun openDatePicker(fm: FragmentManager, startDate: Date, datePickedListener: (Date) -> Unit) {
            val frag = DatePickerFragment.newInstance(startDate)
            frag.setOnDatePicked(datePickedListener)
            return openPopUp(fm, frag)
        }
    }

    /**
     * Implemented by fragments that need to know when they are visible again. It is called on the
     * fragment in R.id.container after a removed overlay detaches, and on the target fragment in
     * clearHistoryUntil.
     */
    interface OnShowForegroundListener {
        fun onShowForeground()
    }
}
