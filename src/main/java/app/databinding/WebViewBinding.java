/*
 * Wraps a layout that holds one web view, exposed as a final field. The dirty flag only records a
 * pending rebind, since executeBindings updates nothing. The static inflate builds the binding
 * through the data binding library, using the caller's parent and attach choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class WebViewBinding extends ViewDataBinding {
    public static final int NO_ID;
    public long mDirtyFlags;
    public final WebView webView;

    static {
        NO_ID = 0;
    }

    public WebViewBinding(Object bindingComponent, View root, WebView webView) {
        // Zero observed fields are passed because this binding has no variables.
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

    /** Layout/web_view: a web view filling its parent (a size guide's page). */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the root comes back unattached and the caller must add it
        // to a parent.
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.web_view, parent, attachToParent);
    }
}
