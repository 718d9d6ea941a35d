/*
 * Feeds a RecyclerView of store settings: a login or user block at the top, a second row that is
 * the user's about section, a loyalty card or an empty View, a general section with languages,
 * currencies and about items, then footer buttons and the store contact block at the end.
 * getItemViewType maps each position to an AnalyticsEvents ordinal, onCreateViewHolder turns that
 * ordinal back into a holder, and onBindViewHolder switches on the same positions. Callers set the
 * callbacks, isLoggedIn, user and the lists, then call replaceAll, whose notifyDataSetChanged
 * rebinds every row with the current state.
 */
package app.quatetra.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import clicks.ClickDispatcher2
import com.elmerio.R
import com.elmerio.features.store.settings.sections.LoginView
import com.elmerio.models.QuateTra
import com.elmerio.models.User
import common.SimpleViewHolder
import databinding.FooterButtonsBinding
import databinding.LoyaltyCardBinding
import databinding.StoreContactBinding
import databinding.UserBlockBinding
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.codePointToString
import app.filters.createLayoutParams
import app.filters.darkenColor
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.isRtlLanguage as isRtl
import app.filters.lightenColor
import app.filters.loadImage
import app.filters.resolveDimension
import app.filters.setMargins
import app.filters.setOnClick
import androidx.core.view.updateMarginsRelative
import app.dialogs.ConfirmCallbackHolder
import app.dialogs.confirmCallback
import app.filters.applyDimension
import app.filters.setConstraintSides
import holders.FooterButtonsHolder
import holders.StoreContactHolder
import holders.UserBlockClickListener
import holders.UserBlockHolder
import java.util.Locale
import app.language.getWord
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import app.settings.quateTra.QuateTraSectionView
import android.view.ViewGroup.MarginLayoutParams

class QuateTraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied onto the footer buttons row when it binds, so a value set later reaches that row only
     * after it rebinds.
     */
    var onRegisterClick: (() -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null
    var onUserClick: ((String) -> Unit)? = null
    var onLoyaltyClick: (() -> Unit)? = null
    var onWalletClick: (() -> Unit)? = null
    /**
     * Handed to each QuateTraSectionView row as argOnItemClick at bind time.
     */
    var onArgItemClick: ((Any?, Any?) -> Unit)? = null
    var onActionClick: (() -> Unit)? = null
    var onSocialClick: ((QuateTra) -> Unit)? = null
    var onContactClick: ((QuateTra) -> Unit)? = null
    var onDocumentClick: ((QuateTra) -> Unit)? = null
    /**
     * Chooses the view types of the first two rows and of the footer position; change it together
     * with a notifyDataSetChanged (replaceAll does one), or rows already bound keep their old
     * layout.
     */
    var isLoggedIn = false
    var user: User? = null
    /**
     * Read at bind time and shown in the user block as the balance followed by the holder's
     * currency.
     */
    var walletBalance: Double? = 0.0
    /**
     * Used only when logged out: makes row 1 the loyalty card (LoginConfirm) instead of an empty
     * View.
     */
    var hasLoyaltyBanner = false

    /** The store's languages and currencies (SchemaModel.Supported and Currency), for the general settings' rows. */
    val languages = arrayListOf<Any>()
    val currencies = arrayListOf<Any>()
    /**
     * Besides holding the about sections, its size fixes the row count and the positions of the
     * footer and contact rows.
     */
    val aboutItems = arrayListOf<QuateTra>()

    /** Shows [items], the store's about sections, in place of the ones shown. */
    fun replaceAll(items: ArrayList<QuateTra>) {
        // Clearing and refilling keeps the same list instance, which onBindViewHolder also hands
        // out as contactItems; the full refresh is needed because the footer and contact positions
        // move with the size.
        aboutItems.clear()
        aboutItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Branches are tried in order, so the fixed rows 0 to 2 win over the size-based ones. With 5
     * about items, positions 0 to 2 are the top rows, 3 and 4 are empty Views, 5 is the footer (or
     * an empty View when logged out) and 6 is the contact row. With 2 items, position 2 stays a
     * QuateTraSection and no footer row appears.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> if (isLoggedIn) AnalyticsEvents.UserBlock.ordinal else AnalyticsEvents.LoginBlock.ordinal
            position == 1 -> if (isLoggedIn) AnalyticsEvents.UserAboutSection.ordinal else if (hasLoyaltyBanner) AnalyticsEvents.LoginConfirm.ordinal else AnalyticsEvents.UserLoginBlock.ordinal
            position == 2 -> AnalyticsEvents.QuateTraSection.ordinal
            position == aboutItems.size -> if (isLoggedIn) AnalyticsEvents.StoreFooterButtons.ordinal else AnalyticsEvents.UserLoginBlock.ordinal
            position == aboutItems.size + 1 -> AnalyticsEvents.StoreContact.ordinal
            else -> AnalyticsEvents.UserLoginBlock.ordinal
        }
    }

    /**
     * Two more rows than about items, for the footer at position size and the contact block at
     * size + 1; the top three rows use the same position numbers as list indices, so 3 items give
     * 5 rows.
     */
    override fun getItemCount() = aboutItems.size + 2

    /**
     * Uses the same branch order as getItemViewType, and each branch casts to the holder it
     * expects, doing nothing when the cast yields null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (isLoggedIn) {
                    (holder as? UserBlockHolder)?.let {
                        // The callbacks are copied on every bind, so a recycled holder carries the
                        // adapter's current ones.
                        it.onUserClick = onUserClick
                        it.onWalletClick = onWalletClick
                        it.onLoyaltyClick = onLoyaltyClick
                        val currentUser = user
                        val balance = walletBalance
                        // Cached loyalty points win over the points stored on the user
                        val points = it.pointsProvider.getLoyaltyPoints()?.points
                            ?: currentUser?.loyaltyProgramPoints ?: 0L
                        // Any positive point count prompts exchanging points; zero or less,
                        // including the 0 fallback when both sources are null, prompts earning
                        // more.
                        val title = if (points > 0L) it.words.getWord("exchange_points")
                        else it.words.getWord("increase_your_points")
                        val binding = it.binding
                        binding.tvLoyaltyDetails.setTitle(title)
                        binding.tvPoints.text = points.toString()
                        val appSetting = it.appSetting
                        binding.loyaltyContainer.visibility =
                            if (appSetting.loyaltyProgram == true) View.VISIBLE else View.GONE
                        binding.walletContainer.visibility =
                            if (appSetting.isWalletEnabled == true) View.VISIBLE else View.GONE
                        // Each detail text shows only while the other feature is off: with both
                        // loyalty and wallet enabled, both containers are visible and both detail
                        // texts are hidden.
                        binding.tvLoyaltyDetails.visibility =
                            if (appSetting.isWalletEnabled == true) View.GONE else View.VISIBLE
                        binding.tvWalletDetails.visibility =
                            if (appSetting.loyaltyProgram == true) View.GONE else View.VISIBLE
                        // Click listeners are attached only when both features are on; with the
                        // wallet on and loyalty explicitly false, the wallet container instead
                        // loses its start and end margins. A null loyaltyProgram matches neither
                        // branch.
                        if (appSetting.loyaltyProgram == true && appSetting.isWalletEnabled == true) {
                            binding.walletContainer.setOnClickListener(UserBlockClickListener(it, 4))
                            binding.loyaltyContainer.setOnClickListener(UserBlockClickListener(it, 5))
                        } else if (appSetting.isWalletEnabled == true && appSetting.loyaltyProgram == false) {
                            (binding.walletContainer.layoutParams as MarginLayoutParams).updateMarginsRelative(start = 0, end = 0)
                        }
                        binding.tvWalletBalance.text = "$balance ${it.currency}"
                        val avatar = currentUser?.avatar
                        // Only https URLs are loaded; a null avatar or any other scheme shows the
                        // placeholder drawable.
                        if (avatar != null && avatar.startsWith("https://")) {
                            binding.ivUserImage.loadImage(url = avatar)
                        } else {
                            binding.ivUserImage.loadImage(placeholderResId = R.drawable.ic_user_placeholder)
                        }
                        if (currentUser != null) {
                            binding.tvUserName.visibility = View.VISIBLE
                            // A null first or last name is formatted by %s as the text null.
                            binding.tvUserName.text =
                                String.format("%s %s", currentUser.firstName, currentUser.lastName)
                            // The phone text is set only when the user's phone has a country code.
                            currentUser.phone?.code?.let { code ->
                                // Wraps the country code in brackets, keeping the plus sign on the reading side
                                val builder = StringBuilder(if (isRtl()) code.replace("+", "") else code)
                                // Example with code "+44" and number 12345: left to right gives
                                // "+(44)" and the text "+(44) 12345"; right to left strips the
                                // plus to "44", builds "(44)+" and shows "12345 (44)+".
                                builder.insert(if (!isRtl()) 1 else 0, "(")
                                builder.append(")")
                                if (isRtl()) {
                                    builder.append("+")
                                }
                                binding.tvUserPhone.text = if (isRtl()) {
                                    "${currentUser.phone?.number?.toString()} $builder"
                                } else {
                                    "$builder ${currentUser.phone?.number?.toString()}"
                                }
                            }
                        }
                    }
                } else (holder.itemView as? LoginView)?.run {
                    // Logged out: title and message are made visible on every bind, and a tap
                    // anywhere on the LoginView calls onLoginClick.
                    titleView.visibility = View.VISIBLE
                    messageView.visibility = View.VISIBLE
                    setOnClick { onLoginClick?.invoke() }
                }
            }
            1 -> {
                if (isLoggedIn)
                    (holder.itemView as? QuateTraSectionView)?.let {
                        // Binds only when aboutItems has an entry at index 1; that entry is not
                        // read, it only gates the bind.
                        aboutItems.getOrNull(position)?.run {
                            it.argOnItemClick = onArgItemClick
                            it.onUserItemClick = onUserClick
                            it.bindItems(isLoggedIn = true, languageItems = null, currencyItems = null, contactItems = null)
                        }
                    }
                else (holder as? ConfirmCallbackHolder)?.let {
                    // Logged out, row 1 is the loyalty card built in onCreateViewHolder, and its
                    // onConfirm is refreshed to the current onActionClick on each bind.
                    it.onConfirm = onActionClick
                }
            }
            2 -> (holder.itemView as? QuateTraSectionView)?.let {
                // Needs at least three about items; the entry at index 2 only gates the bind, and
                // the whole list goes in as contactItems.
                aboutItems.getOrNull(position)?.run {
                    it.argOnItemClick = onArgItemClick
                    // The rows keep the languages and currencies as they are (QuateTra holds them untyped).
                    @Suppress("UNCHECKED_CAST")
                    it.bindItems(
                        isLoggedIn = false,
                        languageItems = this@QuateTraAdapter.languages as ArrayList<QuateTra>,
                        currencyItems = this@QuateTraAdapter.currencies as ArrayList<QuateTra>,
                        contactItems = aboutItems
                    )
                }
            }
            // Reached only when aboutItems.size is above 2, because sizes 0, 1 and 2 match the
            // constant branches first; logged out, this position is an empty View and needs no
            // binding.
            aboutItems.size -> {
                if (isLoggedIn) {
                    (holder as? FooterButtonsHolder)?.run {
                        // The tap is attached to the inflater's root, so a null inflater or root
                        // leaves the row without a click.
                        inflater?.root?.setOnClick {
                            onRegisterClick?.invoke()
                        }
                    }
                }
            }
            // Social links and documents are found among the about items by type, taking the first
            // match of each.
            aboutItems.size + 1 -> {
                (holder as? StoreContactHolder)?.let { contactHolder ->
                    val social = aboutItems.find { aboutItem ->
                        aboutItem.type == QuateTra.ContactType.SocialLinks
                    }

                    // A missing section yields an empty list, so the social adapter is still given
                    // a list on every bind.
                    val socialItems = social?.items ?: arrayListOf()

                    val documents = aboutItems.find { aboutItem ->
                        aboutItem.type == QuateTra.ContactType.StoreDocuments
                    }

                    val documentsItems = documents?.items ?: arrayListOf()

                    // The tax entry is looked up only among the documents section's items, not
                    // among the top-level about items.
                    val tax = documentsItems.find { documentItem ->
                        documentItem.type == QuateTra.ContactType.Tax
                    }

                    contactHolder.socialAdapter.submitItems(socialItems)
                    // A social link's tap reaches the holder's onSocialClick.
                    contactHolder.socialAdapter.onItemClick = { link -> contactHolder.onSocialClick?.invoke(link as QuateTra) }
                    val taxText = SpannableStringBuilder()
                    val binding = contactHolder.binding
                    // taxArr is non-null whenever a tax item exists, since both branches end in
                    // taxText; it is null only when there is no tax item.
                    val taxArr = tax?.run {
                        binding.separator.visibility = View.VISIBLE
                        binding.tvTaxNumber.visibility = View.VISIBLE
                        binding.tvTaxNumberLabel.visibility = View.VISIBLE
                        // A name without brackets is kept whole with its spaces removed: "Tax 42"
                        // becomes "Tax42".
                        val url = this.url
                        // The tax number is the text between the brackets of the item name
                        if (url.isNullOrEmpty()) taxText.append(
                            name?.substringAfter("[")?.substringBefore("]")?.replace(
                                " ",
                                ""
                            )
                        ) else {
                            // With a url the number becomes tappable and underlined, and the
                            // listener is given the tax item itself.
                            binding.tvTaxNumber.setOnClickListener(ClickDispatcher2(26, contactHolder, this))
                            val underline = UnderlineSpan()
                            // The span runs from 0 to the builder's length, which covers only the
                            // number because taxText starts empty on each bind.
                            taxText.append(
                                name?.substringAfter("[")?.substringBefore("]")?.replace(
                                    " ",
                                    ""
                                )
                            ).setSpan(
                                underline,
                                0,
                                taxText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            taxText
                        }
                    }

                    // With no tax item the tax rows are hidden, and setConstraintSides
                    // re-constrains the tax label holder and the tax number holder against the
                    // parent's end.
                    if (taxArr == null) {
                        binding.separator.visibility = View.GONE
                        binding.tvTaxNumber.visibility = View.GONE
                        binding.tvTaxNumberLabel.visibility = View.GONE
                        setConstraintSides(
                            binding.layoutTax,
                            binding.tvTaxLabelHolder.id,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            ConstraintSet.END,
                            0
                        )
                        setConstraintSides(
                            binding.layoutTax,
                            binding.tvTaxNumberHolder.id,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            ConstraintSet.END,
                            0
                        )
                    }
                    // Set even when empty, so a recycled row drops the number it showed before.
                    binding.tvTaxNumber.text = taxText

                    val identifications = contactHolder.appSetting.identifications

                    // With a saudiBusinessCenter code the icon shows and its tap is given that
                    // code; without one the icon is hidden and the Saudi label holder is
                    // re-constrained to the parent's start.
                    identifications?.saudiBusinessCenter?.let { code ->
                        binding.ivSaudiBusinessCenter.visibility = View.VISIBLE
                        binding.ivSaudiBusinessCenter.setOnClickListener(
                            ClickDispatcher2(27, contactHolder, code)
                        )
                    } ?: run {
                        binding.ivSaudiBusinessCenter.visibility = View.GONE
                        setConstraintSides(
                            binding.mainView,
                            binding.tvSaudiLabelHolder.id,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            ConstraintSet.START,
                            0
                        )
                    }

                    // The social adapter's lambda reads contactHolder.onSocialClick at tap time,
                    // so it sees the value assigned here even though the lambda was set earlier.
                    contactHolder.onDocumentClick = onDocumentClick
                    contactHolder.onContactClick = onContactClick
                    contactHolder.onSocialClick = onSocialClick
                }
            }
            else -> {
                (holder.itemView as? QuateTraSectionView)?.let {
                    it.argOnItemClick = onArgItemClick
                    it.bindItems(
                        isLoggedIn = false,
                        languageItems = null,
                        currencyItems = null,
                        contactItems = null
                    )
                }

            }
        }
    }

    /**
     * Reverses getItemViewType: viewType is an AnalyticsEvents ordinal, used here as an index into
     * entries, and the two always agree.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (AnalyticsEvents.entries[viewType]) {
            // An empty View fills positions that have nothing to show.
            AnalyticsEvents.UserLoginBlock -> SimpleViewHolder(View(context))
            AnalyticsEvents.LoginBlock -> SimpleViewHolder(LoginView(context, null))

            AnalyticsEvents.LoginConfirm -> {
                // Inflated with no parent, so the root's layout params are set by hand below.
                val cardBinding = LoyaltyCardBinding.inflate(LayoutInflater.from(parent.context))
                val cardHolder = ConfirmCallbackHolder(cardBinding.root)
                cardBinding.run {
                    // The words and the session are read once, when the holder is created, so the
                    // action title reflects the login state at creation, not at each bind.
                    val availableLangs = LanguageWordsLoader(root.context, 1).load()
                    val userSession = UserSession(root.context)
                    root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                    val margin12 = 12f.dpToPixels
                    val margin16 = 16f.dpToPixels
                    val cardColor = root.resolveDimension(R.color.theme_background)

                    cardContainer.background = ViewFactory.createGradientDrawable(
                        cornerRadius = applyDimension(12f, DimensionUnit.DP),
                        fillColor = cardColor
                    )

                    divider.setBackgroundColor(darkenColor(0.8f, themeColor))

                    actionView.apply {
                        background = ViewFactory.createGradientDrawable(
                            cornerRadius = applyDimension(8f, DimensionUnit.DP),
                            fillColor = lightenColor(0.9f, themeColor)
                        )
                        setTitleColor(darkenColor(0.8f, themeColor))
                        setIconColor(darkenColor(0.8f, themeColor))
                        // The icon glyph is chosen from the default locale's language, not from
                        // isRtl.
                        val u = if (Locale.getDefault().language == "ar") 60004 else 60014
                        this.setIcon(u.codePointToString())
                    }
                    // Margins are in pixels: 12dp on both sides, 16dp on top, none below.
                    root.setMargins(margin12, margin16, margin12, 0)
                    // The card action's tap (ClickDispatcher kind 27) reaches the holder's onConfirm,
                    // which is assigned at bind time.
                    actionView.setOnClickListener { confirmCallback(cardHolder) }
                    // Takes the title from the loyaltyProgram page map under "name"; a missing
                    // entry gives a null title.
                    tvCardTitle.text = availableLangs.pages.loyaltyProgram["name"] as CharSequence?
                    actionView.setTitle(
                        if (!userSession.isLoggedIn())
                            availableLangs.getWord("discover") else availableLangs.getWord("exchange_points")
                    )
                }
                cardHolder
            }

            // Like the other bindings here, it is inflated without a parent view group.
            AnalyticsEvents.UserBlock -> UserBlockHolder(
                UserBlockBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            // Both section types share one view class and differ only in how onBindViewHolder
            // fills it.
            AnalyticsEvents.UserAboutSection,
            AnalyticsEvents.QuateTraSection -> SimpleViewHolder(QuateTraSectionView(context))

            AnalyticsEvents.StoreFooterButtons -> FooterButtonsHolder(
                FooterButtonsBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            AnalyticsEvents.StoreContact -> StoreContactHolder(
                StoreContactBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }
    }
}
