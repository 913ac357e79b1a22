/*
 * Full-screen fragment that lets the user pick a date and time, shows them as labels, and hands
 * the result to a listener when confirmed. One Calendar, picked, holds the selection. It is seeded
 * from the Date argument in onViewCreated. It is then overwritten by the date dialog, which also
 * collects a time, or only its time fields are replaced by the time dialog, and the labels are
 * redrawn after each change. The onlyTime flag, set by whichever label was tapped, tells onTimeSet
 * which case it is in.
 */
package com.pellenex.smartbutler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fastaccess.datetimepicker.DatePickerFragmentDialog
import com.fastaccess.datetimepicker.DateTimeBuilder
import com.fastaccess.datetimepicker.TimePickerFragmentDialog
import com.fastaccess.datetimepicker.callback.DatePickerCallback
import com.fastaccess.datetimepicker.callback.TimePickerCallback
import com.pellenex.smartbutler.databinding.FragmentDatePickerDialogBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [DatePickerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DatePickerFragment : Fragment(), DatePickerCallback, TimePickerCallback {
    private val picked = Calendar.getInstance()
    /**
     * Shared by both pickers' callbacks; only the label click handlers set it.
     */
    private var onlyTime = false

    private var _binding: FragmentDatePickerDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
     * initLabels must only run while the view exists.
     */
    private val binding get() = _binding!!

    private var listener: ((Date) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onTimeSet(timeOnly: Long, dateWithTime: Long) {
        if (onlyTime) {
            val result = Calendar.getInstance()
            result.time = Date(dateWithTime)

            // HOUR is the 12-hour field, so it is copied together with AM_PM to rebuild the hour
            // of day, e.g. 3 PM is HOUR 3 with AM_PM set to PM; the date and seconds of picked
            // stay as they were.
            picked.set(Calendar.HOUR, result.get(Calendar.HOUR))
            picked.set(Calendar.MINUTE, result.get(Calendar.MINUTE))
            picked.set(Calendar.AM_PM, result.get(Calendar.AM_PM))
        } else {
            // The date dialog is built with withTime(true), so its full date-and-time value
            // replaces the whole selection.
            picked.time = Date(dateWithTime)
        }

        initLabels()
    }

    override fun onDateSet(date: Long) {
        picked.time = Date(date)

        initLabels()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDatePickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStartDate()
        initLabels()
        initDatePickerListener()
        iniButtons()
    }

    private fun initStartDate() {
        arguments?.let {
            // Runs on each view creation, so a recreated view resets the selection to the argument
            // date.
            it.getSerializable(ARG_DATE)?.let {
                picked.time = it as Date
            }
        }
    }

    private fun initLabels() {
        binding.date.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(picked.time)
        // 12-hour pattern with a marker, e.g. 14:05 shows as 02:05 PM in an English locale.
        binding.time.text = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(picked.time)
    }

    private fun initDatePickerListener() {
        binding.date.setOnClickListener {
            // Clearing onlyTime first makes the resulting onTimeSet replace the whole selection;
            // the dialog is seeded with the 0 to 23 hour of day while showing a 12-hour clock.
            onlyTime = false
            DatePickerFragmentDialog
                .newInstance(
                    DateTimeBuilder.newInstance()
                        .withTime(true)
                        .with24Hours(false)
                        .withSelectedDate(picked.timeInMillis)
                        .withCurrentHour(picked.get(Calendar.HOUR_OF_DAY))
                        .withCurrentMinute(picked.get(Calendar.MINUTE))
                ).show(childFragmentManager.beginTransaction(), "DatePicker")
        }

        binding.time.setOnClickListener {
            onlyTime = true
            TimePickerFragmentDialog
                .newInstance(
                    DateTimeBuilder.newInstance()
                        .with24Hours(false)
                        .withCurrentHour(picked.get(Calendar.HOUR_OF_DAY))
                        .withCurrentMinute(picked.get(Calendar.MINUTE))
                ).show(childFragmentManager.beginTransaction(), "DatePicker")
        }
    }

    private fun iniButtons() {
        binding.cancelBtn.setOnClickListener {
            // Cancel closes the screen without calling the listener, so picked changes are
            // discarded.
            activity?.onBackPressed()
        }

        binding.updateBtn.setOnClickListener {
            // Calendar.getTime returns a new Date, so later edits to picked do not change what the
            // listener received; with no listener set, the screen just closes.
            listener?.invoke(picked.time)

            activity?.onBackPressed()
        }
    }

    fun setOnDatePicked(datePickedListener: (Date) -> Unit) {
        // Only the latest listener is kept.
        this.listener = datePickedListener
    }

    companion object {
        private const val ARG_DATE = "date_argument"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment DatePickerFragment.
         */
        fun newInstance(date: Date) =
            DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE, date)
                }
            }
    }
}
