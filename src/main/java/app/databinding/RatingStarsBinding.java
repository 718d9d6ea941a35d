/*
 * Binds a row of five StarRadioButtons and has no data expressions, so executeBindings only clears
 * the flags. The constructor that takes only a root looks up the buttons by id, clears the root
 * tag, registers the binding and schedules a pass. The full constructor only forwards the views to
 * the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.StarRadioButton;

public final class RatingStarsBinding extends RatingFilterBinding {
    
    /**
     * Filled in the static block below with slots 1 to 6; the root-only constructor finds its
     * buttons with findViewById instead of this table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIndexes.put(2131363343, 1);
        viewIndexes.put(2131363552, 2);
        viewIndexes.put(2131363551, 3);
        viewIndexes.put(2131363550, 4);
        viewIndexes.put(2131363549, 5);
        viewIndexes.put(2131363548, 6);
    }
    
    /** Binds an inflated layout/rating_stars. */
    public RatingStarsBinding(View root) {
        // findViewById returns null for an id that is not under root, and that null is then passed
        // on as the button.
        this(null, root, root.findViewById(com.elmerio.R.id.r1), root.findViewById(com.elmerio.R.id.r2),
                root.findViewById(com.elmerio.R.id.r3), root.findViewById(com.elmerio.R.id.r4), root.findViewById(com.elmerio.R.id.r5));
        // Runs after the delegated constructor has stored the views; it clears the root's tag,
        // stores the binding on the root and sets flag 1.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RatingStarsBinding(Object component, View view, StarRadioButton r1, StarRadioButton r2, StarRadioButton r3, StarRadioButton r4, StarRadioButton r5) {
        super(component, view, r1, r2, r3, r4, r5);
    }
}
