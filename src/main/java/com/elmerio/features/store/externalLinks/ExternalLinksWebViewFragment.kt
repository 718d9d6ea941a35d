/*
 * Loads the page named by the "url" argument into the binding's web view through
 * loadUrlWithHeaders once the view is ready. When "shouldPop" is true, it then pops itself off the
 * navigation back stack right after starting the load. Without a url it does nothing.
 */
package com.elmerio.features.store.externalLinks

import app.databinding.FragmentExternalLinksWebViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExternalLinksWebViewFragment :
    Hilt_ExternalLinksWebViewFragment<FragmentExternalLinksWebViewBinding, EmptyViewModel>() {

    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()

    private val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("url") }
    /**
     * Null when the fragment has no arguments. getBoolean reads a missing key as false, so only an
     * explicit true pops.
     */
    private val shouldPop by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("shouldPop") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentExternalLinksWebViewBinding.inflate(inflater, container, false)

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewReady() {
        url?.let { url ->
            binding?.webView?.loadUrlWithHeaders(
                url
            )
            // The pop runs right after the load call, in the same pass.
            if (shouldPop == true) {
                findNavController().popBackStack()
            }
        }
    }

}
