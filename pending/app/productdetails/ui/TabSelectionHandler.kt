/*
 * Routes TabLayout events to one of three behaviours chosen by kind. Kind 0 goes to
 * ProductDetailsTabSelection, kind 1 is handled inline for LoginFragment, and any other value goes
 * to LoyaltyTabSelection. For kind 1, selecting a tab picks the phone or email input, shows only
 * that one, and enables the submit button when the shown input holds text.
 */
package app.productdetails.ui

import app.databinding.LoginBinding
import app.filters.applyTypeface
import app.filters.themeColor
import app.filters.resolveDimension
import app.loyalty.ui3.LoyaltyTabsHolder
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView

/**
 * Tab selection listener shared by three screens; [kind] picks which screen's behaviour applies
 * and [target] is that screen's owner.
 */
class TabSelectionHandler(
  private val target: Any,
  private val tabLayout: TabLayout,
  private val kind: Int,
) : TabLayout.OnTabSelectedListener {

  private fun onTabFocusIn(tab: TabLayout.Tab?) = Unit

  private fun onTabFocusOut(tab: TabLayout.Tab?) = Unit

  private fun onTabDetach(tab: TabLayout.Tab?) = Unit

  override fun onTabSelected(tab: TabLayout.Tab?) {
    when (kind) {
      // A new delegate is built on each event, so no delegate state carries over between
      // selections.
      0 -> ProductDetailsTabSelection(target, tabLayout, kind).onTabSelected(tab)
      1 -> {
        // A null tab or a tag that is not a Boolean falls back to true, which means the phone
        // input. For example, a tag of "x" gives true.
        val isEnabledByDefault = tab?.tag as? Boolean ?: true
        target as LoginFragment
        // The flag is stored on the fragment first because the visibility and button steps below
        // read it back from there.
        target.isEnabledByDefault = isEnabledByDefault
        ((target.binding as LoginBinding?))?.loadingView?.visibility = View.GONE
        (tab?.customView as? ElmerioTextView)?.setTextColor(themeColor)
        ((target.binding as LoginBinding?))?.phoneView?.visibility =
          if (target.isEnabledByDefault) View.VISIBLE else View.GONE
        ((target.binding as LoginBinding?))?.emailView?.visibility =
          if (target.isEnabledByDefault) View.GONE else View.VISIBLE
        // If the binding or the input view is null, the Elvis operator gives false and the button
        // is disabled.
        if (target.isEnabledByDefault) {
          ((target.binding as LoginBinding?))?.submitButton?.setEnabledState(
            (target.binding as LoginBinding?)?.phoneView?.let {
              it.binding?.inputView?.text?.length != 0
            } ?: false,
          )
        } else {
          ((target.binding as LoginBinding?))?.submitButton?.setEnabledState(
            (target.binding as LoginBinding?)?.emailView?.let {
              (it.inputState?.editText as ElmerioEditText?)?.text?.length != 0
            } ?: false,
          )
        }
      }
      else -> app.loyalty.ui3.LoyaltyTabSelection(target, tabLayout, kind).onTabSelected(tab)
    }
  }

  // 2131099815 is the color resource used for unselected tab text.
  override fun onTabUnselected(tab: TabLayout.Tab) {
    when (kind) {
      0 -> ProductDetailsTabSelection(target, tabLayout, kind).onTabUnselected(tab)
      // For kind 1, only the text colour is reset; view visibility changes only on the next
      // selection.
      1 -> {
        (tab.customView as? ElmerioTextView)?.setTextColor(tabLayout.resolveDimension(2131099815))
      }
      else -> app.loyalty.ui3.LoyaltyTabSelection(target, tabLayout, kind).onTabUnselected(tab)
    }
  }

  /**
   * Reselecting a tab does nothing, whatever the kind.
   */
  override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
