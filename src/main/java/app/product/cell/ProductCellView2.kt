/*
 * Builds a product card that inflates one of three layouts by the configured button type, then
 * fills it from a Product and reports taps through four nullable callback properties. The init
 * block picks the layout, sizes the cell, looks up child views and applies fixed backgrounds. Many
 * child references are nullable because a given layout may not contain them. setData does the
 * per-product work in a fixed order: like buttons, add-to-cart text, calories badge and its
 * constraints, promotion badge with titles, then rating, discount and images or the thumbnail,
 * price, and finally the out-of-stock state. It delegates to setTitles, setCorrectCaloriesText,
 * setupRvImages, removeButtonsEndMargin and setupNotifyMeButton. Two pieces of state are shared
 * across these steps: isVariantLayout, which splits most branches, and the cell's alpha, which
 * setupNotifyMeButton lowers and setData restores.
 */
package app.product.cell

import app.events.AnalyticsEvents
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyIconTypeface
import app.filters.setConstraintSides as connectConstraint
import app.filters.cornerRadii
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels as dpToPx
import app.filters.fromHtml
import app.filters.isRtlLanguage
import app.filters.createLayoutParams as layoutParamsOf
import app.filters.loadImage
import app.filters.parseColorOrWhite as parseColor
import app.filters.resolveDimension
import app.filters.themeColor
import app.filters.setCornerRadiiWithDefaults
import app.filters.setHorizontalPadding
import app.filters.setOnClick
import app.filters.applyDimension as toPixels
import app.filters.IconFontType
import app.storage.UserCurrency
import app.storage.UserSession as UserShare
import app.ui.viewholders.BaseCardView
import product.details.adapter.ProductImagesAdapter

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.imageview.ShapeableImageView
import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle.BadgePlacement
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellBadgeType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellButtonType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageSize
import com.elmerio.views.CornerRibbonView
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject
import com.elmerio.R

/**
 * A custom view that represents a product cell to be displayed in product list or grid.
 * This view renders product information such as image, title, price, rating, etc.
 * Supports multiple layout styles depending on the configured button type.
 */
