/*
 * Finds the upload sheet's image list and its two buttons. On each rebind it labels the buttons
 * from languageWords, when that is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/upload_images, the upload images sheet (UploadImagesSheetFragment): the images picked, upload and cancel.
 */
public final class UploadImagesBinding extends ViewsOnlyBinding {
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.elmerio.views.widgets.ElmerioButtonView submit;
    public final com.elmerio.views.widgets.ElmerioButtonView cancel;
    public com.elmerio.models.LanguageWords languageWords;

    public UploadImagesBinding(View root) {
        super(root);
        recycler = root.findViewById(R.id.recycler);
        submit = root.findViewById(R.id.submit);
        cancel = root.findViewById(R.id.cancel);
    }

    /** The buttons read the store's words: send and cancel. */
    @Override
    protected void executeBindings() {
        // The base call clears the pending flag first, so hasPendingBindings already reads false
        // while the labels are set below.
        super.executeBindings();
        // Null words leave the layout's own texts. Assigning languageWords requests no rebind, so
        // a caller sets it and then calls invalidateAll for the labels to change.
        if (languageWords != null) {
            submit.setText(languageWords.getCommon().getElements().get("send"));
            cancel.setText(languageWords.getCommon().getElements().get("cancel"));
        }
    }

    public static UploadImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.upload_images, parent, attachToParent);
    }
}
