/*
 * Shows a bank offers block in two modes, chosen in bindOffers by the list size. With more than
 * one offer, the title and subtitle come from the loaded language words and the offers fill a grid
 * adapter. With exactly one offer, the nested card shows that offer's logo, its description with
 * the discount highlighted, and a horizontal list of its payment methods. The constructor builds
 * only the static parts: layout params, the optional white rounded background, and the layout
 * managers and spacing of both lists.
 */
package order

import product.details.adapter.OfferAdapter
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.ColorResolver
import com.elmerio.R
import com.elmerio.models.OfferModel
import app.databinding.OfferListBinding2
import decoration.SpacingItemDecoration
import app.storage.LanguageWordsLoader
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.createGradientDrawable
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.isTablet
import app.filters.resolveDimension

class BankOffersViewHolder(
    val binding: OfferListBinding2,
    showBorder: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Item type 1 serves the grid; it is attached in init and refilled only when there are several
     * offers.
     */
    private val offersAdapter: OfferAdapter = OfferAdapter(itemType = 1)
    /**
     * Words are loaded once per holder, at construction, and reused for the multi-offer title and
     * subtitle.
     */
    private val languageWords = LanguageWordsLoader(binding.root.context, 1).loadWords()

    init {
        binding.root.layoutParams = createSize(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )

        // Optional card background
        if (showBorder) {
            val borderColor = resolveDimension(binding.root, R.color.white)
            // The background is set only when showBorder is true; otherwise the root keeps the
            // background its layout declares.
            val bg = ViewFactory.createGradientDrawable(
                cornerRadius = applyDimension(8f, DimensionUnit.DP),
                backgroundColor = borderColor
            )
            binding.root.background = bg
        }

        // Setup grid list
        binding.rvBankOffers.apply {
            adapter = offersAdapter
            // Tablets get 4 columns and other devices 3.
            val spanCount = if (this.context.isTablet()) 4 else 3
            layoutManager = GridLayoutManager(this.context, spanCount)
            val spacing = dpToPixels(4f)
            // Adds 4dp spacing on every side of each grid cell. Because this runs in init, each
            // holder adds the decoration once rather than on every bind.
            addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing, spacing))
        }

        // Setup nested card list
        binding.cardBinding.rvPaymentMethods.apply {
            // The list is horizontal and not reversed, so payment methods scroll sideways in
            // reading order. Only 3dp top and bottom spacing is added, none between items.
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpacingItemDecoration(
                    bottom = dpToPixels(3f),
                    top = dpToPixels(3f)
                )
            )
        }
    }

    /**
     * Binds the data to the view.
     *
     * @param offers List of offers to display.
     * @param singleOfferMode Shows the top separator when true.
     */
    fun bindOffers(offers: ArrayList<OfferModel>?, singleOfferMode: Boolean) {
        // Separator visibility is set before the null check, so it is updated even when offers is
        // null.
        binding.topSeparator.visibility = if (singleOfferMode) View.VISIBLE else View.GONE

        // A null list leaves the titles, card and grid as the previous bind left them. Callers
        // must pass at least one offer, because an empty list takes the single-offer path, where
        // get(0) throws.
        offers?.apply {
            // size > 1 selects the grid mode; exactly one offer selects the single-card mode.
            val isMultipleOffers = size > 1

            // 1. Setup Title
            binding.titleText.text = if (isMultipleOffers) {
                languageWords.pages.offer["multiple_bank_offers_message"]
            } else {
                val offerItem = get(0)
                // The single offer must have a description; !! throws NullPointerException when it
                // is null.
                val descriptionTemplate = offerItem.description!!
                // A discountValue that prints as 15 gives "15%". If details or discountValue is
                // null, the text becomes "null%".
                val discountValue = "${offerItem.details?.discountValue}%"

                // Only a template that holds the :discount placeholder gets styling; any other
                // description is shown as plain text.
                if (descriptionTemplate.contains(":discount")) {
                    // replace swaps every occurrence; for example "Get :discount off" with "15%"
                    // becomes "Get 15% off".
                    val description = descriptionTemplate.replace(":discount", discountValue)
                    SpannableStringBuilder(description).apply {
                        // indexOf finds the first occurrence, so only that copy is styled. In "Get
                        // 15% off" the span covers indices 4 to 7.
                        val startIdx = description.indexOf(discountValue)
                        val endIdx = startIdx + discountValue.length
                        val color = ColorResolver.resolveColor(binding.root.context, R.color.colorPrimary)

                        // Three exclusive spans cover the same range: primary colour, bold, and
                        // text 10% larger.
                        setSpan(ForegroundColorSpan(color), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(1.1f), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    descriptionTemplate
                }
            }

            // With one offer, the subtitle is that offer's title.
            binding.subtitleText.text = if (isMultipleOffers) {
                languageWords.pages.offer["multiple_bank_offers_title"]
            } else {
                get(0).title
            }

            // 2. Setup Single Item Card View (Nested)
            binding.cardBinding.apply {
                // The nested card shows only in single-offer mode, while the discount value view
                // is hidden in both modes.
                layoutBankOffer.visibility = if (isMultipleOffers) View.GONE else View.VISIBLE
                tvDiscountValue.visibility = View.GONE

                // The logo comes from details.logo; when details is null, a null URL is passed to
                // ImageUtils.
                if (!isMultipleOffers) {
                    ImageUtils.loadImage(
                        view = ivBankLogo,
                        imageUrl = get(0).details?.logo
                    )
                }

                // Toggle visibility between Nested Card and Grid List
                binding.rvBankOffers.visibility = if (isMultipleOffers) View.VISIBLE else View.GONE

                if (!isMultipleOffers) {
                    // A new adapter of item type 0 is created and attached on every single-offer
                    // bind, replacing the previous one.
                    val childAdapter = OfferAdapter(itemType = 0).apply { setHasStableIds(true) }
                    rvPaymentMethods.adapter = childAdapter

                    // Populate nested list with payment methods
                    get(0).details?.payments?.let { payments ->
                        childAdapter.items.apply {
                            // clear then addAll replaces the contents, and notifyDataSetChanged
                            // redraws every row.
                            clear()
                            addAll(payments)
                        }
                        childAdapter.notifyDataSetChanged()
                        rvPaymentMethods.visibility = View.VISIBLE
                    } ?: run {
                        // When details or payments is missing, the list is hidden instead of
                        // showing an empty strip.
                        rvPaymentMethods.visibility = View.GONE
                    }
                }
            }

            // 3. Update Main Grid List
            if (isMultipleOffers) {
                // The grid gets the same offers list. In single-offer mode its items stay as they
                // were, but the grid is hidden.
                offersAdapter.apply {
                    items.apply {
                        clear()
                        addAll(offers)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_SPAN = 0
    }
}
