/*
 * Holds the views of a card: a ConstraintLayout container, a ShapeableImageView, title, subtitle
 * and footer text views, and a text-with-icon action view. The views are fixed at construction.
 * The static inflate returns the binding that DataBindingUtil builds for blog_article_item, typed
 * as this class.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding
{
    public static final int BIND_VERSION = 0;
    public final ConstraintLayout container;
    public final ShapeableImageView image;
    public final ElmerioTextView title;
    public final ElmerioTextWithIconView action;
    public final ElmerioTextView subtitle;
    public final ElmerioTextView footer;
    
    /**
     * In this constructor the root view comes first and the component o comes last, and action
     * follows footer in the argument list, so callers must match this order rather than the field
     * order.
     */
    public ProfileBinding(final View view, final ConstraintLayout container, final ShapeableImageView image, final ElmerioTextView title, final ElmerioTextView subtitle, final ElmerioTextView footer, final ElmerioTextWithIconView action, final Object o) {
        // 0 means no observable local fields are tracked for this binding.
        super(view, 0, o);
        this.image = image;
        this.container = container;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    /** Inflates the article card (layout blog_article_item). */
    public static ProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.blog_article_item, parent, attachToParent);
    }
}
