/*
 * Renders one product's detail section inside a RecyclerView row: description and comment tabs,
 * options and quantity, installments, branch availability, custom fields and the size-guide entry.
 * Construction loads the language words, settings, language schema and session once, then fixes
 * labels and the web view's behaviour. Each bindProduct call rebuilds the visible state from a
 * ProductDetails and hands callbacks to child adapters and views. Most callbacks are copied into
 * those children during binding, so assign them before calling bind; only onTotalCostAction,
 * onDescriptionAction, onReadMoreAction and the click lambdas read the holder's field when the tap
 * happens. The product field keeps the last bound product and decides whether the comments list is
 * reloaded.
 */
package app.productdetails.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient as PageClient
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewBuilders
import app.categories.CategoryAdapter
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.AppSetting
import com.elmerio.models.Comment
import comments.CommentsAdapter
import decorations.SpacingItemDecoration
import com.elmerio.views.colorSecondary
import com.elmerio.models.CustomField
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding.ProductDetailsBinding8
import decorations.DrawableDividerDecoration as DrawableItemDecoration
import app.filters.AppThemeConfig
import app.filters.CustomViewChromeClient
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.themeColor
import app.filters.parseColorOrWhite as hexStringToColor
import app.filters.isLanguageSupported
import app.filters.isMenuTheme
import app.filters.loadHtmlContent
import app.filters.setOnClick
import app.language.LanguageWordsHelper as IdLabelFormatter
import app.language.LanguageWordsHelper.getWord as translate
import product.details.adapter.InstallmentItemHolder
import app.productoptions.ui.SelectedOptionsAdapter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import app.storage.UserSession

