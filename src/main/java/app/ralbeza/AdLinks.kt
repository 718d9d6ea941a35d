/*
 * Turns a tapped store shell ad into navigation, taking the name, url and id from the ad's type
 * object. External links go to openUrl, and names that match a deep-link kind go to the shell's
 * handleDeepLink.
 */
package app.ralbeza

import app.filters.openUrl
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.AdModel
import com.elmerio.models.DeepLinking

/**
 * An ad of the store shell tapped: an external link opens in the browser; an ad naming a screen
 * (product, category, page, offers ...) opens it as a deep link of that kind with the ad's id
 * (the same screens AdClickHandler opens from the payment sheet). An ad of another kind does
 * nothing.
 */
fun openAd(fragment: RalbeZaFragment, ad: AdModel) {
    val type = ad.type ?: return
    // A missing url is passed to openUrl as an empty string.
    if (type.name == "external_link") return fragment.requireContext().openUrl(type.url ?: "")
    // The name is matched against the DeepLinkType constants ignoring case, so "page" matches
    // PAGE; no match ends the call.
    val kind = DeepLinking.DeepLinkType.values().firstOrNull { it.name.equals(type.name, ignoreCase = true) } ?: return
    // A missing id becomes 0 and is used both as the numeric id and, as text, as decodeId.
    fragment.handleDeepLink(
        DeepLinking(id = type.id ?: 0L, type = kind, idType = DeepLinking.DeepLinkIdType.ReadyId, decodeId = (type.id ?: 0L).toString())
    )
}
