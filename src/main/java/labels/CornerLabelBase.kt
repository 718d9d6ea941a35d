/*
 * A View base that returns the component holder, looked up from its own context on every
 * generatedComponent call. It also keeps a fixed kind number and a protected flag that subclasses
 * set after their one-time setup.
 */
package labels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.filters.AppComponentHolder

/**
 * The base of the offer cards' corner labels (their generated Hilt_ view bases): a plain view
 * whose subclass takes its dependencies by hand from generatedComponent(), once ([injected]).
 * [kind] tells which label it is.
 */
abstract class CornerLabelBase(context: Context, attrs: AttributeSet?, val kind: Int) : View(context, attrs) {

    protected var injected = false

    /** The app's component holder (as a generated Hilt_ view's generatedComponent()). */
    fun generatedComponent(): Any = AppComponentHolder.from(context)
}

/** The discount label's component (the app's component holder, as Hilt's generated entry point). */
typealias DiscountComponentHost = AppComponentHolder
