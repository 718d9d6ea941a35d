package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the rating_stars layout; RatingStarsBinding binds them. */
public abstract class RatingFilterBinding extends ViewDataBinding {
    public final com.elmerio.views.StarRadioButton star1;
    public final com.elmerio.views.StarRadioButton star2;
    public final com.elmerio.views.StarRadioButton star3;
    public final com.elmerio.views.StarRadioButton star4;
    public final com.elmerio.views.StarRadioButton star5;

    protected RatingFilterBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.StarRadioButton star1, com.elmerio.views.StarRadioButton star2, com.elmerio.views.StarRadioButton star3, com.elmerio.views.StarRadioButton star4, com.elmerio.views.StarRadioButton star5) {
        super(_root, 0, _bindingComponent);
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    public static RatingFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rating_stars, root, attachToRoot);
    }

    public static RatingFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rating_stars, null, false);
    }
}
