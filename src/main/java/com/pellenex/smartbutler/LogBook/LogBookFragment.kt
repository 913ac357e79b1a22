/*
 * Shows a swipeable log book list for the user's sites, with a horizontal row of site tabs above
 * it and an app bar whose title can carry an item count. The fragment reads its data from a
 * LogBookViewModel shared through MainActivity and observes its list, selected-site and deep-link
 * LiveData. It passes item actions back to the view model. Choosing a tab calls handleSiteSelected
 * and moves the tab indicator, and the selected-site observer builds a fresh adapter whenever the
 * site value changes. For a photo, the item is stored in itemForPicture before the picker runs;
 * the TakePictureFragment callbacks then upload the reduced bitmap for that item and clear it.
 */
package com.pellenex.smartbutler.LogBook

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.SitesItem
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.FragmentLogbookBinding

class LogBookFragment : TakePictureFragment(), NavigationManger.OnShowForegroundListener {

    companion object {
        const val TAG = "LogBookFragment"
    }

    /**
     * Holds one tab view per site, in header order; each view's tag is its SitesItem, which
     * addCounterToSelectedTab, initTitlesHeader and setSelectedTab cast back.
     */
    private val titles = mutableListOf<View>()
    private var lbItemRecyclerViewAdapter: LBItemRecyclerViewAdapter? = null
    private lateinit var logbookViewModel: LogBookViewModel
    private lateinit var binding: FragmentLogbookBinding
    private var selectedTab: TextView? = null
    private var uri: Uri? = null
    /**
     * Set after the first deep-link item has been handled, so later emissions from the shared view
     * model are ignored for this fragment instance.
     */
    private var deepLinkHandled = false
    /**
     * Must be set before pickImageFromGalleryOrCamera runs, because both picture callbacks read it
     * with a non-null assertion.
     */
    var itemForPicture: LBDataItem? = null

    enum class LogBookActions {
        Status, Remark, Photo, Open
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(action: LogBookActions, item: LBDataItem)
    }

