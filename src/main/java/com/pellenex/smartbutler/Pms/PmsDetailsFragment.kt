/*
 * Shows the details of one PMSDataItem handed over in the fragment arguments, with a cancel button
 * that hands control back to the activity. Create it through newInstance so the item is stored
 * under ARG_PMS_ITEM. onCreateView inflates the binding and reads the item, and onViewCreated then
 * copies the item's fields into the text views. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pellenex.smartbutler.Pms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.databinding.FragmentPmsDetailsBinding

class PmsDetailsFragment : Fragment() {
    private var _binding: FragmentPmsDetailsBinding? = null

    private lateinit var pmsViewModel: PmsViewModel

    private lateinit var item: PMSDataItem

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPmsDetailsBinding.inflate(inflater, container, false)
        // The view model is scoped to the hosting activity, which must be a MainActivity or this
        // cast throws.
        pmsViewModel = ViewModelProviders.of(activity as MainActivity).get(PmsViewModel::class.java)
        // The cast to a non-null type throws if the argument is missing, so build this fragment
        // only through newInstance.
        item = arguments?.getSerializable(ARG_PMS_ITEM) as PMSDataItem


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            detailsTitle.text = item.guestName
            arrivalTxt.text = item.arrival
            departureTxt.text = item.departure
            vipTxt.text = item.vip
            langTxt.text = item.lang
            groupTxt.text = item.group
            countTxt.text = item.count
        }

        binding.cancelBtn.setOnClickListener {
            // Does nothing once the fragment is detached, since activity is then null.
            activity?.onBackPressed()
        }

    }

    companion object {
        private const val ARG_PMS_ITEM = "pms_item_arg"

        fun newInstance(item: PMSDataItem): PmsDetailsFragment {
            val fragment = PmsDetailsFragment()
            val args = Bundle()
            args.putSerializable(ARG_PMS_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
