/*
 * Declares the gender sheet's typed views and its words variable, while the generated subclass
 * does the actual view updates. Setting the words marks all bindings dirty and schedules a pass,
 * in which the subclass reads languageWords. The two inflate overloads differ only in the parent:
 * without one, the root gets no parent layout params and stays detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the gender_selection layout (the gender sheet, SelectGenderSheetFragment); GenderSelectionBinding binds them. */
public abstract class GenderSelectionBase extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat sheetContainer;
    public final androidx.appcompat.widget.AppCompatRadioButton rbFemale;
    public final androidx.appcompat.widget.AppCompatRadioButton rbMale;
    protected com.elmerio.models.LanguageWords languageWords;

    protected GenderSelectionBase(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.LinearLayoutCompat sheetContainer, androidx.appcompat.widget.AppCompatRadioButton rbFemale, androidx.appcompat.widget.AppCompatRadioButton rbMale) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so only the words
        // setter triggers rebinds.
        super(_root, 0, _bindingComponent);
        this.sheetContainer = sheetContainer;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
    }

    /** The store's words the sheet shows; the bindings run again. */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        invalidateAll();
    }

    public static GenderSelectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gender_selection, root, attachToRoot);
    }

    public static GenderSelectionBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gender_selection, null, false);
    }
}
