/*
 * Runs field injection through Injector while the CardView is being built, and exposes the app
 * component holder through generatedComponent(). The secondary constructor takes a nullable
 * context, which must not be null, and passes no attribute set.
 */
package app.ui.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.filters.AppComponentHolder
import app.filters.Injector

/**
 * The card base of the app's injected views (the generated Hilt_ view bases): a CardView whose
 * @Inject fields are filled from the component while it is constructed, so a subclass's init
 * block can read them.
 */
open class BaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /** The form the injected views call (PhotosSliderView, TestimonialView ...): a context and a style attribute. */
    constructor(context: Context?, defStyleAttr: Int) : this(context!!, null, defStyleAttr)

    /** Set by a view that takes a dependency by hand from generatedComponent(), so it does so once. */
    var injected = false

    init {
        // Skipped while isInEditMode, so layout previews build the view without injecting.
        if (!isInEditMode) Injector.inject(this)
    }

    /** The app's component holder (as a generated Hilt_ view's generatedComponent()). */
    fun generatedComponent(): Any = AppComponentHolder.from(context)
}
