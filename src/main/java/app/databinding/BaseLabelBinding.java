/*
 * Holds the label layout's icon and three text views as final fields, named by number, and
 * inflates that layout into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the label layout; LabelBinding binds them. */
public abstract class BaseLabelBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView view4;
    /**
     * view1 is the only icon; view2 to view4 are text views.
     */
    public final com.elmerio.views.widgets.ElmerioIcons view1;
    public final com.elmerio.views.widgets.ElmerioTextView view3;
    public final com.elmerio.views.widgets.ElmerioTextView view2;

    /**
     * The parameters run view4, view1, view3, view2; the three text views share a type, so a
     * misordered call still compiles and binds the wrong text.
     */
    protected BaseLabelBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView view4, com.elmerio.views.widgets.ElmerioIcons view1, com.elmerio.views.widgets.ElmerioTextView view3, com.elmerio.views.widgets.ElmerioTextView view2) {
        super(_root, 0, _bindingComponent);
        this.view4 = view4;
        this.view1 = view1;
        this.view3 = view3;
        this.view2 = view2;
    }

    public static BaseLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.label, root, attachToRoot);
    }

    public static BaseLabelBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.label, null, false);
    }
}
