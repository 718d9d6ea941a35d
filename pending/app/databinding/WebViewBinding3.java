package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.ElmerioWebView;

/**
 * Wraps a single web view; no expressions, so binding only tracks a pending bit.
 */
public final class WebViewBinding3 extends ViewDataBinding {
    
    public static final int DEFAULT_FLAGS = 0;
    public final ElmerioWebView webView;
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
    
    public WebViewBinding3(Object component, View view, ElmerioWebView webView) {
        // No observable fields are watched, hence zero.
        super(view, 0, component);
        
        this.webView = webView;
    }
}
