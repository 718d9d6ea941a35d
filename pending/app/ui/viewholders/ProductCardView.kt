/*
 * Builds a bordered, rounded product card for grid or non-grid lists and fills it from a Product.
 * Construction inflates the layout, sizes the card from the cell style's image size and sets the
 * background; bindProduct then shows the thumbnail, name and a price string built with
 * userCurrencySymbol, and routes taps to argProductClick.
 */
package app.ui.viewholders

import app.databinding.ProductCardBinding
import app.filters.*
import app.storage.UserCurrency
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductCardView(context: Context, isGrid: Boolean) :
    BaseCardView(context, 0) {

    private val binding: ProductCardBinding
    /**
     * Set by the owner; called with the bound product on tap, unless bindProduct was told to hide
     * add-to-cart.
     */
    internal var argProductClick: ((Product) -> Unit)? = null


    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var userCurrency: UserCurrency
    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Resolved on first use and cached for the card's lifetime. The key is picked by isObserver,
     * and the lookup falls back from the translated word for that key, to the currency symbol if
     * not blank, to the currency code, and finally to an empty string.
     */
    private val userCurrencySymbol: String by lazy {
        productCellStyle.price.forObservers(owner = this) {
            val keyName = if (isObserver) it.priceKeyObserver else it.priceKeyGuest
            languageWords.globals[keyName]
                ?: userCurrency.symbol?.takeIf { it.isNotBlank() }
                ?: userCurrency.code
                ?: ""
        }
    }

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = ProductCardBinding.inflate(layoutInflater, this, true)
        // Large images get the _112sdp dimension, others _75sdp; the value becomes the card's
        // height constraint below.
        val productImageWidth: Int =
            if (productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large) {
                R.dimen._112sdp
            } else {
                R.dimen._75sdp
            }






        // Large images also move the guideline to 75% of the card.
        if (productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.Large) {
            findViewById<Guideline>(R.id.guidline).updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.guidePercent = 0.75f
            }

        }


        // In a grid the width uses FILL, otherwise NONE, alongside a fixed width dimension and the
        // height chosen above.
        this.layoutParams = createSize(
            widthS = if (isGrid) LayoutSize.FILL else LayoutSize.NONE,
            widthC = resources.getDimension(2131166131).toInt(),
            heightC = resources.getDimension(productImageWidth).toInt()
        )

        binding.root.background = ViewFactory.createGradientDrawable(
            strokeWidth = 1f.dpToPixels(),
            strokeColor = ContextCompat.getColor(binding.root.context, 2131099822),
            cornerRadius = 8f.toPixels(DimensionUnit.DP),
            fillColor = Color.WHITE
        )


    }


    /**
     * A null product leaves the card unchanged, so it keeps whatever it showed before.
     */
    fun bindProduct(product: Product?, hideAddToCart: Boolean) {
        product?.let {

            binding.apply {

                ivProduct.loadRoundedImage(product.thumbnail)
                tvProductName.text = product.name

                // A click listener is set only when add-to-cart is shown; otherwise any listener
                // set earlier is cleared.
                if (!hideAddToCart) {
                    binding.root.setOnClick {
                        argProductClick?.invoke(product) // use the invoke() function!
                    }
                } else {
                    binding.root.setOnClickListener(null)
                }
                val hidePrice : Boolean? = appSetting.products?.showPriceAsDash

                var price = ""
                val letPrice = product.regularPrice

                val color = themeColor
                tvProductPrice.setTextColor(color)

                // With a starting price, the text is the "starting_price" word followed by the
                // sale price when hasSpecialPrice is true, else by the starting price; a null
                // hasSpecialPrice counts as false.
                if (product.startingPrice != null) {


                    if (product.hasSpecialPrice == true)
                     price = "${languageWords.pages.products["starting_price"]} ${product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)}"
                else
                    price =  "${languageWords.pages.products["starting_price"]} ${product.startingPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)}"

                    tvProductPrice.text = price
                }
                else {
                    // Without a starting price, a special price shows only the sale price.
                    // Otherwise "-" appears only when the regular price has no amount and
                    // showPriceAsDash is true; with a null or false setting the regular price is
                    // formatted anyway, and a null regular price gives an empty string.
                    if (product.hasSpecialPrice == true)
                        price = product.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).orEmpty()
                    else
                        price = if (letPrice?.amount == null && hidePrice == true){
                            "-"
                        }else{
                            letPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol).orEmpty()
                        }


                    tvProductPrice.text = price
                }
            }

        }
    }

}
