/*
 * Hosts the connect screen. Its child fragment manager places the access code page in an inner
 * container, and it shows LoginActivity's app bar. A tab title listener calls setTab.
 */
package com.pellenex.smartbutler.Login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.databinding.FragmentConnectBinding

class ConnectFragment : Fragment() {

    private var _binding : FragmentConnectBinding? = null
    private val binding : FragmentConnectBinding get() = _binding!!
    private var selectedTab = 0

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Access code is the default inner page each time the view is created; it is placed
        // through this fragment's own manager into its container.
        childFragmentManager.beginTransaction().replace(binding.innerFragContainer.id, AccessCodeFragment()).commit()
        // Only the access code tab title gets a click listener here.
        initTabListener()
        setUpAppBar()
    }

    private fun setUpAppBar() {
        // Reaches into the hosting LoginActivity's binding. The cast fails under any other host
        // activity.
        val bind = (activity as LoginActivity).activityMainBinding
        bind.appBar.visibility = View.VISIBLE
    }

    private fun initTabListener() {
        binding.accessCodeTabTitle.setOnClickListener {
            // Calls setTab with index 0.
            setTab(0)
        }
    }

    private fun setTab(i: Int) {
    }
}
