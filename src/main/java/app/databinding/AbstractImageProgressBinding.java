/*
 * Holds the image_progress layout's image, icon, progress bar and text as typed fields. The two
 * inflate factories go through DataBindingUtil. No variables are declared, so showing or hiding
 * the progress bar and filling the image is left to the caller through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_progress layout; ImageProgressBinding binds them. */
public abstract class AbstractImageProgressBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.ProgressBar progressBar;
    public final com.elmerio.views.widgets.ElmerioTextView textView;

    /**
     * The two image views differ in type: imageView is a plain ImageView and iconView an
     * AppCompatImageView. The order of the arguments decides which one is which.
     */
    protected AbstractImageProgressBinding(Object _bindingComponent, android.view.View _root, android.widget.ImageView imageView, androidx.appcompat.widget.AppCompatImageView iconView, android.widget.ProgressBar progressBar, com.elmerio.views.widgets.ElmerioTextView textView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public static AbstractImageProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil maps to image_progress, adding its view to root when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.image_progress, root, attachToRoot);
    }

    public static AbstractImageProgressBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflated root carries no LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.image_progress, null, false);
    }
}
