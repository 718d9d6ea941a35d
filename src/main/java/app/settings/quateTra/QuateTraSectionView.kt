/*
 * Renders a bordered settings card: a small title above a vertical list of QuateTra rows. The
 * injected app data, session, schema and word lookups decide which rows appear and what their
 * labels say. The signed-in branch lists profile shortcuts, and the guest branch lists general
 * settings. Each bindItems call builds a new QuateTraClickHandler, which sends taps to
 * onUserItemClick or argOnItemClick, so the host should set those callbacks. The adapter and list
 * are created once, and later binds only replace their data.
 */
package app.settings.quateTra

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.events.AnalyticsEvents
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.Injector
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createFrameLayoutParams
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import app.filters.resolveColor
import app.filters.setMargins
import app.storage.SchemaStore
import app.storage.UserSession
import com.elmerio.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.QuateTra
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuateTraSectionView(context: Context) : LinearLayout(context) {
	
	@Inject
	lateinit var settings: AppSetting
	
	@Inject
	lateinit var appData: AppData
	
	@Inject
	lateinit var languageWords: LanguageWords
	
	@Inject
	lateinit var userShared: UserSession
	
	@Inject
	lateinit var schemaShared: SchemaStore
	
	@Inject
	lateinit var analyticsEvents: AnalyticsEvents

	// The fields are filled before the views below are built, which read them (as a Hilt_ view's constructor).
	init {
		Injector.inject(this)
	}
	
	private val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
		layoutParams =
			createFrameLayoutParams(
				LayoutSize.FILL, LayoutSize.WRAP,
				gravity = Gravity.CENTER
			)
		setTextColor(context.resolveColor(R.color.title_color))
		textSize = 12F
		includeFontPadding = false
		textAlignment = View.TEXT_ALIGNMENT_VIEW_START
		typeface = ViewFactory.resolveTypeface(context, fontTypeface = FontTypeface.MEDIUM)
	}
	
	// Profile entries for a signed-in user, skipping screens the tab bar already offers
	private fun getLoginList(): QuateTra {
		val quateTra =
			QuateTra()
		val items = arrayListOf<QuateTra>()
		quateTra.apply {
			// The profile map may be null, which leaves the title null; a non-String value there
			// makes the cast throw.
			name = languageWords.pages.profile?.get("personal_profile") as String?
		}
		val rating = settings.rating
		// The stored session is checked again here, so a caller that passes isLoggedIn true for a
		// signed-out session gets an empty group and a hidden card.
		if (userShared.isLoggedIn()) {
			// The row is added when no tab has this screen type, which includes the case where
			// tabBar or its tabs are null; for example, a tab bar with an Orders tab drops this
			// row.
			if (appData.tabBar?.tabs?.firstOrNull { it.type == ScreenType.Orders } == null)
				items.add(
					QuateTra(
						id = "orders",
						ordinal = -1,
						name = languageWords.common.titles?.get("orders") as String?,
						icon = 61728
					)
				)
			if (appData.tabBar?.tabs?.firstOrNull { it.type == ScreenType.Wishlist } == null)
				items.add(
					QuateTra(
						id = "wish_list",
						ordinal = -2,
						name = languageWords.common.titles?.get("wishlist") as String?,
						icon = 60943
					)
				)
			// One rating row covers all three kinds of review and appears if any of them is
			// enabled.
			if (rating.productsEnabled || rating.testimonialsEnabled || rating.shippingEnabled)
				items.add(
					QuateTra(
						id = "rating",
						ordinal = -3,
						name = languageWords.common.titles?.get("rating") as String?,
						icon = 61835
					)
				)
			
			
			if (appData.tabBar?.tabs?.firstOrNull { it.type == ScreenType.Notification } == null) {
				items.add(
					QuateTra(
						id = "notifications",
						ordinal = -5,
						name = languageWords.common.titles?.get("notifications") as String?,
						icon = 61330
					)
				)
				
			}
		}

		quateTra.items = items
		
		return quateTra
	}
	
	private val adapter: QuateTraRowsAdapter = QuateTraRowsAdapter().apply {
		// setHasStableIds has to run before recyclerView attaches this adapter, and the
		// declaration order makes sure it does.
		setHasStableIds(true)
		analyticsEvents = this@QuateTraSectionView.analyticsEvents
	}
	
	private val recyclerView: RecyclerView = RecyclerView(context).apply {
		layoutParams = createLinearLayoutParams(
			LayoutSize.FILL, LayoutSize.WRAP
		)
		setHasFixedSize(true)
		setItemViewCacheSize(20)
		setPadding(0, 4F.dpToPixels, 0, 0)
		adapter = this@QuateTraSectionView.adapter
		addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
		layoutManager = LinearLayoutManager(context)
	}
	
	init {
		
		orientation = LinearLayout.VERTICAL
		addView(titleView)
		addView(recyclerView)
		layoutParams = createFrameLayoutParams(
			LayoutSize.FILL, LayoutSize.WRAP
		)
		// Horizontal padding and margins are 12dp, vertical padding is 16dp, and the margin below
		// the card is 0.
		val margin = 12F.dpToPixels
		val padding = 16F.dpToPixels
		setPadding(margin, padding, margin, padding)
		setMargins(margin, padding, margin, 0)
		val strokeColor = context.resolveColor(R.color.veryLightBackgroundGrayColor)
		// Outlined card with 8dp corners and a very light grey stroke.
		background =
			ViewFactory.createGradientDrawable(
				cornerRadius = applyDimension(8F, DimensionUnit.DP),
				strokeColor = strokeColor
			)
	}
	
	/**
	 * Set by the host; while it is null, taps on guest rows do nothing. It receives the tapped row
	 * and the group's type.
	 */
	internal var argOnItemClick: ((QuateTra, QuateTra.ContactType?) -> Unit)? = null
	/**
	 * Receives the tapped row's id, or an empty string when the row has none; while null,
	 * signed-in taps are ignored.
	 */
	internal var onUserItemClick: ((String) -> Unit)? = null
	
	fun bindItems(
		isLoggedIn: Boolean,
		languageItems: ArrayList<QuateTra>?,
		currencyItems: ArrayList<QuateTra>?,
		contactItems: ArrayList<QuateTra>?
	) {
		// isLoggedIn chooses the set of rows and also, further down, which callback handles taps.
		var quateTraList: QuateTra = if (isLoggedIn) {
			getLoginList()
		} else {
			val quateTra =
				QuateTra()
			val items = arrayListOf<QuateTra>()
			quateTra.apply {
				name = languageWords.common.elements?.get("general_settings") as String?
			}
			// A null contactItems or a missing contact group falls back to an empty list, which
			// hides the matching row.
			val contactLinks =
				contactItems?.firstOrNull { contact -> contact.type == QuateTra.ContactType.ContactLinks }?.items
					?: arrayListOf()
			val pages =
				contactItems?.firstOrNull { contact -> contact.type == QuateTra.ContactType.Pages }?.items
					?: arrayListOf()
			// The language and currency pickers appear only when there is more than one option; a
			// null supported list counts as none.
			if ((schemaShared.getLanguages2().supported ?: arrayListOf()).size > 1)
				items.add(
					QuateTra(
						id = "language",
						ordinal = -6,
						name = languageWords.common.titles?.get("language") as String?,
						icon = 61990,
						onlyArrow = true,
						items = languageItems
					)
				)
			if (schemaShared.getCurrencies2().size > 1)
				items.add(
					QuateTra(
						id = "currency",
						ordinal = -7,
						name = languageWords.common.titles?.get("currency") as String?,
						icon = 60653,
						currencies = currencyItems,
						isCurrency = true
					)
				)
			
			if (contactLinks.isNotEmpty())
				items.add(
					QuateTra(
						id = "contact_us",
						ordinal = -8,
						name = languageWords.blocks.footer?.get("social") as String?,
						icon = 61420
					)
				)
			
			if (pages.isNotEmpty())
				items.add(
					QuateTra(
						id = "intro_pages",
						ordinal = -9,
						name = languageWords.common.titles?.get("profile_pages") as String?,
						icon = 60653
					)
				)
			
			// The share and rate rows are always added, so the guest list is never empty; for
			// example, one language, two currencies and no contact groups give currency, share_app
			// and rate_us.
			items.add(
				QuateTra(
					id = "share_app",
					ordinal = -10,
					name = "${languageWords.common.elements?.get("share")} ${languageWords.common.elements?.get("app")}",
					icon = 61684
				)
			)
			
			items.add(
				QuateTra(
					id = "rate_us",
					ordinal = -11,
					name =
					languageWords.mobileApp.strings?.get("rate_us") as String?,
					icon = 61835
				)
			)
			
			
			quateTra.items = items
			
			quateTra
		}
		
		val clickListener = QuateTraClickHandler(isLoggedIn, this, quateTraList)
		
		adapter.onItemClick = clickListener
		
		// The title and the list are hidden together when the group has no rows.
		titleView.visibility =
			if (quateTraList.items?.isNotEmpty() == true)
				View.VISIBLE
			else
				View.GONE
		recyclerView.visibility = if (quateTraList.items.isNullOrEmpty())
			View.GONE
		else
			View.VISIBLE
		// A null name keeps the title text from the previous bind.
		quateTraList.name?.let {
			titleView.text =
				it
		}
		// The adapter's list is cleared and refilled in place, then fully rebound.
		quateTraList.items?.let { itemsList ->
			adapter.items.apply {
				clear()
				addAll(itemsList)
			}
			adapter.notifyDataSetChanged()
		}
	}
	
}
