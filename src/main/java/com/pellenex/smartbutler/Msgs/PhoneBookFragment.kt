/*
 * Shows a searchable contact list. The view model's LiveData fills the adapter, each edit in the
 * search box is sent to the view model, and tapping a contact opens the phone dialer with its
 * number. The ViewModel is fetched in onCreateView so that onViewCreated can observe it, and the
 * adapter must exist before the first LiveData value arrives.
 */
package com.pellenex.smartbutler.Msgs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.addDivider
import com.pellenex.smartbutler.databinding.FragmentPhoneBookBinding

class PhoneBookFragment : androidx.fragment.app.Fragment() {
    private lateinit var phoneBookAdapter: PhoneBookListAdapter
    private var _binding: FragmentPhoneBookBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null during that
     * time.
     */
    private val binding get() = _binding!!
    private lateinit var phoneBookViewModel: PhoneBookViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment, which can outlive its view, does not keep the
        // old view hierarchy.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneBookBinding.inflate(inflater, container, false)
        phoneBookViewModel = ViewModelProvider(this).get(PhoneBookViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setAppBar((activity as MainActivity).getString(R.string.s_Contacts))
        (activity as MainActivity).showBottomBar(false)
        // LiveData calls an observer only after its owner is started, which happens after this
        // method returns. By then initRecyclerView below has already set phoneBookAdapter.
        phoneBookViewModel.mainLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LDError -> {
                    // On error the adapter is not updated, so the list keeps showing its previous
                    // data.
                    state.error.showErrorDialog(parentFragmentManager)
                }

                is LDSuccess -> {
                    phoneBookAdapter.updateData(state.data)
                }
            }
        }
        initRecyclerView()
        initSearchBar()
        phoneBookViewModel.refreshData(true)
    }

    private fun initSearchBar() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Nothing
            }

            override fun afterTextChanged(s: Editable?) {
                phoneBookViewModel.handleSearch(binding.searchEditText.text.toString())
            }
        })
        binding.clearSearch.setOnClickListener {
            // Setting empty text fires afterTextChanged, so clearing also sends an empty query to
            // the view model.
            binding.searchEditText.setText("")
        }
    }

    private fun initRecyclerView() {
        phoneBookAdapter = PhoneBookListAdapter(
            emptyList()
        ) { item ->
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}"))
            // ACTION_DIAL only fills in the dialer with the number; the user still places the
            // call.
            startActivity(intent)
        }
        binding.phoneBookRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.phoneBookRecyclerView.adapter = phoneBookAdapter
        binding.phoneBookRecyclerView.addDivider()
    }
}
