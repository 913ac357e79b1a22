/*
 * Displays a URL given through the fragment arguments in a WebView that uses a WebChromeClient,
 * plus a button that triggers the activity's back press. The WebView's pause and resume follow the
 * fragment's own onPause and onResume.
 */
package com.pellenex.smartbutler.Errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.pellenex.smartbutler.databinding.FragmentWebViewBinding

/**
 * A Fragment for showing a web page passed as an argument
 * **/
class WebViewFragment : Fragment() {
    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!
    companion object {
        const val ARG_URL = "url_argument"

        /**
         * A null url is stored as it is, and initWebView then loads nothing.
         */
        fun newInstance(url: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_URL, url)
            }
            return fragment
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, so both init helpers can reach the views.
        initWebView()
        initBackButton()
    }
    private fun initBackButton() {
        binding.menuBurgerIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }
    private fun initWebView() {
        binding.webView.webChromeClient = WebChromeClient()
        val url = arguments?.getString(ARG_URL)
        if (url != null)
            binding.webView.loadUrl(url)
    }
    /**
     * Forwarding onPause lets the WebView pause its own work while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
