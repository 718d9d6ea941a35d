package com.elmerio.features.menuTheme.addNewAddress

import androidx.fragment.app.DialogFragment
import app.filters.ViewFactory
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

/** GoogleMap.animateCamera under its shrunken name. */
internal fun GoogleMap.d(update: CameraUpdate) = animateCamera(update)

/** GoogleMap.setOnCameraIdleListener under its shrunken name. */
internal fun GoogleMap.e(listener: () -> Unit) = setOnCameraIdleListener { listener() }

/** DialogFragment.dismiss under its shrunken name. */
internal fun DialogFragment.s() = dismiss()

/** A rounded rectangle of [radius] filled with [color]. */
internal fun ViewFactory.createGradientDrawable(radius: Float, color: Int) =
    createGradientDrawable(cornerRadius = radius, fillColor = color)
