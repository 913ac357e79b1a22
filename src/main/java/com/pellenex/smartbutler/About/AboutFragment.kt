package com.pellenex.smartbutler.About

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.databinding.FragmentAboutBinding

/**
 * The vendor's card: address, e-mail and web site, as the layout holds them.
 */
class AboutFragment : Fragment() {
    /**
     * No state or listeners are kept: the view is the inflated layout and nothing, so there is
     * nothing to release when it goes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAboutBinding.inflate(inflater, container, false).root
}
