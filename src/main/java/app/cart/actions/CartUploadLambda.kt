package app.cart.actions

import com.elmerio.features.store.cart.CartViewModel
import app.filters.createMultipartImage
import java.io.File

class CartUploadLambda(
    val viewModel: CartViewModel,
    private val file: File,
    private val name: String,
    private val size: Long
) {
    /**
     * The file, name and size are forwarded unchanged to uploadImage with the file as its part, and the result goes to
     * handler code 8.
     */
    suspend operator fun invoke() {
        viewModel.requestCart(
            flow = viewModel.cartRepository.uploadImage(file, name, size, createMultipartImage(file, name)),
            onSuccess = CartResponseHandler(viewModel, 8)
        )
    }
}
