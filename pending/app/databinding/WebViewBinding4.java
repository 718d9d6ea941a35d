package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;

/**
 * Declares no variables, so binding only clears the dirty flag.
 */
public final class WebViewBinding4 extends WebContentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131364036, 1);
        sViewsWithIds.put(2131363638, 2);
        sViewsWithIds.put(2131362181, 3);
        sViewsWithIds.put(2131362619, 4);
    }

    public WebViewBinding4(Object bindingComponent, View root, ImageView imageView, ConstraintLayout layout, ElmerioWebView webView) {
        super(bindingComponent, root, imageView, layout, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit here: the full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag stops hasPendingBindings reporting true.
            mDirtyFlags = 0;
        }
    }
}
