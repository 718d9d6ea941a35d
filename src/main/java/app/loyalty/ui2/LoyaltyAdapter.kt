/*
 * Shows a loyalty screen as exactly two rows: row 0 is a header with tabs, a banner and either the
 * points total or a login prompt, and row 1 is a section of points and prizes. The caller sets
 * loyaltyProgram, spanCount and the callback properties, and each bind copies the callbacks into
 * the holder, so a changed callback reaches a row only on its next bind. Setting loyaltyProgram
 * does not refresh the rows by itself. Row 1 is bound only when the program has points or prizes.
 */
package app.loyalty.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseLoyaltyBinding
import app.databinding.LoyaltySectionBinding
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.resolveDimension
import app.filters.setOnClick
import app.loyalty.ui3.LoyaltySectionHolder
import app.loyalty.ui3.LoyaltyTabsHolder
import app.loyalty.ui.ivBanner
import app.loyalty.ui.pointsContainer
import app.loyalty.ui.pointsText
import com.elmerio.R
import com.elmerio.models.LoyaltyProgram

class LoyaltyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the caller sets it; while it is null the header gets only its retry and tab
     * callbacks and the section is not bound.
     */
    var loyaltyProgram: LoyaltyProgram? = null
    /**
     * Handed unchanged to the section holder's bind; it stays 0 unless the caller sets it.
     */
    var spanCount = 0
    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPointsClicked: ((LoyaltyProgram.Point) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onActionClicked: ((LoyaltyProgram.Point) -> Unit)? = null
    var onRefresh: (() -> Unit)? = null
    /**
     * Takes Unit only so that the login view's click can call it with Unit.
     */
    var onLoginClicked: ((Unit) -> Unit)? = null
    /** A header tab chosen: its position (0 the ways to earn points, 1 the prizes). */
    var onTabSelected: ((Int) -> Unit)? = null

    /**
     * The id is the position itself, so the two rows always have ids 0 and 1.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * View type 0 gets the tabs holder; any other type gets the section holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) LoyaltyTabsHolder(
            BaseLoyaltyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) else LoyaltySectionHolder(
            LoyaltySectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    /**
     * Always two rows, even with no program; row 1 still exists when there is nothing to show, but
     * it is then not bound.
     */
    override fun getItemCount(): Int = 2

    /**
     * Position 0 maps to type 0 and every other position maps to type 1, matching the split in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder is not a LoyaltyTabsHolder, the cast yields null and nothing is bound.
        if (position == 0) {
            (holder as? LoyaltyTabsHolder)?.apply {
                // Set before the program check, so retry and tab changes work while the program is
                // still null.
                onRetry = onRefresh
                onTabChange = onTabSelected
                loyaltyProgram?.let { program ->
                    binding.loyaltyProgram = program
                    binding.loginView.languageWords = languageWords
                    binding.ivBanner.apply {
                        // A rounded placeholder built from 12 dp and the loading_placeholder color
                        // sits behind the banner image.
                        background = ViewFactory.createGradientDrawable(
                            0,
                            0,
                            applyDimension(12f, DimensionUnit.DP),
                            binding.root.resolveDimension(R.color.loading_placeholder)
                        )
                    }
                    // The title and message are made visible on every bind, and a click forwards
                    // to onLoginClicked.
                    binding.loginView.apply {
                        titleView.visibility = View.VISIBLE
                        messageView.visibility = View.VISIBLE
                        setOnClick {
                            onLoginClicked?.invoke(Unit)
                        }
                    }
                    val radius = applyDimension(8f, DimensionUnit.DP)
                    // Rounds all four banner corners by 8 dp.
                    ImageUtils.setCornerRadii(binding.ivBanner, radius, radius, radius, radius)
                    // With points present, the header shows the total and hides the login view;
                    // without points it does the reverse and leaves the banner visibility as it
                    // was.
                    val loyaltyPoints = viewFactory.getLoyaltyPoints()
                    if (loyaltyPoints != null) {
                        val points = loyaltyPoints.points
                        binding.pointsContainer.visibility = View.VISIBLE
                        binding.loginView.visibility = View.GONE
                        // The count is shown as plain digits, so 250 points displays as "250".
                        binding.pointsText.text = points.toString()
                        binding.ivBanner.apply {
                            val image = program.image
                            if (image != null) {
                                ImageUtils.loadImage(binding.ivBanner, image)
                                visibility = View.VISIBLE
                            } else {
                                visibility = View.GONE
                            }
                        }
                    } else {
                        binding.pointsContainer.visibility = View.GONE
                        binding.loginView.visibility = View.VISIBLE
                    }

                }
            }
        } else
            // The section is bound only when there are points or prizes to show
            if (loyaltyProgram?.points.isNullOrEmpty().not() || loyaltyProgram?.prizes.isNullOrEmpty()
                    .not()
            )
                (holder as? LoyaltySectionHolder)?.apply {
                    // The four callbacks are reassigned on every bind, so a recycled holder never
                    // keeps callbacks from an earlier bind.
                    this.onPointClick = onPointsClicked
                    this.onPointAction = onActionClicked
                    this.onPrizeClick = onPrizeClicked
                    this.onPrizeAction = onPrizeActionClicked
                    // Passes spanCount as given.
                    loyaltyProgram?.let { bind(it, spanCount) }
                }
    }


}
