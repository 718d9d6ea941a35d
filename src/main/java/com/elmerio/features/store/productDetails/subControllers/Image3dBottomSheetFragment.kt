/*
 * Shows a 3D model in a bottom sheet. The model's address comes in the fragment arguments and is
 * placed into an HTML page, which a web view in the sheet renders with the model-viewer component.
 * Once the dialog shows, its sheet container gets a rounded white background, and tapping the
 * image view closes the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.databinding.WebContentBinding
import app.filters.setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class Image3dBottomSheetFragment :
    Hilt_Image3dBottomSheetFragment<WebContentBinding, EmptyViewModel>() {
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    private val sheetViewModel: EmptyViewModel by viewModels()

    /**
     * Read once from the arguments on first use. NONE skips locking because only onViewReady reads
     * it. When the argument is missing the value is null and the web view is left empty.
     */
    private val modelSource: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("model3dSource")
    }

    override fun onViewReady() {
        // Runs when the dialog appears, by which point the Material sheet container exists. The
        // cast throws if the dialog is not a BottomSheetDialog.
        dialog?.setOnShowListener { dialog: DialogInterface ->
            val bottomSheetDialog = dialog as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_radius20_white)

        }

        binding?.imageView?.setOnClick {
            dismiss()
        }
        modelSource?.let {
            // Page that shows the model with the model-viewer web component
            val html = """
     <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    <style type="text/css">
    #viewer {
          max-height:100%;
        height:100%;
          max-width:100%;
        width:100%;
    }
    </style>
</header>
    <body>
            <script type="module" src="https://unpkg.com/@google/model-viewer/dist/model-viewer.min.js"></script>
            <model-viewer ar
            id="viewer"
                  ar-modes="webxr"
                  environment-image="neutral" auto-rotate camera-controls
                  alt="A 3D model of an astronaut."
                  src="$it"></model-viewer>
    </body>
  
    """

            // Relative references in the page resolve against the asset base URL, while the viewer
            // script itself is fetched from its absolute address.
            binding?.webView?.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebContentBinding = WebContentBinding.inflate(inflater, container, false)
}
