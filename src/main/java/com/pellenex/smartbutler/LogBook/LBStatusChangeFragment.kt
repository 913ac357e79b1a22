/*
 * Shows the status choices for the log book item that the shared view model currently holds as
 * selected, with an optional room name in the title. Depending on the item's current status and
 * its visited count, it fills up to three option buttons with the statuses that may follow, and
 * hides the buttons it does not use. Tapping an option leaves the screen through the activity's
 * back handling and then asks the view model to change the status, passing along the inDetails
 * flag from the arguments. Statuses with nothing to follow close the screen as soon as it is
 * shown. newInstance packs the room and flag that onViewCreated later reads.
 */
package com.pellenex.smartbutler.LogBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.LogBookStatus
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentLogbookStatusChangeBinding

class LBStatusChangeFragment : Fragment() {

    /**
     * Binding exists only between onCreateView and onDestroyView; binding throws if read outside
     * that span.
     */
    private var _binding: FragmentLogbookStatusChangeBinding? = null
    private val binding
        get() = _binding!!

    /**
     * The view model is scoped to the hosting MainActivity, so selectedItem is shared with any
     * screen that uses the same activity scope. It is assigned in onCreateView, and reading it
     * earlier throws.
     */
    lateinit var viewModel: LogBookViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so this drops the reference to views that
        // are already destroyed.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogbookStatusChangeBinding.inflate(inflater, container, false)

        // The cast assumes the host is a MainActivity, and changes made through this instance are
        // seen by every user of that activity-scoped model.
        viewModel = ViewModelProviders.of(activity as MainActivity)[LogBookViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            cancelBtn.setOnClickListener {
                close()
            }
            // Both values fall back to defaults when no arguments were set: an empty room, and
            // inDetails false.
            val room = arguments?.getString(ARG_ROOM, "")
            val inDetails = arguments?.getBoolean("inDetails", false) ?: false

            // A room such as "B12" gives a two-line title, "B12" above the change-status text. A
            // null or blank room gives only the change-status text.
            changeStatusTitle.text =
                if (!room.isNullOrBlank()) room + "\n" + getString(R.string.s_ChangeStatus) else getString(R.string.s_ChangeStatus)

            // Next statuses offered: Created gives Notified, Visited and Provided; Notified gives
            // Visited and Provided; Visited gives Provided. Visited is offered only when the
            // visited count is positive.
            when (viewModel.selectedItem.status) {
                LogBookStatus.Created -> {
                    firstOptionBtn.apply {
                        text = getString(R.string.s_Notified)
                        setOnClickListener {
                            // close() comes first, so the back navigation is requested before the
                            // status change is sent.
                            close()
                            viewModel.changeStatusTo(LogBookStatus.Notified, inDetails)
                        }
                    }
                    // The elvis operator binds tighter than the comparison, so a null visited
                    // counts as 0. For example, null or 0 skips Visited: the second button becomes
                    // Provided and the third is hidden.
                    if (viewModel.selectedItem.visited ?: 0 > 0) {
                        secondOptionBtn.apply {
                            text = getString(R.string.s_Visited)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Visited, inDetails)
                            }
                        }
                        thirdOptionBtn.apply {
                            text = getString(R.string.s_Provided)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Provided, inDetails)
                            }
                        }
                    } else {
                        secondOptionBtn.apply {
                            text = getString(R.string.s_Provided)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Provided, inDetails)
                            }
                        }
                        thirdOptionBtn.visibility = View.GONE
                    }
                }
                LogBookStatus.Notified -> {
                    // With Notified there are at most two choices, so the third button is never
                    // needed.
                    thirdOptionBtn.visibility = View.GONE
                    if (viewModel.selectedItem.visited ?: 0 > 0) {
                        firstOptionBtn.apply {
                            text = getString(R.string.s_Visited)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Visited, inDetails)
                            }
                        }
                        secondOptionBtn.apply {
                            text = getString(R.string.s_Provided)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Provided, inDetails)
                            }
                        }
                    } else {
                        firstOptionBtn.apply {
                            text = getString(R.string.s_Provided)
                            setOnClickListener {
                                close()
                                viewModel.changeStatusTo(LogBookStatus.Provided, inDetails)
                            }
                        }
                        // Provided takes the first slot here, so the second button is hidden.
                        secondOptionBtn.visibility = View.GONE
                    }
                }
                LogBookStatus.Visited -> {
                    firstOptionBtn.apply {
                        text = getString(R.string.s_Provided)
                        setOnClickListener {
                            close()
                            viewModel.changeStatusTo(LogBookStatus.Provided, inDetails)
                        }
                    }
                    secondOptionBtn.visibility = View.GONE
                    thirdOptionBtn.visibility = View.GONE
                }
                // These statuses have no next status to offer, so the screen closes straight away.
                LogBookStatus.Provided, LogBookStatus.Closed, LogBookStatus.Unknown -> close()
                else -> {
                }
            }
        }
    }

    /**
     * This relies on the activity's back handling to remove this screen. If the fragment is no
     * longer attached to an activity, nothing happens.
     */
    private fun close() {
        activity?.onBackPressed()
    }


    companion object {
        private const val ARG_ROOM = "arg_room"

        /**
         * The argument keys written here must match the ones read in onViewCreated.
         */
        fun newInstance(room: String, inDetails: Boolean) = LBStatusChangeFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM, room)
                putBoolean("inDetails", inDetails)
            }
        }
    }
}
