/*
 * Holds the save_footer2 layout's save button, icon, list and text as typed fields, plus a public
 * languageWords field. Two factories inflate the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the save_footer2 layout; SaveFooterBinding2 binds them. */
public abstract class AbstractSaveFooterBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView saveButton;
    /**
     * The fields keep their layout-style names: view3 is the icon, view5 the list and view2 the
     * text.
     */
    public final com.elmerio.views.widgets.ElmerioIcons view3;
    public final androidx.recyclerview.widget.RecyclerView view5;
    public final com.elmerio.views.widgets.ElmerioTextView view2;
    /**
     * A plain public field with no setter. Assigning it does not call invalidateAll.
     */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * After saveButton the arguments run view3, view5, view2, not in numeric order. Callers must
     * match this sequence.
     */
    protected AbstractSaveFooterBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView saveButton, com.elmerio.views.widgets.ElmerioIcons view3, androidx.recyclerview.widget.RecyclerView view5, com.elmerio.views.widgets.ElmerioTextView view2) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        this.view3 = view3;
        this.view5 = view5;
        this.view2 = view2;
    }

    public static AbstractSaveFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.save_footer2, root, attachToRoot);
    }

    public static AbstractSaveFooterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the root take effect only when a
        // container adds it.
        return DataBindingUtil.inflate(inflater, R.layout.save_footer2, null, false);
    }
}
