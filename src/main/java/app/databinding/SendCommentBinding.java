package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/send_comment, the comment field of a page (SendCommentCell): the customer's
 * picture, the text, the send button and the sign-in link a guest sees.
 */
public final class SendCommentBinding extends ViewsOnlyBinding {
    public final ImageView avatarImg;
    public final EditText etComment;
    public final TextView btnSend;
    public final TextView btnLogin;

    public SendCommentBinding(View root) {
        super(root);
        avatarImg = root.findViewById(R.id.avatar_img);
        etComment = root.findViewById(R.id.et_comment);
        btnSend = root.findViewById(R.id.btn_send);
        btnLogin = root.findViewById(R.id.btn_login);
    }

    public static SendCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.send_comment, parent, attachToParent);
    }
}
