/*
 * Drives the gifting sheet in a Robolectric run of the whole app. After signing in from the
 * settings tab, it shows a GiftingSystemSheetFragment built from a ProductDetails argument over
 * the store activity. The first step is completed. Then the receiver's fields are broken one at a
 * time, and each toast is compared with the sheet's own language words. The fields are fixed in
 * order, so each click reaches the next check only once the earlier fields pass. Last, the date is
 * dropped so the request reaches the store, which refuses it for the missing size.
 */
package com.elmerio.features.store.productDetails

import android.widget.EditText
import androidx.core.os.bundleOf
import com.elmerio.AppRun
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gifting sheet's own checks of the receiver's step (app.gifting.giftingNextStep): an empty
 * receiver's name, an invalid mobile and a delivery date that is asked for but not a date are
 * refused with the store's words, and nothing is sent; a gift without the product's required size
 * is refused by the store with its message, and no order is kept.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftRulesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun anEmptyReceiverAnInvalidMobileAndABadDateAreRefused() {
        // Tab 4 is settings. Signing in comes first, because the store refuses gift orders without
        // a token, as the server tests show.
        val screen = AccountScreen(run, run.launchToStore())
        screen.tab(4)
        screen.signInFromSettings(screen.settingsShowing("أهلًا بك يا زائر"))
        // The argument carries only the product id and one gift image and text; it has no chosen
        // option. Because the sheet is not opened from a product page, no size is selected, which
        // is why the last step is refused for size.
        val sheet = GiftingSystemSheetFragment().apply {
            arguments = bundleOf("arg_product_details" to ProductDetails(
                id = 112,
                giftImagesList = arrayListOf(ImageModel(url = run.server.baseUrl() + "images/p108-1.png")),
                giftTextsList = arrayListOf(ProductDetails.GiftIText(1, "Congratulations")),
            ))
        }
        sheet.show(screen.activity.supportFragmentManager, "gift")
        // The sheet's views bind asynchronously; waiting until the image list has children means
        // the first step is ready.
        run.settle { (sheet.binding?.includedItem?.recyclerView?.childCount ?: 0) > 0 }
        val gift = sheet.binding!!
        gift.includedItem.etMessage.setText("Happy birthday")
        // Choosing the only picture and a message lets the first step pass, so the next click
        // moves to the receiver's step.
        gift.includedItem.recyclerView.getChildAt(0).performClick()
        gift.buttonView.performClick()
        run.settle { gift.includedItem.input.isShown }

        val words = sheet.languageWords
        gift.includedItem.words.setText("Sara")
        // A name of a single space counts as empty.
        gift.includedItem.input.setText(" ")
        gift.buttonView.performClick()
        assertEquals(words.blocks.buyAsGift["incorrect_receiver_name"], screen.toast())
        gift.includedItem.input.setText("Huda")
        // The phone field is a composite view, so its only EditText is found among its
        // descendants.
        val mobile = screen.views(gift.includedItem.etReceiverPhoneNumber).filterIsInstance<EditText>().single()
        mobile.setText("12345")
        gift.buttonView.performClick()
        assertEquals(words.mobileApp.strings["incorrect_mobile"], screen.toast())
        mobile.setText("0551234567")
        // Checking the box asks for a delivery date, so "next friday" is parsed and refused.
        // Unchecking it and clearing the text below removes the date check.
        gift.includedSummary.checkBox.isChecked = true
        gift.includedItem.dateInput.setText("next friday")
        gift.buttonView.performClick()
        assertEquals(words.blocks.buyAsGift["incorrect_date"], screen.toast())
        // A gift whose required size is not chosen: the store refuses it with its message and keeps no order.
        gift.includedSummary.checkBox.isChecked = false
        gift.includedItem.dateInput.setText("")
        gift.buttonView.performClick()
        // This message comes from the store's reply rather than the sheet's words, so this time
        // the request did reach the server.
        assertEquals("يرجى اختيار الحجم", screen.toast())
        assertEquals(0, run.server.giftOrders().size())
    }
}
