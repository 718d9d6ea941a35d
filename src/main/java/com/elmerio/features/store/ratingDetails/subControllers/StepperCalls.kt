/*
 * Adapters that map the stepper's argument names onto ViewFactory's named parameters. Nothing is
 * computed; each value passes through as given, for example gradientAngle becomes cornerRadius and
 * solidColorRes becomes fillColor.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.view.View
import app.filters.ViewFactory
import app.filters.resolveDimension
import com.elmerio.models.appArchitecture.enums.FontTypeface

/*
 * The forms the stepper calls these helpers in, with the argument names it gives them: a step's
 * point is a circle ([gradientAngle] its corner radius) in [solidColorRes] with a [strokeColor] ring.
 */

fun ViewFactory.createGradientDrawable(strokeWidth: Int, strokeColor: Int, gradientAngle: Float, solidColorRes: Int) =
    createGradientDrawable(strokeWidth = strokeWidth, strokeColor = strokeColor, cornerRadius = gradientAngle, fillColor = solidColorRes)

/**
 * Passes [variant] on as the factory's fontTypeface argument.
 */
fun ViewFactory.resolveTypeface(context: Context, variant: FontTypeface) = resolveTypeface(context, fontTypeface = variant)

/** The colour resource [colorRes] in [view]'s theme. */
fun resolveDimension(view: View, colorRes: Int): Int = view.resolveDimension(colorRes)
