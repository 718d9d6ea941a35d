/*
 * Holds the image_url layout's three image views, which a subclass supplies to the constructor,
 * plus an imageUrl field for subclasses. The inflate overloads fetch the binding for image_url
 * from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_url layout; ImageUrlBinding binds them. */
public abstract class ImageUrlBase extends ViewDataBinding {
    public final android.widget.ImageView paramImageView1;
    public final android.widget.ImageView paramImageView2;
    public final android.widget.ImageView paramImageView3;
    /**
     * Nothing here assigns it, so it stays null until a subclass sets it. Being protected, it is
     * visible only to subclasses and to classes in this package.
     */
    protected String imageUrl;

    protected ImageUrlBase(Object _bindingComponent, android.view.View _root, android.widget.ImageView paramImageView1, android.widget.ImageView paramImageView2, android.widget.ImageView paramImageView3) {
        super(_root, 0, _bindingComponent);
        this.paramImageView1 = paramImageView1;
        this.paramImageView2 = paramImageView2;
        this.paramImageView3 = paramImageView3;
    }

    public static ImageUrlBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_url, root, attachToRoot);
    }

    public static ImageUrlBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_url, null, false);
    }
}
