/*
 * Builds each store-feature row in code. An empty StoreFeatureView gets one of three layouts
 * inflated into it according to design, and then its four child views are looked up and styled and
 * its size is set. Binding only hands the StoreFeatures item at that position to the view's
 * setItem.
 */
package homepage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.views.widgets.ElmerioIcons
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.HomePageModel
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.ViewFactory.createGradientDrawable
import app.filters.createSize
import app.filters.resolveDimension as getResColor
import app.filters.getScreenSize
import app.filters.themeColor
import app.home.ui.StoreFeatureView
import app.home.ui.StoreFeatureViewHolder

class StoreFeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    var design = HomePageModel.StoreFeatureDesign.Detail

    override fun getItemCount(): Int = this.items.size
    /**
     * Ids come from the hash of each item's id, so every item must be a StoreFeatures, and two ids
     * with equal hashes give the same item id.
     */
    override fun getItemId(position: Int): Long =
        (this.items[position] as HomePageModel.StoreFeatures).id.hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // viewType is ignored and design is read only here, so changing design later affects only
        // views created after the change.
        val design = this.design
        val storeFeatureView = StoreFeatureView(context)
        // Detail and Icon rows fill the parent's width and wrap their height.
        var layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        when (design) {
            HomePageModel.StoreFeatureDesign.Detail -> {
                View.inflate(context, R.layout.item_store_features, storeFeatureView)
            }
            HomePageModel.StoreFeatureDesign.Icon -> {
                View.inflate(context, R.layout.item_store_features_icon, storeFeatureView)
            }
            // For example, a screen-size value of 1300 gives 1300 / 3.25 = 400 px; toInt drops any
            // fraction.
            HomePageModel.StoreFeatureDesign.Scroll -> {
                // Scrolling cards take a fixed share of the screen width
                layoutParams = createSize(heightValue = LayoutSize.WRAP, fixedWidth = (getScreenSize().second / 3.25).toInt())
                View.inflate(context, R.layout.item_store_features_scroll, storeFeatureView)
            }
        }

        // Each of the three layouts must contain container, tv_title, tv_body and ic_icon, or the
        // `!!` lookups throw.
        storeFeatureView.container = storeFeatureView.findViewById<ConstraintLayout>(R.id.container)!!
        storeFeatureView.tvTitle = storeFeatureView.findViewById<TextView>(R.id.tv_title)!!
        storeFeatureView.tvBody = storeFeatureView.findViewById<TextView>(R.id.tv_body)!!
        storeFeatureView.tvIcon = storeFeatureView.findViewById<ElmerioIcons>(R.id.ic_icon)!!

        storeFeatureView.container.background = createGradientDrawable(cornerRadius = applyDimension(8.0f, DimensionUnit.DP), fillColor = -1)
        // The icon gets a 120dp corner radius on a gray_100 fill, with its text in themeColor.
        storeFeatureView.tvIcon.background = createGradientDrawable(cornerRadius = applyDimension(120.0f, DimensionUnit.DP), fillColor = storeFeatureView.getResColor(R.color.gray_100))
        storeFeatureView.tvIcon.setTextColor(themeColor)
        storeFeatureView.layoutParams = layoutParams
        return StoreFeatureViewHolder(storeFeatureView)
    }

    /**
     * The holder must be a StoreFeatureViewHolder and the item a StoreFeatures, or the casts
     * throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreFeatureViewHolder).theView.setItem(
            items[position] as HomePageModel.StoreFeatures
        )
    }
}
