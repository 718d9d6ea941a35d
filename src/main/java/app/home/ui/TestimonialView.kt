/*
 * Builds a testimonial card whose layout, margins and visible icons depend on the
 * TestimonialDesign passed in, then fills it per item through setData. Construction inflates the
 * layout and sizes the card to 90% of the screen width. It then looks up the child views, styles
 * the border and icons, and aligns the rating stars right or left depending on whether the current
 * language is right-to-left. setData only writes text, avatar and rating, so it relies on the
 * views found during construction.
 */
package app.home.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elmerio.R
import app.filters.AppComponentHolder
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.ViewFactory.createGradientDrawable
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.getScreenSize
import app.filters.themeColor
import app.filters.isLanguageSupported
import app.filters.loadImage
import app.filters.pxToPixels
import app.storage.LanguagePrefs
import app.ui.viewholders.BaseCardView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.TestimonialDesign
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

@Suppress("ViewConstructor")
class TestimonialView(
    context: Context,
    design: TestimonialDesign?,
) : BaseCardView(context, 16) {
    lateinit var starsContainer: SimpleRatingBar
    var starIcon: ElmerioIcons? = null
    lateinit var tvUsername: ElmerioTextView
    lateinit var tvCity: ElmerioTextView
    lateinit var tvMessage: ElmerioTextView
    var leftIcon: ElmerioIcons? = null
    var rightIcon: ElmerioIcons? = null
    var borderView: View? = null

    lateinit var currentLang: LanguagePrefs
    init {

        // Inject dependencies only once
        if (!injected) {
            // The flag is set before the lookup so later passes skip injection; currentLang is
            // assigned only on this path.
            injected = true
            this.currentLang =
                (generatedComponent() as AppComponentHolder).container.languagePrefs()
        }

        // Inflate the layout based on the design type
        when (design) {
            // Each design inflates its own layout into this view. A null design inflates nothing,
            // so the required lookups below would throw.
            TestimonialDesign.Horizontal -> inflate(context, R.layout.testimonial_item_two, this)
            TestimonialDesign.Vertical -> inflate(context, R.layout.testimonial_item, this)
            TestimonialDesign.Simple -> inflate(context, R.layout.testimonial_item_three, this)
            else -> {}
        }

        val screenWidth = getScreenSize().second
        // The card is the screen width minus 10% of it, so 1080 gives 972 before pxToPixels.
        layoutParams =
            createSize(
                heightValue = LayoutSize.WRAP,
                fixedWidth = pxToPixels(screenWidth.toFloat() - (screenWidth * 0.1).toFloat()),
            )

        // The stars and the three text views must exist in every layout. starIcon, leftIcon,
        // rightIcon and borderView may be absent and are then skipped by the safe calls.
        starsContainer = findViewById<SimpleRatingBar>(R.id.starsContainer)!!
        starIcon = findViewById(R.id.starIcon)
        tvUsername = findViewById<ElmerioTextView>(R.id.usernameText)!!
        tvCity = findViewById<ElmerioTextView>(R.id.cityText)!!
        tvMessage = findViewById<ElmerioTextView>(R.id.messageText)!!
        leftIcon = findViewById(R.id.leftIcon)
        rightIcon = findViewById(R.id.rightIcon)

        borderView = findViewById(R.id.borderView)

        // One glyph, chosen by isLanguageSupported(), goes into whichever of the three icon views
        // exist.
        val iconCode = if (isLanguageSupported()) "\uec51" else "\uec52"
        starIcon?.text = iconCode
        leftIcon?.text = iconCode
        rightIcon?.text = iconCode

        // Border uses a 1 dp theme-colored stroke, 8 dp corners and the surface color as fill.
        borderView?.background =
            createGradientDrawable(
                strokeWidth = dpToPixels(1f),
                strokeColor = ContextCompat.getColor(this.context, R.color.global_theme_color_100),
                cornerRadius = 8f.applyDimension(DimensionUnit.DP),
                fillColor = ContextCompat.getColor(this.context, R.color.md_theme_surface),
            )

        val marginHorizontal = dpToPixels(4f)
        val marginTop = dpToPixels(32f)

        // Margins are only applied when the border's params are margin params.
        val layoutParams = borderView?.layoutParams as? ViewGroup.MarginLayoutParams

        // Horizontal gets only 4 dp side margins. Every other design, null included, also gets a
        // 32 dp top margin.
        if (design == TestimonialDesign.Horizontal) {
            layoutParams?.setMargins(marginHorizontal, 0, marginHorizontal, 0)
        } else {
            layoutParams?.setMargins(marginHorizontal, marginTop, marginHorizontal, 0)
        }

        // Writing the params back makes the view lay out again with the new margins.
        borderView?.layoutParams = layoutParams

        // Simple shows the left and right icons. Any other design shows starIcon, and Vertical
        // also gives it a 4 dp rounded background in themeColor.
        if (design == TestimonialDesign.Simple) {
            leftIcon?.visibility = VISIBLE
            rightIcon?.visibility = VISIBLE
        } else {
            starIcon?.visibility = VISIBLE

            if (design == TestimonialDesign.Vertical) {
                val iconCornerRadii = 4f.applyDimension(DimensionUnit.DP)

                val iconDrawable =
                    createGradientDrawable(
                        cornerRadius = iconCornerRadii,
                        fillColor = themeColor,
                    )

                starIcon?.background = iconDrawable
            }
        }

        // RTL (Right-To-Left) or LTR (Left-To-Right)
        if (currentLang.getLanguage().rtl == true) {
            // Language is right to left.
            starsContainer.setGravity(SimpleRatingBar.Gravity.Right)
        } else {
            // Language is left to right.
            starsContainer.setGravity(SimpleRatingBar.Gravity.Left)
        }
    }

    /**
     * Null message, city and name become empty text, and the name view is hidden when the name is
     * null or empty. The avatar loads only if the inflated layout has avatarView, and a null
     * rating shows as 1.
     */
    internal fun setData(item: HomePageModel.Testimonial) {
        // Set the message
        tvMessage.text = item.message ?: ""

        // Set the user's city
        tvCity.text = item.customer?.city ?: ""

        // Set the user's name
        tvUsername.text = item.customer?.name ?: ""

        // Show/hide username based on whether it exists
        tvUsername.visibility =
            if (item.customer?.name?.isNotEmpty() == true) VISIBLE else GONE

        // Get the user's thumb image URL
        val thumbImageURL = item.customer?.avatar

        // Load the user's avatar
        findViewById<ImageView>(R.id.avatarView)?.loadImage(
            thumbImageURL,
        )

        // Set the rating
        starsContainer.rating = (item.rating ?: 1).toFloat()
    }
}
