/*
 * Keeps the five star buttons of the rating filter layout in one abstract data binding and leaves
 * the pass to its subclass. It declares no variables, so nothing has to be set after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the rating_stars layout; RatingStarsBinding binds them. */
public abstract class RatingFilterBinding extends ViewDataBinding {
    /**
     * Five separate star buttons, r1 through r5; this class puts them in no group and sets no
     * listener on them.
     */
    public final com.elmerio.views.StarRadioButton r1;
    public final com.elmerio.views.StarRadioButton r2;
    public final com.elmerio.views.StarRadioButton r3;
    public final com.elmerio.views.StarRadioButton r4;
    public final com.elmerio.views.StarRadioButton r5;

    protected RatingFilterBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.StarRadioButton r1, com.elmerio.views.StarRadioButton r2, com.elmerio.views.StarRadioButton r3, com.elmerio.views.StarRadioButton r4, com.elmerio.views.StarRadioButton r5) {
        super(_root, 0, _bindingComponent);
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.r4 = r4;
        this.r5 = r5;
    }

    public static RatingFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.rating_stars, root, attachToRoot);
    }

    /**
     * Parentless and unattached; the caller places the stars and gives them layout parameters.
     */
    public static RatingFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rating_stars, null, false);
    }
}
