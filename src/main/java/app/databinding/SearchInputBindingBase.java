/*
 * Holds the search input's field and its text button, plus the words a subclass binds into them.
 * The inflate methods build it from search_input2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the search_input2 layout; SearchInputBinding2 binds them. */
public abstract class SearchInputBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioEditText input;
    public final com.elmerio.views.widgets.ElmerioTextView button;
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * Unlike its sibling bases, this constructor takes the binding component last, so subclasses
     * must pass it after the two views.
     */
    protected SearchInputBindingBase(android.view.View _root, com.elmerio.views.widgets.ElmerioEditText input, com.elmerio.views.widgets.ElmerioTextView button, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.input = input;
        this.button = button;
    }

    public static SearchInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_input2, root, attachToRoot);
    }

    /**
     * Without a parent, the root's layout_ attributes are dropped until the view is added
     * somewhere.
     */
    public static SearchInputBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_input2, null, false);
    }
}
