/*
 * Drives the whole app under Robolectric against its own store server and checks a product's page
 * end to end, comparing what is drawn, added or sent with the JSON that the same server gives
 * back. Each test launches to the store, waits for the home page, opens a product page and waits
 * until its rows are bound. It then taps real views through the small helpers below and reads the
 * results either from the views or from the server through `get`. The only shared state is `run`,
 * which holds the app, its server and the wait loop. Every wait goes through `run.settle`, whose
 * block both captures the fragment it looks for and returns the condition that ends the wait.
 */
package com.elmerio.features.store.productDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.HomeAdapter
import app.filters.AppComponentHolder
import app.product.cell.ProductCellView2
import com.elmerio.AppRun
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import app.productdetails.ui.ProductDetailsViewHolder
import app.productdetails.ui.ProductDetailsNewViewHolder
import app.productdetails.header.ProductHeaderNewViewHolder
import app.productdetails.header.ProductHeaderViewHolder
import app.productdetails.header.ProductHeaderDefaultViewHolder
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductTagsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.map.actionButton
import com.elmerio.R
import com.elmerio.models.Product
import com.elmerio.models.HomePageModel.ComponentType
import com.elmerio.views.CustomToast
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import gallery.ImageSliderAdapter
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import order.QuickCheckoutViewHolder
import product.details.adapter.SubProductsAdapter
import app.gallery.ProductImagesAdapter
import order.SubProductsViewHolder

