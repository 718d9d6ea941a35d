/*
 * Runs a stepped gift sheet for the product passed as "arg_product_details". onViewReady styles
 * the summary, stepper and file picker, fills the image list from product.giftImagesList, and
 * wires the next and back buttons to giftingNextStep and giftingStepBack. The chosen image URL is
 * kept in selectedSubtitle through the adapter's labels callback. The chosen preset text is kept
 * in selectedTitle through SelectGiftMessagesSheetFragment. View-model actions arrive in
 * handleAction: LoadingAction drives the main button's loading state, SearchQuery inserts a new
 * image at the top of the list, and SearchHistoryItem sends a checkout action to the parent and
 * closes the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.base.state.ArticlesResult
import actions.LoadingAction
import app.listeners.ContentAdapter
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as i0_2
import androidx.fragment.app.viewModels
import app.actions.NavigateToCheckoutAction
import com.elmerio.R
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.User
import com.elmerio.models.appArchitecture.ComponentsStyle
import androidx.core.content.ContextCompat as ColorResolver
import compat.ContextCompatUtils
import app.databinding.GiftingBinding
import decorations.SpacingItemDecoration
import gifting.SearchHistoryItem
import gifting.SearchQuery
import app.filters.IconFontType
import lists.ListUtils
import navigation.NavigationUtils
import app.storage.LanguagePrefs
import app.storage.UserCurrency
import app.storage.UserSession
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.FontHelper
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.isMenuTheme
import app.filters.resolveDimension
import app.filters.setOnClick
import javax.inject.Inject
import androidx.core.os.bundleOf
import app.gifting.applyOnShowListener
import app.gifting.btnBackStep
import app.gifting.dismissSheet
import app.gifting.giftingNextStep
import app.gifting.giftingStepBack
import app.gifting.giftingImagePicked
import app.gifting.labels
import app.gifting.subtitles
import app.gifting.values
import app.filters.createImagePickerIntent
import app.gifting.languageWords
import app.gifting.language
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import extensions.refreshText

class GiftingSystemSheetFragment :
    Hilt_GiftingSystemSheetFragment<GiftingBinding, GiftingSystemViewModel>() {


    /**
     * Its language's rtl flag picks the back button's icon.
     */
    @Inject
    lateinit var currentLang: LanguagePrefs

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var userCurrency: UserCurrency

    private val user: User? by lazy {
        userShared.currentUser()
    }

    /**
     * Holds the preset gift text picked in the message sheet, and is "" until one is picked. It is
     * sent back to that sheet so the current choice is preselected.
     */
    var selectedTitle: String = ""

    /**
     * Holds the URL of the gift image last tapped in the list. A tapped image with a null URL
     * stores "".
     */
    var selectedSubtitle: String = ""

    /**
     * One adapter instance is filled in onViewReady and later grown by SearchQuery actions, so
     * both must use the same values list.
     */
    private val imagesAdapter = ContentAdapter()

    /**
     * The launcher is registered when the fragment is constructed, as the Activity Result API
     * requires registration before the fragment starts. Its result is handed to
     * giftingImagePicked.
     */
    private val imagePickerLauncher =
        registerForActivityResult(i0_2()) { giftingImagePicked(this, it) }

    /**
     * Precondition: the fragment must be created with this parcelable. requireArguments() or the
     * !! throws on first access otherwise.
     */
    val product: ProductDetails by lazy {
        requireArguments().getParcelable<ProductDetails>("arg_product_details")!!
    }

    /**
     * The getter is renamed so the property does not clash with the overridden getViewModel() on
     * the JVM.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: GiftingSystemViewModel by viewModels()

    override fun getViewModel(): GiftingSystemViewModel = viewModel

    override fun onViewReady() {
        // handle scroll down with dismiss
        applyOnShowListener(scrollableContent = true)

        binding?.apply {
            titleView.text = languageWords.pages.orders["gift_tag"]

            // close the sheet
            iconView.setOnClickListener { dismissSheet() }
            val backBtnTitle = languageWords.common.elements["back"]

            btnBackStep.run {
                setTitle(backBtnTitle)
                // The first glyph is used only when rtl is exactly false. A true or null rtl picks
                // the second glyph.
                setIcon(if (currentLang.language.rtl == false) "\uE943" else "\uE945")
            }

            // The summary's back area is drawn from stroke_primary and bg colors with 1.5dp and
            // 4dp sizes.
            includedSummary.back.run {
                background = ViewFactory.createGradientDrawable(
                    dpToPixels(1.5f),
                    ColorResolver.getColor(requireContext(), R.color.stroke_primary),
                    applyDimension(4f, DimensionUnit.DP),
                    ColorResolver.getColor(requireContext(), R.color.bg),
                )
            }

            //gift image upload section
            val text =
                languageWords.blocks.buyAsGift["select_image_or_upload"].orEmpty().split("\n")
            // The localized word is split on newlines. The first part becomes this subtitle and
            // the last part becomes the picker button's title, so "A\nB" gives "A" and "B". With
            // no newline both get the whole string, and a missing word gives "" for both.
            includedItem.subtitleView.text = ListUtils.firstOrNull(text)
            motionLayout.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) = Unit
            })

            includedItem.includedToolbar.tvSelectFile.apply {
                setIconFontType(IconFontType.REMIX_ICONS)
                setIconColor(themeColor)
                setTitle(ListUtils.lastOrNull(text))
                setTitleColor(resolveDimension( R.color.brand_text_color))
                setIcon("\uF249")
                background = ViewFactory.createGradientDrawable(
                    dpToPixels(1f),
                    resolveDimension( R.color.brand_100),
                    applyDimension(8f, DimensionUnit.DP),
                    resolveDimension(R.color.stroke_primary)
                )
            }

            stepper.binding.container.run {
                background = ViewFactory.createGradientDrawable(
                    dpToPixels(1f),
                    resolveDimension(R.color.stroke_primary),
                    applyDimension(8f, DimensionUnit.DP),
                    resolveDimension( R.color.bg)
                )

            }
            includedItem.etMessage.run {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }


            includedSummary.checkBox.run {
                val giftCheckBox =
                    ContextCompatUtils.getDrawable(requireContext(), R.drawable.gift_checkbox)
                buttonDrawable = giftCheckBox
                buttonTintList = ColorStateList.valueOf(themeColor)
                setOnCheckedChangeListener { _, _ -> }
            }

            // The next step receives the binding and this fragment, so it can read the fragment's
            // selections.
            buttonView.setOnClickListener { giftingNextStep(this, this@GiftingSystemSheetFragment) }

            btnBackStep.setOnClick { giftingStepBack(this) }

            // Both the picker icon and its title launch the same image picker intent.
            includedItem.includedToolbar.selectFileIcon.setOnClick { imagePickerLauncher.launch(createImagePickerIntent()) }

            includedItem.run {
                // Items are spaced 12dp apart vertically. With clipToPadding false, items can
                // scroll into the list's padding.
                val verticalSpacing = dpToPixels(12f)
                recyclerView.run {
                    clipToPadding = false
                    addItemDecoration(
                        SpacingItemDecoration(
                            vertical = verticalSpacing
                        )
                    )
                }
                imagesAdapter.run {
                    // Tapping an image stores its URL, and a null URL is stored as "".
                    labels = { selectedSubtitle = it.url.orEmpty() }

                    // The adapter's values are cast to ArrayList and refilled from the product. A
                    // null giftImagesList gives an empty list and an insert notice of zero items.
                    val giftImagesList = product.giftImagesList?: arrayListOf()
                    (values as ArrayList).run {
                        clear()
                        addAll(giftImagesList)
                        imagesAdapter.notifyItemRangeInserted(0, size)

                    }
                }
                recyclerView.run { adapter = imagesAdapter }


                includedToolbar.tvSelectFile.setOnClick { imagePickerLauncher.launch(createImagePickerIntent()) }

                // The gift-message picker is shown only when the product has at least one gift
                // text.
                containerSelectGiftMessage.run {
                    visibility =
                        if (!product.giftTextsList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    visibility =
                        if (product.giftTextsList.isNullOrEmpty()) View.GONE else View.VISIBLE

                    setOnClick { showGiftMessages() }
                }

                imagesAdapter.subtitles = { }
            }
        }

    }

    /** Opens the store's gift texts; the one chosen is the card's text when none is typed. */
    private fun showGiftMessages() {
        SelectGiftMessagesSheetFragment().apply {
            // The child sheet receives the product's gift texts and the current choice.
            arguments = bundleOf(
                SelectGiftMessagesSheetFragment.GIFT_MESSAGES to product.giftTextsList,
                SelectGiftMessagesSheetFragment.SELECTED_MESSAGE to selectedTitle,
            )
            // A null choice clears selectedTitle to "", and the label is updated to match.
            onSelectionChanged = { giftText ->
                selectedTitle = giftText?.text.orEmpty()
                this@GiftingSystemSheetFragment.binding?.includedItem?.containerSelectGiftMessage?.text = selectedTitle
            }
        }.show(childFragmentManager, "SelectGiftMessagesSheetFragment")
    }

    /**
     * The flag shows or hides the gift-text title, input and length label together. A null message
     * leaves the title's text as it was, while a non-null one replaces it and refreshes its font.
     */
    fun setGiftTextVisible(message: String?, hyperpay: Boolean) {
        // text gift
        binding?.run {
            includedItem.run {
                tvGiftTextTitle.visibility = if (hyperpay) View.VISIBLE else View.GONE
                etMessage.visibility = if (hyperpay) View.VISIBLE else View.GONE
                tvMaxLength.visibility = if (hyperpay) View.VISIBLE else View.GONE

                // set text value by message
                message?.run {
                    tvGiftTextTitle.text = message
                    tvGiftTextTitle.run {
                        FontHelper.refreshText(this)
                    }
                }
            }
        }
    }


    /** The view model's actions (the gift order taken) reach handleAction. */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so a
        // recreated view does not stack a second observer.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    /**
     * The base class handles the action first, then this fragment reacts to the gift-specific
     * types below.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)

        when (action) {
            is LoadingAction ->  {
                binding?.run {
                    buttonView?.run{
                        // The loading flag comes straight from the action. The second argument is
                        // passed as true each time.
                        setLoading(action.isLoading, true)
                    }
                }
            }
            is SearchHistoryItem -> {
                // The chosen item goes to the parent as a checkout action with false, and then the
                // sheet closes. For the DigitalCards product style or a menu theme, the navigation
                // stack is also popped by one step.
                sendActionToParent(NavigateToCheckoutAction(action.item, false),true)
                dismissSheet()
                if(AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards ||isMenuTheme()) {
                    NavigationUtils.findNavController(this).navigateUp()
                }
            }

            is SearchQuery -> {
                // A null query is ignored. Otherwise the URL is inserted at index 0, the adapter
                // is told about that single insert, and the list scrolls to the top so the new
                // image is visible.
                binding?.run {
                    action.query?.let {
                        (imagesAdapter.values as ArrayList<ImageModel>).add(
                            0,
                            ImageModel(url = it)
                        )
                        imagesAdapter.run {
                            notifyItemInserted(0)
                            includedItem.run {
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * At inflation time the binding gets the injected words, and the summary gets the user
     * currently returned by userShared.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GiftingBinding.inflate(inflater, container, false).apply {
            languageWords = this@GiftingSystemSheetFragment.languageWords
            includedSummary.user = userShared.currentUser()
        }
}
