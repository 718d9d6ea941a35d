/*
 * Binds a card that holds a map view. The constructor maps the root into seven slots, passes the
 * card, the map and four text views to the base binding by slot, clears tags and calls
 * invalidateAll. That call sets dirty bit 0x2, so the next executeBindings passes titleIcon to
 * c_2.z with the white color resource. No model value is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class CardMapBindingImpl extends MapCardBinding {

    /**
     * Maps a layout view id to its slot in the array from mapBindings. The static block fills it
     * once and every instance shares it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit dirty, until the constructor's invalidateAll replaces it with
     * 2.
     */
    public long dirtyFlags = -1L;

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view1_834, 2);
        viewIds.put(R.id.view_7f0a0833, 3);
        viewIds.put(R.id.view_7f0a0843, 4);
        viewIds.put(R.id.view_7f0a01d0, 5);
        viewIds.put(R.id.view_7f0a046e, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    public CardMapBindingImpl(View rootView) {
        // Seven is the slot count: viewIds fills slots 2 to 6, and the layout's binding tags fill
        // slots 0 and 1.
        this(rootView, ViewDataBinding.mapBindings(rootView, 7, null, viewIds));
    }

    private CardMapBindingImpl(View rootView, Object[] objects) {
        // Slot order must match viewIds and the tags. A view of another type at a slot fails here
        // with ClassCastException.
        super(null, rootView, (CardView) objects[5], (MapView) objects[6], (ElmerioTextWithIconView) objects[1], (ElmerioTextView) objects[3], (ElmerioTextView) objects[2], (ElmerioTextWithIconView) objects[4]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and clearing under the lock means an invalidateAll that lands during this
            // pass sets the flag again, so the change is not lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 0x2L) != 0) {
            ElmerioTextWithIconView textWithIconView = this.titleIcon;
            com.bumptech.glide.c_2.z(textWithIconView, ViewDataBinding.getColorFromResource(textWithIconView, R.color.white), 0.0F, 0, 0.0F, 4.0F, 4.0F, 0.0F, 0.0F);
        }
    }
}
