/*
 * Holds one web view and a dirty flag with no binding work behind it. invalidateAll sets the flag
 * and asks for a pass, and executeBindings only clears it, so hasPendingBindings is true only
 * between those two calls.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.ElmerioWebView;
import androidx.databinding.ViewDataBinding;

public final class WebViewBinding5 extends ViewDataBinding {

    public static final int NONE;
    public long dirtyFlags;
    public final ElmerioWebView webView;

    static {
        NONE = 0;
    }

    public WebViewBinding5(Object _bindingComponent, View _root, ElmerioWebView view) {
        super(_root, 0, _bindingComponent);
        this.webView = view;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so running a pass has no visible effect.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending so requestRebind schedules a pass that will just clear the flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
