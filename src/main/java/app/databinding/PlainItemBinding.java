/*
 * Abstract data binding base for linear_item. It holds the single text view that a subclass passes
 * in as label, and its inflate helpers create that subclass through DataBindingUtil. It has no
 * variables, so callers set the label's text directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views of the linear_item layout (a rounded text, such as a search history entry); LinearItemBinding binds them. */
public abstract class PlainItemBinding extends ViewDataBinding {
    /**
     * The one view of the row; its text and clicks are set by whoever uses the binding.
     */
    public final com.elmerio.views.widgets.ElmerioTextView label;

    protected PlainItemBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView label) {
        super(_root, 0, _bindingComponent);
        this.label = label;
    }

    /**
     * Returns the mapper's binding for linear_item, cast to this base at the call site.
     */
    public static PlainItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.linear_item, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes apply only once the view is added with params.
     */
    public static PlainItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.linear_item, null, false);
    }
}
