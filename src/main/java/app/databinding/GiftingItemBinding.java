/*
 * Collects both gifting steps' views in one holder, each found by id under the root it is given,
 * which GiftingBindingImpl passes as its motion layout. The fields for both steps exist at the
 * same time, so the sheet can move between steps without rebinding. The upload row is grouped in a
 * nested holder built from the same root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * The gifting sheet's steps (its includedItem): the gift's (the store's texts to choose from, the
 * card text, the pictures and the upload button) and the receiver's (the sender's and the
 * receiver's names, the receiver's mobile, the delivery date).
 */
public final class GiftingItemBinding extends ViewsOnlyBinding {
    public final TextView subtitleView;
    /**
     * Toolbar here is the nested class below, not a platform toolbar.
     */
    public final Toolbar includedToolbar;
    public final TextView containerSelectGiftMessage;
    public final TextView tvGiftTextTitle;
    public final EditText etMessage;
    public final TextView tvMaxLength;
    public final RecyclerView recyclerView;
    /** The sender's name. */
    public final EditText words;
    /** The receiver's name. */
    public final EditText input;
    public final PhoneNumberView etReceiverPhoneNumber;
    public final EditText dateInput;

    public GiftingItemBinding(View root) {
        // Each lookup returns null when the root's subtree lacks that id, and none of them are
        // checked.
        super(root);
        subtitleView = root.findViewById(R.id.subtitleView);
        // Built from the same root, so the upload row's ids are searched in the whole step
        // subtree.
        includedToolbar = new Toolbar(root);
        containerSelectGiftMessage = root.findViewById(R.id.containerSelectGiftMessage);
        tvGiftTextTitle = root.findViewById(R.id.tvGiftTextTitle);
        etMessage = root.findViewById(R.id.etMessage);
        tvMaxLength = root.findViewById(R.id.tvMaxLength);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Field names differ from the ids: words reads senderName and input reads receiverName.
        words = root.findViewById(R.id.senderName);
        input = root.findViewById(R.id.receiverName);
        etReceiverPhoneNumber = root.findViewById(R.id.etReceiverPhoneNumber);
        dateInput = root.findViewById(R.id.dateInput);
    }

    /** The picture upload's row: its button and icon. */
    public static final class Toolbar {
        public final ElmerioTextWithIconView tvSelectFile;
        public final View selectFileIcon;

        /**
         * The constructor is package-private, so only this package can build a row.
         */
        Toolbar(View root) {
            tvSelectFile = root.findViewById(R.id.tvSelectFile);
            selectFileIcon = root.findViewById(R.id.selectFileIcon);
        }
    }
}
