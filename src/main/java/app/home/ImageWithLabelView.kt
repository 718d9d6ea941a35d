package app.home

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.filters.LayoutSize
import app.filters.createFrameLayoutParams
import app.filters.getScreenSize
import app.filters.isTablet
import com.elmerio.views.widgets.ElmerioTextView

class ImageWithLabelView(context: Context) : FrameLayout(context) {
    val imageView = AppCompatImageView(context, null).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
        textSize = 22.0f
        gravity = Gravity.CENTER
        // -1 is 0xFFFFFFFF, opaque white.
        setTextColor(-1)
        layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.FILL, gravity = Gravity.CENTER)
    }

    init {
        addView(imageView)
        addView(titleView)

        // Height comes from the screen height (getScreenSize's first): two thirds on tablets, half on
        // phones.
        val height = if (context.isTablet()) {
            (getScreenSize().first.toDouble() / 1.5).toInt()
        } else {
            // Example: a height of 1920 gives 960 on a phone and 1280 on a tablet.
            getScreenSize().first / 2
        }

        // Width fills the parent, and the height is a fixed pixel value.
        layoutParams = createFrameLayoutParams(LayoutSize.FILL, fixedHeight = height)
    }
}
