/*
 * Holds the product_image layout's views for one product image: the image itself, a background, a
 * dark overlay, two indicators, an icon and a title. A subclass passes them to the constructor,
 * which only stores them. The inflate overloads obtain the binding for product_image from the
 * data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the product_image layout; ProductImageBinding binds them. */
public abstract class ImageOptionBinding extends ViewDataBinding {
    public final android.widget.ImageView backgroundImage;
    /**
     * Keeps its name, checkindicator, as it stands; it is a separate view from selectedIndicator,
     * and both are plain ImageViews.
     */
    public final android.widget.ImageView checkindicator;
    public final android.view.View darkOverlay;
    public final com.google.android.material.imageview.ShapeableImageView productImageView;
    public final com.elmerio.views.widgets.ElmerioIcons productImagesIcon;
    public final android.widget.ImageView selectedIndicator;
    public final com.elmerio.views.widgets.ElmerioTextView selectTitleText;

    /**
     * The three ImageView arguments (backgroundImage, checkindicator and selectedIndicator) share
     * a type, so only their position pairs each one with its field; swapping two still compiles.
     */
    protected ImageOptionBinding(Object _bindingComponent, android.view.View _root, android.widget.ImageView backgroundImage, android.widget.ImageView checkindicator, android.view.View darkOverlay, com.google.android.material.imageview.ShapeableImageView productImageView, com.elmerio.views.widgets.ElmerioIcons productImagesIcon, android.widget.ImageView selectedIndicator, com.elmerio.views.widgets.ElmerioTextView selectTitleText) {
        super(_root, 0, _bindingComponent);
        this.backgroundImage = backgroundImage;
        this.checkindicator = checkindicator;
        this.darkOverlay = darkOverlay;
        this.productImageView = productImageView;
        this.productImagesIcon = productImagesIcon;
        this.selectedIndicator = selectedIndicator;
        this.selectTitleText = selectTitleText;
    }

    public static ImageOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image, root, attachToRoot);
    }

    public static ImageOptionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image, null, false);
    }
}
