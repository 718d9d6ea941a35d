/*
 * Shows a place option in the options list and handles its two actions: asking the owner for a
 * place and drawing the chosen place on a map. The row's single onAction callback is also exposed
 * as onOptionSelected, which setLocationClick calls through this class's OptionChipViewHolder
 * alias. showOptionPlace reads the coordinates from the option's answers and moves the map only
 * when both of them parse.
 */
package app.productoptions.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MapCardBinding
import app.filters.LayoutSize
import app.filters.createSize
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A place option's row of a product's options list (ProductOptionsAdapter): its name, the button
 * that asks for a place ([onAction] with the option's id, name and false), and the place chosen on
 * a small map.
 */
class MapOptionViewHolder(val binding: MapCardBinding) : RecyclerView.ViewHolder(binding.root) {
    var onAction: ((Any?, Any?, Any?) -> Unit)? = null
    var option: ProductOption? = null
    /**
     * Loaded once per holder.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context).load()

    /** The name the dispatcher's map branch (ClickDispatcher kind 6) calls [onAction] by. */
    val onOptionSelected get() = onAction

    init {
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
    }
}

/* The map card's views under the names the options list gives them (MapCardBinding names them otherwise). */
val MapCardBinding.tvSetLocation get() = actionLabel
val MapCardBinding.tvLocation get() = titleIcon
val MapCardBinding.tvSectionTitle get() = titleText
val MapCardBinding.tvSectionSubtitle get() = subtitleText
val MapCardBinding.cardMapView get() = cardContainer

/** A place option's button tapped (ClickDispatcher kind 6): the row asks for a place. */
internal fun setLocationClick(holder: OptionChipViewHolder, option: ProductOption) {
    // Passes the option's id and name, with false as the third argument.
    holder.onOptionSelected?.invoke(option.id, option.name, false)
}

/**
 * Shows the place chosen for [option] (its inputValues: latitude, longitude) on the row's map, with
 * a marker (DelayedLocationTask kind 2, once the card is laid out).
 */
internal fun showOptionPlace(holder: MapOptionViewHolder, option: ProductOption) {
    // Both coordinates must parse as doubles, or the map is left untouched; for example, values
    // named "24.7" and "46.7" give LatLng(24.7, 46.7).
    val latitude = option.inputValues?.getOrNull(0)?.name?.toDoubleOrNull() ?: return
    val longitude = option.inputValues?.getOrNull(1)?.name?.toDoubleOrNull() ?: return
    val place = LatLng(latitude, longitude)
    // The MapView must get onCreate before getMapAsync; null means there is no saved state.
    holder.binding.mapView.onCreate(null)
    holder.binding.mapView.getMapAsync { map ->
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15f))
        map.addMarker(MarkerOptions().position(place))
    }
}
