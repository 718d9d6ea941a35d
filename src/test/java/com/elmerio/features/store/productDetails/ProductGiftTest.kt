/*
 * Follows a gift order from the app's start to the store server's records under Robolectric: sign
 * in, open product 112, choose its size, then walk the gifting sheet's steps. The expected values
 * come from the server (the get helper) or are read back from its stored gift orders and carts
 * rather than hard-coded. Each wait is a run.settle poll, because views and fragments bind
 * asynchronously and RecyclerView holders exist only for bound positions. The views helper
 * flattens a view tree, so controls are found by type and text instead of by id.
 */
package com.elmerio.features.store.productDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.productdetails.sections.LoyaltyPrizeViewHolder
import app.productdetails.sections.AvailabilityViewHolder
import attachments.AttachmentViewHolder
import com.elmerio.AppRun
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.Product
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A product's gifting and loyalty prize, from the program's start against the store server: product
 * 112's page shows its prize's points; its buy-as-gift button opens the gifting sheet, whose steps
 * take a message of the store's, a picture uploaded, then the receiver and a delivery date, and the
 * store keeps the gift order with the size chosen on the page, whose checkout page the store shell
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Reads a reply's data object straight from the stub server, bypassing the app.
     */
    private fun get(path: String): JsonObject =
        JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject["data"].asJsonObject

    /**
     * Depth-first and pre-order: the view itself comes before its descendants. A view that is not
     * a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun thePrizeRowShowsItsPointsAndAGiftOrderReachesTheStore() {
        val account = AccountScreen(run, run.launchToStore())
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        // After signing in, the test returns to tab 0 and waits for the home fragment, which opens
        // the product page.
        account.tab(0)
        run.settle { account.shown<HomePageFragment>() != null }
        account.shown<HomePageFragment>()!!.openProductDetails(Product(112))

        // The prize row under the header shows the points of the product's prize.
        var page: ProductDetailsFragment? = null
        var prize: LoyaltyPrizeViewHolder? = null
        // Polls until the holder at adapter position 1 is the prize row with bound points, and the
        // size's value text is on screen. Both the prize and the options are then ready for the
        // checks that follow.
        run.settle {
            page = account.shown<ProductDetailsFragment>()
            prize = page?.binding?.productImagesRV?.findViewHolderForAdapterPosition(1) as? LoyaltyPrizeViewHolder
            prize?.binding?.pointsView?.text?.isNotEmpty() == true &&
                views(page!!.binding!!.productImagesRV).any { it is TextView && it.text.toString() == "١٠٠ مل" }
        }
        // The expected points come from the server's details reply as a string and must equal the
        // row's text exactly.
        val points = get("products/112/details")["loyaltyPrize"].asJsonObject["points"].asString
        assertEquals(points, prize!!.binding.pointsView.text.toString())

        // The size, the product's required option, is chosen on the page; the gift takes it.
        var size: View? = views(page!!.binding!!.productImagesRV).filterIsInstance<TextView>().first { it.text.toString() == "١٠٠ مل" }
        // The value's text view may not be the clickable view, so the loop climbs the parents
        // until it finds one with a click listener.
        while (!size!!.hasOnClickListeners()) size = size.parent as View
        size.performClick()

        // The gift's entry (the product also has quick buy) opens the gift's step: a message of the
        // store's and a picture.
        val rows = page!!.binding!!.productImagesRV
        // Position 7 is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null until that row is bound.
        rows.scrollToPosition(7)
        run.settle { rows.findViewHolderForAdapterPosition(7) is AvailabilityViewHolder }
        rows.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        var sheet: GiftingSystemSheetFragment? = null
        run.settle {
            // The gifting sheet is a child fragment of the product page, not of the activity.
            sheet = page!!.childFragmentManager.fragments.filterIsInstance<GiftingSystemSheetFragment>().firstOrNull()
            (sheet?.binding?.includedItem?.recyclerView?.childCount ?: 0) > 0
        }
        val gift = sheet!!.binding!!
        // Waits until the label is no longer the layout's "Next", then expects the store's word.
        run.settle { gift.buttonView.text.toString() != "Next" }
        assertEquals("التالي", gift.buttonView.text.toString())
        // The second of the store's texts; the radio button with exactly this text must be the
        // only one.
        val message = get("products/112/buy-as-gift")["texts"].asJsonArray[1].asJsonObject["text"].asString
        gift.includedItem.containerSelectGiftMessage.performClick()
        var messages: SelectGiftMessagesSheetFragment? = null
        run.settle {
            messages = sheet!!.childFragmentManager.fragments.filterIsInstance<SelectGiftMessagesSheetFragment>().firstOrNull()
            messages?.binding != null
        }
        views(messages!!.binding!!.container).filterIsInstance<RadioButton>().single { it.text.toString() == message }.performClick()
        messages!!.binding!!.confirmButton.performClick()
        assertEquals(message, gift.includedItem.containerSelectGiftMessage.text.toString())
        // Opened again, the sheet has the message checked, and a confirm without a change keeps it.
        val first = messages
        gift.includedItem.containerSelectGiftMessage.performClick()
        run.settle {
            messages = sheet!!.childFragmentManager.fragments.filterIsInstance<SelectGiftMessagesSheetFragment>().firstOrNull { it !== first }
            messages?.binding != null
        }
        // Confirming without touching anything keeps the earlier choice, because the reopened
        // sheet starts with it checked.
        messages!!.binding!!.confirmButton.performClick()
        assertEquals(message, gift.includedItem.containerSelectGiftMessage.text.toString())
        // The upload button opens the picker; the picture picked is uploaded and shows first, and
        // only it can be removed. It is the one chosen.
        gift.includedItem.includedToolbar.tvSelectFile.performClick()
        val activity = page!!.requireActivity()
        // Robolectric records the picker the button started; feeding a result back to that intent
        // acts as the user picking the file.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Three bytes are enough. The server stores the upload and serves it back under its own
        // name, checked at the end.
        val file = File.createTempFile("card", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val pictures = gift.includedItem.recyclerView
        // The upload adds one item, making two. It sits at position 0.
        run.settle { pictures.adapter!!.itemCount == 2 && pictures.findViewHolderForAdapterPosition(0) != null }
        // Only the uploaded picture at position 0 shows its remove button.
        assertEquals(listOf(View.VISIBLE, View.GONE),
            (0..1).map { (pictures.findViewHolderForAdapterPosition(it) as AttachmentViewHolder).binding.ivRemoveImage.visibility })
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        gift.buttonView.performClick()

        // The receiver's step: names, mobile and a delivery date; the order is sent.
        run.settle { gift.includedItem.input.isShown }
        gift.includedItem.words.setText("Sara")
        gift.includedItem.input.setText("Huda")
        // The mobile is typed in local form. The order below expects it with the leading zero
        // replaced by the country prefix.
        views(gift.includedItem.etReceiverPhoneNumber).filterIsInstance<EditText>().single().setText("0551234567")
        gift.includedSummary.checkBox.isChecked = true
        // Three days ahead (3 × 86,400,000 ms). The English locale keeps the am/pm marker in Latin
        // letters, and lowercase() matches the lowercase marker the store keeps.
        val date = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH).format(System.currentTimeMillis() + 3 * 86_400_000L).lowercase()
        gift.includedItem.dateInput.setText(date)
        gift.buttonView.performClick()
        var payment: PaymentSheetFragment? = null
        // The payment sheet is found among the activity's screens. The wait ends once its web view
        // has loaded a URL.
        run.settle {
            payment = run.screens(page!!.requireActivity()).filterIsInstance<PaymentSheetFragment>().firstOrNull()
            payment?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // single() proves that exactly one gift order reached the store.
        val order = run.server.giftOrders().single().asJsonObject
        assertEquals(listOf(112L, message, "Sara", "Huda", "+966551234567", date),
            listOf(order["product_id"].asLong, order["text"].asString, order["sender_name"].asString,
                order["receiver"].asJsonObject["name"].asString, order["receiver"].asJsonObject["mobile"].asString, order["deliver_at"].asString))
        // The order points at the uploaded picture, not at one of the store's images.
        assertEquals(run.server.baseUrl() + "images/gift-upload-1.png", order["image_url"].asString)
        val line = get("cart/${order["cart_id"].asLong}")["items"].asJsonArray.single().asJsonObject
        // The size chosen on the product page reached the gift cart as its only option.
        assertEquals("١٠٠ مل", line["selectedOptions"].asJsonArray.single().asJsonObject["valueName"].asString)
        // The sheet closes and the store shell opens the gift cart's checkout page.
        assertTrue(run.screens(page!!.requireActivity()).none { it === sheet })
        assertTrue(shadowOf(payment!!.binding!!.webView).lastLoadedUrl.startsWith(run.server.baseUrl() + "checkout/"))
    }
}
