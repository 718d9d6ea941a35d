/*
 * Holds the image_card layout's views: the card image, a placeholder image, an error image and the
 * card's container, each passed in by a subclass and stored unchanged. Both inflate overloads
 * fetch the binding for image_card from the data-binding library; one takes a parent and an attach
 * flag, the other uses neither.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_card layout; ImageCardBinding binds them. */
public abstract class ImageCardBindingBase extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView cardImage;
    public final androidx.appcompat.widget.AppCompatImageView placeholder;
    public final android.widget.ImageView errorImage;
    public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;

    protected ImageCardBindingBase(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView cardImage, androidx.appcompat.widget.AppCompatImageView placeholder, android.widget.ImageView errorImage, androidx.constraintlayout.widget.ConstraintLayout cardContainer) {
        super(_root, 0, _bindingComponent);
        this.cardImage = cardImage;
        this.placeholder = placeholder;
        this.errorImage = errorImage;
        this.cardContainer = cardContainer;
    }

    public static ImageCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_card, root, attachToRoot);
    }

    /**
     * Same as inflate(inflater, null, false): the root is not attached, and it gets no layout
     * params from a parent.
     */
    public static ImageCardBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_card, null, false);
    }
}