class ProductDetailsViewHolder(
    val binding: ProductDetailsBinding8
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set near the end of bindProduct, so while a bind runs it still holds the previous product;
     * the comments step compares against it by identity.
     */
    var product: ProductDetails? = null
    /**
     * Runs when tvEditOptions is tapped, unless inline mode with a size guide has replaced that
     * click.
     */
    var onOptionsAction: (() -> Unit)? = null
    var onSizeGuideClick: ((ProductDetails) -> Unit)? = null
    var onReadMoreAction: ((ProductDetails) -> Unit)? = null
    /**
     * Copied into optionsView during inline binding, so a value assigned after bind does not reach
     * the options already shown.
     */
    var onUploadImageClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = null
    var onDescriptionAction: (() -> Unit)? = null
    var onCommentsAction: ((Comment) -> Unit)? = null
    /**
     * Copied, with onSignClick, into commentCell only when the comments list is reloaded and
     * feedback is allowed.
     */
    var onSendFeedbackClicked: ((String) -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onQuantityAction: ((Int, ProductDetails) -> Unit)? = null
    /**
     * Read when the total changes, because optionsView gets a lambda that reads this field rather
     * than a copy of it.
     */
    var onTotalCostAction: ((String) -> Unit)? = null
    var onSetLocationClick: ((ProductOption, Long?) -> Unit)? = null
    var onUploadFileClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = null
    var onSelectColorClick: ((ProductOption, Long?) -> Unit)? = null
    var onCustomFieldAction: ((CustomField) -> Unit)? = null
    /**
     * Receives the whole services block, not the tapped installment, and runs before that
     * installment's sheet opens.
     */
    var onInstallmentsAction: ((ProductDetails.ServicesBlocks?) -> Unit)? = null
    /**
     * Receives the full availability list, including the selected entry.
     */
    var onBranchAction: ((List<StoreScope>) -> Unit)? = null

    /*
     * The adapter's names of this row's callbacks (its default and digital cards designs' lines):
     * onUploadClick and onCommentClick are the options' picture upload and the comments' tap; the
     * others have no view in this row (the header holds the pictures and the wishlist, the page's
     * bar the buy now). What the row does for the adapter: show an option's uploaded picture
     * (onImageClick), open an installment's sheet, a custom field's; it plays no video and its
     * custom fields hold no file or place.
     */
    var onUploadClick by ::onUploadImageClick
    var onCommentClick by ::onCommentsAction
    var onFeedbackSend: ((Int, String) -> Unit)? = null
    var onBuyNowClick: ((Int) -> Unit)? = null
    var onWishlistClick: ((Long, Boolean) -> Unit)? = null
    var onShareClick: ((String) -> Unit)? = null
    var onImageSelect: ((Int) -> Unit)? = null
    var onColorClick: ((ProductDetails.ColorsVarient) -> Unit)? = null
    var onSelectBranch: ((String) -> Unit)? = null
    var onSelectColor: ((Int, Long) -> Unit)? = null
    var onEditOptionsClick: ((ProductDetails) -> Unit)? = null
    var onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    var onRedeemPrizeClick: (() -> Unit)? = null
    val onVideoClick: ((String, String) -> Unit)? = null
    /**
     * Forwards to optionsView.showImage with null as its first argument, so it works only after
     * the options view has been bound.
     */
    val onImageClick: (ImageModel, Long) -> Unit = { image, optionId -> binding.optionsView.showImage(null, image, optionId) }
    /**
     * The position is ignored; each call makes a new InstallmentsSheetLauncher for this holder.
     */
    val onInstallmentCallback: (ProductDetails.ServicesBlocks.Installment, Int) -> Unit = { installment, _ -> InstallmentsSheetLauncher(this).invoke(installment) }
    /**
     * Drops the position and reads onCustomFieldAction when called, so later assignments still
     * take effect.
     */
    val onCustomFieldCallback: (CustomField, Int) -> Unit = { field, _ -> onCustomFieldAction?.invoke(field) }
    val onFileClick: ((View, CustomField) -> Unit)? = null
    val onLocationClick: ((View, CustomField) -> Unit)? = null

    /** [bindProduct] under the adapter's name. */
    fun bind(product: ProductDetails) = bindProduct(product)

    /**
     * Reused across binds; setItems replaces its items each time the product has custom fields.
     */
    val customFieldsAdapter = CategoryAdapter()
    /**
     * Loaded once per holder; labels set in init and every later lookup come from this snapshot.
     */
    val langWords: LanguageWords =
        LanguageWordsLoader(binding.root.context, renewLocalData = true).load()
    val appSetting: AppSetting = SchemaStore(binding.root.context).getSettings2()
    val supportedSchema: SchemaModel.Supported = LanguagePrefs(binding.root.context).getLanguage()
    val authManager = UserSession(binding.root.context)
    val selectedOptionsAdapter =
        SelectedOptionsAdapter()
    val installmentsAdapter =
        InstallmentItemHolder()
    val commentsAdapter =
        CommentsAdapter()

    /**
     * Kotlin runs initializers in the order they are written, so this block sees the fields above
     * but runs before detailsTabTag and commentsTabTag get values; anything it calls synchronously
     * must not read those tags.
     */
    init {
        // The tabs' titles follow the chosen tab (TabSelectionHandler's product kind).
        binding.tabLayout.addOnTabSelectedListener(ProductDetailsTabSelection(this, binding.tabLayout, 0))
        binding.apply {
            readMoreText.text = IdLabelFormatter.getWord(langWords, "read_more")
            readMoreText.setTextColor(themeColor)
            zoomImage.setColorFilter(themeColor)
            // A key missing from the map gives null text; a value that is not a CharSequence
            // throws ClassCastException.
            stockText.text = langWords.pages.cart["item_options"] as CharSequence?
            tvEditOptions.text = langWords.pages.products["quick_edit"] as CharSequence?
            categoryText.text = langWords.pages.products["size_guides"] as CharSequence?
            tagsText.text = langWords.pages.products["show_size_guides"] as CharSequence?
            skuText.text = langWords.pages.products["quantity"] as CharSequence?
            WebView.setWebContentsDebuggingEnabled(false)
            webView.run {
                isScrollContainer = false
                val webSettings = settings
                webSettings.domStorageEnabled = true
                // Alpha 0 makes the page background transparent, so the row's own background shows
                // through.
                setBackgroundColor(Color.argb(0, 0, 0, 0))
                webViewClient = PageClient()
                webChromeClient = CustomViewChromeClient {
                    requestLayout()
                }
                // Sets the height to the new bottom coordinate on every layout; that equals the
                // view's height only when top is 0, e.g. top 0 and bottom 640 gives a height of
                // 640.
                addOnLayoutChangeListener { widget, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    val layoutParams = widget.layoutParams
                    if (layoutParams.height != bottom)
                        layoutParams.height = bottom
                    widget.layoutParams = layoutParams
                }
            }
        }
    }

    val detailsTabTag = "details"
    val commentsTabTag = "comments"

    /**
     * A null title becomes an empty label; each call generates a fresh view id, so ids are not
     * stable across rebinds.
     */
    fun createTabView(text: String?): ElmerioTextView {
        val tabLayout = binding.tabLayout
        return ViewBuilders.createTextView(
            tabLayout.context,
            text.orEmpty(),
            id = View.generateViewId(),
            truncateAt = TextUtils.TruncateAt.END,
            textColorValue = tabLayout.resolveDimension(R.color.tab_text),
            paddingHorizontal = dpToPixels(8F),
            fontTypeface = FontTypeface.MEDIUM
        )
    }

    /**
     * Rebinding adds another tab-selected listener, because it is not removed first; the spacing
     * decoration on the comments list and the divider on the reviews list are guarded by their
     * counts.
     */
    fun bindProduct(product: ProductDetails) {
        binding.apply {
            val productType = AppThemeConfig.productDetailsStyle.type
            val digitalProductType = ComponentsStyle.ProductDetailsType.DigitalCards
            // For the DigitalCards style the whole tab section is left untouched, including
            // earlier tabs and container visibility.
            if (productType != digitalProductType) {
                tabLayout.run {
                    setSelectedTabIndicatorColor(themeColor)
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // Visibility follows the tab tag: the details tab shows only
                            // containerDetails, the comments tab only commentsContainer, and a
                            // null tab hides both.
                            containerDetails.visibility =
                                if (tab?.tag == detailsTabTag) View.VISIBLE else View.GONE
                            commentsContainer.visibility =
                                if (tab?.tag == commentsTabTag) View.VISIBLE else View.GONE
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {}

                        override fun onTabReselected(tab: TabLayout.Tab?) {}
                    })
                    // The tabs are rebuilt from nothing on each bind, so their order is always
                    // details first, then comments.
                    removeAllTabs()

                    // A null setting counts as enabled. Guests may post unless canAddFeedback is
                    // false, in which case a login is needed; e.g. setting null, canAddFeedback
                    // false and logged out gives false.
                    val isFeedbackEnabled =
                        appSetting.isFeedbackEnabled != false && (appSetting.guest?.canAddFeedback != false || authManager.isLoggedIn())

                    var isProductDetailsVisible = true
                    var isCommentsVisible = true

                    if (product.description.isNullOrEmpty()) isProductDetailsVisible = false

                    // The comments tab stays when comments exist or when feedback can still be
                    // added, so users can post the first comment.
                    if (product.comments.isNullOrEmpty() && !isFeedbackEnabled) isCommentsVisible =
                        false

                    if (isProductDetailsVisible) {
                        val tab = newTab()
                        tab.customView = createTabView(translate(langWords, "product_details"))
                        tab.setTag(detailsTabTag)
                        this.addTab(tab)

                        if (AppThemeConfig.productDetailsStyle.type != digitalProductType) {
                            product.description?.let {
                                // Descriptions of 14 characters or fewer keep the tab but hide the
                                // web view; "<p>Hello</p>" has 12 characters and is hidden.
                                if (it.length > 14) {
                                    // description
                                    webViewContainer.visibility = View.VISIBLE
                                    webView.loadHtmlContent(
                                        it,
                                        isLanguageSupported()
                                    )
                                    tvShowMoreWebTextContainer.setOnClick {
                                        this@ProductDetailsViewHolder.onDescriptionAction?.invoke()
                                    }
                                } else webViewContainer.visibility = View.GONE
                            }
                        }
                    }

                    if (isCommentsVisible) {
                        val tab = newTab()
                        tab.customView = createTabView(langWords.blocks.comments["title"] as String?)
                        tab.setTag(commentsTabTag)
                        this.addTab(tab)

                        if (AppThemeConfig.productDetailsStyle.type != digitalProductType) {
                            // comments
                            shippingLayout.run {
                                // The read-more row needs at least three comments; two comments or
                                // a null list gives GONE.
                                visibility =
                                    product.comments?.let { if (it.size < 3) View.GONE else View.VISIBLE }
                                        ?: View.GONE
                            }
                            productImage.setColorFilter(themeColor)
                            nameText.setTextColor(themeColor)
                            nameText.text =
                                langWords.pages.products["read_more"] as CharSequence?
                            shippingLayout.setOnClick {
                                onReadMoreAction?.invoke(product)
                            }
                            imagesList.run {
                                // The spacing and the adapter are attached only on the first bind,
                                // when no decoration exists yet, so rebinds do not stack spacing.
                                if (itemDecorationCount == 0) {
                                    val spacing = dpToPixels(8f)
                                    addItemDecoration(
                                        SpacingItemDecoration(0, 0, spacing, spacing, 0)
                                    )
                                    adapter = commentsAdapter
                                }
                                // Hidden only for a non-null empty list; null comments leave the
                                // list visible.
                                imagesList.visibility =
                                    if (product.comments?.isEmpty() == true) View.GONE else View.VISIBLE
                            }
                            // Copies the current callback, so set onCommentsAction before binding.
                            commentsAdapter.onCommentClick = onCommentsAction
                            // the comments list and the feedback cell are set up once per product
                            if (commentsAdapter.comments.isEmpty() || this@ProductDetailsViewHolder.product !== product) {
                                val commentsList = product.comments ?: arrayListOf()
                                commentsAdapter.setData(
                                    commentsList,
                                    langWords,
                                    supportedSchema.rtl,
                                    appSetting.isFeedbackReportingEnabled ?: false
                                )
                                // Same rule as isFeedbackEnabled, but the login is checked through
                                // commentCell's session. When false, the cell's visibility is left
                                // as it was.
                                val canAddFeedback = appSetting.isFeedbackEnabled != false &&
                                        (appSetting.guest?.canAddFeedback != false || commentCell.userShared.isLoggedIn())
                                if (canAddFeedback) {
                                    commentCell.run {
                                        visibility = View.VISIBLE
                                        argOnSendFeedbackClicked = this@ProductDetailsViewHolder.onSendFeedbackClicked
                                        argOnSignClick = this@ProductDetailsViewHolder.onSignClick
                                        colorSecondary()
                                    }
                                }
                            }
                        }
                    }
                    // With a single tab the indicator is made transparent and the separate
                    // indicator line is shown instead of the default one.
                    val isSingleTab = this.tabCount == 1
                    if (isSingleTab) {
                        setSelectedTabIndicatorColor(hexStringToColor("#00000000"))
                    }
                    seperateTabIdicator.setBackgroundColor(themeColor)
                    seperateTabIdicator.visibility = if (isSingleTab) View.VISIBLE else View.GONE
                    seperateTabIdicatorDefault.visibility = if (isSingleTab) View.GONE else View.VISIBLE
                    // With no tabs all three containers are hidden; otherwise the first tab is
                    // selected so the listener can set which container is visible.
                    if (this.tabCount == 0) {
                        tabsContainer.visibility = View.GONE
                        commentsContainer.visibility = View.GONE
                        containerDetails.visibility = View.GONE
                    } else {
                        tabLayout.visibility = View.VISIBLE
                        tabLayout.getTabAt(0)?.select()
                    }
                }
            }
            // options container
            optionsContainer.run {
                visibility =
                    if (!product.options.isNullOrEmpty() && product.type != "booking") View.VISIBLE else View.GONE
            }
            // selected options
            tvEditOptions.setOnClick {
                onOptionsAction?.invoke()
            }
            // Cached selections feed the chips list; an empty list hides rvSelectedOption.
            val selectedOptions = product.cachedSelectedOptions
            selectedOptionsAdapter.selectedOptions = selectedOptions

            rvSelectedOption.run {
                adapter = selectedOptionsAdapter
                visibility =
                    if (product.cachedSelectedOptions.isEmpty()) View.GONE else View.VISIBLE
            }
            val productOptions = product.options?.filter {
                it.hasCondition == ProductOption.HasConditionEnum.Always && it.name != "splitter"
            }
            // This overrides the visibility set above: only options with the Always condition and
            // a name other than "splitter" count, so a list holding only splitters hides the
            // container.
            optionsContainer.run {
                visibility =
                    if (!productOptions.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            // Digital style or menu theme always takes the inline branch, whatever
            // showInSeparateWindow says.
            val singleType =
                AppThemeConfig.productDetailsStyle.type == digitalProductType || isMenuTheme()

            // In separate-window mode options are edited elsewhere, so only the chosen options are
            // listed and quantity is hidden.
            if (AppThemeConfig.productDetailsStyle.showInSeparateWindow == true && !singleType) {
                tvEditOptions.setOnClick {
                    onOptionsAction?.invoke()
                }
                selectedOptionsAdapter.selectedOptions =
                    product.cachedSelectedOptions
                rvSelectedOption.adapter = selectedOptionsAdapter
                rvSelectedOption.visibility =
                    if (product.cachedSelectedOptions.isEmpty()) View.GONE else View.VISIBLE
                quanitiyContainer.run {
                    visibility = View.GONE
                }
            } else {
                quanitiyContainer.run {
                    visibility = View.VISIBLE
                }
                // quantity view
                quantityView.run {
                    // Shown only when hideQuantity is explicitly false and maxItemsPerUser is not
                    // 1; a null hideQuantity or a limit of 1 hides it.
                    bind(product)
                    visibility =
                        if (product.hideQuantity == false && product.maxItemsPerUser != 1) View.VISIBLE else View.GONE
                }
                // size guide
                if (product.hasSizeGuide == true) {
                    // Reuses tvEditOptions: its text and click replace the edit-options ones, so
                    // in inline mode the button opens the size guide; without a size guide the
                    // button is hidden.
                    tvEditOptions.text =
                        IdLabelFormatter.getWord(langWords, "size_guides")
                    tvEditOptions.setOnClick {
                        onSizeGuideClick?.invoke(product)
                    }
                    tvEditOptions.visibility = View.VISIBLE
                    ivArrow.visibility = View.VISIBLE
                } else {
                    tvEditOptions.visibility = View.GONE
                    ivArrow.visibility = View.GONE
                }
                // product options services
                optionsView.visibility = View.VISIBLE
                // The callbacks are copied before optionsView.bind so the views it builds already
                // have them.
                optionsView.onUploadImageClick = onUploadImageClick
                optionsView.onTotalCostChange = {
                    onTotalCostAction?.invoke(it)
                }
                optionsView.onUploadFileClick = onUploadFileClick
                optionsView.onSetLocationClick = onSetLocationClick
                optionsView.onSelectColorClick = onSelectColorClick
                optionsView.bind(product, false, true, false)
            }

            val installments = product.servicesBlocks?.installments
            // The installment section is shown here when there are installments and hidden
            // otherwise.
            if (installments?.isNotEmpty() == true &&
                AppThemeConfig.productDetailsStyle.type != digitalProductType
            ) {
                // A tap first reports the services block, then opens the sheet for the tapped
                // installment.
                installmentsAdapter.onInstallmentClick = {
                    onInstallmentsAction?.invoke(
                        product.servicesBlocks
                    )
                    // The tapped installment's sheet.
                    InstallmentsSheetLauncher(this@ProductDetailsViewHolder).invoke(it)
                }
                installmentsAdapter.installmentList =
                    product.servicesBlocks?.installments
                reviewsList.run {
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            DrawableItemDecoration(
                                ContextCompat.getDrawable(itemView.context, R.drawable.divider)!!
                            )
                        )
                    }
                }
                reviewsList.adapter = installmentsAdapter
                containerInstallments.visibility = View.VISIBLE
            } else {
                containerInstallments.visibility = View.GONE
            }

            val products = product.productAvailabilityList
            // The first entry flagged as selected supplies the shown name and availability; with
            // none selected both texts become null.
            var branch: StoreScope? = products.firstOrNull { it.selected == true }
            availabilityContainer.run {
                // The container needs at least two entries; a single branch leaves nothing to
                // choose.
                visibility = if (products.isEmpty() || products.size <= 1)
                    View.GONE else View.VISIBLE
            }
            if (products.isNotEmpty()) {
                priceText.text = branch?.name
                oldPriceText.text = branch?.availability?.label
                oldPriceText.setTextColor(hexStringToColor(branch?.availability?.color))
            }
            // The select-branch text is always visible and clickable, even when the container is
            // hidden.
            selectBranchText.text = IdLabelFormatter.getWord(langWords, "select_branch")
            selectBranchText.visibility = View.VISIBLE
            selectBranchText.setOnClickListener {
                onBranchAction?.invoke(products)
            }
            // custom fields
            product.customFields?.let {
                // The adapter is told to collapse when there is more than one field. A null list
                // skips this block and leaves variantsList as the previous bind left it.
                val collapse = it.size > 1
                customFieldsAdapter.setItems(it, collapse)
                variantsList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                variantsList.adapter = customFieldsAdapter
                customFieldsAdapter.itemClickListener = {
                    onCustomFieldAction?.invoke(it as CustomField)
                }
            }

            // Stored only after the comments step, which needs the previous value.
            this@ProductDetailsViewHolder.product = product

            val hasSizeGuide = product.hasSizeGuide == true
            if (hasSizeGuide) descriptionLayout.visibility = View.VISIBLE

            val hideSizeGuide =
                (AppThemeConfig.productDetailsStyle.showInSeparateWindow == false) &&
                        (product.options?.isNotEmpty() == true)

            // The hide rule wins: a size guide with showInSeparateWindow false and at least one
            // option gives GONE. Without a size guide and without this rule, the visibility is
            // left unchanged.
            if (hideSizeGuide) descriptionLayout.visibility = View.GONE
            // tagsText carries the show-size-guides label set in init, and a tap passes the
            // product just bound.
            tagsText.setOnClickListener {
                onSizeGuideClick?.invoke(product)
            }
        }
    }
}
