/*
 * Shows the details of one loyalty prize passed in the fragment arguments: a banner, cost,
 * description, order terms and lists of the categories, brands and products the prize covers or
 * excludes. Categories are filtered on the spot from locally stored categories, while brand and
 * product lists are requested from the view model and come back through handleAction. Two
 * SearchResultsAdapter instances hold the included and the excluded items, and tab and section
 * visibility is decided from which id lists are non-empty. The main button either closes the
 * activity or opens an exchange sheet whose dismiss callback asks the view model to exchange
 * points.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import app.databinding.LoyaltyTermsBinding
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.loyalty.ui.colorCompat
import app.loyalty.ui.getPrimaryColor
import app.filters.loadImage
import app.loyalty.ui.toPx
import app.loyalty.ui.setBackground
import app.loyalty.ui.DecorationItem
import app.actions.ToggleBottomNavShadowAction
import app.loyalty.ui.dispatchAction
import app.loyalty.ui.layoutTermsConditions
import app.loyalty.ui.rvPrizeDetails
import app.loyalty.ui.separatorDetailsBottom
import app.loyalty.ui.separatorTlPrizes
import app.loyalty.ui.termsMaxCouponAmount
import app.loyalty.ui.termsMinOrderAmount
import app.loyalty.ui.tlPrizes
import com.elmerio.R
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.loyalty.ui.createTabView
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextView
import app.loyalty.ui.LoyaltyPrizeBrandsSuccess
import app.loyalty.ui.LoyaltyPrizeProductsSuccess
import javax.inject.Inject
import app.loyalty.ui2.SearchResultsAdapter
import app.base.state.ArticlesResult
import app.loyalty.ui.navigateToProductDetails
import ui.TabStyleListener
import bundles.BundleBuilder
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment

class LoyaltyPrizeDetailsFragment :
    Hilt_LoyaltyPrizeDetailsFragment<LoyaltyTermsBinding, LoyaltyProgramViewModel>() {

    /**
     * The annotation gives the generated getter of this delegated property that JVM name.
     */
    @get:JvmName("loyaltyProgramViewModelDelegate")
    private val loyaltyProgramViewModel: LoyaltyProgramViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var brandsSharedPreferences: UserSession

    /**
     * Used only as the source of the full category list that prize category ids are matched
     * against.
     */
    @Inject
    lateinit var categoriesSharedPreferences: LanguageWordsLoader
    override fun getViewModel(): LoyaltyProgramViewModel {
        return loyaltyProgramViewModel
    }

    /**
     * Both adapters are filled with the same update calls; the excluded flag picks which adapter
     * receives data and is also passed through to it.
     */
    internal val includedAdapter = SearchResultsAdapter()
    internal val excludedAdapter = SearchResultsAdapter()


    /**
     * Read lazily, so the arguments are only touched on first use after the fragment has them; a
     * missing "prize_item" gives an empty default PrizeItem, and every id list check below then
     * sees null or empty.
     */
    private val prizeItem: LoyaltyProgram.PrizeItem by lazy {
        arguments?.getParcelable<LoyaltyProgram.PrizeItem>("prize_item") ?: LoyaltyProgram.PrizeItem()
    }

    /**
     * The terms separator becomes invisible and keeps its space, while the list, tabs and tab
     * separator are removed from layout.
     */
    private fun setSectionVisibility(hideTabs: Boolean, hideTerms: Boolean) {
        binding?.apply {
            separatorDetailsBottom.isInvisible = hideTerms
            tlPrizes.isGone = hideTabs
            separatorTlPrizes.isGone = hideTabs
            rvPrizeDetails.isGone = hideTerms
        }
    }

    /**
     * Receives the results of loadPromotionItems and loadBrandsItems. An empty result is dropped
     * without touching the adapter, so it keeps any items it already shows.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)

        if (action is LoyaltyPrizeProductsSuccess) {
            action.products.takeIf { it.isNotEmpty() }?.let { dataList ->
                val adapter = if (action.excluded) excludedAdapter else includedAdapter
                adapter.updateProducts(action.excluded, dataList)
            }
        } else if (action is LoyaltyPrizeBrandsSuccess) {
            action.brands.takeIf { it.isNotEmpty() }?.let { dataList ->
                val adapter = if (action.excluded) excludedAdapter else includedAdapter
                adapter.updateBrands(action.excluded, dataList)
            }
        }

    }

    /**
     * The bottom navigation shadow is switched on in every onStart but only switched off here.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispatchAction(ToggleBottomNavShadowAction(false), false)
    }

    override fun onStart() {
        super.onStart()
        dispatchAction(ToggleBottomNavShadowAction(true), false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoyaltyTermsBinding {
        val binding = LoyaltyTermsBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }

    /**
     * Unlike brands and products, categories need no request: the stored list is filtered by
     * numId. With stored categories 1, 2 and 3 and ids [3, 7], only category 3 is passed on; id 7
     * matches nothing, and if nothing matches the adapter is left unchanged.
     */
    private fun addCategoriesToAdapter(categoryIds: ArrayList<Int>, isExcluded: Boolean) {
        val allCategories = categoriesSharedPreferences.getCategories()

        val filteredCategories = if (isExcluded) {
            // For excluded IDs the list keeps every category whose numId is in the given IDs,
            // the same sense as the included branch. With categories 1,2,3 and IDs [2],
            // included gives [2] and excluded gives [2].
            allCategories.filter { it.numId in categoryIds }
        }
        else {
            allCategories.filter { it.numId in categoryIds }
        }

        if (filteredCategories.isNotEmpty()) {
            val adapter = if (isExcluded) excludedAdapter else includedAdapter
            adapter.updateCategories(isExcluded, ArrayList(filteredCategories))
        }
    }

    /**
     * Brand and category clicks start new activities carrying the clicked item's id as an extra;
     * product clicks go through navigateToProductDetails.
     */
    private fun bindAdapterCallbacks(adapter: SearchResultsAdapter) {
        adapter.onBrandClick = { brand ->
            startActivity(
                Intent(requireContext(), BrandsProductsActivity::class.java).putExtra(
                    "BRAND_ID", brand.id
                )
            )
        }

        adapter.onCategoryClick = { category ->
            startActivity(
                Intent(requireContext(), ProductsActivity::class.java).putExtra(
                    "CATEGORY_NUM_ID", category.numId
                )
            )
        }

        /* A product row's action, cart and wishlist controls: what they hand on is in no file (README).
        adapter.onProductAction = { product ->
            openActivity(ProductDetailsActivity2::class.java, product.id)
        }

        // Cart and wishlist actions both go through updateProduct with the changed product.
        adapter.onProductCartAction = { product -> getViewModel().updateProduct(product) }
        adapter.onProductWishlistAction = { product -> getViewModel().updateProduct(product) }
        */

        adapter.onProductClick = { product -> navigateToProductDetails(product) }
    }

    /**
     * Both adapters get identical handlers, so a click behaves the same on either tab.
     */
    override fun setupAdapters() {
        super.setupAdapters()

        bindAdapterCallbacks(includedAdapter)
        bindAdapterCallbacks(excludedAdapter)
    }

    /**
     * The list starts on the included adapter. Category items are added at once, brand and product
     * items arrive later through handleAction, and the tab logic near the end may switch the list
     * to the excluded adapter.
     */
    override fun onViewReady() {

        binding?.bannerImage?.let { imageView ->
            imageView.loadImage(prizeItem.image)
        }
        binding?.noteText?.text = languageWords.mobileApp.strings.get("description").toString() + " " + languageWords.pages.loyaltyProgram.get("bonus")

        binding?.rvPrizeDetails?.apply {
            adapter = includedAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DecorationItem(context))
        }

        // Include categories
        val includedCategoryIds = prizeItem.includedCategoryIds
        // The id lists are checked first because addCategoriesToAdapter and the view model loads
        // take non-null lists.
        if (!includedCategoryIds.isNullOrEmpty()) {
            addCategoriesToAdapter(prizeItem.includedCategoryIds!!, false)
        }
        // Excluded categories
        val excludedCategoryIds = prizeItem.excludedCategoryIds
        if (!excludedCategoryIds.isNullOrEmpty()) {
            addCategoriesToAdapter(prizeItem.excludedCategoryIds!!, true)
        }

        // Include Brands
        if (!prizeItem.includedBrandIds.isNullOrEmpty()) {
            getViewModel().loadBrandsItems(prizeItem.includedBrandIds!!, false)
        }
        // Exclude Brands
        if (!prizeItem.excludedBrandIds.isNullOrEmpty()) {
            getViewModel().loadBrandsItems(prizeItem.excludedBrandIds!!, true)
        }
        // Include Products
        if (!prizeItem.includedProductIds.isNullOrEmpty()) {
            getViewModel().loadPromotionItems(prizeItem.includedProductIds!!, false)
        }
        // Exclude Products
        if (!prizeItem.excludedProductIds.isNullOrEmpty()) {
            getViewModel().loadPromotionItems(prizeItem.excludedProductIds!!, true)
        }

        binding?.infoLabel?.setTitle("${prizeItem.costPoints} ${languageWords.pages.loyaltyProgram.get("point")}")

        binding?.titleText?.apply {

            // True only for a FreeProduct prize whose availability is false or unknown; a
            // FreeProduct with isProductAvailable true, or any other key, gets the primary-colored
            // button.
            val showNotAvailable = prizeItem.key == LoyaltyProgram.Key.FreeProduct &&
                    (prizeItem.isProductAvailable == false || prizeItem.isProductAvailable == null)
            // Background styling
            val background = if (showNotAvailable) {
                ViewFactory.setBackground(
                    cornerRadius = 8.0f.toPx(DimensionUnit.DP),
                    fillColor = colorCompat(R.color.elmerio_yellow_20)
                )
            } else {
                ViewFactory.setBackground(
                    cornerRadius = 8.0f.toPx(DimensionUnit.DP),
                    fillColor = getPrimaryColor()
                )
            }

            this.background = background

            // Text color
            setTextColor(
                if (showNotAvailable) colorCompat(R.color.elmerio_yellow)
                else colorCompat(R.color.color_white)
            )

            // Button text
            text = when {
                // A not-available prize shows the notify wording when availabilityNotify is set,
                // otherwise the plain not-available wording.
                showNotAvailable -> if (prizeItem.features?.availabilityNotify != null) {
                    languageWords.pages.products.get("notify_availability")
                } else {
                    languageWords.pages.loyaltyProgram.get("not_available")
                }

                else -> when (prizeItem.key) {

                    LoyaltyProgram.Key.FreeProduct -> {
                        languageWords.pages.offer.get("continue_shopping")
                    }

                    else -> {
                        languageWords.pages.loyaltyProgram.get("exchange_points")
                    }

                }
            }

            // Click listener
            setOnClickListener {
                val button = this
                // The action is chosen by comparing the shown label with the continue_shopping
                // word, so only that label closes the activity; every other label, the
                // not-available ones included, opens the exchange sheet.
                if (button.text == languageWords.pages.offer.get("continue_shopping")) {
                    requireActivity().finish()
                } else {
                    // The exchange is confirmed in its sheet first, as the dispatch form opens it.
                    val sheet = ExchangePointsSheetFragment()
                    sheet.arguments = BundleBuilder.build("prize_item" to prizeItem)
                    sheet.languageWords = languageWords
                    // The exchange request is tied to the sheet's dismiss callback rather than to
                    // this click, so it runs only when the sheet calls it.
                    sheet.dismissCallback = { getViewModel().attemptAvailableCouponExchange(prizeItem) }
                    sheet.show(childFragmentManager, "ExchangePointsDialog")
                }
            }
        }

        binding?.descriptionText?.apply {
            this.text = prizeItem.description
        }

        binding?.apply {
            val minimumOrder = prizeItem.orderMinimumAmount
            if (minimumOrder?.toDouble() != null) {
                termsMinOrderAmount.isVisible = true
                termsMinOrderAmount.bind(
                    minimumOrder ?: "", languageWords.pages.loyaltyProgram.get("minimum_order"), true
                )
            } else {
                termsMinOrderAmount.isVisible = false
            }

            val maximumDiscount = prizeItem.couponMaximumAmount
            if (maximumDiscount?.toDouble() != null) {
                termsMaxCouponAmount.isVisible = true
                termsMaxCouponAmount.bind(
                    maximumDiscount ?: "",
                    languageWords.pages.loyaltyProgram.get("maximum_discount"),
                    false
                )
            } else {
                termsMaxCouponAmount.isVisible = false
            }

            // The terms block is hidden when both rows are hidden; nothing here makes it visible
            // again, so otherwise it keeps its layout state.
            if (!(termsMinOrderAmount.isVisible || termsMaxCouponAmount.isVisible)) layoutTermsConditions.isVisible = false
        }

        binding?.tlPrizes?.apply {
            setSelectedTabIndicatorColor(getPrimaryColor())
            // Switches the list between included and excluded items, and styles the tabs
            addOnTabSelectedListener(TabStyleListener(this@LoyaltyPrizeDetailsFragment, 3))
            // Each list holds one nullable id list per item kind. With included brands [4] and
            // every excluded list null, includedNotEmpty is true and excludedNotEmpty is false, so
            // the one-sided branch hides the tabs and keeps the included adapter.
            val includedPairs =
                listOf(prizeItem.includedBrandIds, prizeItem.includedProductIds, prizeItem.includedCategoryIds)
            val includedNotEmpty = includedPairs.any { !it.isNullOrEmpty() }
            val excludesPairs =
                listOf(prizeItem.excludedBrandIds, prizeItem.excludedProductIds, prizeItem.excludedCategoryIds)
            val excludedNotEmpty = excludesPairs.any { !it.isNullOrEmpty() }
            // Tabs appear only when both included and excluded lists have content. With one side
            // only, the tabs are hidden and the list shows that side's adapter.
            if ((!excludedNotEmpty && !includedNotEmpty)) {
                // With no ids on either side, both the tabs and the item list are removed.
                setSectionVisibility(hideTabs = true, hideTerms = true)
            } else {
                if ((includedNotEmpty && !excludedNotEmpty) || (!includedNotEmpty && excludedNotEmpty)) {
                    setSectionVisibility(hideTabs = true, hideTerms = false)
                    // Only the excluded side has ids, so the list shows the excluded adapter in
                    // place of the included one set earlier.
                    if (!includedNotEmpty) binding?.rvPrizeDetails?.adapter = excludedAdapter
                } else {
                    isVisible = true
                    setSectionVisibility(hideTabs = false, hideTerms = false)

                    val tabTitles = listOf(
                        languageWords.pages.loyaltyProgram.get("included"),
                        languageWords.pages.loyaltyProgram.get("not_included"),
                    )
                    // One icon string per title, matched to it by index when the tabs are built.
                    val tabIcons = listOf("\ueb7b", "\ueb98")

                    repeat(tabTitles.size) { index ->
                        addTab(newTab().apply {
                            customView = createTabView(
                                requireContext(), tabTitles[index], tabIcons[index]
                            )
                            tag = tabTitles[index]
                        })
                    }
                }
            }
            // Posting to the main looper defers this block until the current work on the main
            // thread is done, so the tab text views have a chance to be laid out and lineCount
            // reflects their wrapping. When no tabs were added, tabCount is zero and the loop does
            // nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                for (i in 0 until tabCount) {
                    (getTabAt(i)?.customView as? ElmerioTextView)?.let { textView ->
                        if (textView.lineCount >= 2) {
                            textView.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            textView.maxLines = 2
                            textView.gravity = Gravity.CENTER or Gravity.START
                        }
                    }
                }
            }, 0)

        }
    }
}
