/*
 * Wraps the image_banner layout's single image view, stored once by the constructor; the factories
 * inflate the layout into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_banner layout; ImageBannerBinding binds them. */
public abstract class BaseImageBinding2 extends ViewDataBinding {
    /**
     * Only the view is kept; no image is loaded into it here.
     */
    public final android.widget.ImageView imageView;

    protected BaseImageBinding2(Object _bindingComponent, android.view.View _root, android.widget.ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }

    public static BaseImageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_banner, root, attachToRoot);
    }

    public static BaseImageBinding2 inflate(LayoutInflater inflater) {
        // The root gets no parent here and ignores its layout attributes until it is attached.
        return DataBindingUtil.inflate(inflater, R.layout.image_banner, null, false);
    }
}
