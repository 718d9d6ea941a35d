/*
 * Keeps the thumbnail layout's three image views and the picture address in one abstract data
 * binding, and leaves the bindings pass to its subclass. Callers get an instance from one of the
 * two inflate factories and hand the address in through setImage. getImage returns whatever was
 * last set, or null before the first call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the product_image3 layout; ProductImageBinding3 binds them. */
public abstract class ProductImageBindingBase extends ViewDataBinding {
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final com.google.android.material.imageview.ShapeableImageView shapeableImage;
    /**
     * Written by setImage and returned by getImage; it stays null until an address is set.
     */
    protected String mImageUrl;

    /** The layout's marker, which the thumbnails' adapter reads before it inflates the layout. */
    public static final int layoutMarker = 0;

    protected ProductImageBindingBase(android.view.View _root, android.widget.ImageView firstImage, android.widget.ImageView secondImage, com.google.android.material.imageview.ShapeableImageView shapeableImage, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.shapeableImage = shapeableImage;
    }

    /** The address of the picture shown. */
    public String getImage() {
        return mImageUrl;
    }

    public void setImage(String url) {
        mImageUrl = url;
    }

    public static ProductImageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image3, root, attachToRoot);
    }

    /**
     * Inflates with no parent and unattached, so the root gets no layout parameters from a parent.
     * The caller must add it to a view group itself.
     */
    public static ProductImageBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image3, null, false);
    }
}
