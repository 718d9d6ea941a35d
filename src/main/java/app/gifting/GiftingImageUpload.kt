/*
 * Takes a picture picked for a gift from its activity result to the store. The picker's Uri is
 * copied to a local file on the calling thread. A coroutine tied to the fragment's lifecycle then
 * compresses the file off the main thread, uploads it through the view model's repository and
 * hands the returned url back to the view model.
 */
package app.gifting

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.cart.UploadPartsCall
import app.filters.FileCopier
import app.filters.compressImage
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.google.gson.JsonObject
import gifting.SearchQuery
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The gifting sheet's picked picture (DelegatingCallback kind 1, moved here from
 * pending/app/dispatch3/DelegatingCallback.kt, which calls it for that kind): copied to a file,
 * then uploaded (GiftingImageUpload).
 */
internal fun giftingImagePicked(fragment: GiftingSystemSheetFragment, result: ActivityResult) {
    val intent = result.data
    // Nothing happens if there is no result intent, no data Uri, or the fragment is
    // detached and its context is null.
    if (intent != null) {
        val uri = intent.data
        if (uri != null) {
            val context = fragment.context
            if (context != null) {
                // The Uri is copied to a local file before the upload coroutine
                // starts.
                val file = FileCopier.copyToFile(uri, context)
                // Launched in the fragment's lifecycleScope, so destroying the fragment cancels
                // both the compression and the upload.
                fragment.lifecycleScope.launch { GiftingImageUpload(context, file, fragment)() }
            }
        }
    }
}

/**
 * The upload of a picture picked for the gift: made smaller (compressImage), it goes to the store
 * (UploadPartsCall), whose address for it comes back to the sheet (SearchQuery), shown first among
 * the pictures.
 */
class GiftingImageUpload(
    private val context: Context,
    private val file: File,
    private val fragment: GiftingSystemSheetFragment,
) {
    suspend operator fun invoke() {
        // compressImage receives a mutable holder rather than the file itself, so it can swap in
        // the compressed file. The holder must still hold a File afterwards, because of the cast
        // below.
        val picture = Ref.ObjectRef<Any>().apply { element = file }
        withContext(Dispatchers.IO) { compressImage(picture, context) }
        val upload = picture.element as File
        val viewModel = fragment.viewModel
        // On success the answer must be a JsonObject. A missing data object or url yields a null
        // url in the SearchQuery.
        viewModel.launchWithCallbacks(
            viewModel.repository.cacheFirstFetchWrapper { UploadPartsCall(viewModel.repository, upload, upload.path)() },
            onSuccess = { answer ->
                viewModel.handleDelegate(SearchQuery((answer as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
            },
        )
    }
}
