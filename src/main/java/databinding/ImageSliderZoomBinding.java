/*
 * Keeps the zoom sheet's close button, full-width slider, its pager indicator and the thumbnail
 * list, each found once from the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding of layout/image_slider_zoom, the zoomed image slider (ImageSliderZoomSheetFragment):
 * close, the pictures at full width with their indicator, and the thumbnail strip.
 */
public final class ImageSliderZoomBinding extends ViewsOnlyBinding {
    public final ElmerioIcons btnClose;
    public final RecyclerView rvImageSlider;
    public final PagerIndicator pagerIndicator;
    public final RecyclerView rvImages;

    public ImageSliderZoomBinding(View root) {
        super(root);
        // Fields carry role names while the layout ids use a zoom prefix (zoomClose becomes
        // btnClose and so on), so renaming an id means changing its lookup here.
        btnClose = root.findViewById(R.id.zoomClose);
        rvImageSlider = root.findViewById(R.id.zoomSlider);
        pagerIndicator = root.findViewById(R.id.zoomIndicator);
        rvImages = root.findViewById(R.id.zoomThumbnails);
    }

    public static ImageSliderZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil does the inflation, with the attach flag passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.image_slider_zoom, parent, attachToParent);
    }
}
