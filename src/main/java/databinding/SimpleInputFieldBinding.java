/*
 * Binds the address name sheet's field and button, and fills their texts from the language words
 * when those are set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;

/** Binding of layout/simple_input_field, the address name sheet (AddAddressNameSheetFragment): the name field and its button. */
public final class SimpleInputFieldBinding extends ViewsOnlyBinding {
    public final ElmerioEditText simpleInputFieldEditText;
    public final ElmerioButtonView btnSelectLocation;
    /**
     * Only setLanguageWords writes this, so the getter returns null until it has been called.
     */
    private LanguageWords languageWords;

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public SimpleInputFieldBinding(View root) {
        super(root);
        simpleInputFieldEditText = root.findViewById(R.id.simple_input_field_edit_text);
        btnSelectLocation = root.findViewById(R.id.btn_select_location);
    }

    public void setLanguageWords(LanguageWords words) {
        languageWords = words;
        // Null words or a missing key both end as an empty string, so the button and hint never
        // show null text; values that are found are shown through toString.
        Object title = words == null ? null : words.getValue("confirm_address");
        btnSelectLocation.setText(title == null ? "" : title.toString());
        Object hint = words == null ? null : words.getValue("address");
        simpleInputFieldEditText.setHint(hint == null ? "" : hint.toString());
    }

    public static SimpleInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation goes to DataBindingUtil with the attach flag unchanged; the language texts are
        // applied only when setLanguageWords runs.
        return DataBindingUtil.inflate(inflater, R.layout.simple_input_field, parent, attachToParent);
    }
}
