/*
 * Wraps one notification_item row and looks up its title, body, date and unread marker by id once,
 * in the constructor. Setting these views later needs no further searches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/notification_item, a row of the notifications list (NotificationsAdapter). */
public final class NotificationItemBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleView;
    public final ElmerioTextView bodyView;
    public final ElmerioTextView dateView;
    /**
     * Typed as a plain View, so only View methods such as visibility are available on it without a
     * cast.
     */
    public final View unreadDot;

    /**
     * No lookup is checked, so an id missing from the row leaves its field null without an error.
     */
    public NotificationItemBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.notification_title);
        bodyView = root.findViewById(R.id.notification_body);
        dateView = root.findViewById(R.id.notification_date);
        unreadDot = root.findViewById(R.id.unread_dot);
    }

    /**
     * For a list row, attachToParent must be false: RecyclerView attaches each holder's view
     * itself and throws for a child that already has a parent.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.notification_item, parent, attachToParent);
    }
}
