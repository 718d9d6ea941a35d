/*
 * Uploads the given file as a multipart image through the products API.
 */
package app.cart

import app.filters.createMultipartImage
import java.io.File

class UploadPartsCall(
    private val service: ProductsRepository,
    private val file: File,
    private val name: String
) {
    /**
     * The multipart's parts are copied into a new mutable list before upload.
     */
    suspend operator fun invoke() =
        service.productsApi.uploadBuyAsGiftImage(createMultipartImage(file, name, null).parts.toMutableList())
}
