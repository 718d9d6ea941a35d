package app.databinding;

import android.view.View;

import com.elmerio.views.ElmerioWebView;
import androidx.databinding.ViewDataBinding;

public final class WebViewBinding extends ViewDataBinding {
    /**
     * Always zero; this layout registers no id-mapped views.
     */
    public static final int NO_ID;
    public long mDirtyFlags;
    public final ElmerioWebView webView;

    static {
        NO_ID = 0;
    }

    public WebViewBinding(Object bindingComponent, View root, ElmerioWebView webView) {
        // Passes zero as the local field count: this binding observes no fields.
        super(root, 0, bindingComponent);
        this.webView = webView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Flag is set before requestRebind so the pending pass sees a full rebind.
        requestRebind();
    }
}