/**
 * A product's page, from the program's start against the store server: a home page card
 * opens it with the server's details; the options' prices change the shown price; add to cart is
 * refused without the required option and puts one line with the chosen options on the server's
 * cart once it is chosen; its sheets show the product's data, a quick order reaches the server, and
 * the options' sheets (a place on the map, a colour, an uploaded picture, a folded option's values)
 * answer their options in the cart, and notify me takes a mobile where the store tells by sms;
 * with stock by branch the details row shows the branches' availability.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own `AppRun` and its
     * own server state, such as stock mode, page style, carts and recorded orders.
     */
    private val run = AppRun()

    /**
     * Runs after every test, including failing ones, so no launched app or server is left behind
     * for the next test.
     */
    @After
    fun stop() = run.stop()

    /**
     * Reads the server's JSON over plain HTTP by appending `path` to `baseUrl()`, so paths here
     * are written without a leading slash. It returns the top-level object's `data` member, which
     * callers turn into an object or an array as the endpoint needs.
     */
    private fun get(path: String): JsonElement =
        JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject["data"]

    /**
     * Flattens the tree in pre-order: the view itself, then each child's subtree in child order.
     * For example, a group holding A (a group with B) and C gives [group, A, B, C]; a view that is
     * not a `ViewGroup` gives just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown text [text] under [root]: the nearest view, from the text up, that takes taps. */
    private fun tap(root: View, text: String) {
        // Takes the first `TextView` in tree order whose whole text equals `text` and that is
        // shown, so hidden copies are skipped. `first` throws when none matches, which fails the
        // test at the tap.
        var view: View? = views(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
        // Many rows put the click listener on a container rather than on the text, so this climbs
        // parents until one handles taps. `as? View` ends the climb with null once the parent is
        // no longer a `View`.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // If no ancestor takes taps, `view` is null here and `!!` fails the test.
        view!!.performClick()
    }

    /** Whether two texts side by side in a row leave a gap between them, so they read apart. */
    private fun apart(one: View, other: View) = one.right < other.left || other.right < one.left

    /**
     * Follows one product from its home card through pricing, the required-option check, the cart
     * and buy now, all on one page instance.
     */
    @Test
    fun aCardOpensItsProductWhoseOptionsArePricedAndCheckedBeforeTheCartTakesIt() {
        // Returns the launched activity; every screen below is looked up through it.
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            // Captured inside the wait so the fragment found on the last pass is the one used
            // afterwards.
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // Picks the second `Products` component on the home page (index 1) and its first product.
        // It throws if the home page has fewer than two such components.
        val product = (home!!.binding!!.recyclerView.adapter as HomeAdapter).items.filter { it.type == ComponentType.Products }[1].settings.products!!.first()
        var cell: ProductCellView2? = null
        run.settle {
            // Scrolls 300 px on every pass so the row holding the product's cell gets bound; a
            // cell counts only once its texts contain the product's name.
            home!!.binding!!.recyclerView.scrollBy(0, 300)
            cell = views(home!!.binding!!.recyclerView).filterIsInstance<ProductCellView2>().firstOrNull { product.name in run.texts(it) }
            cell != null
        }
        // Taps the cell itself, the same route a customer takes, rather than calling
        // `openProductDetails`.
        cell!!.performClick()

        // The page shows the server's details: name, price, pictures and options.
        val details = get("products/${product.id}/details").asJsonObject
        // Found through the activity's screens, since the card opens the page as a screen of its
        // own.
        var page: ProductDetailsFragment? = null
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            // Waits both for the loaded options and for more than one bound row. The header alone
            // would pass the second check too early.
            page?.product?.options != null && (page?.binding?.productImagesRV?.childCount ?: 0) > 1
        }
        // The page's rows live in this list; later tests read the header at position 0 and the
        // details row at position 2.
        val list = page!!.binding!!.productImagesRV
        val shown = run.texts(list)
        assertEquals(details["name"].asString, page!!.product.name)
        // The base price as drawn before any option is chosen; the message lists every shown text
        // if it fails.
        assertTrue(shown.toString(), details["name"].asString in shown && "79 ر.س" in shown)
        // The pictures must match the server's both in content and in order.
        assertEquals(details["images"].asJsonArray.map { it.asJsonObject["url"].asString }, page!!.product.images!!.map { it.url })
        // Uses `startsWith` because an option's drawn label begins with its name but may carry
        // more text after it.
        details["options"].asJsonArray.map { it.asJsonObject["name"].asString }.forEach { name ->
            assertTrue("$name in $shown", shown.any { it.startsWith(name) })
        }

        // Add to cart without the required size: the app's own check refuses it, nothing is sent.
        val carts = (activity.applicationContext as AppComponentHolder).component.cartCounter()
        // A cart id of 0 means the app has no cart yet; waiting here makes the later `cart/{id}`
        // reads address the real cart.
        run.settle { carts.getCartId() != 0 }
        // With a required option unanswered, the page's button opens the option sheet instead of
        // adding.
        page!!.binding!!.btnAddToCart.performClick()
        var sheet: ProductOptionSheetFragment? = null
        run.settle {
            // The option sheet is a child of the page, so it is looked up in the page's own
            // fragment manager.
            sheet = page!!.childFragmentManager.fragments.filterIsInstance<ProductOptionSheetFragment>().firstOrNull()
            sheet?.binding != null
        }
        // The sheet's own add button runs the app's check for required options.
        sheet!!.binding!!.product.binding.btnAddCart.performClick()
        // The refusal shows as a dialog tagged `MessagesDialog` on the activity's manager, not the
        // page's.
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast
        // The message ends with the missing option's name after a colon, so the check ties the
        // refusal to the size option.
        assertTrue(run.texts(toast.requireView()).toString(), run.texts(toast.requireView()).any { it.endsWith(": المقاس") })
        // An empty server cart shows that the refused add sent nothing.
        assertEquals(0, get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.size())
        // Both are closed, and the wait below lets the sheet finish leaving, so that the next taps
        // land on the page's rows and not on the sheet.
        toast.dismiss()
        sheet!!.dismiss()
        run.settle { !sheet!!.isAdded }

        // Large (+10) and gift wrap (+5): the shown price follows, and the cart takes one line with
        // those options at the price the server gives it.
        tap(list, "كبير")
        // Options are now chosen on the page itself. `tap` climbs from each value's text to the
        // view that handles the tap.
        tap(list, "تغليف هدية")
        // A value's name and its extra price read apart.
        val large = views(list).single { it.id == R.id.view_7f0a0768 && (it as TextView).text.toString() == "كبير" }
        // Compares the value's name with its sibling under the same parent by bounds, using
        // `apart`.
        assertTrue(apart(large, (large.parent as View).findViewById<View>(R.id.view_7f0a07ee)!!))
        // The new price is 79 + 10 + 5 = 94. It is drawn once the page recomputes, hence the wait
        // before the assertion.
        run.settle { "94 ر.س" in run.texts(list) }
        assertTrue(run.texts(list).toString(), "94 ر.س" in run.texts(list))
        // With every required option answered, the page's own button adds directly without the
        // sheet.
        page!!.binding!!.btnAddToCart.performClick()
        // The app's cart counter going above 0 marks the add as done; the server's cart is read
        // only after that.
        run.settle { (carts.getCart()?.count ?: 0) > 0 }
        // `single()` also proves that exactly one line was created.
        val line = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.single().asJsonObject
        assertEquals(product.id, line["productId"].asLong)
        // The options arrive in the page's order, the size before the extras, each as the option's
        // name with the chosen value's name.
        assertEquals(listOf("المقاس" to "كبير", "إضافات" to "تغليف هدية"),
            line["selectedOptions"].asJsonArray.map { it.asJsonObject["name"].asString to it.asJsonObject["valueName"].asString })
        // The server prices the line itself; an exact match with 94 shows it agrees with the
        // page's own sum.
        assertEquals(94.0, line["price"].asJsonObject["amount"].asDouble, 0.0)
        // The app's count agrees with the server's single line.
        assertEquals(1, carts.getCart()?.count)

        // Buy now with those options: the cart takes them again and its checkout page opens.
        page!!.binding!!.btnQuickBuy.performClick()
        // Buy now ends on a payment sheet whose web view loads the checkout.
        var payment: PaymentSheetFragment? = null
        run.settle {
            payment = run.screens(activity).filterIsInstance<PaymentSheetFragment>().firstOrNull()
            // Waits until the web view has loaded some URL; `lastLoadedUrl` stays null before
            // that.
            payment?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The checkout URL must come from the same server, under `checkout/`.
        assertTrue(shadowOf(payment!!.binding!!.webView).lastLoadedUrl.startsWith(run.server.baseUrl() + "checkout/"))
    }

    /**
     * `reified` lets `filterIsInstance<T>` check the real sheet class at runtime. Only the page's
     * child fragments are searched, so sheets shown on the activity's manager, such as
     * installments, need their own lookup. It waits until the sheet's view exists before returning
     * it.
     */
    private inline fun <reified T : Fragment> opened(page: ProductDetailsFragment): T {
        var sheet: T? = null
        run.settle {
            sheet = page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            sheet?.view != null
        }
        return sheet!!
    }

    /**
     * Opens each of the page's sheets and rows in turn and checks each against the matching server
     * endpoint; it ends on the brand's screen.
     */
    @Test
    fun thePagesSheetsShowTheProductsDataAndAQuickOrderReachesTheServer() {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        val product = (home!!.binding!!.recyclerView.adapter as HomeAdapter).items.filter { it.type == ComponentType.Products }[1].settings.products!!.first()
        // Opens the page directly from the home fragment, skipping the card scroll that the first
        // test covers.
        home!!.openProductDetails(product)
        var page: ProductDetailsFragment? = null
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            page?.product?.options != null && (page?.binding?.productImagesRV?.childCount ?: 0) > 1
        }
        // Read once and used for every check below.
        val details = get("products/${product.id}/details").asJsonObject
        val list = page!!.binding!!.productImagesRV

        // The size guide (its guides as tabs), the tags, and the pictures zoomed.
        tap(list, "دليل المقاسات")
        // The size guide is shown as a child of the page, so `opened` finds it.
        val guide = opened<SizeGuideSheetFragment>(page!!)
        val tabs = guide.binding!!.tabLayout
        // One tab for each size guide, titled and ordered as the server's `size-guides` list.
        assertEquals(get("products/${product.id}/size-guides").asJsonArray.map { it.asJsonObject["title"].asString }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        guide.dismiss()
        // The page and its sheet show each tag with a leading `#`.
        val tags = details["tags"].asJsonArray.map { "#" + it.asString }
        // The tags row draws all tags as one text joined by two spaces, so it is matched whole.
        tap(list, tags.joinToString("  "))
        // In the sheet each tag is its own text; every text starting with `#` is compared, in
        // order.
        assertEquals(tags, run.texts(opened<ProductTagsBottomSheetFragment>(page!!).requireView()).filter { it.startsWith("#") })
        // The first picture inside a nested list is taken, which is a picture in the header's
        // pictures list.
        views(list).filterIsInstance<ImageView>().first { it.parent is RecyclerView }.performClick()
        val zoom = opened<ImageSliderZoomSheetFragment>(page!!)
        val urls = details["images"].asJsonArray.map { it.asJsonObject["url"].asString }
        // The zoom slider holds plain URL strings, in the same order as the server's images.
        assertEquals(urls, (zoom.binding!!.rvImageSlider.adapter as ImageSliderAdapter).items)
        // Its thumbnails: the second one tapped is the chosen one.
        val thumbnails = zoom.binding!!.rvImages.adapter as ProductImagesAdapter
        // The thumbnail list may hold null entries, hence `?.url`.
        assertEquals(urls, thumbnails.images.map { it?.url })
        // The holder at position 1 must be bound before it can be tapped.
        run.settle { zoom.binding!!.rvImages.findViewHolderForAdapterPosition(1) != null }
        zoom.binding!!.rvImages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The second thumbnail, at index 1, becomes the selected one.
        assertEquals(1, thumbnails.selectedPosition)
        zoom.dismiss()
        // The 3D picture opens its model in the 3D sheet.
        val model = details["images"].asJsonArray.indexOfFirst { it.asJsonObject["type"].asString == "image3D" }
        // In this default style the header at position 0 is a `ProductHeaderDefaultViewHolder`
        // that holds the pictures list.
        val pictures = (list.findViewHolderForAdapterPosition(0) as ProductHeaderDefaultViewHolder).binding.imagesList
        // Scrolls first so the model's holder gets bound before the wait reads it.
        pictures.scrollToPosition(model)
        run.settle { pictures.findViewHolderForAdapterPosition(model) != null }
        pictures.findViewHolderForAdapterPosition(model)!!.itemView.performClick()
        val viewer = opened<Image3dBottomSheetFragment>(page!!)
        // The 3D sheet loads HTML through `loadDataWithBaseURL`, and that HTML must name the
        // model's URL in a `src` attribute.
        assertTrue(shadowOf(viewer.binding!!.webView).lastLoadDataWithBaseURL!!.data.contains("src=\"${urls[model]}\""))
        viewer.dismiss()

        // Lower on the page: the store's bank offer under the quick order: its description with the
        // discount, the bank and its payment methods.
        list.scrollToPosition(5)
        // Exactly one offer of type `bank` is expected; `single` fails on none or several.
        val offer = get("offers/product/${product.id}").asJsonArray.map { it.asJsonObject }.single { it["type"].asString == "bank" }
        // Fills the `:discount` placeholder with the offer's discount value and `%`; for example,
        // a value of 10 turns ":discount" in the description into "10%".
        val offerText = offer["description"].asString.replace(":discount", offer["details"].asJsonObject["discountValue"].asString + "%")
        // The row is bound only after the scroll, so the wait looks for the finished text.
        run.settle { offerText in run.texts(list) }
        // The offer's title and each payment method from its details must also be drawn.
        assertTrue(run.texts(list).containsAll(listOf(offerText, offer["title"].asString) + offer["details"].asJsonObject["payments"].asJsonArray.map { it.asString }))
        // More details (the description), custom fields and installments.
        list.scrollToPosition(2)
        // The "read more" link is drawn only once row 2 is bound.
        run.settle { "اقرأ المزيد" in run.texts(list) }
        tap(list, "اقرأ المزيد")
        val more = opened<MoreProductDetailsSheetFragment>(page!!)
        // The sheet loads the description as HTML into its `btnPause` web view, through
        // `loadDataWithBaseURL`.
        assertTrue(shadowOf(more.binding!!.btnPause).lastLoadDataWithBaseURL!!.data.contains(details["description"].asString))
        // The first custom-field group supplies the name, the first field's name and its value
        // checked below.
        val field = details["customFields"].asJsonArray[0].asJsonObject
        // The custom field's row opens it from its "more", which reads apart from the field's name.
        val fieldMore = views(list).filterIsInstance<TextView>().first { it.text.toString() == "المزيد" && it.isShown }
        // The link is checked against the second child of its parent, so that the link and the
        // text beside it do not overlap.
        assertTrue(apart(fieldMore, (fieldMore.parent as ViewGroup).getChildAt(1)))
        // Taps the first shown "more" link, which belongs to the custom field's row.
        tap(list, "المزيد")
        val fieldTexts = run.texts(opened<CustomFieldsSheetFragment>(page!!).requireView())
        val first = field["fields"].asJsonArray[0].asJsonObject
        // The sheet must show the group's name and its first field's name and value.
        assertTrue(fieldTexts.toString(), listOf(field["name"].asString, first["name"].asString, first["value"].asString).all { it in fieldTexts })
        // The second installment's sheet shows that installment.
        val installment = details["servicesBlocks"].asJsonObject["installments"].asJsonArray[1].asJsonObject["title"].asString
        // Tapping the installment's title opens its sheet.
        tap(list, installment)
        var sheet: InstallmentsBottomSheetFragment? = null
        run.settle {
            // This sheet is added to the activity's manager rather than the page's, so it is
            // looked up there instead of through `opened`.
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<InstallmentsBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        assertTrue(installment in run.texts(sheet!!.requireView()))
        sheet!!.dismiss()

        // The product group's row lists its products, and all of them in its sheet; a quick order
        // sends the customer's mobile.
        val groupIds = details["consistedProducts"].asJsonArray.map { it.asJsonObject["id"].asLong }
        // The product group's row sits at adapter position 3; scrolling first lets it be bound.
        list.scrollToPosition(3)
        var groupRow: SubProductsViewHolder? = null
        run.settle {
            // Null until the row at position 3 is bound as a `SubProductsViewHolder`.
            groupRow = list.findViewHolderForAdapterPosition(3) as? SubProductsViewHolder
            groupRow != null
        }
        // The row lists the group's products by id, in the server's order.
        assertEquals(groupIds, (groupRow!!.binding.recyclerView.adapter as SubProductsAdapter).items.map { it.id })
        // The row's action opens the full group sheet, which must list the same ids.
        groupRow!!.binding.action.performClick()
        val group = opened<ProductGroupSheetFragment>(page!!)
        assertEquals(groupIds, (group.binding!!.itemsList.adapter as SubProductsAdapter).items.map { it.id })
        group.dismiss()
        list.scrollToPosition(4)
        run.settle { "اطلب بدون سلة" in run.texts(list) }
        // Tapping the quick-order text opens its form sheet.
        tap(list, "اطلب بدون سلة")
        val order = opened<QuickOrderSheetFragment>(page!!)
        // The form's name, e-mail and mobile fields under the store's words.
        assertTrue(run.texts(order.requireView()).containsAll(listOf("اسمك", "البريد الإلكتروني", "رقم الجوال")))
        // With no mobile typed (the field gives its country's code alone) the store refuses it.
        order.binding!!.submitButton.performClick()
        // Waits for the dialog whose texts ask for a mobile number.
        run.settle { (activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as? CustomToast)?.view?.let { "يرجى إدخال رقم الجوال" in run.texts(it) } == true }
        // The server must have recorded no order for the refused form.
        assertEquals(0, run.server.quickOrders().size())
        // The form stays open after the refusal so the customer can correct it.
        assertTrue(order.isAdded)
        // The phone input wraps exactly one `EditText`, which takes the local number.
        views(order.binding!!.phoneInput).filterIsInstance<EditText>().single().setText("0500000001")
        order.binding!!.submitButton.performClick()
        // Both conditions are needed: the order must be recorded and the form must have closed.
        run.settle { run.server.quickOrders().size() > 0 && !order.isAdded }
        val placed = run.server.quickOrders().single().asJsonObject
        assertEquals(product.id, placed["productId"].asLong)
        // The leading 0 is dropped and the country code added: "0500000001" is sent as
        // "+966500000001".
        assertEquals("+966500000001", placed["mobile"].asString)
        assertTrue(!order.isAdded)
        // The quick order row plays its animation: its text gives way to the success icon.
        val row = (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? QuickCheckoutViewHolder }.single()
        // The icon's text is filled in once the animation reaches its success state.
        run.settle { row.binding.maliconsIcon.text.isNotEmpty() }
        // At that point the icon shows and the title is hidden.
        assertTrue(row.binding.maliconsIcon.isShown && !row.binding.titleText.isShown)

        // The brand's row opens the brand's products.
        list.scrollToPosition(8)
        // The brand's row is at adapter position 8 and must be bound before it is tapped.
        run.settle { list.findViewHolderForAdapterPosition(8) != null }
        // The row's whole item view handles the tap.
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        var brand: BrandDetailsFragment? = null
        run.settle {
            brand = run.screens(activity).filterIsInstance<BrandDetailsFragment>().firstOrNull()
            brand != null
        }
        // The brand screen receives the brand's name as its `arg_title` argument.
        assertEquals(details["brand"].asJsonObject["name"].asString, brand!!.arguments?.getString("arg_title"))
    }

    /**
     * Runs the store in branch stock mode and checks the details row against the server's
     * availability by branch, before and after the branch is changed.
     */
    @Test
    fun withStockByBranchTheDetailsRowShowsTheChosenBranchsAvailabilityAndItsLinkChangesTheBranch() {
        // Must be set before launch so that the home page asks for a branch.
        run.server.setStockManagement("branch")
        val activity = run.launchToStore()
        // The home page asks for a branch first: the first, which does not sell the jeans (102).
        fun sheet() = run.screens(activity).filterIsInstance<BranchesSheetFragment>().firstOrNull { it.binding != null }
        // `row` indexes the list's attached children, in on-screen order. It waits until that many
        // rows exist, taps the row, confirms it, then waits for the sheet to close.
        fun choose(row: Int) {
            run.settle { (sheet()?.binding?.rvBranches?.childCount ?: 0) > row }
            sheet()!!.binding!!.rvBranches.getChildAt(row).performClick()
            sheet()!!.binding!!.btnConfirm.performClick()
            run.settle { sheet() == null }
        }
        // The first branch, at row 0, is chosen here.
        choose(0)
        // A `Product` built from its id alone is enough to open its page.
        run.screens(activity).filterIsInstance<HomePageFragment>().first().openProductDetails(Product(102))
        var page: ProductDetailsFragment? = null
        // The details row is at adapter position 2; this returns null until it is bound as a
        // `ProductDetailsViewHolder`.
        fun row() = page?.binding?.productImagesRV?.findViewHolderForAdapterPosition(2) as? ProductDetailsViewHolder
        // In this row, `priceText` and `oldPriceText` carry the branch's name and its availability
        // label, as the assertions below read them.
        fun shown() = row()!!.binding.let { it.priceText.text.toString() to it.oldPriceText.text.toString() }
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            // Waits for the availability container to show and for the row's first text to be
            // filled.
            row()?.binding?.availabilityContainer?.visibility == View.VISIBLE && row()!!.binding.priceText.text.isNotEmpty()
        }
        // The row names the branch the store knows as chosen, with the product's availability there.
        val scopes = get("scopes/availability?product_id=102").asJsonObject["scopes"].asJsonArray.map { it.asJsonObject }
        // The page's availability list names the same branches as the server's scopes, in the same
        // order.
        assertEquals(scopes.map { it["name"].asString }, page!!.product.productAvailabilityList.map { it.name })
        // The scope the server marks as selected is the branch that the row must name.
        val chosen = scopes.single { it["selected"].asBoolean }
        // The row shows the selected branch's name paired with its availability label.
        assertEquals(chosen["name"].asString to chosen["availability"].asJsonObject["label"].asString, shown())
        // Pins the same values to fixed texts for the first branch and product 102.
        assertEquals("فرع العليا" to "غير متوفر", shown())

        // Its "select branch" opens the branches sheet; another branch chosen there, the row shows it.
        assertEquals("اختر الفرع", row()!!.binding.selectBranchText.text.toString())
        // The branch, its availability and the link read apart.
        row()!!.binding.let { assertTrue(apart(it.priceText, it.oldPriceText) && apart(it.oldPriceText, it.selectBranchText)) }
        // The row's select link reopens the branches sheet.
        row()!!.binding.selectBranchText.performClick()
        // The second branch, at row 1, is chosen.
        choose(1)
        // Waits for the row to redraw with the new branch's name.
        run.settle { shown().first == "فرع الملقا" }
        // The new branch carries its own availability label.
        assertEquals("فرع الملقا" to "متوفر", shown())
    }

    /**
     * Uses the new page style and checks its own row types, the comments count, the SKU, and the
     * links out to another product and to a tag's products.
     */
    @Test
    fun theNewDesignDrawsItsOwnRowsAndTheOtherOffersRowOpensAFreeProduct() {
        // Must be set before launch so the page is built in the new style.
        run.server.setProductDetailsStyle("new")
        val activity = run.launchToStore()
        // Only the home page's presence is awaited here; its rows are not needed, since the page
        // is opened by id.
        run.settle { run.screens(activity).any { it is HomePageFragment } }
        run.screens(activity).filterIsInstance<HomePageFragment>().first().openProductDetails(Product(101))
        var page: ProductDetailsFragment? = null
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            // Waits until the details row at position 2 is the new design's holder.
            page?.binding?.productImagesRV?.findViewHolderForAdapterPosition(2) is ProductDetailsNewViewHolder
        }
        val list = page!!.binding!!.productImagesRV
        // The header at position 0 is the new design's header.
        assertTrue(list.findViewHolderForAdapterPosition(0) is ProductHeaderNewViewHolder)
        // The header counts the product's comments once they arrive.
        val counted = "التعليقات (${get("products/101/comments").asJsonArray.size()})"
        // The comments arrive after the page, so the count is awaited in the header's own texts.
        run.settle { list.findViewHolderForAdapterPosition(0)?.itemView?.let { counted in run.texts(it) } == true }
        assertTrue(run.texts(list).toString(), counted in run.texts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        val details = get("products/101/details").asJsonObject
        // The name is checked among the texts of the whole list, not of a single row.
        assertTrue(details["name"].asString in run.texts(list))
        // Its weight and SKU table shows the product's SKU.
        assertTrue(details["sku"].asString in run.texts(list))

        // The other offers' row: the conditional offer with its free product, whose picture opens
        // that product's page.
        val offer = get("offers/product/101").asJsonArray.map { it.asJsonObject }.single { it["type"].asString == "conditional" }
        // The free product is product 104; only its name is read, to find its picture's caption.
        val free = get("products/104/details").asJsonObject["name"].asString
        // The other offers' row is at adapter position 6.
        list.scrollToPosition(6)
        // Waits until both the offer's title and the free product's name are drawn.
        run.settle { offer["title"].asString in run.texts(list) && free in run.texts(list) }
        assertTrue(run.texts(list).toString(), offer["title"].asString in run.texts(list))
        (views(list).first { it is TextView && it.text.toString() == free && (it.parent as View).hasOnClickListeners() }.parent as View).performClick()
        // The free product's page is a new `ProductDetailsFragment` for id 104, added next to the
        // one for 101.
        run.settle { run.screens(activity).any { it is ProductDetailsFragment && it.product.id == 104L } }
        // The free product's page is among the activity's screens.
        assertTrue(run.screens(activity).any { it is ProductDetailsFragment && it.product.id == 104L })

        // Back on its page, its tags open their sheet, and a tag its products.
        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, both pages may still be listed among the screens. The resumed one for
        // 101 is taken so the taps reach the page that is visible.
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull { it.product.id == 101L && it.isResumed }
            page?.binding?.productImagesRV?.findViewHolderForAdapterPosition(2) is ProductDetailsNewViewHolder
        }
        // Joined the way the tags row draws them, with two spaces between tags.
        val tagsText = details["tags"].asJsonArray.joinToString("  ") { "#" + it.asString }
        // Scrolls on every pass and not just once, so that the tags row is found even if the list
        // is drawn again while waiting.
        run.settle { page!!.binding!!.productImagesRV.scrollToPosition(2); tagsText in run.texts(page!!.binding!!.productImagesRV) }
        tap(page!!.binding!!.productImagesRV, tagsText)
        // The first tag is the one tapped in the sheet and expected on the products screen.
        val tag = details["tags"].asJsonArray[0].asString
        // The tag's text is tapped inside the tags sheet, whose view is found among the page's
        // children.
        tap(opened<ProductTagsBottomSheetFragment>(page!!).requireView(), "#$tag")
        // The products screen is matched by its `tagIdText` being the tapped tag.
        run.settle { run.screens(activity).any { it is ProductsCategoryFragment && it.tagIdText == tag } }
        assertTrue(run.screens(activity).any { it is ProductsCategoryFragment && it.tagIdText == tag })
    }

    /**
     * Uses the digital cards style, where the page is hosted inside a sheet and keeps an older
     * header.
     */
    @Test
    fun theDigitalCardsDesignShowsThePageInASheetWithItsOwnHeader() {
        // Must be set before launch so the page is built in this style.
        run.server.setProductDetailsStyle("digitalCards")
        val activity = run.launchToStore()
        run.settle { run.screens(activity).any { it is HomePageFragment } }
        run.screens(activity).filterIsInstance<HomePageFragment>().first().openProductDetails(Product(101))
        var page: ProductDetailsFragment? = null
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            // The drawn base price marks the page as ready in this style.
            page?.binding?.productImagesRV?.let { "79 ر.س" in run.texts(it) } == true
        }
        val list = page!!.binding!!.productImagesRV
        // In this style the page is a child of `ProductDetailsDigitalCardsSheetFragment`.
        assertTrue(page!!.parentFragment is ProductDetailsDigitalCardsSheetFragment)
        // The header at position 0 is a `ProductHeaderViewHolder`, not the default or the new one.
        assertTrue(list.findViewHolderForAdapterPosition(0) is ProductHeaderViewHolder)
        // The product's name and base price are both drawn in the list.
        assertTrue(run.texts(list).containsAll(listOf(get("products/101/details").asJsonObject["name"].asString, "79 ر.س")))
    }

    /**
     * Answers product 104's special options through their sheets and checks what the cart stores
     * for each. It then does the same for product 103's folded options and for product 107's
     * notify me form.
     */
    @Test
    fun theOptionsSheetsAnswerTheirOptionsInTheCart() {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // The silk scarf's options: a colour, a picture, a date, a time, both, a file and a place.
        home!!.openProductDetails(Product(104))
        var page: ProductDetailsFragment? = null
        run.settle {
            page = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull()
            // Waits for non-empty options, since this product's rows depend on them.
            !page?.product?.options.isNullOrEmpty() && (page?.binding?.productImagesRV?.childCount ?: 0) > 1
        }
        val list = page!!.binding!!.productImagesRV
        // Scrolls 400 px so that the lower option rows get bound.
        list.scrollBy(0, 400)
        // The file option's label, one of the lowest rows, marks the options as drawn.
        run.settle { "ملف التصميم" in run.texts(list) }
        val options = get("products/104/details").asJsonObject["options"].asJsonArray.map { it.asJsonObject["name"].asString }
        // Every option the server lists has its name among the drawn texts.
        assertTrue(run.texts(list).containsAll(options))

        // Nothing chosen: add to cart opens the option sheet, whose place row asks the map for a
        // place; the place confirmed shows on the row, and the cart takes it.
        val carts = (activity.applicationContext as AppComponentHolder).component.cartCounter()
        // The cart id must exist before the cart is read from the server below.
        run.settle { carts.getCartId() != 0 }
        // With nothing chosen, the page's button opens the option sheet.
        page!!.binding!!.btnAddToCart.performClick()
        val sheet = opened<ProductOptionSheetFragment>(page!!)
        // The place row's text is tapped to open the map for it.
        tap(sheet.requireView(), "تحديد موقعي")
        var map: MapFragment? = null
        run.settle {
            // The map is a child of the option sheet, not of the page.
            map = sheet.childFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()
            map?.binding != null
        }
        // `actionButton` is the extension imported from the map package; tapping it confirms the
        // map's place back to the sheet.
        map!!.binding!!.actionButton.performClick()
        val place = "24.1033273,46.0391843"
        // The confirmed place is drawn on the sheet's row as this same text.
        run.settle { place in run.texts(sheet.requireView()) }
        assertTrue(views(sheet.requireView()).single { it.id == R.id.view_7f0a01d0 }.isShown)
        // The sheet's add button now sends the line with the place answered.
        sheet.binding!!.product.binding.btnAddCart.performClick()
        run.settle { (carts.getCart()?.count ?: 0) > 0 }
        // The cart's only line must hold exactly one selected option, the place, since nothing
        // else was answered yet.
        val placed = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.single().asJsonObject["selectedOptions"].asJsonArray.single().asJsonObject
        // The cart stores the place under option id 47, with the drawn text as its value name.
        assertEquals(47L to place, placed["id"].asLong to placed["valueName"].asString)
        // The sheet closes after the add; the next steps use the page.
        run.settle { !sheet.isAdded }

        // The colour option's container on the page opens the colour sheet.
        views(list).first { it.id == R.id.containerColorPicker }.performClick()
        // The colour sheet is a child of the page.
        val color = opened<SelectColorBottomSheetFragment>(page!!)
        color.binding!!.etHexaColor.setText("#FF0000")
        // Submitting a typed hex value answers the colour option and closes the sheet, as checked
        // at 470.
        color.binding!!.submitButton.performClick()
        // The picture's select opens the picker; the file chosen is uploaded to the server.
        tap(list, "اختيار")
        // Tapping select started a picker for a result, which Robolectric hands back here.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A tiny temporary file is enough, since only its upload is checked and not its content.
        val file = File.createTempFile("logo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Returns RESULT_OK with the file's URI as the result's data, as a picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Option 42's `imagesUrl` fills once the upload finishes.
        run.settle { page!!.product.options!!.first { it.id == 42L }.imagesUrl!!.isNotEmpty() }
        // The colour sheet closed after its submit.
        assertTrue(!color.isAdded)

        // The page's button adds directly now, because the options are answered on the page.
        page!!.binding!!.btnAddToCart.performClick()
        // A count above 1 means this add made a second line.
        run.settle { (carts.getCart()?.count ?: 0) > 1 }
        // Picks the line that holds option 41, the colour, out of all the cart's lines.
        val chosen = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject["selectedOptions"].asJsonArray.map { o -> o.asJsonObject } }
            .single { line -> line.any { it["id"].asLong == 41L } }
        // Any place option (id 47) is removed before comparing; the colour (41) comes before the
        // picture (42).
        assertEquals(listOf(41L, 42L), chosen.map { it["id"].asLong }.filter { it != 47L })
        // The colour is stored as the hex text typed in the sheet.
        assertEquals("#FF0000", chosen[0]["valueName"].asString)
        // The picture is stored as a URL on the same server under `images/option-upload-`.
        assertTrue(chosen[1]["valueName"].asString, chosen[1]["valueName"].asString.startsWith(run.server.baseUrl() + "images/option-upload-"))

        // The summer dress's size and alterations are folded for their many values: each label
        // opens the values sheet, whose choices the label shows and the cart takes.
        home!!.openProductDetails(Product(103))
        var dress: ProductDetailsFragment? = null
        run.settle {
            // Only product 103's page counts, since the earlier pages are still among the screens.
            dress = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull { it.product.id == 103L && !it.product.options.isNullOrEmpty() }
            (dress?.binding?.productImagesRV?.childCount ?: 0) > 1 && dress?.product?.comments != null
        }
        // The details row is drawn again (a new holder) once the page's comments arrive: the values
        // are chosen after that, on the labels that stay.
        val dressList = dress!!.binding!!.productImagesRV
        // Folded options show a label with this id instead of their values; hidden ones are left
        // out.
        fun folded() = views(dressList).filterIsInstance<TextView>().filter { it.id == R.id.tvSelectOptionName && it.isShown }
        // Exactly two folded labels are expected, one for the size and one for the alterations.
        run.settle { folded().size == 2 }
        // Taps the label and finds the values sheet on the activity's manager. Each value is then
        // tapped by its exact text, where `single` fails on none or on duplicates, and the sheet's
        // single button confirms. The wait for the sheet to leave keeps it off the next label's
        // tap.
        fun valuesSheet(label: TextView, vararg values: String) {
            label.performClick()
            var sheet: SelectOptionBottomSheetFragment? = null
            run.settle {
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheetFragment>().firstOrNull()
                sheet?.view != null
            }
            values.forEach { value -> views(sheet!!.requireView()).filterIsInstance<TextView>().single { it.text.toString() == value }.performClick() }
            views(sheet!!.requireView()).filterIsInstance<com.elmerio.views.widgets.ElmerioButtonView>().single().performClick()
            run.settle { !sheet!!.isAdded }
        }
        // A single value for the size.
        valuesSheet(folded()[0], "٤٢")
        // Two values for the alterations, both tapped before confirming.
        valuesSheet(folded()[1], "تقصير", "بطانة")
        // The label joins several values with ", ", for example "تقصير, بطانة".
        run.settle { folded().map { it.text.toString() } == listOf("٤٢", "تقصير, بطانة") }
        assertEquals(listOf("٤٢", "تقصير, بطانة"), folded().map { it.text.toString() })
        dress!!.binding!!.btnAddToCart.performClick()
        // A third line in the cart marks the dress's add.
        run.settle { get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.size() > 2 }
        // The dress's line is picked by its product id.
        val line = get("cart/${carts.getCartId()}").asJsonObject["items"].asJsonArray.map { it.asJsonObject }.single { it["productId"].asLong == 103L }
        // The server joins the values with " , ", a space before the comma, unlike the label: the
        // label's "تقصير, بطانة" is stored as "تقصير , بطانة".
        assertEquals(listOf("مقاس الفستان" to "٤٢", "تعديلات" to "تقصير , بطانة"),
            line["selectedOptions"].asJsonArray.map { it.asJsonObject["name"].asString to it.asJsonObject["valueName"].asString })

        // The charger is out of stock and told of by sms alone: its page shows its rows with notify
        // me under them, which asks for a mobile, refuses none, and the store keeps the number given.
        home!!.openProductDetails(Product(107))
        // The charger's name is read first so the wait below can look for it.
        val chargerName = get("products/107/details").asJsonObject["name"].asString
        var charger: ProductDetailsFragment? = null
        run.settle {
            charger = run.screens(activity).filterIsInstance<ProductDetailsFragment>().firstOrNull { it.product.id == 107L && it.product.features != null }
            // Waits for the loaded features, a shown notify me view and the drawn name, so the
            // layout below is measured after all of them.
            charger?.view?.findViewById<View>(R.id.view_7f0a019e)?.isShown == true && chargerName in run.texts(charger!!.binding!!.productImagesRV)
        }
        val rows = charger!!.binding!!.productImagesRV
        // The notify me button sits in the page's own view, outside the rows list.
        val notifyMe = charger!!.requireView().findViewById<View>(R.id.view_7f0a019e)!!
        assertTrue(run.texts(rows).toString(), chargerName in run.texts(rows))
        // `run.top` gives each view's top position, so both are measured the same way.
        val (rowsAt, notifyAt) = listOf(rows, notifyMe).map { run.top(it) }
        // The rows must end at or above the button's top, so the button never covers them.
        assertTrue("rows end at ${rowsAt + rows.height}, notify me at $notifyAt", rowsAt + rows.height <= notifyAt)
        // The button carries the store's word.
        run.settle { "أعلمني عند التوفر" in run.texts(notifyMe) }
        assertTrue(run.texts(notifyMe).toString(), "أعلمني عند التوفر" in run.texts(notifyMe))
        // Tapping the button opens the notify me form.
        notifyMe.performClick()
        var notify: NotifyMeSheetFragment? = null
        run.settle {
            notify = run.screens(activity).filterIsInstance<NotifyMeSheetFragment>().firstOrNull()
            notify?.binding != null
        }
        val form = notify!!.binding!!
        // With sms alone, the form hides the email field and shows the phone field.
        assertEquals(View.GONE to View.VISIBLE, form.etEmail.visibility to form.etPhoneNumber.visibility)
        // An empty submit must be refused.
        form.submitButton.performClick()
        // The refusal arrives as a `MessagesDialog` whose texts say the mobile number is wrong.
        run.settle { (activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as? CustomToast)?.view?.let { "رقم الجوال غير صحيح" in run.texts(it) } == true }
        // The phone field wraps exactly one `EditText`.
        views(form.etPhoneNumber).filterIsInstance<EditText>().single().setText("0551234567")
        form.submitButton.performClick()
        // Waits for the server to record the request and for the form to close.
        run.settle { run.server.availabilityRequests(107).size() > 0 && !notify!!.isAdded }
        // The server keeps the number without its leading 0 and with no country code: "0551234567"
        // becomes "551234567", unlike the quick order's "+966" form.
        assertEquals("551234567", run.server.availabilityRequests(107).single().asJsonObject["mobile"].asString)
    }
}
