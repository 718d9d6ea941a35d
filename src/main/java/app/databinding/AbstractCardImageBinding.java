/*
 * Holds the card_image2 layout's views as typed public fields and offers two factories that
 * inflate the layout through DataBindingUtil. The caller gets back the binding DataBindingUtil
 * maps to that layout, with its fields already set. No variables are declared here, so this class
 * holds nothing beyond the four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the card_image2 layout; CardImageBinding2 binds them. */
public abstract class AbstractCardImageBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    /**
     * The views are assigned once, in the order they are passed. Being protected, only subclasses
     * can call this.
     */
    protected AbstractCardImageBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.card.MaterialCardView cardView, androidx.appcompat.widget.AppCompatImageView imageView, androidx.constraintlayout.widget.ConstraintLayout container, com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.cardView = cardView;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }

    public static AbstractCardImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, and the binding is still
        // returned for it.
        return DataBindingUtil.inflate(inflater, R.layout.card_image2, root, attachToRoot);
    }

    public static AbstractCardImageBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater turns none of the root's layout_ attributes into
        // LayoutParams. The container the view is later added to supplies its own instead.
        return DataBindingUtil.inflate(inflater, R.layout.card_image2, null, false);
    }
}
