/*
 * Holds the banner layout's single image view, looked up by id once in the constructor, with a
 * static factory that inflates the layout through the data binding utility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/banner, a banner section of the custom categories design (BannerViewHolder):
 * the category's picture.
 */
public final class BannerBinding extends ViewsOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView bannerImage;

    public BannerBinding(View root) {
        super(root);
        // Null if the inflated tree has no view with this id; the field is final, so it is never
        // looked up again.
        bannerImage = root.findViewById(R.id.bannerImage);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.banner, parent, attachToParent);
    }
}
