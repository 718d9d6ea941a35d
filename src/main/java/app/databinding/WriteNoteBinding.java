/*
 * Finds the note sheet's close icon, title, note field and send button by id, and carries the
 * words for the sheet. Nothing here binds data into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/write_note, the sheet of a line's note (WriteNoteSheetFragment).
 */
public final class WriteNoteBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioIcons close;
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioEditText etNote;
    public final com.elmerio.views.widgets.ElmerioButtonView btnSendNote;
    /**
     * Starts null. Assigning it triggers no rebind and no view change in this class.
     */
    public com.elmerio.models.LanguageWords languageWords;

    public WriteNoteBinding(View root) {
        super(root);
        close = root.findViewById(R.id.close);
        title = root.findViewById(R.id.title);
        etNote = root.findViewById(R.id.etNote);
        btnSendNote = root.findViewById(R.id.btnSendNote);
    }

    public static WriteNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding mapped to write_note, cast to this class. The root is added to
        // parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.write_note, parent, attachToParent);
    }
}
