/*
 * Holds the delete_account sheet's two action texts, message and title as typed fields, plus the
 * LanguageWords variable, which is set through setLanguageWords. There are two ways to obtain one:
 * inflate the layout through DataBindingUtil, or wrap an already inflated view with bind. Callers
 * should set the words after obtaining the binding so the texts get filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the delete_account layout (the delete-account sheet, DeleteAccountSheetFragment); DeleteAccountBinding binds them. */
public abstract class AbstractDeleteAccountBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView btnDelete;
    public final com.elmerio.views.widgets.ElmerioTextView btnCancel;
    public final com.elmerio.views.widgets.ElmerioTextView messageView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * Protected and changed only by setLanguageWords, so each change goes together with
     * invalidateAll.
     */
    protected com.elmerio.models.LanguageWords languageWords;

    protected AbstractDeleteAccountBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView btnDelete, com.elmerio.views.widgets.ElmerioTextView btnCancel, com.elmerio.views.widgets.ElmerioTextView messageView, com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /** The store's words the sheet shows; the bindings run again. */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Runs after the assignment so the new words are the ones read when the bindings are
        // evaluated.
        invalidateAll();
    }

    /** The binding of an inflated delete_account, its views looked up by id. */
    public static AbstractDeleteAccountBinding bind(View root) {
        // Passes a null binding component and the four views in the same order this class's
        // constructor takes them. An id not found under root leaves its field null, since
        // findViewById returns null for it.
        return new DeleteAccountBinding(null, root, root.findViewById(R.id.btnDelete), root.findViewById(R.id.btnCancel),
                root.findViewById(R.id.messageView), root.findViewById(R.id.titleView));
    }

    public static AbstractDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies the LayoutParams for the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.delete_account, root, attachToRoot);
    }

    public static AbstractDeleteAccountBinding inflate(LayoutInflater inflater) {
        // With no parent, the view has no LayoutParams until it is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.delete_account, null, false);
    }
}
