/*
 * Binds the notifications layout by looking up each view by id and handing them to
 * AbstractLoadingListBinding. There are no data bindings, so the three overrides below do nothing.
 */
package common;

import android.view.View;

import app.databinding.AbstractLoadingListBinding;
import com.elmerio.R;

/** Binding of layout/notifications_page, the notifications screen (NotificationsFragment): its views by id. */
public final class NotificationsBinding extends AbstractLoadingListBinding {

    public NotificationsBinding(View root) {
        // The views must be passed in the order of the parent constructor's parameters; the first
        // argument is null.
        super(null, root, root.findViewById(R.id.lottie_view), root.findViewById(R.id.notification_empty_state),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.shimmer_view), root.findViewById(R.id.swipe_refresh));
        root.setTag(null);
        // The root's tag is cleared first, then setRootTag links the root to this binding.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
