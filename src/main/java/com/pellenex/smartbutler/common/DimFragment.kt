package com.pellenex.smartbutler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.databinding.FragmentDimBinding

/**
 * The dim layer laid under every pop-up; it takes the touches meant for the screen beneath.
 */
class DimFragment : Fragment() {
    /**
     * Being clickable makes the dim root consume taps, so nothing under the pop-up reacts while it
     * shows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDimBinding.inflate(inflater, container, false).root.apply { isClickable = true }
}
