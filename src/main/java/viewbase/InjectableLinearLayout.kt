/*
 * A LinearLayout base that reaches the app's object graph from its own context. Subclasses mark
 * the flag after taking their objects, so they can tell whether that already happened.
 */
package viewbase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.filters.AppComponentHolder

/**
 * The LinearLayout base of the app's hand-injected views (as a generated Hilt_ view base): a view
 * takes what it needs from generatedComponent() once, marking [injected]. [kind] tells the views
 * that share this base apart.
 */
open class InjectableLinearLayout(context: Context, attrs: AttributeSet?, val kind: Int) : LinearLayout(context, attrs) {

    /**
     * Protected, so only subclasses set it; it starts false for each new view.
     */
    protected var injected = false

    /** The app's component holder (as a generated Hilt_ view's generatedComponent()). */
    fun generatedComponent(): Any = AppComponentHolder.from(context)
}
