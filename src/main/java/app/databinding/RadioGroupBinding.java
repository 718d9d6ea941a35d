/*
 * Concrete binding for layout/radio_group on top of RadioSelectionBinding. It looks up its three
 * views by id and binds no expressions, so a rebind just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

public final class RadioGroupBinding extends RadioSelectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view4, 1);
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.view_7f0a0690, 3);
        sViewsWithIds.put(R.id.view5_59e, 4);
    }

    /** Binds an inflated layout/radio_group. */
    public RadioGroupBinding(View root) {
        // findViewById is used here instead of mapBindings with sViewsWithIds; a missing id yields
        // null, which ends up in the base's final field.
        this(null, root, root.findViewById(com.elmerio.R.id.imageView), root.findViewById(com.elmerio.R.id.radioGroup),
                root.findViewById(com.elmerio.R.id.titleView));
        // Clears the root's tag before setRootTag records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RadioGroupBinding(Object bindingComponent, View root,
            android.widget.ImageView imageView,
            android.widget.RadioGroup radioGroup,
            com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(bindingComponent, root, imageView, radioGroup, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
