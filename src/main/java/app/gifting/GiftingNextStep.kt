/*
 * Handles one press of the gifting sheet's next button, branching on the stepper's current state.
 * In the second state it validates the receiver fields, builds the gift order JSON from the bound
 * views and sends it through the view model. In the first state it validates the card and moves
 * both motion layouts and the step indicator on. Every failed check goes out through onEvent as an
 * ErrorEvent, and a null binding makes the press do nothing.
 */
package app.gifting

import app.data.repository.GiftOrderCall
import app.databinding.GiftingBinding
import app.errors.ErrorEvent
import app.filters.ProductOptionsHelper
import app.utils.isValidDate
import app.utils.moveToState
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import gifting.GiftingStep
import java.util.TimeZone
import com.elmerio.R

/**
 * The gifting sheet's next button (ClickDispatcher kind 18): on the gift's step it checks the card
 * text and picture and moves to the receiver's step; on the receiver's step it checks the sender,
 * the receiver, the mobile and the delivery date and sends the gift order.
 */
internal fun giftingNextStep(callback: GiftingBinding, value: GiftingSystemSheetFragment) {
    // The gifting sheet has two steps. When the stepper already shows the second
    // state, this click validates the recipient and sends the order. Otherwise it
    // validates only the card text and image, then advances to the second step.
    if (callback.stepperMotionLayout.currentState == R.id.secondReceiverLayout) {
        value.binding?.run {
            val cardHolder = includedItem
            // An empty message field is replaced by the fragment's defaultMessage, so the card
            // text goes out empty only if that default is empty.
            val cardMessage = cardHolder.etMessage.text.run {
                if (this?.isEmpty() == true) value.defaultMessage else cardHolder.etMessage.text.toString()
            }
            val senderName = includedItem.words.text.toString()
            val receiverName = includedItem.input.text.toString()
            // This is the phone input view itself; its validator, country ISO code and full number
            // are read from it below.
            val receiverMobileNo = includedItem.etReceiverPhoneNumber
            val quantity = includedSummary.stepper.quantity
            val deliveryDate = includedItem.dateInput.date
            // Only the first failing check reports an error, in the order sender,
            // receiver, mobile, date. A date passes when the switch is unchecked and
            // the field is blank, or when it matches the given pattern. Any other date
            // gets the incorrect_date message.
            val error: String? = when {
                // Trimmed, so a name made only of spaces fails.
                senderName.trim().isEmpty() -> value.languageWords.blocks.buyAsGift["incorrect_sender_name"]
                receiverName.trim().isEmpty() -> value.languageWords.blocks.buyAsGift["incorrect_receiver_name"]
                // The mobile message comes from the app strings, while the others come from the
                // buyAsGift block.
                receiverMobileNo.phoneValidator.isValid().not() -> value.languageWords.mobileApp.strings["incorrect_mobile"]
                (includedSummary.checkBox.isChecked.not() && deliveryDate.trim().isEmpty()) ||
                    deliveryDate.isValidDate("YYYY-MM-dd hh:mm a") -> null

                else -> value.languageWords.blocks.buyAsGift["incorrect_date"]
            }
            if (error == null) {
                val viewModel = value.viewModel
                val productId = value.product.id
                val countryCode = receiverMobileNo.countryIso
                // The order carries fullMobileNo, not the raw field text, alongside the separate
                // country ISO code.
                val mobile = receiverMobileNo.fullMobileNo
                // deliver_at is sent in lower case, so an "AM" or "PM" marker from the
                // field is sent as "am" or "pm".
                val deliverAt = deliveryDate.lowercase()
                // The receiver is nested as its own object holding name, country_code and mobile.
                val receiver = JsonObject()
                receiver.addProperty("name", receiverName)
                receiver.addProperty("country_code", countryCode)
                receiver.addProperty("mobile", mobile)
                val body = JsonObject()
                body.addProperty("text", cardMessage)
                body.addProperty("sender_name", senderName)
                body.add("receiver", receiver)
                // Quantity is the summary stepper's count, sent as a JSON number.
                body.addProperty("quantity", quantity)
                body.addProperty("deliver_at", deliverAt)
                // image_url is the fragment's imageUrl; the first step refuses to advance while it
                // is empty.
                body.addProperty("image_url", value.imageUrl)
                // The device's default zone id is sent with the order, so deliver_at
                // is read in the sender's zone.
                body.addProperty("time_zone", TimeZone.getDefault().id)
                // The product's chosen options, as the cart takes them.
                body.add("options", Gson().toJsonTree(ProductOptionsHelper.toRequestOptions(value.product.options.orEmpty())))
                val giftOrderCall = GiftOrderCall(viewModel.repository, productId, body)
                // A gift order is sent only from this branch, and only after every
                // check above has passed.
                viewModel.sendGiftOrder(giftOrderCall)
            } else value.onEvent(ErrorEvent(ApplicationError(error)))
        }
    } else {
        value.binding?.run {
            val cardHolder = includedItem
            val text = cardHolder.etMessage.text.run {
                if (this?.isEmpty() == true) value.defaultMessage else cardHolder.etMessage.text.toString()
            }
            // Text is checked before the image, so a blank message hides a missing
            // image until the text is filled. The step changes only when both are
            // present.
            val errorMessage = if (text.trim().isEmpty()) value.languageWords.blocks.buyAsGift["incorrect_gift_text"] else if (value.imageUrl.isEmpty()) value.languageWords.blocks.buyAsGift["select_image_for_your_gift"] else null
            if (errorMessage == null) {
                // Both layouts move before the indicator is set to STEP_2, so the next
                // click sees the stepper in the submit state.
                motionLayout.moveToState(R.id.receiverLayout)
                stepperMotionLayout.moveToState(R.id.secondReceiverLayout)
                stepIndicator.setStep(GiftingStep.STEP_2)
            } else value.onEvent(ErrorEvent(ApplicationError(errorMessage)))
        }
    }
}
