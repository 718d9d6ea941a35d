/*
 * Row view that shows a store feature's icon glyph, title and subtitle. Its four view fields are
 * lateinit and must be assigned by whoever builds it before setItem runs. A null context throws in
 * the constructor.
 */
package app.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.filters.codePointToString
import com.elmerio.models.HomePageModel
import com.elmerio.views.widgets.ElmerioIcons

@SuppressLint("ViewConstructor")
class StoreFeatureView(context: Context?) : ConstraintLayout(context!!) {
    lateinit var container: ConstraintLayout
    lateinit var tvIcon: ElmerioIcons
    lateinit var tvTitle: TextView
    lateinit var tvBody: TextView

    /**
     * A null item leaves the views unchanged. A null icon passes null as the icon text.
     */
    internal fun setItem(item: HomePageModel.StoreFeatures?) {
        if (item != null) {
            tvIcon.text = item.icon?.codePointToString()
            tvTitle.text = item.mainTitle
            tvBody.text = item.subTitle
        }
    }
}
