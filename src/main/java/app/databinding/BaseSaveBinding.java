/*
 * Holds the button_group sheet's views: a title, a close icon, a radio group of choices and a
 * confirm button. A subclass finds them, passes them in and implements setLanguageWords, keeping
 * the words in the protected field. Callers inflate through the static methods and then set the
 * words.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the button_group layout (a sheet of choices with a title, a close icon,
 * the choices and a confirm button: the currency and language sheets); ButtonGroupBinding binds
 * them.
 */
public abstract class BaseSaveBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView btnConfirm;
    public final com.elmerio.views.widgets.ElmerioIcons btnClose;
    /**
     * A RadioGroup, so checking one choice unchecks the others. It holds whichever choices the
     * sheet lists, not only currencies.
     */
    public final android.widget.RadioGroup rgCurrencies;
    public final com.elmerio.views.widgets.ElmerioTextView tvTitle;
    /**
     * Null until setLanguageWords is called; only subclasses read it.
     */
    protected com.elmerio.models.LanguageWords languageWords;

    protected BaseSaveBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView btnConfirm, com.elmerio.views.widgets.ElmerioIcons btnClose, android.widget.RadioGroup rgCurrencies, com.elmerio.views.widgets.ElmerioTextView tvTitle) {
        super(_root, 0, _bindingComponent);
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
        this.rgCurrencies = rgCurrencies;
        this.tvTitle = tvTitle;
    }

    /** The store's words the sheet shows. */
    public abstract void setLanguageWords(com.elmerio.models.LanguageWords languageWords);

    public static BaseSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.button_group, root, attachToRoot);
    }

    public static BaseSaveBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.button_group, null, false);
    }
}
