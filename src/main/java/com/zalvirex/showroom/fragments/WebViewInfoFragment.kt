/*
 * Hosts a full-screen WebView that loads one URL passed in the fragment arguments under the
 * EXTRA_URL key, with the toolbar set as the activity's action bar. newInstance stores the bundle.
 * onCreateView inflates the binding. onViewCreated then configures the WebView and loads the
 * decoded URL. Link taps inside the page go through UrlOverrideWebViewClient.
 */
package com.zalvirex.showroom.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.zalvirex.showroom.extensions.applyForceDark
import unnamed.BaseFragment
import unnamed.WebViewInfoBinding
import unnamed.findBaseActivity
import unnamed.getPulsar

class WebViewInfoFragment : BaseFragment() {
    companion object {
        fun newInstance(bundle: Bundle = Bundle()): WebViewInfoFragment {
            val fragment = WebViewInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so each `binding!!` is only valid between
     * those two calls.
     */
    private var binding: WebViewInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getPulsar().log("WebViewInfoFragment - onCreate")
        // With no BaseActivity or no URL argument, the method returns here and nothing is
        // configured or loaded.
        val activity = findBaseActivity() ?: return
        val uri = arguments?.getString("com.zalvirex.showroom.EXTRA_URL") ?: return
        super.onViewCreated(view, savedInstanceState)
        activity.setSupportActionBar(binding!!.toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding!!.webView.apply {
            webChromeClient = WebChromeClient()
            webViewClient = UrlOverrideWebViewClient()
            // The cache is ignored, so every load fetches the page again.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.loadWithOverviewMode = true
            applyForceDark()
            // A URL stored percent-encoded is decoded before parsing, so %3A and %2F become : and
            // / in the string that is loaded.
            val url = Uri.parse(Uri.decode(uri)).toString()
            loadUrl(url)
        }
    }
}