    /**
     * The adapter gets this listener in initRecyclerView; after any action the open swipe rows are
     * closed.
     */
    private val listener = object : OnListFragmentInteractionListener {

        override fun onListFragmentInteraction(action: LogBookActions, item: LBDataItem) {

            when (action) {
                LogBookActions.Status -> {
                    logbookViewModel.handleChangeStatus(parentFragmentManager, item)
                }
                LogBookActions.Remark -> {
                    logbookViewModel.handleAddRemark(parentFragmentManager, item)
                }
                LogBookActions.Photo -> {
                    // A photo is allowed only when the selected site's editPicture text parses to
                    // 1; a missing site, a missing permission, "0" or non-numeric text all show
                    // the toast instead.
                    val isAllowed = logbookViewModel.selectedSite.value?.permissions?.editPicture?.toIntOrNull() == 1
                    if (isAllowed) {
                        itemForPicture = item
                        pickImageFromGalleryOrCamera()
                    } else {
                        Toast.makeText(activity, getString(R.string.not_allowed), Toast.LENGTH_SHORT).show()
                    }
                }
                LogBookActions.Open -> {
                    logbookViewModel.handleOpenDetails(parentFragmentManager, item)
                }
            }
            lbItemRecyclerViewAdapter?.closeAllItems()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLogbookBinding.inflate(layoutInflater)

        // Scoped to the activity, so the view model outlives this fragment and its state is shared
        // with anything else using the same activity.
        logbookViewModel = ViewModelProvider(activity as MainActivity).get(LogBookViewModel::class.java)

        // The owner is the fragment, not its view, so deep links can arrive before onViewCreated;
        // isAdded skips values that arrive while the fragment is detached.
        logbookViewModel.lbItemLiveDataDeepLink.observe(this@LogBookFragment, {
            if (it != null && isAdded && !deepLinkHandled) {
                // The raw value is wrapped in a one-element list for the parser; only the first
                // parsed item, if any, is opened, with the extra flag set to true.
                val itemsList = DataParser().parseLBList(listOf(it))
                itemsList?.get(0)?.let {
                    logbookViewModel.handleOpenDetails(
                        parentFragmentManager, it, true
                    )
                }
                deepLinkHandled = true
                // Posting null clears the shared value so a later observer does not replay the
                // same link.
                logbookViewModel.lbItemLiveDataDeepLink.postValue(null)
            }
        })
    }

    override fun errorWhilePickingImage() {
        view?.let {
            Snackbar.make(it, getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override fun errorWhileTakingPicture() {
        view?.let {
            Snackbar.make(it, getString(R.string.Something_went_wrong), Snackbar.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * Sizes the title from the unfiltered all-items list, so the count covers every site rather
     * than just the selected one.
     */
    override fun onShowForeground() {
        Log.d(TAG, "show fooreground")
        val list = logbookViewModel.getLogbookAllLiveData().value ?: emptyList()

        setAppBar(list.size)

        lbItemRecyclerViewAdapter?.closeAllItems()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).notificationEnabled = true

        // Resume refreshes data and enables notifications; onPause reverses both by disabling
        // notifications and cancelling periodic updates.
        logbookViewModel.refreshData("onResume")
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).notificationEnabled = false
        logbookViewModel.cancelPeriodicUpdate()
    }

    /**
     * The count suffix appears only when the user has fewer than two sites; with three sites the
     * tabs carry counts instead. The add button appears only when logbookEdit parses to 1, which
     * also sets SharedPref.logbookEdit to true. This method never sets it back to false.
     */
    private fun setAppBar(numberOfitems: Int) {
        val count = Repository.userInfo?.allTables?.sites?.size ?: 0
        val enabled = logbookViewModel.selectedSite.value?.permissions?.logbookEdit?.toIntOrNull()
            ?.let { it == 1 } ?: false


        if (enabled) {
            SharedPref.logbookEdit = true
            (activity as MainActivity).setAppBar(
                title = getString(R.string.s_LogBook) + (if (count < 2) " (${numberOfitems})" else ""),
                options_icon = R.drawable.icn_plus_add_new,
                optionsClick = {
                    logbookViewModel.handleAddLogBookItem(parentFragmentManager)
                }
            )
        } else {
            (activity as MainActivity).setAppBar(
                title = getString(R.string.s_LogBook) + (if (count < 2) " (${numberOfitems})" else "")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        logbookViewModel =
            ViewModelProvider(activity as MainActivity).get(LogBookViewModel::class.java)

        return binding.root
    }

    /**
     * Uploads under the event code of itemForPicture, then clears the field so a later callback
     * cannot reuse a stale item.
     */
    override fun pictureTakenAndReduced(bitmap: Bitmap) {

        logbookViewModel.handleUploadEventImage(
            parentFragmentManager,
            itemForPicture!!.eventCode,
            bitmap
        )

        itemForPicture = null
    }

    /**
     * Same flow as pictureTakenAndReduced, for an image picked from the gallery.
     */
    override fun picturePickedAndReduced(bitmap: Bitmap) {

        logbookViewModel.handleUploadEventImage(
            parentFragmentManager,
            itemForPicture!!.eventCode,
            bitmap
        )
        itemForPicture = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every state stops the pull-to-refresh spinner. On success, data.first is the list shown
        // for the selected site, and its size feeds the tab counter.
        logbookViewModel.getLogbookLiveData().observe(viewLifecycleOwner, { state ->
            binding.swipeLayout.isRefreshing = false
            when (state) {
                is LDSuccess -> {
                    lbItemRecyclerViewAdapter?.updateData(state.data.first)
                    addCounterToSelectedTab(state.data.first.size)
                    if (logbookViewModel.lbItemLiveDataDeepLink == null)
                        setAppBar(state.data.first.size)

                }
                is LDError -> {
                    val errorCode = state.error
                    errorCode.showErrorDialog(parentFragmentManager)
                }
            }
        })

        // The empty observer only keeps this LiveData active while the view lives.
        logbookViewModel.getAddEventLiveData().observe(viewLifecycleOwner, Observer { })

        logbookViewModel.getSelectedSiteLiveData().observe(viewLifecycleOwner, Observer {
            initRecyclerView(it)
        })

        // Order matters: onShowForeground sets the app bar first, then initTitlesHeader builds the
        // tabs and selects one, which updates the app bar again.
        logbookViewModel.fetchAddNewEventData()
        onShowForeground()
        initTitlesHeader()
        binding.recyclerView.addDivider()
    }

    /**
     * Each unselected tab counts items in the all-items list whose siteCode matches its site code,
     * while the selected tab uses itemCount. For example, if site A is selected with 5 loaded
     * items and B has 3 matches, the tabs read "A (5)" and "B (3)".
     */
    private fun addCounterToSelectedTab(itemCount: Int) {
        titles.forEach {
            if (it != selectedTab) {
                val site = (it.tag as SitesItem)
                val size = logbookViewModel.getLogbookAllLiveData().value?.filter {
                    it.siteCode == site.code
                }?.size
                (it as TextView).text = "${site.name} (${size})"
            }
        }
        val site = (selectedTab?.tag as SitesItem)
        selectedTab?.text = "${site.name} (${itemCount})"
    }


    /**
     * Requires the user and its sites to be loaded. One tab is inflated per site, and the header
     * background is hidden when there are fewer than two sites.
     */
    private fun initTitlesHeader() {
        val sites = Repository.user?.sites!!
        if (sites.size < 2) {
            binding.headerBg.visibility = View.GONE
        } else {
            binding.headerBg.visibility = View.VISIBLE
        }
        sites.forEach {
            val inflater = LayoutInflater.from(activity)
            val titleView = inflater.inflate(
                R.layout.item_lb_title, binding.lbTitleHeader, false
            )
            // ConstraintSet links views by id, so each inflated tab needs a unique id before it is
            // chained.
            titleView.id = View.generateViewId()
            titleView.tag = it
            val siteTab = titleView as TextView
            siteTab.text = it.name
            siteTab.setOnClickListener {
                setSelectedTab(it, it.tag as SitesItem, true)
            }
            titles.add(titleView)
            binding.lbTitleHeader.addView(titleView)
        }

        // chain the site titles horizontally, each one vertically centered in the header
        var precedingId: Int = 0
        titles.forEachIndexed { index, title ->
            val constraintSet = ConstraintSet()
            // Id 0 is ConstraintSet.PARENT_ID, so the first tab's left end and the last tab's
            // right end attach to the header itself; with tabs a, b, c the links are
            // parent→a→b→c→parent.
            val followingId = if (index != titles.size - 1) titles[index + 1].id else 0

            constraintSet.clone(binding.lbTitleHeader)

            constraintSet.addToHorizontalChain(title.id, precedingId, followingId)
            constraintSet.connect(title.id, TOP, PARENT_ID, TOP)
            constraintSet.connect(title.id, BOTTOM, PARENT_ID, BOTTOM)
            constraintSet.applyTo(binding.lbTitleHeader)
            precedingId = title.id
        }
        // With no site selected yet, the first tab is chosen and the method returns. Otherwise the
        // tab is matched by site name, falling back to the first tab; neither path asks for a
        // refresh.
        val site = logbookViewModel.selectedSite.value ?: run {
            setSelectedTab(titles[0], titles[0].tag as SitesItem)
            return
        }
        val selectedTitle = titles.find {
            (it.tag as SitesItem).name == site.name
        } ?: titles[0]
        setSelectedTab(selectedTitle, site)

    }

    /**
     * refresh is true only when a tab is clicked, not when a tab is chosen during header setup.
     */
    private fun setSelectedTab(
        tab: View,
        sitesItem: SitesItem,
        refresh: Boolean = false
    ) {

        selectedTab = tab as TextView

        logbookViewModel.handleSiteSelected(sitesItem, refresh)

        lbItemRecyclerViewAdapter?.closeAllItems()
        val list = logbookViewModel.getLogbookAllLiveData().value ?: listOf()

        setAppBar(list.size)

        // Pinning the indicator's start and end to the tab makes it span that tab's width; the
        // ChangeBounds transition animates the move over 200 ms with deceleration.
        val toId = tab.id
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.lbTitleHeader)
        constraintSet.connect(binding.selectedTabIndicator.id, START, toId, START)
        constraintSet.connect(binding.selectedTabIndicator.id, END, toId, END)
        constraintSet.applyTo(binding.lbTitleHeader)
        val duration = 200L
        val transition = ChangeBounds()
        transition.interpolator = DecelerateInterpolator()
        transition.duration = duration
        TransitionManager.beginDelayedTransition(
            binding.lbTitleHeader, transition
        )

        // scroll the header so a partly hidden tab becomes visible
        val rect = Rect()
        // getGlobalVisibleRect is false when the tab is fully hidden; a visible width smaller than
        // the tab's width means it is clipped. A left edge of 0 scrolls back by one tab width,
        // otherwise forward. For example, a 120 px tab with 40 px showing on the right scrolls
        // right by 120.
        if (tab.getGlobalVisibleRect(rect) && selectedTab!!.width != rect.width()) {
            binding.titleScrollView.smoothScrollBy(
                if (rect.left == 0) selectedTab!!.width * -1 else selectedTab!!.width, 0
            )
        }
    }

    /**
     * Starts with an empty list for the given site; items arrive later through updateData in the
     * logbook observer.
     */
    private fun initRecyclerView(site: SitesItem) {
        lbItemRecyclerViewAdapter = LBItemRecyclerViewAdapter(
            ArrayList(), site, listener
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = lbItemRecyclerViewAdapter
        binding.swipeLayout.setOnRefreshListener {
            // A pull-to-refresh reloads the whole list, not silently, so a failure shows and ends the spinner.
            logbookViewModel.refreshData("initRecyclerView onRefreshListener", false)
        }
    }


}
