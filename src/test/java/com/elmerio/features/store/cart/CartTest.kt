/*
 * Drives the whole cart flow from launch against the stub store server, in two tests. Checks run
 * both on what the cart screen shows and on the server's own copy of the cart, read with
 * cartOnServer. Helpers cover the repeated steps: addFromHome taps product cards until the cart
 * count grows, openCart waits for the cart screen with a given number of lines, and row scrolls
 * the cart list until a view holder matches. The helpers delete, payment and toast wait for each
 * sheet or dialog. The main test must run its steps in order, since each one starts from the cart
 * state the previous one left.
 */
package com.elmerio.features.store.cart

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import adapters.HomeAdapter
import com.elmerio.models.HomePageModel.ComponentType
import android.view.ViewGroup
import android.webkit.WebView
import app.filters.AppComponentHolder
import app.product.cell.ProductCellView2
import app.product.options.ProductOptionsViewHolder
import app.filters.formatCurrency
import app.viewholders.CartTotalsViewHolder
import app.viewholders.CouponViewHolder
import app.viewholders.DiscountCouponViewHolder
import com.elmerio.features.authentication.SignInScreen
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import androidx.navigation.fragment.findNavController
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.elmerio.views.CustomToast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import order.BankOffersViewHolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart, from the program's start against the store server: two products added from
 * the home page's cards, then the cart from the toolbar's cart icon: a guest's checkout asks for
 * sign-in on the login sheet, then its lines, summary and loyalty rows, plus and minus, the delete
 * sheet, coupons, a line's note, the payment sheet's ad, checkout through the payment sheet, a
 * special price request (which leaves a new, empty cart), a product group's sub-products, and the
 * store's cart count once the cart is emptied by its own buttons; then a line's special offer
 * sheet and its pictures, taken with the camera and uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Parses the server's cart with Gson, so assertions can set the screen against the server's
     * state instead of the app's copy.
     */
    private fun cartOnServer(id: Any): CartModel =
        Gson().fromJson<ResponseModel<CartModel>>(URL("${run.server.baseUrl()}cart/$id").readText(), object : TypeToken<ResponseModel<CartModel>>() {}.type).data!!

    /**
     * Flattens a view tree depth-first, each view before its children; it sees only attached
     * children, so RecyclerView rows that are off screen are not included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The first row of the cart that [match] takes, scrolled to. */
    private fun <T> row(cart: CartFragment, match: (Any?) -> T?): T {
        val list = cart.binding!!.rvCart
        for (position in 0 until list.adapter!!.itemCount) {
            // Rows exist only near the visible area, so each position is scrolled to and waited on
            // before it is matched; the first non-null match is returned, and if none matches the
            // test fails.
            list.scrollToPosition(position)
            run.settle { list.findViewHolderForAdapterPosition(position) != null }
            match(list.findViewHolderForAdapterPosition(position))?.let { return it }
        }
        throw AssertionError("no such row")
    }

    /**
     * A line is found by its shown product name; if two lines shared a name, the first would be
     * taken.
     */
    private fun line(cart: CartFragment, name: String?) =
        row(cart) { (it as? ProductOptionsViewHolder)?.takeIf { line -> line.binding.tvProductName.text == name } }

    /** Adds the T-shirt (101) in a size to the cart [id] on the server. */
    private fun addShirt(id: Any) {
        // Posts to the server directly, with option 1 set to value 12, skipping the product
        // screen; the app sees the new line only when the cart is loaded again.
        val add = URL("${run.server.baseUrl()}cart/$id/item/101/quick-add").openConnection() as HttpURLConnection
        add.requestMethod = "POST"
        add.doOutput = true
        add.setRequestProperty("Content-Type", "application/json")
        add.outputStream.use { it.write("""{"quantity": 1, "options": [{"id": 1, "value": 12}]}""".toByteArray()) }
        assertEquals(200, add.responseCode)
    }

    /** The message of the toast shown last, which is then closed. */
    private fun toast(activity: MainActivity): String {
        // The toast is a dialog fragment tagged MessagesDialog; dismissNow removes it at once, so
        // the next call waits for a new toast rather than finding this one.
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog")?.view != null }
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast
        val shown = run.texts(toast.requireView()).joinToString(" ")
        toast.dismissNow()
        return shown
    }

    private fun addFromHome(activity: MainActivity, count: Int): HomePageFragment {
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull { it.isResumed }
            val list = home?.binding?.recyclerView ?: return@settle false
            // The first products section is scrolled to, under the toolbars.
            list.scrollToPosition(((list.adapter as? HomeAdapter)?.items ?: return@settle false).indexOfFirst { it.type == ComponentType.Products })
            views(list).filterIsInstance<ProductCellView2>().size >= count
        }
        val carts = AppComponentHolder.from(activity).component.cartCounter()
        // Cards are tapped only once the app holds a non-zero cart id.
        run.settle { carts.getCartId() != 0 }
        views(home!!.binding!!.recyclerView).filterIsInstance<ProductCellView2>().take(count).forEachIndexed { added, cell ->
            cell.findViewById<View>(R.id.view_7f0a0179)!!.performClick()
            // Each add is awaited before the next: with count 2, the first tap waits for a count
            // above 0 and the second for one above 1.
            run.settle { (carts.getCart()?.count ?: 0) > added }
        }
        return home!!
    }

    private fun openCart(activity: MainActivity, home: HomePageFragment, lines: Int): CartFragment {
        home.binding!!.searchToolbar.binding.cartIcon.performClick()
        var cart: CartFragment? = null
        run.settle {
            cart = run.screens(activity).filterIsInstance<CartFragment>().firstOrNull { it.isResumed }
            // Waits for a resumed cart with exactly the expected lines and no refresh running, so
            // the rows read afterwards come from the loaded cart.
            cart?.cartModel?.items?.size == lines && cart?.binding?.swipeRefresh?.isRefreshing == false
        }
        return cart!!
    }

    /** Taps a line's delete icon and confirms on the delete sheet. */
    private fun delete(cart: CartFragment, name: String?) {
        line(cart, name).binding.ivAction.performClick()
        var delete: DeleteCartProductSheetFragment? = null
        // The delete sheet is a child of the cart fragment; its confirm button is pressed once its
        // binding exists.
        run.settle { delete = cart.childFragmentManager.fragments.filterIsInstance<DeleteCartProductSheetFragment>().firstOrNull(); delete?.binding != null }
        delete!!.binding!!.button.performClick()
    }

    /** The payment sheet that the cart's checkout button opens, once its page loads. */
    private fun payment(cart: CartFragment): PaymentSheetFragment {
        cart.binding!!.cartTotalView.binding.btnAddCart.performClick()
        var payment: PaymentSheetFragment? = null
        run.settle {
            payment = cart.childFragmentManager.fragments.filterIsInstance<PaymentSheetFragment>().firstOrNull { it.isAdded }
            // The sheet counts as open once its web view has been asked to load a URL, which the
            // shadow records.
            payment?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return payment!!
    }

    @Test
    fun theCartShowsTheServersLinesAndTotalsChangesThemAndChecksOutThroughThePaymentSheet() {
        // The store's ad is for the checkout page, which the payment sheet shows.
        run.server.setAdPages(1, PaymentSheetFragment.PAGE)
        val activity = run.launchToStore()
        val component = AppComponentHolder.from(activity).component
        val carts = component.cartCounter()
        val symbol = component.userCurrency().currencySymbol()
        // Two home cards make a cart of two lines.
        val cart = openCart(activity, addFromHome(activity, 2), 2)
        val list = cart.binding!!.rvCart

        // A guest's checkout asks for sign-in: Sara signs in on the login sheet, which closes, and
        // the cart loads again, now with her points' row; once the cart is hers the checkout goes
        // on in the payment sheet, which she closes.
        cart.binding!!.cartTotalView.binding.btnAddCart.performClick()
        var login: HostLoginSheetFragment? = null
        // The login sheet is found by its tag among the cart's child fragments.
        run.settle { login = cart.childFragmentManager.findFragmentByTag("HostLoginSheetFragment") as HostLoginSheetFragment?; login?.view != null }
        val signIn = SignInScreen(run, activity)
        signIn.submit(0, "0501234567")
        signIn.code()
        // The code is read from the stub server for the number in international form, as if it
        // came by SMS.
        signIn.typeCode(run.server.verificationCode("+966501234567")!!)
        fun paymentSheet() = cart.childFragmentManager.fragments.filterIsInstance<PaymentSheetFragment>().firstOrNull { it.isAdded }
        // One wait covers the whole chain: signed in, login sheet removed, cart reloaded with 150
        // points, and the payment sheet of the checkout that was resumed now showing.
        run.settle { component.userSession().isLoggedIn() && !login!!.isAdded && cart.cartModel?.loyaltyProgram?.points == 150L && paymentSheet()?.view != null }
        paymentSheet()!!.dismiss()
        // The sheet must be gone before the cart's rows are scrolled and read.
        run.settle { paymentSheet() == null }
        assertEquals(150L, cart.cartModel!!.loyaltyProgram!!.points)
        val loyalty = row(cart) { it as? DiscountCouponViewHolder }
        assertEquals("150", loyalty.binding.tvPoints.text.toString())
        assertEquals("نقاط الولاء", loyalty.binding.tvLoyaltyTitle.text.toString())

        // Both lines with their quantities and prices, and the server's total; the summary row
        // shows the products' total and the final total in the customer's currency, no discount.
        var server = cartOnServer(carts.getCartId())
        fun total() = cart.binding!!.cartTotalView.binding.tvTotal.text.toString()
        // Formats the server's total with the user's currency symbol, which is how the total view
        // must show it.
        fun expectedTotal() = server.cartTotal!!.formatPrice(currency = symbol)
        fun summary() = run.texts(row(cart) { it as? CartTotalsViewHolder }.itemView)
        // Lines are compared in order, as id with quantity, so a reordered or stale cart in the
        // app fails here.
        assertEquals(server.items!!.map { it.id to it.quantity }, cart.cartModel!!.items!!.map { it.id to it.quantity })
        assertEquals(server.items!!.map { it.quantity }, server.items!!.map { line(cart, it.name).binding.quantityView.quantity })
        assertEquals(expectedTotal(), total())
        assertEquals(
            listOf("ملخص الطلب", server.cartTotalBeforeDiscount!!.amount!!.formatCurrency(symbol), "مجموع المنتجات", server.cartTotal!!.amount!!.formatCurrency(symbol), "المجموع الإجمالي"),
            summary(),
        )
        // The summary row spans the list between its edges.
        val totals = row(cart) { it as? CartTotalsViewHolder }.itemView
        // The row's width must equal the list's width minus twice its left offset, so both margins
        // are equal: a 1080 list with left 16 needs width 1048.
        assertEquals(list.width - 2 * totals.left, totals.width)
        // The store's bank offer, in the cart's footer row.
        val bankOffer = run.texts(row(cart) { it as? BankOffersViewHolder }.itemView)
        assertTrue(bankOffer.toString(), "بنك الرياض" in bankOffer)

        // Plus and minus change the first line's quantity on the server; the total follows.
        val first = server.items!![0]
        line(cart, first.name).binding.quantityView.binding.btnIncrease.performClick()
        run.settle {
            server = cartOnServer(carts.getCartId())
            // Each round fetches the server's cart again and also waits for the shown total to
            // match it, because the server and the screen update at different times.
            server.items!![0].quantity == first.quantity!! + 1 && total() == expectedTotal()
        }
        assertEquals(expectedTotal(), total())
        line(cart, first.name).binding.quantityView.binding.btnDecrease.performClick()
        run.settle {
            server = cartOnServer(carts.getCartId())
            server.items!![0].quantity == first.quantity && total() == expectedTotal()
        }
        assertEquals(expectedTotal(), total())

        // The delete sheet removes the second line.
        val second = server.items!![1]
        delete(cart, second.name)
        run.settle { cart.cartModel?.items?.size == 1 }
        server = cartOnServer(carts.getCartId())
        assertEquals(listOf(first.id), server.items!!.map { it.id })
        assertEquals(expectedTotal(), total())

        // Coupons: an empty code is refused by the app, an unknown one with the server's message,
        // a known one lowers the total, and the summary shows its discount.
        fun coupon(code: String) {
            val coupon = row(cart) { it as? CouponViewHolder }
            assertEquals("تطبيق", coupon.binding.tvApplyCoupon.text.toString())
            coupon.binding.etCoupon.setText(code)
            coupon.binding.tvApplyCoupon.performClick()
        }
        coupon("")
        // Reading a toast also dismisses it, so the next check sees the unknown code's message and
        // not this one.
        assertTrue(toast(activity).contains("كود الخصم"))
        coupon("NOPE")
        assertTrue(toast(activity).contains("كود الخصم غير صحيح"))
        // WELCOME10 takes 10%: a total of 200 before it becomes 180, hence before × 0.9.
        val before = server.cartTotal!!.amount!!
        coupon("WELCOME10")
        // While waiting, expectedTotal still uses the older server copy, so the shown total moving
        // away from it means the discount has reached the screen.
        run.settle { cartOnServer(carts.getCartId()).coupon != null && total() != expectedTotal() }
        server = cartOnServer(carts.getCartId())
        assertEquals(before * 0.9, server.cartTotal!!.amount!!, 0.01)
        assertEquals(expectedTotal(), total())
        // The discount is shown as a minus before the gap between the totals before and after
        // discount.
        assertTrue(summary().contains("- " + (server.cartTotalBeforeDiscount!!.amount!! - server.cartTotal!!.amount!!).formatCurrency(symbol)))

        // The line's note is saved on the server.
        line(cart, first.name).binding.tvWriteNote.performClick()
        var note: WriteNoteSheetFragment? = null
        run.settle { note = cart.childFragmentManager.fragments.filterIsInstance<WriteNoteSheetFragment>().firstOrNull(); note?.binding != null }
        note!!.binding!!.etNote.setText("Gift wrap, please")
        note!!.binding!!.btnSendNote.performClick()
        // The one remaining line's notes are polled on the server until they are set.
        run.settle { cartOnServer(carts.getCartId()).items!!.single().notes != null }
        assertEquals("Gift wrap, please", cartOnServer(carts.getCartId()).items!!.single().notes)

        // The payment sheet shows the checkout page's ad; tapping it closes the sheet and opens
        // the ad's category over the cart, whose back returns to the cart.
        val withAd = payment(cart)
        val ad = withAd.binding!!.appAdsView
        assertTrue(ad.isShown)
        assertEquals("خصم ١٠٪ على أول طلب بالكود WELCOME10", ad.binding.adTitle.text.toString())
        ad.binding.root.performClick()
        fun category() = run.screens(activity).filterIsInstance<ProductsCategoryFragment>().firstOrNull { it.isResumed }
        // The ad's tap must both close the sheet and open a resumed category screen.
        run.settle { !withAd.isAdded && category() != null }
        assertFalse(withAd.isAdded)
        assertEquals("3", category()!!.categoryId)
        category()!!.findNavController().popBackStack()
        // Popping the category has to bring the cart back to resumed before checkout can start.
        run.settle { cart.isResumed }

        // Checkout: the payment sheet opens the server's checkout page; paying there ends on its
        // success page, and the cart is fetched again, now empty.
        val cartId = carts.getCartId()
        val payment = payment(cart)
        val web: WebView = payment.binding!!.webView
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(run.server.baseUrl() + "checkout/"))
        // The server's checkout page lists the product still in the cart.
        assertTrue(URL(page).readText().contains(first.name!!))
        val pay = URL("$page/pay").openConnection() as HttpURLConnection
        pay.requestMethod = "POST"
        // Redirects are not followed, so the 302's Location header, the page that payment ends on,
        // can be handed to the web view client as its next navigation.
        pay.instanceFollowRedirects = false
        assertEquals(302, pay.responseCode)
        @Suppress("DEPRECATION")
        web.webViewClient.shouldOverrideUrlLoading(web, pay.getHeaderField("Location"))
        // Seeing that page closes the sheet and makes the cart load again, now empty.
        run.settle { !payment.isAdded && cart.cartModel?.items?.isEmpty() == true }
        assertTrue(cartOnServer(cartId).items!!.isEmpty())
        assertEquals(0, carts.getCart()?.count)
        assertEquals(View.VISIBLE, cart.binding!!.emptyStateView.visibility)

        // A special price request reaches the server, its success sheet shows, and a new cart
        // replaces this one: the cart is empty.
        androidx.navigation.fragment.NavHostFragment.findNavController(cart).popBackStack()
        // Back on home, one card is added, so the special price request has a cart that is not
        // empty.
        var home = addFromHome(activity, 1)
        val again = openCart(activity, home, 1)
        run.settle { again.binding!!.cartTotalView.binding.btnSpecialPrice.visibility == View.VISIBLE }
        // The quoted cart's id is kept: the server's one recorded quote must carry it, and the
        // app's cart id must then be different.
        val quoted = carts.getCartId()
        again.binding!!.cartTotalView.binding.btnSpecialPrice.performClick()
        var ask: SpecialPriceSheetFragment? = null
        run.settle { ask = again.childFragmentManager.fragments.filterIsInstance<SpecialPriceSheetFragment>().firstOrNull(); ask?.binding != null }
        ask!!.binding!!.button.performClick()
        var success: SpecialPriceSuccessSheetFragment? = null
        run.settle { success = again.childFragmentManager.fragments.filterIsInstance<SpecialPriceSuccessSheetFragment>().firstOrNull(); success?.binding != null }
        // The stub server records each price quote; exactly one is expected.
        val quote = run.server.priceQuotes().single().asJsonObject
        assertEquals(quoted.toString(), quote["id"].asString)
        // The success sheet's title has to contain the order id that the server gave the quote.
        assertTrue(success!!.binding!!.title.text.contains(quote["orderId"].asString))
        run.settle { again.cartModel?.items?.isEmpty() == true }
        assertNotEquals(quoted, carts.getCartId())
        assertTrue(cartOnServer(carts.getCartId()).items!!.isEmpty())
        // The shell ties the new cart to Sara; its answer sets the cart count, so it comes first.
        run.settle { carts.getCart()?.isAssign == true }

        // A product made of others (the T-shirt, of the jeans and the scarf), in a size, beside a
        // card's product: its line's sub-products open the product group sheet.
        androidx.navigation.fragment.NavHostFragment.findNavController(again).popBackStack()
        // A card's product plus the T-shirt added on the server makes two lines, one of them a
        // product made of others.
        home = addFromHome(activity, 1)
        addShirt(carts.getCartId())
        val last = openCart(activity, home, 2)
        // The group line is picked by product id 101, the T-shirt.
        val group = last.cartModel!!.items!!.single { it.productId == 101L }
        line(last, group.name).binding.tvProductGroup.performClick()
        var sheet: ProductGroupSheetFragment? = null
        // The sheet's list must hold two items, one for each product the T-shirt is made of.
        run.settle { sheet = last.childFragmentManager.fragments.filterIsInstance<ProductGroupSheetFragment>().firstOrNull(); sheet?.binding?.itemsList?.adapter?.itemCount == 2 }
        // Waits again, this time for the names themselves, since the items can be counted before
        // their texts are drawn.
        run.settle { run.texts(sheet!!.requireView()).containsAll(group.consistedProducts!!.map { it.name }) }
        assertTrue(run.texts(sheet!!.requireView()).containsAll(group.consistedProducts!!.map { it.name }))
        sheet!!.dismissNow()

        // Emptied by its own delete buttons, the cart leaves the store's cart count at 0.
        assertTrue((carts.getCart()?.count ?: 0) > 0)
        // Names are collected before the loop because each delete replaces the cart model; each
        // round waits for one line fewer before the next delete.
        last.cartModel!!.items!!.map { it.name }.forEach { name ->
            val lines = last.cartModel!!.items!!.size
            delete(last, name)
            run.settle { last.cartModel?.items?.size == lines - 1 }
        }
        run.settle { carts.getCart()?.count == 0 }
        assertEquals(0, carts.getCart()?.count)
    }

    @Test
    fun aLinesSpecialOfferListsTheOffersAndItsPicturesTakenWithTheCameraAreUploaded() {
        // Starts from a fresh launch, so this test doesn't rely on any cart state from the other
        // test.
        val activity = run.launchToStore()
        val carts = AppComponentHolder.from(activity).component.cartCounter()
        // The T-shirt, which the store's offer names and which takes pictures, beside a card's
        // product that no offer names.
        val home = addFromHome(activity, 1)
        addShirt(carts.getCartId())
        val cart = openCart(activity, home, 2)
        // Lines are told apart by product id, and their names are then used to find their rows.
        val shirt = cart.cartModel!!.items!!.single { it.productId == 101L }.name
        val other = cart.cartModel!!.items!!.single { it.productId != 101L }.name

        // Only the shirt's line shows the special offer's block, with its words in it; a tap on it
        // opens the sheet of the cart's offers, the bank's left out.
        assertEquals(View.GONE, line(cart, other).binding.layoutSpecialOffer.visibility)
        val offer = line(cart, shirt).binding
        assertEquals(View.VISIBLE, offer.layoutSpecialOffer.visibility)
        // The offer text must sit inside the block, and the block must have height, so it is laid
        // out on screen and not only marked visible.
        assertEquals(offer.layoutSpecialOffer, offer.tvSpecialOffer.parent)
        assertTrue(offer.layoutSpecialOffer.height > 0)
        offer.layoutSpecialOffer.performClick()
        var offers: SpecialOfferSheetFragment? = null
        run.settle {
            // Unlike the other sheets, this one is added to the cart's parent fragment manager,
            // not to its child one.
            offers = cart.parentFragmentManager.fragments.filterIsInstance<SpecialOfferSheetFragment>().firstOrNull()
            (offers?.binding?.recyclerView?.childCount ?: 0) > 0
        }
        val listed = run.texts(offers!!.binding!!.recyclerView)
        assertTrue(listed.toString(), "اشترِ قطعتين واحصل على الثالثة مجانًا" in listed)
        assertFalse(listed.toString(), listed.any { "بنك" in it })
        offers!!.dismissNow()

        // The line's upload sheet reads the store's words; a submit with no picture sends nothing.
        fun images() = JsonParser.parseString(URL("${run.server.baseUrl()}cart/${carts.getCartId()}").readText()).asJsonObject["data"].asJsonObject["images"].asJsonArray.size()
        // One picture button a line, with its word, and only on the line whose product takes pictures.
        assertEquals(1, run.texts(line(cart, shirt).binding.root).count { it == "إضافة صورة" })
        assertFalse("إضافة صورة" in run.texts(line(cart, other).binding.root))
        line(cart, shirt).binding.tvUploadImage.performClick()
        var upload: UploadImagesSheetFragment? = null
        run.settle { upload = cart.childFragmentManager.fragments.filterIsInstance<UploadImagesSheetFragment>().firstOrNull(); upload?.binding?.submit?.text?.toString() == "إرسال" }
        val sheet = upload!!.binding!!
        assertEquals("إلغاء", sheet.cancel.text.toString())
        sheet.submit.performClick()
        // With no picture chosen, submit leaves the sheet open and uploads nothing.
        assertTrue(upload!!.isAdded)
        assertEquals(0, images())

        // The list's add cell asks the camera for a picture into the file it hands over; each
        // picture taken shows in the list, before the add cell.
        for (taken in 0..1) {
            // The add cell sits at position taken: 0 at first, then 1 once a picture has been
            // inserted before it.
            run.settle { sheet.recycler.findViewHolderForAdapterPosition(taken) != null }
            sheet.recycler.findViewHolderForAdapterPosition(taken)!!.itemView.performClick()
            // The camera request is not run; the shadow activity records it so the test can answer
            // it.
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            @Suppress("DEPRECATION")
            val target = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // Stands in for the camera by writing an 8×8 PNG into the URI the app passed as
            // EXTRA_OUTPUT; the result below carries no data, so the app must read the picture
            // from that file.
            activity.contentResolver.openOutputStream(target)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
            // The cell at the add cell's old position must now be an ImageView showing the
            // picture.
            run.settle { (sheet.recycler.findViewHolderForAdapterPosition(taken)?.itemView as? ImageView)?.drawable != null }
        }
        // Two pictures plus the add cell make 3 items.
        assertEquals(3, sheet.recycler.adapter!!.itemCount)

        // Submit uploads both pictures to the cart, closes the sheet, and the cart loads again.
        val loaded = cart.cartModel
        sheet.submit.performClick()
        // The reload is detected by identity, so any newly loaded CartModel counts, even one equal
        // in content.
        run.settle { !upload!!.isAdded && cart.cartModel !== loaded }
        assertEquals(2, images())
    }
}
