/*
 * Holds a row's views as final fields set in parameter order: an icon, three image views, a title
 * and the container. The factories inflate the image_icon layout in or out of a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_icon layout; ImageIconBinding binds them. */
public abstract class BaseImageBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    /**
     * An icon view; the three image views are appCompatImageView, imageArrow and imageForward.
     */
    public final com.elmerio.views.widgets.ElmerioIcons image;
    public final androidx.appcompat.widget.AppCompatImageView imageArrow;
    /**
     * A plain ImageView, while the other two image views are AppCompat ones.
     */
    public final android.widget.ImageView imageForward;
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    public final com.elmerio.views.widgets.ElmerioTextView title;

    /**
     * appCompatImageView and imageArrow share a type, so swapping them still compiles but binds
     * the wrong view.
     */
    protected BaseImageBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView appCompatImageView, com.elmerio.views.widgets.ElmerioIcons image, androidx.appcompat.widget.AppCompatImageView imageArrow, android.widget.ImageView imageForward, androidx.constraintlayout.widget.ConstraintLayout mainContainer, com.elmerio.views.widgets.ElmerioTextView title) {
        super(_root, 0, _bindingComponent);
        this.appCompatImageView = appCompatImageView;
        this.image = image;
        this.imageArrow = imageArrow;
        this.imageForward = imageForward;
        this.mainContainer = mainContainer;
        this.title = title;
    }

    public static BaseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_icon, root, attachToRoot);
    }

    public static BaseImageBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.image_icon, null, false);
    }
}
