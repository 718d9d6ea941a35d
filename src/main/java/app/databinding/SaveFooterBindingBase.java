/*
 * Keeps the save footer's views and the words its label is bound from, and offers the layout's two
 * inflate entries. A subclass supplies the expressions that read mWords when a rebind runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the save_footer layout; SaveFooterBinding binds them. */
public abstract class SaveFooterBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView saveButton;
    public final com.elmerio.views.widgets.ElmerioIcons cancelButton;
    public final android.widget.RadioGroup container;
    public final com.elmerio.views.widgets.ElmerioTextView textLabel;
    /** The save button, as the gift messages' sheet calls it (its confirm button). */
    public final com.elmerio.views.widgets.ElmerioButtonView confirmButton;
    /**
     * Null until setModel is called; the subclass's bindings read it on each rebind.
     */
    protected com.elmerio.models.LanguageWords mWords;

    protected SaveFooterBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView saveButton, com.elmerio.views.widgets.ElmerioIcons cancelButton, android.widget.RadioGroup container, com.elmerio.views.widgets.ElmerioTextView textLabel) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        // confirmButton is given the same view as saveButton, so text or listeners set through
        // either name reach the one button.
        this.confirmButton = saveButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.textLabel = textLabel;
    }

    /** The words the save button's label is read from. */
    public com.elmerio.models.LanguageWords getModel() {
        return mWords;
    }

    /**
     * Stores the words as given, null included, and marks every binding dirty. The next rebind
     * then reapplies the label without the caller asking for it.
     */
    public void setModel(com.elmerio.models.LanguageWords words) {
        mWords = words;
        invalidateAll();
    }

    public static SaveFooterBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout params and the view is not added.
        // With true, DataBindingUtil adds it to root.
        return DataBindingUtil.inflate(inflater, R.layout.save_footer, root, attachToRoot);
    }

    public static SaveFooterBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.save_footer, null, false);
    }
}
