/*
 * Shows a grid of reportable service tiles for one room and lets the user either start a new
 * logbook event for a service or open that service's existing open entry. onCreateView reads the
 * arguments and the activity-scoped LogBookViewModel and sets up the app bar. onViewCreated checks
 * the room name, then observes the add-event data. That data rebuilds serviceList from services
 * the user may report, and may then request the room's logbook over the network. Both the shared
 * logbook LiveData and that network callback feed updateServicesList, which marks the tiles that
 * have an open entry; serviceList is the same list the ServiceAdapter draws.
 */
package com.pellenex.smartbutler.ActivityReportIssue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import coil.load
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.LogBook.LogBookViewModel
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.LBNewEventData
import com.pellenex.smartbutler.Model.LogBookStatus
import com.pellenex.smartbutler.Model.Logbook.Filters
import com.pellenex.smartbutler.Model.Logbook.LogbookDataItem
import com.pellenex.smartbutler.Model.Logbook.LogbookReqData
import com.pellenex.smartbutler.Model.Logbook.ResWithN
import com.pellenex.smartbutler.Model.NEDService
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.ActivityReportIssueBinding
import com.pellenex.smartbutler.databinding.ItemReportIssueBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityReportIssue : Fragment() {

    private var _binding : ActivityReportIssueBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private lateinit var logbookViewModel: LogBookViewModel
    /**
     * This exact instance is passed to ServiceAdapter, so clearing or adding here changes what the
     * grid shows once the adapter is reassigned or notified.
     */
    var serviceList = ArrayList<ServiceValue>()
    /**
     * Passed to the app bar only in the mini-bar branch of initAppBar.
     */
    private var currentFilterIcn : Int = R.drawable.icn_filter
    private val executorService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    private var future: ScheduledFuture<*>? = null
    var item: HKDataItem? = null
    /**
     * Already trimmed and preferred over item.name wherever a room name is needed.
     */
    private var roomNameArg: String? = null
    var adapter: ServiceAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityReportIssueBinding.inflate(inflater, container, false)
        // Null when the fragment was not built through newInstance; later code then falls back to
        // roomNameArg alone.
        item = arguments?.getSerializable(ACTIVITY_REPORT_ITEM) as HKDataItem?
        roomNameArg = arguments?.getString(ACTIVITY_REPORT_ROOM_NAME)?.trim()
        // Scoped to MainActivity, so this screen shares logbook and add-event state with other
        // screens of that activity; the cast throws under any other host.
        logbookViewModel = ViewModelProviders.of(activity as MainActivity).get(
            LogBookViewModel::class.java)
        // Runs after the arguments are read because the app-bar title is taken from roomNameArg or
        // item.
        initAppBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: an argument of " Null " trims to "Null", which matches "null" ignoring case and
        // is rejected. The early return leaves the grid empty and registers no observers.
        val effectiveRoomName = roomNameArg ?: item?.name
        val isValidRoomName = !effectiveRoomName.isNullOrBlank() &&
                !effectiveRoomName.trim().equals("null", ignoreCase = true)
        if (!isValidRoomName) {
            Log.e("ActivityReportIssue", "Missing room/customer name - cannot open report issue screen")
            return
        }
        val roomName = effectiveRoomName!!.trim()

        // Registers the add-event observer before fetchAddNewEventData asks for that data.
        getServicesData()
        logbookViewModel.refreshData("HK  room: ${item?.room}", true)


        logbookViewModel.fetchAddNewEventData()
        binding.activityLogNumber.text = "$roomName:"

        binding.activityLogTitle.text = this.getString(R.string.Activity_Report_An_Issue)


        // An unselected tile sends three picks to the view model: index 1 with the room, 2 with
        // the service code and 3 with "HK". A selected tile opens its existing entry; lbData is
        // non-null there because updateServicesList sets selected and lbData together.
        binding.gvServices.setOnItemClickListener { adapterView, view, i, l ->

            if (!serviceList[i].selected){

                logbookViewModel.handleNewEventValuePickedFromReport(
                    1,roomName, parentFragmentManager)

                logbookViewModel.handleNewEventValuePickedFromReport(
                    2,serviceList[i].code, parentFragmentManager)

                logbookViewModel.handleNewEventValuePickedFromReport(
                    3, "HK", parentFragmentManager)

            }else{
                logbookViewModel.handleOpenDetails(parentFragmentManager, serviceList[i].lbData!!)
            }

        }

        // Rows are inflated from the parent's context in getView, not from this context.
        adapter = ServiceAdapter(context = App.appContext,
            serviceList = serviceList)
        activity?.runOnUiThread{
            binding.gvServices.adapter = adapter
        }
        init_SV_HK_Names()
        refreshListener(roomName)
    }

    /**
     * Shuts down the single-thread scheduler that getData schedules on.
     */
    override fun onDestroy() {
        super.onDestroy()
        executorService.shutdownNow()
    }

    private fun getServicesData() {
        logbookViewModel.getAddEventLiveData().observe(viewLifecycleOwner, Observer { state ->

            when (state) {
                is LDSuccess<*> -> {
                    // The cast throws if a success state carries any other type; services!! below
                    // also throws when the service list is null.
                    val data = state.data as LBNewEventData

                    val services = data.services?.data

                    // Each emission rebuilds the tiles, so a repeated one adds no duplicates.
                    serviceList.clear()
                    for (service: NEDService in services!!) {
                        // Services with no hk_perm never become tiles.
                        if (service.hk_perm == "" || service.hk_perm == null) continue

                        // "1"/"2" depend on the user's recovery permission, "3" is always reportable
                        val recovery = (service.hk_perm == "2" &&Repository.user!!.perm.recovery == "1")
                                                || (service.hk_perm == "1"&&Repository.user!!.perm.recovery != "1")

                        if( recovery || service.hk_perm == "3"){

                            var img_url = ""
                            if(!service.img_url.isNullOrEmpty()){

                                // Any value containing "http" is used unchanged; a bare file name
                                // is prefixed with the image base path.
                                img_url = when(service.img_url.contains("http")){
                                    true -> service.img_url
                                    else -> "http://hotel-services.example/Img/" + service.img_url
                                }
                            }

                            // Throws if a permitted service has a null name or code.
                            serviceList.add(ServiceValue(service.name!!,
                                img_url,
                                service.code!!))
                        }

                    }

                    // Runs after the rebuild so that logbook results mark the fresh tiles rather
                    // than the old ones.
                    getData()
                    binding.gvServices.adapter = adapter

                }
                else -> {
                    Log.d("Error", "Error")
                }
            }
        })
    }

    /**
     * Recomputes every tile's open-entry state from scratch, so a tile whose entry was closed
     * loses its highlight.
     */
    fun updateServicesList(list: List<LBDataItem> ){
        //set all selected to false initially
        for (serviceValue in serviceList){
            serviceValue.selected = false
            serviceValue.lbData = null
        }

        for (lbDataItem in list){
            for (serviceValue in serviceList){
                // Only entries that are neither Closed nor Provided mark a tile. Because of the
                // break, each entry marks at most one tile. Example: two open entries with code X
                // leave tile X holding the later one.
                if (serviceValue.code == lbDataItem.serviceCode && lbDataItem.status != LogBookStatus.Closed && lbDataItem.status != LogBookStatus.Provided){
                    serviceValue.selected = true
                    serviceValue.lbData = lbDataItem
                    break
                }
            }
        }
        // Posted to the UI thread so both the LiveData observer and the network callback can call
        // this method.
        activity?.runOnUiThread {
            adapter?.notifyDataSetChanged()
        }

    }

    private fun refreshListener(effectiveRoomName: String) {

        // Listens to the shared logbook data for as long as the view lifecycle lasts; the pair's
        // first element holds the entries.
        logbookViewModel.getLogbookLiveData().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is LDSuccess<*> -> {
                    var pair = state.data as Pair<*, *>

                    val mLogbookData: List<LBDataItem> = pair.first as List<LBDataItem>
                    // Exact, case-sensitive match of each entry's room against the trimmed name.
                    val filteredData = mLogbookData.filter { it.room == effectiveRoomName }
                    updateServicesList(filteredData)
                }
                else -> Unit
            }
        })
    }

    private fun refreshListener() {
        val effectiveRoomName = roomNameArg ?: item?.name
        effectiveRoomName?.trim()?.let { refreshListener(it) }
    }


    /**
     * Draws each ServiceValue as a tile; getView inflates a new row on every call and does not use
     * convertView.
     */
    class ServiceAdapter(var context: Context, var serviceList: ArrayList<ServiceValue> = ArrayList()) : BaseAdapter(){


        override fun getCount(): Int {
            return serviceList.size
        }

        override fun getItem(position: Int): Any {
            return serviceList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val serviceValue = serviceList[position]

            val itemReportIssueBinding = ItemReportIssueBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

            // An empty url shows the default icon directly. Otherwise the same icon is the loading
            // placeholder and the error image.
            if (serviceValue.url.isNotEmpty()){
                itemReportIssueBinding.imgService.load(serviceValue.url){

                    placeholder(R.drawable.ic_report_default)
                    error(R.drawable.ic_report_default)
                    crossfade(true)
                }
            }else{
                itemReportIssueBinding.imgService.setImageResource(R.drawable.ic_report_default)
            }
            itemReportIssueBinding.tvName.text = serviceValue.name

            // Tiles with an open entry are drawn red with white text; all other tiles are gray.
            if (serviceValue.selected){
                itemReportIssueBinding.collCell.setBackgroundColor(itemReportIssueBinding.root.context.resources.getCompatColor(R.color.red_report_alpha))
                itemReportIssueBinding.tvName.setTextColor(itemReportIssueBinding.root.context.resources.getCompatColor(R.color.white))
            }else{
                itemReportIssueBinding.collCell.setBackgroundColor(itemReportIssueBinding.root.context.resources.getCompatColor(R.color.gray_f2))
                itemReportIssueBinding.tvName.setTextColor(itemReportIssueBinding.root.context.resources.getCompatColor(R.color.gray_80))
            }

            return itemReportIssueBinding.root
        }

    }


    /**
     * A missing supervisor or housekeeper name dims that person's icon and both labels to half
     * opacity and shows "N/A".
     */
    private fun init_SV_HK_Names() {


        //Init the sv and hk names
        var svName = item?.sv_name
        var hkName = item?.hk_name

        if (svName.isNullOrEmpty()){
            binding.imgSuperVisor.alpha = 0.5f
            binding.txtSv.alpha = 0.5f
            binding.txtSv2.alpha = 0.5f
            svName = "N/A"
        }
        if (hkName.isNullOrEmpty()){
            binding.imgCleaner.alpha = 0.5f
            binding.txtCleaner.alpha = 0.5f
            binding.txtCleaner2.alpha = 0.5f
            hkName = "N/A"
        }
        binding.txtCleaner.text = hkName
        binding.txtSv.text = svName

    }


    /**
     * The title comes from roomNameArg, then item.name, then a string chosen by the mini-bar flag.
     * Example: roomNameArg "101" gives title "101" with the room icon.
     */
    fun initAppBar(){
        val fragmentName = roomNameArg ?: item?.name
            ?: getString(if (arguments?.getBoolean(ACTIVITY_REPORT_MINI_BAR) == true) R.string.s_MiniBar
                    else R.string.s_SmartHK)

        // No room icon when the title is empty.
        val roomIcon = if (fragmentName.isEmpty()) MainActivity.NO_OPTIONS else R.drawable.icn_room

        // Only an empty title in mini-bar mode adds the filter icon; its callback reveals
        // filterGroup.
        if (fragmentName.isEmpty() && arguments?.getBoolean(ACTIVITY_REPORT_MINI_BAR) == true){
            (activity as MainActivity).setAppBar(
                fragmentName,
                roomIcon,
                currentFilterIcn,
                { binding.filterGroup.visibility = View.VISIBLE }
            )
        }

        else {
            (activity as MainActivity).setAppBar(
                fragmentName,
                roomIcon
            )
        }

        //Hide the bottom bar on this screen
        (activity as MainActivity).showBottomBar(false)

    }

    companion object{

        private const val ACTIVITY_REPORT_ITEM = "activty_report_filter_id"
        private const val ACTIVITY_REPORT_ROOM_NAME = "activity_report_room_name"
        private const val ACTIVITY_REPORT_MINI_BAR = "activty_report_is_mini_bar"

        /**
         * Throws IllegalArgumentException when the name is null, blank or "null" in any case. It
         * stores the trimmed name, so the fragment's validation in onViewCreated passes for any
         * instance built here.
         */
        fun newInstance(item: HKDataItem, miniBar: Boolean): ActivityReportIssue {
            val cleanName = item.name?.trim()
            require(!cleanName.isNullOrEmpty() && !cleanName.equals("null", ignoreCase = true)) {
                "Room/customer name is required to open ActivityReportIssue"
            }
            val args = Bundle().apply {
                putSerializable(ACTIVITY_REPORT_ITEM, item)
                putString(ACTIVITY_REPORT_ROOM_NAME, cleanName)
                putBoolean(ACTIVITY_REPORT_MINI_BAR, miniBar)
            }
            return ActivityReportIssue().apply {
                arguments = args
            }
        }

    }

    /**
     * Fetches the logbook only for an item with open reports, filtered to this one room as the
     * customer. The result reaches updateServicesList through callback.
     */
    private fun getData() {
        if (item == null || !item!!.hasOpenReports()) return
        val effectiveRoomName = roomNameArg ?: item?.name
        val roomName = effectiveRoomName?.trim()
        if (roomName.isNullOrEmpty() || roomName.equals("null", ignoreCase = true)) {
            Log.e("ActivityReportIssue", "Missing customer/room when loading logbook data")
            return
        }
        // Passed as a lambda so NetworkManager creates the Call itself.
        val networkCall: () -> Call<ResWithN<LogbookDataItem>> = {
            NetworkManager.api.getLogbook(
                LogbookReqData(Filters(customers = listOf(roomName)))
            )
        }
        NetworkManager.makeAsyncCall(networkCall, callback)
        future?.cancel(true)
        future = executorService.schedule(Runnable { }, 30, TimeUnit.SECONDS)
    }
    /**
     * A successful response is parsed and applied to the tiles; a null parsed list and any failure
     * leave the tiles unchanged, and failures are only logged.
     */
    private val callback = object : Callback<ResWithN<LogbookDataItem>>{
        override fun onResponse(call: Call<ResWithN<LogbookDataItem>>, response: Response<ResWithN<LogbookDataItem>>) {
            if (response.isSuccessful) {
                val list = DataParser().parseLBList(response.body()?.data)
                list?.let {
                    updateServicesList(it)
                }
            }
        }

        override fun onFailure(call: Call<ResWithN<LogbookDataItem>>, t: Throwable) {
            Log.e("error", t.message?:"")
        }

    }

}
