/*
 * Binds a list container and runs one c_2.z call on it per full refresh. The constructor calls
 * invalidateAll, which sets pendingFlags to 1 and requests a rebind. executeBindings then passes
 * the container, the gray_100 color and fixed numbers to c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class RecyclerListBinding extends RecyclerListBindingBase {

    /**
     * Maps view ids to slots 2 to 6 of a mapped bindings array. This class's constructor receives
     * its container directly instead of reading it from that array.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view_7f0a0678, 2);
        sparseIntArray.put(R.id.view_7f0a02a7, 3);
        sparseIntArray.put(2131362783, 4);
        sparseIntArray.put(2131363435, 5);
        sparseIntArray.put(R.id.view_7f0a01a6, 6);
    }

    public RecyclerListBinding(Object object, View rootView, ViewGroup container) {
        super(object, rootView, container);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localPendingFlags;
        synchronized (this) {
            localPendingFlags = pendingFlags;
            pendingFlags = 0L;
        }

        if ((1L & localPendingFlags) != 0L) {
            // The container is declared as a ViewGroup, so this cast throws a ClassCastException
            // if the base class was given any other kind of ViewGroup.
            RecyclerView recyclerView = (RecyclerView) this.container;
            c_2.z(
                    recyclerView,
                    ViewDataBinding.getColorFromResource(recyclerView, R.color.gray_100), 0.0f, 0, 0.0f, 0.0f, 0.0f, 8.0f, 8.0f
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
