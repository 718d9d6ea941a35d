/*
 * Holds the two texts of the two_text layout as typed fields. Two factories inflate the layout
 * through DataBindingUtil. No variables are declared, so callers set both texts themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the two_text layout; TwoTextBinding binds them. */
public abstract class AbstractTextPairBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView firstText;
    public final com.elmerio.views.widgets.ElmerioTextView secondText;

    /**
     * The first text argument goes to firstText and the second to secondText. Both have the same
     * type, so nothing catches a swap.
     */
    protected AbstractTextPairBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView firstText, com.elmerio.views.widgets.ElmerioTextView secondText) {
        super(_root, 0, _bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static AbstractTextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.two_text, root, attachToRoot);
    }

    public static AbstractTextPairBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root gets no LayoutParams until it is added to a container.
        return DataBindingUtil.inflate(inflater, R.layout.two_text, null, false);
    }
}
