package app.ui.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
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

    init {
        if (!isInEditMode) Injector.inject(this)
    }
}
