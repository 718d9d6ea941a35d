/*
 * Looks up the comment form's four views once, right after the shared base has tagged the root and
 * requested its first rebind. The cell then fills the views and wires their clicks.
 */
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
 * Binding of layout/send_comment_cell, the comment form of SendCommentCell (the product page's
 * comments tab, the page screen): the customer's avatar, the comment field, the send button and,
 * for a guest, the sign-in link.
 */
public final class SendCommentBinding extends ViewsOnlyBinding {
  /**
   * The fields are typed as platform widgets, so the layout may use any subclass of them. An id
   * absent from the layout leaves its field null.
   */
  public final ImageView avatarImg;
  public final EditText etComment;
  public final TextView btnSend;
  public final TextView btnLogin;

  public SendCommentBinding(View root) {
    super(root);
    avatarImg = root.findViewById(R.id.avatarImg);
    etComment = root.findViewById(R.id.etComment);
    btnSend = root.findViewById(R.id.btnSend);
    btnLogin = root.findViewById(R.id.btnLogin);
  }

  public static SendCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.send_comment_cell, parent, attachToParent);
  }
}
