/*
 * A footer view with words loaded once and a settable tap callback.
 */
package loadmore

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords

/** A products list's "display all" footer (MultiTypeAdapter mode 2): a tap calls [onGetMoreClick]. */
class LoadMoreView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val languageWords: LanguageWords = LanguageWordsLoader(context, 1).load()

    /**
     * The setter's JVM name is changed so it does not clash with setOnGetMoreClick below, which
     * takes a non-null lambda.
     */
    @set:JvmName("assignOnGetMoreClick")
    var onGetMoreClick: (() -> Unit)? = null

    fun setOnGetMoreClick(listener: () -> Unit) {
        onGetMoreClick = listener
    }
}
