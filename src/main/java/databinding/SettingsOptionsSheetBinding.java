/*
 * Inflates the options sheet and keeps its title, list and button, meeting ViewBinding by
 * returning the root it was made with; the private constructor leaves inflate as the only entry.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/** View binding of layout/settings_options_sheet, the settings' options sheet (SettingsOptionsSheetFragment): a section's title, its entries and a button. */
public final class SettingsOptionsSheetBinding implements ViewBinding {
    private final View root;
    public final ElmerioTextView titleView;
    public final RecyclerView recyclerView;
    public final ElmerioButtonView aboutButton;

    private SettingsOptionsSheetBinding(View root) {
        this.root = root;
        // Field names differ from ids: titleView is optionsTitle, recyclerView is optionsList and
        // aboutButton is optionsButton.
        titleView = root.findViewById(R.id.optionsTitle);
        recyclerView = root.findViewById(R.id.optionsList);
        aboutButton = root.findViewById(R.id.optionsButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SettingsOptionsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps root the sheet's own root rather than the
        // parent, while the parent still gives layout params.
        View root = inflater.inflate(R.layout.settings_options_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingsOptionsSheetBinding(root);
    }
}
