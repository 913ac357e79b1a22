/*
 * Shows a list of ready-formatted summary lines passed in through its arguments, reusing the
 * mini-bar log layout. The title is the refill summary string plus an optional floor-name suffix.
 * While it is alive it holds the shared isRefillReportOpen flag at false, and it sets the flag
 * back to true in onDestroy so the report screen restores its own app bar.
 */
package com.pellenex.smartbutler.MiniBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentLogMinibarBinding

import unnamed.ItemsAdapter

class RefillSummaryReportFragment : Fragment() {
    private var _binding: FragmentLogMinibarBinding? = null
    private val binding get() = _binding!!

    private lateinit var miniBarViewModel: MiniBarViewModel

    private lateinit var titleSuffix: String

    private lateinit var items: List<String>

    companion object {
        const val ARG_REFILL_ITEMS = "minibar_refill_items"
        const val ARG_FLOOR_NAME = "floor_name"
        fun newInstance(items: List<String>, floorName: String?) =
            RefillSummaryReportFragment().apply {
                arguments = Bundle().apply {
                    // A Bundle takes a String array, not a List, so the lines are converted here
                    // and back in onCreateView.
                    putStringArray(ARG_REFILL_ITEMS, items.toTypedArray())
                    // A null floorName is stored as null, which later yields an empty title
                    // suffix.
                    putString(ARG_FLOOR_NAME, floorName)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogMinibarBinding.inflate(inflater, container, false)
        miniBarViewModel = ViewModelProvider(this@RefillSummaryReportFragment.activity as BaseActivity)[MiniBarViewModel::class.java]
        // If the array is missing, items stays uninitialised and no adapter is set.
        arguments?.getStringArray(ARG_REFILL_ITEMS)?.let {
            items = it.toList()
            binding.rvFloorsAndRooms.adapter=ItemsAdapter(items)
        }
        // A floor named "3F" gives " - 3F"; a missing name gives "".
        titleSuffix=arguments?.getString(ARG_FLOOR_NAME)?.run { " - $this" }?:""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before this screen's title is set, because the report screen's observer replaces
        // the app bar only when the flag is true.
        miniBarViewModel.isRefillReportOpen.value = false
        binding.rvFloorsAndRooms.layoutManager=LinearLayoutManager(requireContext())
        setAppBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment may live on, so the binding is dropped.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restored in onDestroy rather than onDestroyView, so it happens only once the fragment
        // itself goes away.
        miniBarViewModel.isRefillReportOpen.value = true
    }

    private fun setAppBar() {
        (activity as MainActivity).setAppBar(getString(R.string.refill_summary)+titleSuffix,
            0,0,null,
            true,false)
    }

}
