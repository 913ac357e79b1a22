/*
 * Shows an edit screen for one minibar item and sends the edited amounts back through a
 * MiniBarViewModel shared with the hosting activity. The item arrives serialized in the fragment
 * arguments. A successful mainLiveData result makes the fragment call getItemsOos for that item,
 * and the following metaLiveData success fills the EditMinibarAdapter and keeps its oos list. The
 * adapter's callbacks update the totals, the buttons and the refill checkbox, and report missing
 * items. The update button submits the refill flag and the adapter's amounts, and detaching asks
 * the view model to refresh.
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
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDLoading
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentEditMinibarBinding

class EditMiniBarFragment : Fragment() {

    companion object {
        /**
         * The item goes into the arguments Bundle so onCreate can read it back with
         * ARG_MINIBAR_ITEM.
         */
        fun newInstance(item: MBDataItem) =
            EditMiniBarFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MINIBAR_ITEM, item)
                }
            }

        const val ARG_MINIBAR_ITEM = "minibar_item_arg"
    }

    private lateinit var miniBarViewModel: MiniBarViewModel
    private lateinit var binding: FragmentEditMinibarBinding

    private var mbItem: MBDataItem? = null

    /**
     * Holds the oos list from the latest metaLiveData success; it stays empty until then and is
     * passed to handleMissingItems.
     */
    private var oos: List<String> = listOf()

    /**
     * Toggled by the checkbox image, forced back to false when the adapter reports a zero total,
     * and sent as refiled on submit.
     */
    private var isRefiled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated once here, so every onCreateView returns the same root view.
        binding = FragmentEditMinibarBinding.inflate(layoutInflater)

        // The view model is scoped to the activity, so other fragments of that activity share its
        // state; the cast requires a BaseActivity host.
        miniBarViewModel = ViewModelProvider(activity as BaseActivity)[MiniBarViewModel::class.java]

        // The cast to a non-null type requires that the fragment was built through newInstance
        // with the item set.
        mbItem = arguments?.getSerializable(ARG_MINIBAR_ITEM) as MBDataItem
    }


    override fun onDetach() {
        super.onDetach()
        miniBarViewModel.refreshData(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        (activity as MainActivity).setAppBar(
            mbItem?.name ?: "",
            R.drawable.icn_room,
            0,
            null,
            true,
            false
        )
        (activity as MainActivity).showBottomBar(false)

        // Both observers use viewLifecycleOwner and receive values only after the view is started.
        // By then onViewCreated has set the adapter, so the cast to EditMinibarAdapter holds.
        miniBarViewModel.metaLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LDSuccess -> {
                    val response = it.data
                    with ((binding.recyclerView.adapter as EditMinibarAdapter)) {
                        updateData(response.items, response.oos)
                    }
                    oos = response.oos
                }
                is LDError -> {
                    it.error.showErrorDialog(parentFragmentManager)
                }
                is LDLoading -> {    }
            }
        }

        miniBarViewModel.mainLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LDSuccess -> {
                    // The result of this request arrives on metaLiveData, which fills the list.
                    mbItem?.let { mbItem ->  miniBarViewModel.getItemsOos(mbItem) }
                }
                is LDError -> {
                    // If no fragment manager is available, return@observe skips the dialog.
                    it.error.showErrorDialog(fragmentManager ?: return@observe)
                }
                is LDLoading -> {   }
            }
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initButtons()
    }


    private fun initButtons() {

        binding.cancelBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.updateBtn.setOnClickListener {
            // The submit happens only while the fragment is still attached to an activity.
            activity?.let { ctx ->
                miniBarViewModel.handleSubmitEdit(
                    item = mbItem,
                    refiled = isRefiled,
                    amounts = (binding.recyclerView.adapter as EditMinibarAdapter).amounts,
                    activity = ctx
                )
            }
        }

        binding.chbxImage.setOnClickListener {
            isRefiled = !isRefiled
            if (isRefiled) {
                binding.chbxChecked.visibility = View.VISIBLE
            } else {
                binding.chbxChecked.visibility = View.INVISIBLE
            }
        }
    }


    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The first callback receives the adapter's item total. A total above zero shows Charge
        // and the refill checkbox; zero shows Visited, hides the checkbox and its check mark and
        // clears the refill flag with them.
        binding.recyclerView.adapter = EditMinibarAdapter(emptyList(), emptyList(), {
            binding.totalItems.text = it.toString()
            if (it > 0) {
                binding.visitedBtnText.text = getString(R.string.s_Charge)
                binding.chbxImage.visibility = View.VISIBLE
                binding.chbxTitle.visibility = View.VISIBLE
            } else {
                binding.visitedBtnText.text = getString(R.string.s_Visited)
                isRefiled = false
                binding.chbxChecked.visibility = View.INVISIBLE
                binding.chbxImage.visibility = View.INVISIBLE
                binding.chbxTitle.visibility = View.INVISIBLE
            }
        }, { itemName ->
            mbItem?.let { miniBarViewModel.handleMissingItems(oos, itemName, item = it) }
        })
    }

}
