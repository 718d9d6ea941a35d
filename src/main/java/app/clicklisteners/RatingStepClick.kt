/*
 * Handles the rating screen's step button. The stepper's current step decides which comment is
 * checked and whether the store, shipping or products rating is saved through the fragment's view
 * model. The store and shipping steps show or hide a hint below a short comment. The products step
 * gathers the rating adapter's JSON models, then either warns with a danger toast or saves them
 * all in one call.
 */
package app.clicklisteners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity as SupportFragmentHost
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.CustomToast
import com.google.gson.JsonObject
import components.ToastType as SortOrder
import app.databinding.RatingDetailsBinding
import app.databinding.orderRating
import app.databinding.shippingItem
import app.databinding.stepper
import app.databinding.storeItem
import app.databinding.tvWriteOpinion
import androidx.fragment.app.FragmentManager

/*
 * ClickDispatcher kind 14, the rating screen's step button ([target] the screen's binding,
 * [argument] the screen): it sends the step the stepper is at, once its comment is long enough.
 */

private val RatingDetailsFragment.viewModel get() = getViewModel()
/**
 * Returns the receiver unchanged, so orderId.value is the id itself.
 */
private val Long.value get() = this
/**
 * Returns the named member, or null when it is absent, as JsonObject.get does.
 */
private fun JsonObject.i(name: String) = get(name)
/**
 * Shows the toast dialog on the given manager under the given tag.
 */
private fun CustomToast.q(manager: FragmentManager, tag: String) = show(manager, tag)

/**
 * Expects a RatingDetailsBinding and a non-null RatingDetailsFragment; any other argument makes
 * the cast throw.
 */
fun sendRatingStep(target: Any, argument: Any?) {
        val binding = target as RatingDetailsBinding
        val fragment = argument as RatingDetailsFragment
        // The ordinal picks the rating step: 0 store, 1 shipping, 2 products. Any other
        // step makes the click do nothing.
        when (binding.stepper.currentStep.ordinal) {
            // Products step. For example, models with the comments "great" and "ok" block the
            // save, because "ok" has 2 characters.
            2 -> {
                val models = fragment.ratingAdapter.collectItems()
                // A null list from collectItems shows the same warning below, but on the
                // activity's fragment manager and not cancelable.
                if (models != null){
                    // a product comment shorter than 4 characters blocks the submission
                    val invalid = models.any {
                        // The isEmpty check is already covered by length < 4. One short
                        // comment in any model blocks saving them all.
                        it.i("comment").asString.isEmpty() || it.i("comment").asString.length < 4
                    }
                    // The warning goes on the child fragment manager with the default cancelable
                    // setting, unlike the null-list warning.
                    if (invalid) {
                        val fragmentManager = fragment.childFragmentManager
                        // A missing key makes the non-null String cast throw.
                        val message = fragment.languageWords.mobileApp.strings["please_rate_products"] as String
                        val toast = CustomToast()
                        val bundle = Bundle()
                        bundle.putString("message", message)
                        bundle.putSerializable("type", SortOrder.DANGER)
                        toast.arguments = bundle
                        // Shown under the tag "MessagesDialog", the same tag the null-list warning
                        // uses.
                        toast.q(fragmentManager, "MessagesDialog")
                    } else
                        fragment.viewModel.saveProductsRatings(fragment.orderId.value, models)
                } else {
                    // requireActivity throws when the fragment is not attached; here it supplies
                    // the manager for the non-cancelable warning.
                    val activity = fragment.requireActivity()
                    val message = fragment.languageWords.mobileApp.strings["please_rate_products"] as String
                    // If the host activity isn't a SupportFragmentHost, no warning appears
                    // and nothing is saved.
                    if (activity is SupportFragmentHost) {
                        val toast = CustomToast()
                        val bundle = Bundle()
                        bundle.putString("message", message)
                        bundle.putSerializable("type", SortOrder.DANGER)
                        toast.arguments = bundle
                        toast.isCancelable = false
                        toast.q(activity.supportFragmentManager, "MessagesDialog")
                    }
                }
            }
            // Store step. For example, "ok" (2 characters) shows the hint, while "good" (4
            // characters) hides it and saves.
            0 -> {
                // Fewer than 4 characters shows the hint and saves nothing. INVISIBLE on
                // success keeps the hint's space, so the layout doesn't shift.
                if (binding.storeItem.commentInput.length() < 4) {
                    binding.storeItem.tvWriteOpinion.visibility = View.VISIBLE
                } else {
                    binding.storeItem.tvWriteOpinion.visibility = View.INVISIBLE
                    // The bound store rating gets its feedback before the save is sent, so
                    // the screen shows the entered text and stars right away. If
                    // orderRating or store is null, that step is skipped and the save
                    // still runs.
                    binding.orderRating?.store?.feedback = OrderDetailsRating.Feedback(binding.storeItem.commentInput.text.toString(), binding.storeItem.ratingBar.rating)
                    // The comment text and stars are read again from the views; they are the same
                    // values put into the feedback.
                    fragment.viewModel.saveStoreRating(fragment.orderId.value, binding.storeItem.commentInput.text.toString(), binding.storeItem.ratingBar.rating)
                }
            }
            // Shipping step, with the same 4-character rule as the store step; the save also sends
            // the shipping company's id.
            1 -> {
                if (binding.shippingItem.commentInput.length() < 4) {
                    binding.shippingItem.tvWriteOpinion.visibility = View.VISIBLE
                } else {
                    binding.shippingItem.tvWriteOpinion.visibility = View.INVISIBLE
                    // The feedback is set on the bound shipping rating before the save, and is
                    // skipped when orderRating or shipping is null.
                    binding.orderRating?.shipping?.feedback = OrderDetailsRating.Feedback(binding.shippingItem.commentInput.text.toString(), binding.shippingItem.ratingBar.rating)
                    // A missing shipping company id is sent as 0.
                    fragment.viewModel.saveShippingRating(fragment.orderId.value, binding.shippingItem.commentInput.text.toString(), binding.shippingItem.ratingBar.rating, binding.orderRating?.shipping?.company?.id ?: 0)

                }
            }
        }}
