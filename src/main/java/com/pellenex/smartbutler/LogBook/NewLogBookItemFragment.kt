/*
 * Runs one step of a three-step picker for a new logbook event: step 1 lists rooms, step 2
 * services and step 3 initiators, chosen by an integer argument. onCreateView inflates the
 * binding, gets the view model shared with the activity, sets up the app bar and reads the step.
 * onViewCreated observes the add-event data, filters it to the selected site and maps it into the
 * picker adapter. It also wires up search, cancel and the step header. A picked row is passed,
 * with the step number, to the view model's handleNewEventValuePicked.
 */
package com.pellenex.smartbutler.LogBook

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.NavigationManger
import com.pellenex.smartbutler.common.PickerValue
import com.pellenex.smartbutler.common.ValuePickerAdapter
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.databinding.FragmentNewLogbookItemBinding

class NewLogBookItemFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so a stale view is not held after it
     * is destroyed.
     */
    private var _binding: FragmentNewLogbookItemBinding? = null
    /**
     * Steps other than 1 to 3 leave the header unchanged and load an empty list into the adapter.
     */
    private var fragmentStep = 1
    /**
     * Throws if used while _binding is null, so it may only be read while the view exists.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private lateinit var logbookViewModel: LogBookViewModel
    private lateinit var adapter: ValuePickerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewLogbookItemBinding.inflate(inflater, container, false)
        // Scoped to the activity, so each step's fragment shares one instance, and newEventData
        // picks from earlier steps are visible here; it requires the host to be MainActivity.
        logbookViewModel = ViewModelProvider(activity as MainActivity).get(LogBookViewModel::class.java)

       (activity as MainActivity).apply {
            setAppBar(getString(R.string.s_LogBook),
                backButton = true
            )
            showBottomBar(false)
        }

        // With no arguments the step defaults to 1, but a bundle without ARG_STEP yields getInt's
        // default of 0, which matches no step.
        fragmentStep = arguments?.getInt(ARG_STEP) ?: 1
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs an attached context; a null context would fail this cast.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // LiveData delivers only once viewLifecycleOwner is started, which is after
        // initRecyclerView below has created adapter; only LDSuccess is handled and other states
        // are ignored.
        logbookViewModel.getAddEventLiveData().observe(viewLifecycleOwner, { state ->
            when (state) {
                is LDSuccess -> {
                    val data = state.data
                    // With no selected site this is null, so only entries whose siteCode is null
                    // or blank pass the filters below.
                    val selectedSiteCode =  logbookViewModel.selectedSite.value?.code
                    // Keep entries of the selected site and those not bound to any site
                    val rooms = data.rooms?.data?.filter {
                        it.siteCode == selectedSiteCode || it.siteCode.isNullOrBlank()
                    }
                    val services = data.services?.data?.filter {
                        it.siteCode == selectedSiteCode || it.siteCode.isNullOrBlank()
                    }
                    // Each row is labelled with the name, or "" if there is none; the picked value
                    // is the name for rooms and initiators but the code for services.
                    adapter.updateValues(when (fragmentStep) {
                        1 -> rooms?.map { PickerValue(it.name?:"", it.name) }
                        2 -> services?.map { PickerValue(it.name?:"", it.code) }
                        3 -> data.initiators?.data?.map { PickerValue(it.name?:"", it.name) }
                        else -> listOf()
                    }?.toMutableList())
                    // Runs on every delivery, so the keyboard is raised again whenever new data
                    // arrives.
                    binding.searchEditText.requestFocus()
                    imm.showSoftInput(binding.searchEditText, 0)
                }
            }
        })

        initRecyclerView()
        initCancel()
        setStepHeader()
        initSearch()

    }

    private fun initSearch() {
        binding.clearSearch.setOnClickListener {
            // Clearing fires afterTextChanged, which resets the adapter's search and greys the
            // clear icon.
            binding.searchEditText.text.clear()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                adapter.search(editable.toString())

                // The clear icon is tinted dark blue while there is text and grey when the field
                // is empty.
                binding.clearSearch.imageTintList = ColorStateList.valueOf(
                    resources.getCompatColor(
                        if (binding.searchEditText.text.toString().isNotEmpty()) {
                            R.color.blue_dark
                        } else {
                            R.color.gray_dd
                        }
                    )
                )
            }
        })
    }

    private fun initCancel() {
        binding.cancelBtn.setOnClickListener {
            NavigationManger.clearHistoryUntil(requireFragmentManager(), LogBookFragment::class.java)
        }
    }

    /**
     * The header marks finished and current steps with the active colours and later steps with the
     * closed ones; finished steps show the name picked for them.
     */
    private fun setStepHeader() {
        val activeColor = ColorStateList.valueOf(resources.getCompatColor(R.color.blue))
        val closedColor = ColorStateList.valueOf(resources.getCompatColor(R.color.gray_cf))
        val activeTextColor =
            ColorStateList.valueOf(resources.getCompatColor(R.color.white))
        val closedTextColor = ColorStateList.valueOf(resources.getCompatColor(R.color.gray_a3))
        when (fragmentStep) {
            1 -> {   // Select Location
                binding.stepTxt.text = getString(R.string.s_Location)
                binding.stepIcon.setImageResource(R.drawable.icn_room)
                binding.stepIcon.imageTintList = activeColor

                binding.step1Indicator.imageTintList = activeColor
                binding.step12Indicator.backgroundTintList = activeColor
                binding.step1IndicatorTxt.setTextColor(activeTextColor)

                binding.step2IndicatorTxt.text = getString(R.string.s_Location)
                binding.step2Indicator.imageTintList = closedColor
                binding.step23Indicator.backgroundTintList = closedColor
                binding.step2IndicatorTxt.setTextColor(closedTextColor)

                binding.step2IndicatorTxt.text = getString(R.string.s_Service)
                binding.step3Indicator.imageTintList = closedColor
                binding.step3IndicatorTxt.setTextColor(closedTextColor)
            }
            2 -> {  //  Select Service
                binding.stepTxt.text = getString(R.string.s_Service)
                binding.stepIcon.setImageResource(R.drawable.icn_service)

                binding.step1Indicator.imageTintList = activeColor
                binding.step12Indicator.backgroundTintList = activeColor
                binding.step1IndicatorTxt.setTextColor(activeTextColor)
                // Shows the room picked in step 1, or empty text if newEventData holds none.
                binding.step1IndicatorTxt.text = logbookViewModel.newEventData.room?.name

                binding.step2Indicator.imageTintList = activeColor
                binding.step23Indicator.backgroundTintList = activeColor
                binding.step2IndicatorTxt.setTextColor(activeTextColor)
                binding.step2IndicatorTxt.text = getString(R.string.s_Service)

                binding.step3Indicator.imageTintList = closedColor
                binding.step3IndicatorTxt.setTextColor(closedTextColor)
            }
            3 -> {  //  Select Initiator
                binding.stepTxt.text = getString(R.string.Initiator)
                binding.stepIcon.setImageResource(R.drawable.icn_user)

                binding.stepIcon.imageTintList = activeColor
                binding.step1Indicator.imageTintList = activeColor
                binding.step12Indicator.backgroundTintList = activeColor
                binding.step1IndicatorTxt.setTextColor(activeTextColor)
                binding.step1IndicatorTxt.text = logbookViewModel.newEventData.room?.name

                binding.step2Indicator.imageTintList = activeColor
                binding.step23Indicator.backgroundTintList = activeColor
                binding.step2IndicatorTxt.setTextColor(activeTextColor)
                // Shows the service picked in step 2, in the same way as the room label above.
                binding.step2IndicatorTxt.text = logbookViewModel.newEventData.service?.name

                binding.step3Indicator.imageTintList = activeColor
                binding.step3IndicatorTxt.setTextColor(activeTextColor)
            }
        }
    }


    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Created with an empty list, which the observer fills through updateValues.
        adapter = ValuePickerAdapter(mutableListOf()) {
            // The current step is passed so that the view model can tell which field the picked
            // value belongs to.
            logbookViewModel.handleNewEventValuePicked(fragmentStep, it.value.toString(), requireFragmentManager())
        }
        binding.recyclerView.adapter = adapter
        // A no-argument Handler uses the current thread's looper, here the main one, so the
        // 4-pixel vertical scroll runs after the current message, not during setup.
        Handler().post { binding.recyclerView.smoothScrollBy(0, 4) }

    }

    companion object {
        const val ARG_STEP = "step_argument"

        /**
         * Each step is a separate instance whose step number travels in the arguments bundle, so
         * it is read again whenever the view is recreated.
         */
        fun newInstance(step: Int) = NewLogBookItemFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_STEP, step)
            }
        }
    }
}
