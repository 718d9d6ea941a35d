/*
 * Finds the alert_delete_search sheet's title, message and two buttons once, at construction, and
 * keeps them as final fields. A single inflate factory passes the layout to DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/alert_delete_search, the sheet that asks before the search history is deleted
 * (AlertDeleteSearchHistorySheetFragment): its title, message, and confirm and cancel buttons.
 */
public final class AlertDeleteSearchBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvEmptyStateTitle;
    public final ElmerioTextView messageView;
    public final ElmerioButtonView btnConfirm;
    public final ElmerioButtonView btnCancel;

    /**
     * Every lookup searches under root. A missing id leaves that field null rather than throwing
     * here.
     */
    public AlertDeleteSearchBinding(View root) {
        super(root);
        // tvEmptyStateTitle holds the sheet's title text despite its name.
        tvEmptyStateTitle = root.findViewById(R.id.tvEmptyStateTitle);
        messageView = root.findViewById(R.id.messageView);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static AlertDeleteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned binding is whichever one DataBindingUtil maps to alert_delete_search.
        return DataBindingUtil.inflate(inflater, R.layout.alert_delete_search, parent, attachToParent);
    }
}
