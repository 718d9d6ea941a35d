/*
 * Fills a wallet transaction's detail screen from the transaction passed in the navigation
 * arguments, and sets the screen title. setupViews writes the ID, the signed amount with the
 * currency text, the optional order number, and the creation and expiry dates. It then picks an
 * icon, an amount colour and a rounded left background according to the transaction type. If there
 * is no binding or no transaction, every view keeps its inflated state, but the title is still
 * set.
 */
package com.elmerio.features.store.walletDetails

import app.actions.SetTitleAction
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseBindingFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Wallet
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.StoreHeaderBinding
import app.filters.DateFormatter
import app.filters.ViewFactory
import app.filters.dpToPixels
import app.filters.formatTwoDecimals
import app.filters.isLanguageSupported
import app.filters.resolveDimension
import app.storage.UserCurrency
import app.language.LanguageWordsHelper
import javax.inject.Inject

@AndroidEntryPoint
class WalletDetailsFragment : BaseBindingFragment<StoreHeaderBinding, WishListViewModel>() {

    @Inject
    lateinit var languageWords : LanguageWords

    @Inject
    lateinit var formatter: UserCurrency

    /**
     * Read lazily from the injected words on first use; a missing "price_currency" entry turns
     * into the text "null" through toString.
     */
    private val currencySymbol by lazy {  languageWords.mobileApp.strings["price_currency"].toString()}

    private val viewModel: WishListViewModel by viewModels()

    /**
     * Parsed from the fragment's arguments on first access, which happens in setupViews;
     * requireArguments throws if the fragment was created without arguments.
     */
    private val transaction: Wallet.WalletTransaction? by lazy {
        WalletDetailsFragmentArgs.fromBundle(requireArguments()).transaction
    }

  override  fun setupViews() {
        binding?.apply {
            transaction?.apply {
                eighthLabel.text = "${"ID".toString()} #${id.toString()}"
                val amountText = amount?.formatTwoDecimals()
                // The sign comes from the formatted text: text without "-" gets a "+" added, so
                // "12.50" becomes "+12.50 <symbol>", while "-3.00" is shown as it is; a null
                // amount formats as "null" and also takes the plus branch.
                if(!amountText.toString().contains("-")){
                    if (isLanguageSupported()) {
                        // In this branch the plus goes after the amount, wrapped in right-to-left
                        // embedding and pop-directional-formatting marks so it forms its own
                        // bidirectional run.
                        seventhLabel.text =amountText+ "\u202B+\u202C ${currencySymbol}"
                    }
                    else{
                        seventhLabel.text ="+$amountText ${currencySymbol}"
                    }

                }
                else{
                    seventhLabel.text ="$amountText ${currencySymbol}"
                }
                // The let block ends in an assignment, so it yields Unit and never null; run
                // therefore executes only when orderId is null.
                orderId?.let {
                    orderNumberValue.text="#"+it
                    orderNumber.isVisible = true
                    orderNumberValue.isVisible = true

                }?: run {
                    orderNumber.isVisible = false
                    orderNumberValue.isVisible = false
                }
                // A null date sets null text, which leaves the view empty; the expiry label and
                // value below are hidden together when there is no expiry date.
                fourthLabel.text = createdAt?.let { DateFormatter.formatDate(it) }
                transactionEndDateValue.text = expiredAt?.let { DateFormatter.formatDate(it) }
                transactionEndDateValue.isVisible =  expiredAt != null
                transactionEndDate.isVisible =  expiredAt != null

                // One radius, 180dp converted to pixels, is shared by the three type branches
                // below.
                val radius = 180f.dpToPixels()

                // The type is matched by its upper-cased name, so the letter case of the name does
                // not matter; any other name falls to the empty else, and the icon, colour and
                // background stay as inflated.
                when (transaction?.type?.name?.uppercase())
                {
                    "DEPOSIT"-> {
                        iconImage.setImageResource(R.drawable.ic_deposite)
                        seventhLabel.setTextColor(seventhLabel.resolveDimension(R.color.category_text))
                        leftLayout.background = ViewFactory.createGradientDrawable(
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            radius,
                            leftLayout.resolveDimension(R.color.order_tracking_bg),
                            (Gravity.LEFT or Gravity.CENTER_VERTICAL)
                        )
                    }
                    "WITHDRAW"->{
                        iconImage.setImageResource(R.drawable.ic_withdraw)
                        seventhLabel.setTextColor(seventhLabel.resolveDimension(R.color.red_transparent))
                        leftLayout.background = ViewFactory.createGradientDrawable(
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            radius,
                            leftLayout.resolveDimension(R.color.red_transparent2),
                            (Gravity.LEFT or Gravity.CENTER_VERTICAL)
                        )

                    }
                    // A transaction without a type gets the "other" style too
                    "OTHER", null ->{
                        iconImage.setImageResource(R.drawable.ic_other)
                        seventhLabel.setTextColor(seventhLabel.resolveDimension(R.color.orange_transparent))
                        leftLayout.background = ViewFactory.createGradientDrawable(
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            radius,
                            leftLayout.resolveDimension(R.color.orange_transparent2),
                            (Gravity.LEFT or Gravity.CENTER_VERTICAL)
                        )}
                    else -> {}
                }
            }
        }

      // The looked-up word is cast to String?, so a non-string value would throw here.
      sendAction(SetTitleAction(LanguageWordsHelper.getWord(languageWords, "details") as String?), false)

    }


    /**
     * Hands the base class the same fragment-scoped view model that the by viewModels() delegate
     * created.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // Inflated without attaching to the container, and the injected words are set on the
        // binding before it is returned.
        return StoreHeaderBinding.inflate(inflater, container, false).apply {
            languageWords = this@WalletDetailsFragment.languageWords
        }
    }
}
