package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the delete_account layout; DeleteAccountBinding binds them. */
public abstract class AbstractDeleteAccountBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView cancelButton;
    public final com.elmerio.views.widgets.ElmerioTextView messageView;
    public final com.elmerio.views.widgets.ElmerioTextView deleteButton;
    protected com.elmerio.models.LanguageWords languageWords;

    protected AbstractDeleteAccountBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView cancelButton, com.elmerio.views.widgets.ElmerioTextView messageView, com.elmerio.views.widgets.ElmerioTextView deleteButton) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.deleteButton = deleteButton;
    }

    public static AbstractDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_account, root, attachToRoot);
    }

    public static AbstractDeleteAccountBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_account, null, false);
    }
}
