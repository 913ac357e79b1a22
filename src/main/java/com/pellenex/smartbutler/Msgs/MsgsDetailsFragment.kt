/*
 * Shows one message passed in through the fragment arguments, marks it read through the shared
 * view model once the view exists, and lets the user delete it. newInstance packs the item as a
 * Serializable under ARG_MSG_ITEM, onCreateView reads it back and sets up the activity's app bar
 * with a back button and a hidden bottom bar, and onViewCreated fills the date and text fields.
 */
package com.pellenex.smartbutler.Msgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.Model.MsgsDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.databinding.FragmentMsgDetailsBinding

class MsgsDetailsFragment : Fragment() {
    // INIT MVVM
    private lateinit var msgsViewModel: MsgsViewModel

    // args
    private lateinit var item: MsgsDataItem

    private var _binding: FragmentMsgDetailsBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMsgDetailsBinding.inflate(inflater, container, false)

        // Scoped to the activity, so this is the same MsgsViewModel instance the message list
        // uses, and a read or delete done here reaches that list.
        msgsViewModel = ViewModelProviders.of(activity as BaseActivity).get(MsgsViewModel::class.java)

        // setArgs
        val item = arguments?.getSerializable(ARG_MSG_ITEM) as MsgsDataItem

        // Handle case when args missing
        if (arguments?.containsKey(ARG_MSG_ITEM) == false) {
            activity?.onBackPressed()
        } else {
            this.item = item
        }

        //UI
        (activity as MainActivity).let {
            it.setAppBar(it.getString(R.string.s_Messages), backButton = true)
            it.showBottomBar(false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        msgsViewModel.handleRead(item)
        binding.dateTxt.text = item.date
        binding.msgTxt.text = item.text

        // Deletes through the view model first, then returns to the previous screen.
        binding.deleteBtn.setOnClickListener {
            msgsViewModel.handleDelete(item)
            activity?.onBackPressed()
        }
    }

    companion object {
        private const val ARG_MSG_ITEM = "msg_item_arg"

        /**
         * The item travels in the arguments Bundle rather than a constructor parameter, so the
         * framework can recreate the fragment with it.
         */
        fun newInstance(item: MsgsDataItem) =
                MsgsDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_MSG_ITEM, item)
                    }
                }
    }
}
