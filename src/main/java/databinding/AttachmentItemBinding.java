/*
 * Finds an attachment row's picture and remove button once from the root view, so binding a row
 * needs no further lookups; a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/attachment_item, a picture of a list (ContentAdapter's variant 1): the picture and its remove button. */
public final class AttachmentItemBinding extends ViewsOnlyBinding {
    public final ImageView ivAttachment;
    public final ImageView ivRemoveImage;

    public AttachmentItemBinding(View root) {
        super(root);
        ivAttachment = root.findViewById(R.id.ivAttachment);
        ivRemoveImage = root.findViewById(R.id.ivRemoveImage);
    }
}
