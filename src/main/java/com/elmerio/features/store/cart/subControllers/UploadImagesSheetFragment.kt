/*
 * Lets the user take photos with the camera, collects them in a list, and uploads them through
 * this fragment's CartViewModel. Tapping the adapter's add cell creates a cache file and stores it
 * in imageFile, then starts a TakePicture request. On success that file is appended to
 * selectedImages and resubmitted to the adapter. The remove and change callbacks replace
 * selectedImages with the adapter's list. Submit sends the list for upload. The view model's
 * answers toggle the submit button's loading state, and EmptyCartState calls onDone and closes the
 * sheet.
 */
package com.elmerio.features.store.cart.subControllers

import app.base.state.ArticlesResult as ActionModel
import app.actions.LoadingAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UploadImagesBinding
import com.elmerio.utils.SpacingItemDecoration
import app.filters.dpToPixels
import gallery.ImageAdapter
import java.io.File
import javax.inject.Inject
import app.cart.actions.EmptyCartState

@AndroidEntryPoint
class UploadImagesSheetFragment : Hilt_UploadImagesSheetFragment<UploadImagesBinding, CartViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    var sizeLimit: Long = 0L
    var onDone: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * This field links the add callback to the camera result. It holds the file of the most recent
     * capture request.
     */
    var imageFile: File? = null
    var imagePath: String? = null
    /**
     * Owned by this fragment. It is only changed in place, so the same list object stays submitted
     * to the adapter.
     */
    private val selectedImages = arrayListOf<File>()
    private val imageAdapter = ImageAdapter(isFromGallery = false)

    /**
     * The launcher is registered when the property is initialised, because Activity Result
     * registration must happen before the fragment starts. If the capture fails or is cancelled,
     * the temp file stays in the cache and is not added to the list.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val file = imageFile
        if (success == true && file != null) {
            selectedImages.add(file)
            imageAdapter.submit(selectedImages)
        }
    }

    private val cartViewModel: CartViewModel by viewModels()

    override fun getViewModel(): CartViewModel {
        return cartViewModel
    }

    override fun handleAction(action: ActionModel) {
        // The base handling runs first; then only LoadingAction and EmptyCartState get extra
        // handling here.
        super.handleAction(action)
        if (action is LoadingAction) {
            binding?.submit?.setLoading(action.isLoading, true)
        } else {
            if (action is EmptyCartState) {
                // onDone is called before dismiss, so the caller reacts while the sheet is still
                // attached.
                onDone?.invoke()
                dismiss()
            }
        }
    }

    override fun onViewReady() {
        binding?.apply {
            submit.setOnClickListener {
                // The current list is sent as it is; the shown code does not check for an empty
                // list.
                cartViewModel.uploadImages(selectedImages)
            }

            cancel.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }

            recycler.apply {
                adapter = imageAdapter
                // Adds 8dp of spacing on the left and right of each item.
                addItemDecoration(SpacingItemDecoration(left = dpToPixels(8f), right = dpToPixels(8f)))
            }

            // The list's last cell takes a picture into a new file of the app's cache.
            imageAdapter.onAdd = {
                val file = File.createTempFile("cart", ".jpg", requireContext().cacheDir)
                imageFile = file
                pickImageLauncher.launch(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".files", file))
            }

            // Removing an item clears the list and refills it from the adapter's list, so the
            // shared list always mirrors what the adapter shows.
            imageAdapter.onRemove = { images, _ ->
                selectedImages.clear()
                selectedImages.addAll(images)
            }
            // Reordering or other changes are synced the same way as removals.
            imageAdapter.onChange = { images, _ ->
                selectedImages.clear()
                selectedImages.addAll(images)
            }
            // The initial submit may be an empty list, so only the add cell is shown.
            imageAdapter.submit(selectedImages)
        }
    }

    /** The view model's answers (the upload's EmptyCartState) reach handleAction. */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // handleAction never touches a destroyed binding.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UploadImagesBinding {
        return UploadImagesBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@UploadImagesSheetFragment.languageWords
        }
    }
}
