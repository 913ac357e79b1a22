/*
 * Screen that shows the settings list. The SettingsViewModel is scoped to the hosting
 * BaseActivity, and its LiveData pushes each new list into the adapter. Ringtone-picker results
 * come back through onActivityResult and are passed on to the view model. onCreateView registers
 * the observer, and onViewCreated installs the adapter it casts.
 */
package com.pellenex.smartbutler.settings

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellenex.smartbutler.Base.BaseActivity
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {
    companion object{
        const val TAG = "SettingsFragment"
    }
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!
    private lateinit var settingsViewModel: SettingsViewModel

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSettingsBinding.inflate(inflater,container,false)
        // The cast fails unless the host is a BaseActivity. The view model is shared at activity
        // scope and outlives this fragment.
        settingsViewModel = ViewModelProviders.of(this.activity as BaseActivity).get(SettingsViewModel::class.java)
        settingsViewModel.setFragment(this)
        // LiveData delivers only once the view lifecycle is at least STARTED, which comes after
        // onViewCreated, so the adapter is already set when this cast runs.
        settingsViewModel.settingsLiveData.observe(viewLifecycleOwner){
            (binding.recyclerView.adapter as SettingsAdapter).updateData(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()




        binding.appBarBackBtn.setOnClickListener {
            this.activity?.onBackPressed()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty; its rows arrive through the LiveData observer.
        binding.recyclerView.adapter = SettingsAdapter(listOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match, so cancelled picks and other
        // requests are ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == SettingsViewModel.PICK_RINGTONE_REQUEST_CODE){
            val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            val ringtone = RingtoneManager.getRingtone(this.activity, uri)
            val name = ringtone.getTitle(this.activity)
            Log.d(TAG,"picked ringtone: $name")
            // The picked tone's display title and its URI are passed to the view model together.
            settingsViewModel.onRingtonePicked(name,uri)
        }
    }

}
