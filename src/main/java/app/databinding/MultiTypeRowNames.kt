/*
 * Kotlin extension properties that give the generic view names of the rows' bindings the meanings
 * their adapters use. Holder code can then read brand, icon, action and product fields without
 * knowing the layout's own ids. Each getter returns the underlying view on every read, with no
 * caching or conversion.
 */
package app.databinding

/* The rows' views of MultiTypeListAdapter under the names its modes give them. */

/** A loyalty brand's row (mode 6, BrandItemBinding, layout image_text_item). */
val BrandItemBinding.logo get() = view1
/**
 * In the brand row, view1 is the logo and view2 is the name.
 */
val BrandItemBinding.nameText get() = view2

/** A store document's icon (mode 9, BaseIconBinding, layout icons). */
val BaseIconBinding.iconView get() = icons

/** An order action's row (mode 11, ActionItemBinding2, layout single_text). */
val ActionItemBinding2.iconText get() = view1

/** The menu's product row (modes 10 and the others, AccountHeaderBinding, layout account_header; ui.adapter.ProductViewHolder's names). */
val AccountHeaderBinding.ivProduct get() = avatar
/**
 * In the product row, the container view is the add-to-cart control, so anything set on
 * btnAddToCart lands on that container.
 */
val AccountHeaderBinding.btnAddToCart get() = container
val AccountHeaderBinding.tvName get() = name
/**
 * The rating view carries the calories and sections carries the offer, so code that still uses the
 * layout's own names writes to the same views.
 */
val AccountHeaderBinding.tvCalories get() = rating
val AccountHeaderBinding.tvOffer get() = sections
val AccountHeaderBinding.tvBadgeCount get() = statsBadgeLabel
val AccountHeaderBinding.tvPrice get() = statsBalanceText
val AccountHeaderBinding.tvPreviousPrice get() = statsCouponText
val AccountHeaderBinding.tvSoldOut get() = statsPointsText

/** A product's row of a products list with a footer (MultiTypeAdapter mode 2, ItemProductBinding, layout image_text_list). */
val ItemProductBinding.ivProduct get() = imageView
/**
 * The same product names as the menu row, mapped onto a different layout. Code that reads
 * ivProduct, tvName and tvPrice works with either binding type.
 */
val ItemProductBinding.tvName get() = labelView
val ItemProductBinding.tvPrice get() = valueView
/**
 * footerView shows the previous price in this mode, so any footer text set through the binding's
 * own name appears in that place.
 */
val ItemProductBinding.tvPreviousPrice get() = footerView
