/*
 * Holds the rating2 layout's views, a LinearLayout container with a rating icon and two texts, as
 * final fields that a subclass sets. The static inflate methods inflate rating2 through
 * DataBindingUtil and return its binding cast to this type. The cast throws ClassCastException if
 * the layout maps to another binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the rating2 layout; RatingBinding2 binds them. */
public abstract class BaseRatingBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final com.elmerio.views.widgets.ElmerioIcons ratingIcon;
    public final com.elmerio.views.widgets.ElmerioTextView rateText;
    public final com.elmerio.views.widgets.ElmerioTextView ratingText;

    protected BaseRatingBinding(Object _bindingComponent, android.view.View _root, android.widget.LinearLayout container, com.elmerio.views.widgets.ElmerioIcons ratingIcon, com.elmerio.views.widgets.ElmerioTextView rateText, com.elmerio.views.widgets.ElmerioTextView ratingText) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.ratingIcon = ratingIcon;
        this.rateText = rateText;
        this.ratingText = ratingText;
    }

    /**
     * Root supplies the layout params, and attachToRoot decides whether the view is added to it
     * now.
     */
    public static BaseRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rating2, root, attachToRoot);
    }

    public static BaseRatingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rating2, null, false);
    }
}