@AndroidEntryPoint
class ProductCellView2(
    context: Context,
    compactOnly: Boolean // When true the cell does not fill the parent's width
) : BaseCardView(context) {

    /**
     * Callback for when the notify button is clicked on out-of-stock items.
     */
    internal var argOnNotifyMeClick: ((productId: Long, availabilityNotify: Product.AvailabilityNotify) -> Unit)? = null

    /**
     * Callback for when the add-to-cart button is clicked.
     */
    internal var argOnAddToCartClick: ((productId: Long, suggestedOptions: String?) -> Unit)? = null


    /**
     * Callback for when a product image is clicked.
     */
    internal var argOnImageClick: ((product: Product) -> Unit)? = null

    /**
     * Callback for when the like button is toggled.
     */
    internal var argOnBtnLikeClick: ((productId: Long, isLiked: Boolean) -> Unit)? = null


    // Injected dependencies
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * These lateinit fields are filled by field injection; init already reads languageWords for
     * the starting-price label, so they must be set before the init block runs, and reading one
     * that is still unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userShare: UserShare

    /**
     * Read only through the lazy userCurrencySymbol, so the symbol is fetched on the first price
     * formatting and then kept for the life of this view.
     */
    @Inject
    lateinit var userCurrency: UserCurrency

    /**
     * Used only in setData for products.showPriceAsDash; a null products section behaves like
     * false, because the price check tests showPriceAsDash != true.
     */
    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Analytics handler for tracking user interactions.
     */
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Adapter to manage multiple product images (used for snapping images inside RecyclerView).
     */
    private val imagesAdapter = ProductImagesAdapter()

    /**
     * The currency symbol shown next to prices.
     */
    private val userCurrencySymbol: String by lazy { userCurrency.currencySymbol() }

    /**
     * Flag to toggle layout variant.
     */
    private val isVariantLayout: Boolean by lazy {
        // This is true exactly when init inflated product_cell_detailed, since both test the same
        // buttonType. setData uses it to choose between imagesRecycler/favoriteButton and
        // productImage/likeButton.
        AppThemeConfig.productCellStyle.buttonType == ProductCellButtonType.ButtonFullyDetailed
    }

    // XML UI references

    /**
     * Add-to-cart (or book) button.
     */
    private val favoriteIcon: ElmerioIcons?
    private lateinit var tvPrice: ElmerioTextView
    /**
     * Struck through in init. setData shows it with regularPrice when a special price applies, or
     * when a starting price applies in the detailed layout.
     */
    private lateinit var tvPreviousPrice: ElmerioTextView
    /**
     * Nullable like most references below, because findViewById returns null when the inflated
     * layout lacks the id. In the detailed layout setData anchors the badge to imagesRecycler
     * instead of this view.
     */
    private val productImage: ShapeableImageView?
    private lateinit var tvMainTitle: ElmerioTextView
    /**
     * Filled only from a promotion's subTitle through setTitles. When there is none it is made
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private val subtitleText: ElmerioTextView?
    private val outOfStockLabel: ElmerioTextView?

    /**
     * Notify-me button shown for out-of-stock products.
     */
    private val cartButtonIcon: ElmerioIcons?
    private val contentLayout: ConstraintLayout?
    private val badgeView: ElmerioTextView?
    private val badgeContainer: ConstraintLayout?
    private val imageFrame: FrameLayout?
    private val imageGuideline: Guideline?
    private val likeButton: LikeButton?
    private val cornerRibbon: CornerRibbonView?
    private val caloriesBadge: ElmerioTextWithIconView?
    private val infoLayout: ConstraintLayout?
    private val ratingText: ElmerioTextView?
    private val ratingIcon: ElmerioIcons?
    private val discountBadge: ElmerioTextView?
    private val imagesRecycler: RecyclerView?
    private val pagerIndicator: PagerIndicator?
    private val favoriteButton: LikeButton?
    private val startingPriceLabel: ElmerioTextView?

    /**
     * Initializes the component and inflates the layout.
     */
    init {
        // The layout file decides which optional views exist. ButtonWide, ButtonFit and any other
        // type all fall into the default product_cell layout.
        when (AppThemeConfig.productCellStyle.buttonType) {
            ProductCellButtonType.ButtonCorner -> {
                View.inflate(context, R.layout.product_cell_corner, this)
            }

            ProductCellButtonType.ButtonFullyDetailed -> {
                View.inflate(context, R.layout.product_cell_detailed, this)
            }

            else -> {
                // Default fallback if none of the above match
                View.inflate(context, R.layout.product_cell, this)
            }
        }

        // A large image moves the image guideline and uses a taller cell
        val heightDimen: Int
        // For Large images the guideline's guidePercent becomes 0.6, so it sits at 60% of its
        // parent along its axis. The as cast throws if the view is missing or is not a Guideline,
        // so every layout must contain it whenever imageSize is Large.
        if (AppThemeConfig.productCellStyle.imageSize == ProductCellImageSize.Large) {
            val guideline = findViewById<View>(R.id.view_7f0a0892) as Guideline
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = 0.6f
            // Assigning layoutParams back is what triggers a new layout pass with the changed
            // percent; changing the params object alone would not.
            guideline.layoutParams = params
            heightDimen = R.dimen.product_cell_height_large
        } else {
            heightDimen = R.dimen.product_cell_height
        }

        // Set layout dimensions
        val widthSize = if (!compactOnly) LayoutSize.FILL else LayoutSize.NONE
        // Both sizes are read in pixels from dimension resources and truncated by toInt(), so for
        // example 170.6px becomes 170.
        val width = resources.getDimension(R.dimen.product_cell_width).toInt()
        val height = resources.getDimension(heightDimen).toInt()
        // compactOnly false passes LayoutSize.FILL for the width and true passes LayoutSize.NONE.
        // The height always passes NONE together with the explicit pixel sizes above.
        layoutParams = layoutParamsOf(widthSize, LayoutSize.NONE, width, height)

        // Bind views
        favoriteIcon = findViewById(R.id.view_7f0a0179)
        // The three lateinit text views are asserted with !!, so every inflated layout must
        // contain these ids or construction throws here. The nullable views below tolerate
        // absence, except where setData asserts them with !!.
        tvPrice = findViewById<ElmerioTextView>(R.id.view_7f0a0806)!!
        tvPreviousPrice = findViewById<ElmerioTextView>(R.id.view_7f0a0805)!!
        productImage = findViewById(R.id.cell_product_image)
        tvMainTitle = findViewById<ElmerioTextView>(R.id.view_7f0a07d9)!!
        subtitleText = findViewById(R.id.view3_85d)
        outOfStockLabel = findViewById(R.id.view_7f0a0854)
        cartButtonIcon = findViewById(R.id.cell_notify_button)
        contentLayout = findViewById(R.id.cell_content)
        badgeView = findViewById(R.id.cell_badge)
        badgeContainer = findViewById(R.id.view_7f0a089d)
        imageFrame = findViewById(R.id.cell_image_frame)
        imageGuideline = findViewById(R.id.cell_image_guideline)
        likeButton = findViewById(R.id.cell_like_button)
        cornerRibbon = findViewById(R.id.cell_corner_ribbon)
        caloriesBadge = findViewById(R.id.view_7f0a077e)
        infoLayout = findViewById(R.id.femaleRadioButton)
        ratingText = findViewById(R.id.view_7f0a081f)
        ratingIcon = findViewById(R.id.view_7f0a05ab)
        discountBadge = findViewById(R.id.view_7f0a07a7)
        imagesRecycler = findViewById(R.id.view_7f0a0637)
        pagerIndicator = findViewById(R.id.view_7f0a0530)
        favoriteButton = findViewById(R.id.view_7f0a0195)
        startingPriceLabel = findViewById(R.id.view_7f0a0859)

        // Gives the info area a 1dp brand_light outline with 8dp corners. The step is skipped when
        // the layout has no such view.
        infoLayout?.let {
            val infoRadius = toPixels(8.0f, DimensionUnit.DP)
            it.background = createGradientDrawable(
                strokeWidth = dpToPx(1.0f),
                strokeColor = ContextCompat.getColor(context, R.color.brand_light),
                cornerRadius = infoRadius
            )
        }


        // Apply styles
        val radius = toPixels(8.0f, DimensionUnit.DP)
        // The card itself gets a white fill with the same 8dp radius that is passed to
        // productImage just below.
        background = createGradientDrawable(
            cornerRadius = radius,
            fillColor = this.resolveDimension(R.color.white)
        )

        // OR-ing in the flag keeps whatever paint flags were already set and only adds the
        // strikethrough for the old price.
        tvPreviousPrice.paintFlags = tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        productImage?.let { it.setCornerRadiiWithDefaults(radius, radius) }

        // Text labels
        startingPriceLabel?.setTextColor(themeColor)
        // The text is set once here. Whether the label is shown is decided per product in setData,
        // by whether startingPrice is non-null.
        startingPriceLabel?.text = languageWords.pages.products["starting_price"]

        // A single drawable is shared by favoriteIcon, which the field comment calls the
        // add-to-cart (or book) button. Its fill is themeColor, and the corner shape below depends
        // on the button type.
        val buttonDrawable = createGradientDrawable(fillColor = themeColor)

        // Button shape per button type
        when (AppThemeConfig.productCellStyle.buttonType) {
            // ButtonCorner rounds only topRight and bottomRight; favoriteIcon keeps its typeface
            // unchanged in this case.
            ProductCellButtonType.ButtonCorner -> {
                buttonDrawable.cornerRadii = cornerRadii(topRight = radius, bottomRight = radius)
            }

            // The detailed and wide types round all four corners and apply the icon typeface to
            // favoriteIcon.
            ProductCellButtonType.ButtonFullyDetailed -> {
                buttonDrawable.cornerRadii = cornerRadii(radius, radius, radius, radius)

                favoriteIcon?.let {
                    applyIconTypeface(it)
                }
            }

            ProductCellButtonType.ButtonWide -> {
                val padding = dpToPx(8.0f)
                // ButtonWide also pads the content layout by 8dp on the left, right and bottom,
                // with 0 on top (setPadding takes left, top, right, bottom).
                contentLayout?.setPadding(padding, 0, padding, padding)

                buttonDrawable.cornerRadii = cornerRadii(radius, radius, radius, radius)

                favoriteIcon?.let {
                    applyIconTypeface(it)
                }
            }

            ProductCellButtonType.ButtonFit -> {
                // ButtonFit rounds only bottomRight and bottomLeft.
                buttonDrawable.cornerRadii = cornerRadii(bottomRight = radius, bottomLeft = radius)
                favoriteIcon?.let {
                    applyIconTypeface(it)
                }
            }

            else -> {
                // No corner radii for other types
            }

        }

        // This is assigned after the when, so types that fell into the empty else still get the
        // themed fill, only with square corners.
        favoriteIcon?.background = buttonDrawable
    }

    /**
     * Adjusts the calories badge title depending on layout type and badge settings.
     */
    private fun setCorrectCaloriesText(calories: Int)
    {
        caloriesBadge?.apply {

            // The branches are checked in order. The detailed layout with Corner badges gets the
            // number plus the word. Otherwise a shown favorite button with badge placement other
            // than Top gets the number alone. Everything else gets the number plus the word. The
            // first case wins even when the second also holds.
            if (isVariantLayout && AppThemeConfig.productCellStyle.badgeType == ProductCellBadgeType.Corner) {
                setTitle("$calories ${languageWords.pages.products["calories"]}")
            }
            else if (
                AppThemeConfig.productCellStyle.showFavoriteButton &&
                    AppThemeConfig.productCellStyle.badgePlacement != BadgePlacement.Top ) {

                // The number alone, for example "120" when setData passes 120.9 truncated by
                // toInt().
                setTitle("$calories")
            }
            else {
                setTitle("$calories ${languageWords.pages.products["calories"]}")
            }

        }
    }

    /**
     * Sets up media (like image gallery) inside the RecyclerView for swipeable images.
     */
    private fun setupRvImages(product: Product) {
        imagesRecycler?.apply {
            adapter = imagesAdapter
            setHasFixedSize(true)
            // Keeps up to 10 off-screen image views, so swiping back does not rebind them.
            setItemViewCacheSize(10)
            // A new PagerSnapHelper is attached on every call. attachToRecyclerView throws
            // IllegalStateException if the RecyclerView already has a fling listener, so clearing
            // it first is what lets setData run again on the same cell.
            onFlingListener = null
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
        }

        // Fall back to the thumbnail when the product has no image list
        val images = product.images ?: arrayListOf(ProductDetails.Image(null, product.thumbnail))

        // An empty but non-null images list is passed through as is. The thumbnail fallback
        // applies only when images is null.
        imagesAdapter.setImages(images, centerCrop = true, isCarousel = true)

        // Handle image click
        imagesAdapter.onImageClick = { argOnImageClick?.invoke(product) }
    }

    /**
     * Styles the notify-me button of an out-of-stock product; it is dimmed when notifying is not available.
     */
    fun setupNotifyMeButton(type: ProductCellButtonType, notify: Product.AvailabilityNotify?) {
        // setData calls this for unavailable products, passing the current configured button type
        // and product.features?.availabilityNotify. The radius and colors are recomputed on every
        // call.
        val radius = toPixels(8.0f, DimensionUnit.DP)
        val textColor = this.resolveDimension(R.color.text_secondary)
        val backgroundColor = this.resolveDimension(R.color.stroke_primary)
        val strokeColor = this.resolveDimension(R.color.stroke_primary)
        // ButtonCorner shows only the icon glyph. The other types append the localized notify text
        // after a space.
        val text = if (type == ProductCellButtonType.ButtonCorner) "\uef9a"
        else "\uef9a ${languageWords.pages.products["notify_availability"]}"
        // This alpha belongs to the whole cell view. setData resets it for in-stock products.
        alpha = if (notify != null) 1.0f else 0.5f
        // A 1.5dp stroke_primary outline over a stroke_primary fill, as opposed to the themeColor
        // drawable that init gives favoriteIcon.
        val drawable = createGradientDrawable(
            strokeWidth = dpToPx(1.5f),
            strokeColor = strokeColor,
            fillColor = backgroundColor
        )
        cartButtonIcon?.let { icons ->
            when (type) {
                // ButtonCorner builds its typeface straight from an asset font on every call
                // instead of using applyIconTypeface. Typeface.createFromAsset throws a
                // RuntimeException if the asset is missing.
                ProductCellButtonType.ButtonCorner -> {
                    drawable.cornerRadii = cornerRadii(topRight = radius, bottomRight = radius)
                    val iconsContext = icons.context
                    icons.typeface = Typeface.create(
                        Typeface.createFromAsset(iconsContext.assets, "fonts/sallaicons.ttf"),
                        Typeface.NORMAL
                    )
                }

                ProductCellButtonType.ButtonFullyDetailed -> {
                    drawable.cornerRadii = cornerRadii(radius, radius, radius, radius)
                    applyIconTypeface(icons)
                }

                ProductCellButtonType.ButtonWide -> {
                    drawable.cornerRadii = cornerRadii(radius, radius, radius, radius)
                    applyIconTypeface(icons)
                }

                ProductCellButtonType.ButtonFit -> {
                    drawable.cornerRadii = cornerRadii(bottomRight = radius, bottomLeft = radius)
                    applyIconTypeface(icons)
                }

                else -> {
                }
            }
            // Text, color and background are set after the when. A type that falls into the empty
            // else still gets all three, only with square corners.
            icons.text = text
            icons.setTextColor(textColor)
            icons.background = drawable
        }
    }

    /**
     * Shows the title and the subtitle; the subtitle is hidden when missing.
     */
    fun setTitles(title: String?, subtitle: String?) {
        // A null subtitle hides the view but keeps its space. A null title leaves whatever title
        // an earlier setData on this view put there.
        if (subtitle != null) {
            subtitleText?.text = subtitle
            subtitleText?.visibility = View.VISIBLE
        } else {
            subtitleText?.visibility = View.INVISIBLE
        }
        if (title != null) {
            tvMainTitle.text = title
        }
    }

    /**
     * Binds the product data to the cell's views.
     */
    internal fun setData(product: Product?) {
        // A null product changes nothing, so every view keeps what the previous bind set.
        if (product == null) return

        // Like buttons
        if (isVariantLayout) {
            // The detailed layout uses favoriteButton with a themeColor outline and heart; the
            // other layouts use likeButton with danger-colored hearts. Both paths report through
            // argOnBtnLikeClick.
            favoriteButton?.background = createGradientDrawable(
                dpToPx(1.5f),
                themeColor,
                toPixels(8.0f, DimensionUnit.DP),
                this.resolveDimension(R.color.white)
            )
            favoriteButton?.let {
                val likeDrawable = VectorDrawableCompat.create(context.resources, R.drawable.ic_heart_filled, context.theme)!!
                // SRC_IN keeps the vector's shape and replaces its colors with the tint.
                likeDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
                it.setLikeDrawable(likeDrawable)
            }
            favoriteButton?.let {
                val unlikeDrawable = VectorDrawableCompat.create(context.resources, R.drawable.ic_heart_outline, context.theme)!!
                unlikeDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
                it.setUnlikeDrawable(unlikeDrawable)
            }
            // Missing favorite info shows as not liked. The listener is replaced on every bind, so
            // it reports the current product, and a product without an id reports nothing.
            favoriteButton?.isLiked = product.favorite?.status ?: false
            favoriteButton?.setOnLikeListener(object : OnLikeListener {
                override fun liked(button: LikeButton?) {
                    product.id?.let { argOnBtnLikeClick?.invoke(it, true) }
                }

                override fun unLiked(button: LikeButton?) {
                    product.id?.let { argOnBtnLikeClick?.invoke(it, false) }
                }
            })
        } else {
            likeButton?.background = createGradientDrawable(
                cornerRadius = toPixels(8.0f, DimensionUnit.DP),
                fillColor = this.resolveDimension(R.color.white)
            )
            likeButton?.let {
                val likeDrawable = VectorDrawableCompat.create(context.resources, R.drawable.ic_heart_filled, context.theme)!!
                likeDrawable.setColorFilter(this.resolveDimension(R.color.danger), PorterDuff.Mode.SRC_IN)
                it.setLikeDrawable(likeDrawable)
            }
            likeButton?.let {
                val unlikeDrawable = VectorDrawableCompat.create(context.resources, R.drawable.ic_heart_outline, context.theme)!!
                unlikeDrawable.setColorFilter(this.resolveDimension(R.color.danger), PorterDuff.Mode.SRC_IN)
                it.setUnlikeDrawable(unlikeDrawable)
            }
            likeButton?.isLiked = product.favorite?.status ?: false
            likeButton?.setOnLikeListener(object : OnLikeListener {
                override fun liked(button: LikeButton?) {
                    product.id?.let { argOnBtnLikeClick?.invoke(it, true) }
                }

                override fun unLiked(button: LikeButton?) {
                    product.id?.let { argOnBtnLikeClick?.invoke(it, false) }
                }
            })
        }

        // Add-to-cart / book button
        favoriteIcon?.let { icons ->
            icons.setIconFontType(IconFontType.REMIX_ICONS)
            // A product whose type is "booking" gets the booking glyph and book_now text. Anything
            // else, including a null type, gets the cart glyph and add_to_cart. ButtonCorner shows
            // the glyph alone.
            val buttonType = AppThemeConfig.productCellStyle.buttonType
            icons.text = if (product.type == "booking") {
                if (buttonType == ProductCellButtonType.ButtonCorner) "\ueb27"
                else "\ueb27  ${languageWords.pages.cart["book_now"]}"
            } else {
                if (buttonType == ProductCellButtonType.ButtonCorner) "\uf116"
                else "\uf116 ${languageWords.pages.cart["add_to_cart"]}"
            }
            // The callback always receives null for suggestedOptions from this cell. It is read at
            // tap time, so it can be assigned after setData.
            icons.setOnClick {
                product.id?.let { argOnAddToCartClick?.invoke(it, null) }
            }
        }

        // Calories badge
        val calories = product.calories
        // Null calories count as 0, so the badge appears only from 1 upward. For example, 0.5
        // hides it and 1.0 shows 1.
        if ((calories ?: 0.0) >= 1.0) {
            caloriesBadge?.let { badge ->
                badge.setIconFontType(IconFontType.REMIX_ICONS)
                badge.visibility = View.VISIBLE
                badge.setTitleColor(parseColor(AppThemeConfig.productCellStyle.badgeTitleBackgroundColor))
                badge.setIcon("\ued33")
                badge.setIconColor(parseColor(AppThemeConfig.productCellStyle.badgeTitleBackgroundColor))
                // setCorrectCaloriesText truncates with toInt(), so 249.9 is shown as 249.
                product.calories?.let { setCorrectCaloriesText(it.toInt()) }
                // Ribbon badges get a 180dp radius. GradientDrawable clamps a radius to half the
                // smaller side, so both ends come out fully round. The other badge types round two
                // corners through cornerRadii(radius, 0, radius, 0).
                if (AppThemeConfig.productCellStyle.badgeType == ProductCellBadgeType.Ribbon) {
                    badge.background = createGradientDrawable(
                        cornerRadius = toPixels(180.0f, DimensionUnit.DP),
                        fillColor = badge.resolveDimension(R.color.white)
                    )
                } else {
                    val drawable = createGradientDrawable(fillColor = badge.resolveDimension(R.color.white))
                    val radius = toPixels(8.0f, DimensionUnit.DP)
                    drawable.cornerRadii = cornerRadii(radius, 0.0f, radius, 0.0f)
                    badge.background = drawable
                }
            }
        } else {
            // Uses INVISIBLE, so the badge still takes its place in the constraint layout.
            caloriesBadge?.visibility = View.INVISIBLE
        }

        // Position the calories badge over the image (or the image slider)
        if (AppThemeConfig.productCellStyle.badgePlacement == BadgePlacement.Top) {
            // The badge is anchored inside infoLayout to imagesRecycler in the detailed layout, or
            // to productImage otherwise. These !! calls require infoLayout, caloriesBadge and the
            // matching image view whenever setData runs. At Top placement the badge bottom meets
            // the image bottom with a 35dp margin when the pager indicator is visible in the
            // detailed layout, else 16dp. That visibility is still the value from before this
            // call, because setData updates it further down.
            connectConstraint(
                infoLayout!!,
                caloriesBadge?.id!!,
                if (isVariantLayout) imagesRecycler!!.id else productImage!!.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.BOTTOM,
                dpToPx(
                    if (pagerIndicator != null && pagerIndicator.visibility == View.VISIBLE && isVariantLayout)
                        35.0f else 16.0f
                )
            )
        } else {
            // For other placements the badge top meets the image top, 13dp below it.
            connectConstraint(
                infoLayout!!,
                caloriesBadge?.id!!,
                if (isVariantLayout) imagesRecycler!!.id else productImage!!.id,
                ConstraintSet.TOP,
                ConstraintSet.TOP,
                dpToPx(13.0f)
            )
        }
        // Start edges always align with no margin. Ribbon badges also pin the end edge, so they
        // are constrained on both sides of the image.
        connectConstraint(
            infoLayout!!,
            caloriesBadge?.id!!,
            if (isVariantLayout) imagesRecycler!!.id else productImage!!.id,
            ConstraintSet.START,
            ConstraintSet.START,
            0
        )
        if (AppThemeConfig.productCellStyle.badgeType == ProductCellBadgeType.Ribbon) {
            connectConstraint(
                infoLayout!!,
                caloriesBadge?.id!!,
                if (isVariantLayout) imagesRecycler!!.id else productImage!!.id,
                ConstraintSet.END,
                ConstraintSet.END,
                0
            )
        }

        // Promotion badge and titles
        if (product.isAvailable != true && product.isAvailableForProductDetails != true) {
            // Both availability flags must be other than true (null counts) for the product to be
            // unavailable. This is the same test as the out-of-stock section below, so such
            // products never show a promotion badge or subtitle.
            badgeView?.visibility = View.GONE
            cornerRibbon?.visibility = View.GONE
            setTitles(product.name, null)
        } else {
            val promotion = product.promotion
            if (promotion != null) {
                val title = promotion.title
                if (!title.isNullOrEmpty()) {
                    // Stays BOTTOM unless Top placement changes it; the Corner branch reads it as
                    // is.
                    var verticalGravity = Gravity.BOTTOM
                    when (AppThemeConfig.productCellStyle.badgeType) {
                        ProductCellBadgeType.Default, ProductCellBadgeType.Ribbon -> {
                            // Default and Ribbon share placement: a 14dp top margin, or a 16dp
                            // bottom margin (35dp past a visible indicator in the detailed
                            // layout), an 8dp end margin and START gravity.
                            val params = badgeView?.layoutParams as FrameLayout.LayoutParams
                            if (AppThemeConfig.productCellStyle.badgePlacement == BadgePlacement.Top) {
                                params.topMargin = dpToPx(14.0f)
                                verticalGravity = Gravity.TOP
                            } else {
                                params.bottomMargin = dpToPx(
                                    if (pagerIndicator != null && pagerIndicator.visibility == View.VISIBLE && isVariantLayout)
                                        35.0f else 16.0f
                                )
                            }
                            params.marginEnd = dpToPx(8.0f)
                            params.gravity = verticalGravity or Gravity.START
                            badgeView?.layoutParams = params
                            imageFrame?.let {
                                // Ties the image frame's start to the parent start inside
                                // badgeContainer; the badge itself is styled in the second when
                                // below.
                                connectConstraint(badgeContainer!!, it.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                            }
                        }

                        // Corner changes only the ribbon's gravity, TOP or BOTTOM combined with
                        // START; no margins are touched.
                        ProductCellBadgeType.Corner -> {
                            (cornerRibbon?.layoutParams as FrameLayout.LayoutParams).gravity =
                                (if (AppThemeConfig.productCellStyle.badgePlacement == BadgePlacement.Top) Gravity.TOP
                                else verticalGravity) or Gravity.START
                            imageFrame?.let {
                                connectConstraint(badgeContainer!!, it.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                            }
                        }

                        ProductCellBadgeType.Rounded -> {
                            // Rounded uses the same top or bottom margins, adds 8dp on both sides,
                            // and centers the badge horizontally.
                            val params = badgeView?.layoutParams as FrameLayout.LayoutParams
                            if (AppThemeConfig.productCellStyle.badgePlacement == BadgePlacement.Top) {
                                params.topMargin = dpToPx(14.0f)
                                verticalGravity = Gravity.TOP
                            } else {
                                params.bottomMargin = dpToPx(
                                    if (pagerIndicator != null && pagerIndicator.visibility == View.VISIBLE && isVariantLayout)
                                        35.0f else 16.0f
                                )
                            }
                            val margin = dpToPx(8.0f)
                            params.marginEnd = margin
                            params.marginStart = margin
                            params.gravity = verticalGravity or Gravity.CENTER
                            badgeView?.layoutParams = params
                            imageFrame?.let {
                                // The guideline constraint applies only outside the detailed
                                // layout, with the favorite button shown and Top placement. In
                                // every other case the image frame is constrained to the parent on
                                // both start and end.
                                if (!isVariantLayout && AppThemeConfig.productCellStyle.showFavoriteButton
                                    && AppThemeConfig.productCellStyle.badgePlacement == BadgePlacement.Top
                                ) {
                                    // Keep the badge clear of the like button
                                    connectConstraint(badgeContainer!!, it.id, imageGuideline!!.id, ConstraintSet.START, ConstraintSet.END, 0)
                                } else {
                                    connectConstraint(badgeContainer!!, it.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
                                    connectConstraint(badgeContainer!!, it.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0)
                                }
                            }
                        }

                        else -> {
                        }
                    }
                    // A second pass over the same badgeType styles and fills the badge after it
                    // has been placed above.
                    when (AppThemeConfig.productCellStyle.badgeType) {
                        ProductCellBadgeType.Default -> {
                            badgeView?.let {
                                // Default uses a badgeBackgroundColor fill rounded on two corners,
                                // the same pattern as the non-ribbon calories badge.
                                val drawable = createGradientDrawable(fillColor = AppThemeConfig.badgeBackgroundColor)
                                val radius = toPixels(8.0f, DimensionUnit.DP)
                                drawable.cornerRadii = cornerRadii(radius, 0.0f, radius, 0.0f)
                                it.background = drawable
                                it.visibility = View.VISIBLE
                                // fromHtml renders any markup contained in the promotion title.
                                it.text = fromHtml(title)
                                it.setTextColor(parseColor(AppThemeConfig.productCellStyle.badgeTitleColor))
                            }
                        }

                        ProductCellBadgeType.Corner -> {
                            cornerRibbon?.visibility = View.VISIBLE
                            // The ribbon gets the raw title. Its second argument is true only when
                            // the default locale's language is "ar", which is a separate check
                            // from the isRtlLanguage used by the Ribbon type.
                            cornerRibbon?.setOffer(title, Locale.getDefault().language == "ar", false)
                        }

                        ProductCellBadgeType.Rounded -> {
                            badgeView?.let {
                                it.background = createGradientDrawable(
                                    cornerRadius = toPixels(8.0f, DimensionUnit.DP),
                                    fillColor = AppThemeConfig.badgeBackgroundColor
                                )
                                it.visibility = View.VISIBLE
                                it.text = fromHtml(title)
                                it.setTextColor(parseColor(AppThemeConfig.productCellStyle.badgeTitleColor))
                            }
                        }

                        ProductCellBadgeType.Ribbon -> {
                            badgeView?.let {
                                val badgeContext = it.context
                                // The ribbon shape is mirrored by isRtlLanguage and tinted with
                                // badgeBackgroundColor through SRC_IN.
                                val shapeRes = if (isRtlLanguage()) R.drawable.ribbon_badge_rtl else R.drawable.ribbon_badge_ltr
                                val shape = VectorDrawableCompat.create(badgeContext.resources, shapeRes, badgeContext.theme)!!
                                shape.setColorFilter(AppThemeConfig.badgeBackgroundColor, PorterDuff.Mode.SRC_IN)
                                it.background = shape
                                it.visibility = View.VISIBLE
                                // Adds 12dp of horizontal padding on both sides of the ribbon
                                // text.
                                setHorizontalPadding(it, dpToPx(12.0f))
                                it.text = fromHtml(title)
                                it.setTextColor(parseColor(AppThemeConfig.productCellStyle.badgeTitleColor))
                            }
                        }

                        else -> {
                        }
                    }
                } else {
                    // A promotion with a null or empty title hides both badges but still supplies
                    // its subTitle just below.
                    badgeView?.visibility = View.GONE
                    cornerRibbon?.visibility = View.GONE
                }
                // The subtitle comes only from the promotion.
                setTitles(product.name, promotion.subTitle)
            } else {
                badgeView?.visibility = View.GONE
                cornerRibbon?.visibility = View.GONE
                setTitles(product.name, null)
            }
        }

        // "-" is the fallback that stays only when a zero regular price meets showPriceAsDash
        // true, in the branch with no starting price and no special price.
        var priceText: String? = "-"
        if (isVariantLayout) {
            // Rating
            product.rating?.let { rating ->
                val rate = rating.rate
                // A null rating object leaves the rating views as the previous bind left them, and
                // a null rate hides only the text. A zero rate hides both views. Other values use
                // Locale.ENGLISH, so the separator is a dot; for example, 4.5 becomes "4.50".
                if (rate != null) {
                    val rateValue = rate.toFloat()
                    ratingText?.visibility = if (rateValue != 0.0f) View.VISIBLE else View.GONE
                    ratingIcon?.visibility = if (rateValue != 0.0f) View.VISIBLE else View.GONE
                    ratingText?.text = String.format(Locale.ENGLISH, "%.2f", rateValue)
                } else {
                    ratingText?.visibility = View.GONE
                }
            }

            // Discount
            val discountPercent = product.discountPercent
            if (discountPercent != null) {
                discountBadge?.background = createGradientDrawable(
                    cornerRadius = toPixels(8.0f, DimensionUnit.DP),
                    fillColor = this.resolveDimension(R.color.discount_badge_background)
                )
                // An empty string hides the badge. RTL languages put the minus sign after the
                // value, so "20" becomes "20-" instead of "-20".
                discountBadge?.visibility = if (discountPercent.length > 0) View.VISIBLE else View.GONE
                discountBadge?.text = if (isRtlLanguage()) "$discountPercent-" else "-$discountPercent"
            } else {
                discountBadge?.visibility = View.GONE
            }

            // When the favorite button is not wanted, this branch does not touch its visibility.
            // It only clears the end margins of the two cell buttons.
            if (AppThemeConfig.productCellStyle.showFavoriteButton) {
                favoriteButton?.visibility = View.VISIBLE
            } else {
                removeButtonsEndMargin()
            }

            // Images slider
            if ((product.images?.size ?: 0) > 1) {
                pagerIndicator?.updateIndicator(imagesRecycler, product.images?.size ?: 0, false)
                pagerIndicator?.visibility = View.VISIBLE
            } else {
                pagerIndicator?.visibility = View.GONE
            }
            // Runs on every bind in the detailed layout, so the adapter receives this product's
            // images and a click handler bound to this product.
            setupRvImages(product)
        } else {
            if (AppThemeConfig.productCellStyle.showFavoriteButton) {
                likeButton?.visibility = View.VISIBLE
            } else {
                removeButtonsEndMargin()
            }

            val thumbnail = product.thumbnail
            // A null thumbnail skips loading, so the previously loaded image stays.
            if (thumbnail != null && productImage != null) {
                productImage.loadImage(thumbnail)
            }

            // Discount
            val discountPercent = product.discountPercent
            // Same discount rules as in the detailed branch: empty hides the badge, and RTL moves
            // the minus sign after the value.
            if (discountPercent != null) {
                discountBadge?.background = createGradientDrawable(
                    cornerRadius = toPixels(8.0f, DimensionUnit.DP),
                    fillColor = this.resolveDimension(R.color.discount_badge_background)
                )
                discountBadge?.visibility = if (discountPercent.length > 0) View.VISIBLE else View.GONE
                discountBadge?.text = if (isRtlLanguage()) "$discountPercent-" else "-$discountPercent"
            } else {
                discountBadge?.visibility = View.GONE
            }
        }

        // Determine and apply price
        val showPriceAsDash = appSetting.products?.showPriceAsDash
        // The price color is reset on every bind, whichever price branch follows.
        tvPrice.setTextColor(themeColor)
        // With a starting price, the detailed layout shows regularPrice struck through and other
        // layouts hide the old price. The main price is salePrice when hasSpecialPrice is true,
        // otherwise startingPrice.
        if (product.startingPrice != null) {
            if (isVariantLayout) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPreviousPrice.text = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
            } else {
                tvPreviousPrice.visibility = if (isVariantLayout) View.INVISIBLE else View.GONE
            }
            startingPriceLabel?.visibility = View.VISIBLE
            tvPrice.text = if (product.hasSpecialPrice == true) {
                (product.salePrice?.formatPrice(currency = userCurrencySymbol)).toString()
            } else {
                (product.startingPrice?.formatPrice(currency = userCurrencySymbol)).toString()
            }
        } else {
            startingPriceLabel?.visibility = View.GONE
            // With no starting price, a special price shows salePrice as the main text and
            // regularPrice struck through beside it.
            if (product.hasSpecialPrice == true) {
                tvPreviousPrice.visibility = View.VISIBLE
                tvPrice.text = product.salePrice?.formatPrice(currency = userCurrencySymbol)
                tvPreviousPrice.text = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
            } else {
                tvPreviousPrice.visibility = if (isVariantLayout) View.INVISIBLE else View.GONE
                // A zero price is shown as a dash when the store setting asks for it
                if (product.regularPrice?.amount != 0.0 || showPriceAsDash != true) {
                    priceText = product.regularPrice?.formatPrice(currency = userCurrencySymbol)
                }
                tvPrice.text = priceText
            }
        }

        // Out-of-stock state
        if (product.isAvailable != true && product.isAvailableForProductDetails != true) {
            // INVISIBLE keeps the add-to-cart button's space while the notify button and
            // out-of-stock label are shown.
            favoriteIcon?.visibility = View.INVISIBLE
            outOfStockLabel?.let {
                it.text = languageWords.pages.products["out_of_stock"]
                it.visibility = View.VISIBLE
                it.background = createGradientDrawable(
                    cornerRadius = toPixels(4.0f, DimensionUnit.DP),
                    fillColor = it.resolveDimension(R.color.price_highlight)
                )
            }
            // setupNotifyMeButton also sets the whole cell's alpha, to 0.5 when availabilityNotify
            // is null. In that case the click listener is cleared, so the dimmed button does
            // nothing.
            cartButtonIcon?.let { icons ->
                val buttonType = AppThemeConfig.productCellStyle.buttonType
                val notify = product.features?.availabilityNotify
                setupNotifyMeButton(buttonType, notify)
                icons.visibility = View.VISIBLE
                icons.setIconFontType(IconFontType.REMIX_ICONS)
                val availabilityNotify = product.features?.availabilityNotify
                if (availabilityNotify != null) {
                    // The lambda captures the non-null availabilityNotify read above and reads
                    // argOnNotifyMeClick at tap time.
                    icons.setOnClick {
                        product.id?.let { argOnNotifyMeClick?.invoke(it, availabilityNotify) }
                    }
                } else {
                    icons.setOnClickListener(null)
                }
            }
        } else {
            // Restores full opacity in case setupNotifyMeButton dimmed this view on an earlier
            // bind.
            alpha = 1.0f
            favoriteIcon?.visibility = View.VISIBLE
            outOfStockLabel?.visibility = View.GONE
            cartButtonIcon?.visibility = View.GONE
        }
    }

    /**
     * Removes the end margin of the cell buttons when the favorite button is hidden in the variant layout.
     */
    fun removeButtonsEndMargin() {
        // Acts only in the detailed layout. There both favoriteIcon and cartButtonIcon must exist
        // with margin-capable params, because casting a null to the non-null MarginLayoutParams
        // type throws. Assigning layoutParams back applies the zeroed end margins.
        if (isVariantLayout) {
            val cartParams = favoriteIcon?.layoutParams as ViewGroup.MarginLayoutParams
            cartParams.marginEnd = 0
            favoriteIcon?.layoutParams = cartParams
            val notifyParams = cartButtonIcon?.layoutParams as ViewGroup.MarginLayoutParams
            notifyParams.marginEnd = 0
            cartButtonIcon?.layoutParams = notifyParams
        }
    }
}
