package app.databinding;

import android.view.View;

import com.elmerio.views.ElmerioWebView;

/**
 * Binding that only holds the web view; it has no bound values to apply.
 */
public final class WebViewBinding5 extends h2.e_2 {

    public static final int NONE;
    public long dirtyFlags;
    public final ElmerioWebView webView;

    static {
        NONE = 0;
    }

    public WebViewBinding5(Object _bindingComponent, View _root, ElmerioWebView view) {
        // 0 nested bindings.
        super(_root, 0, _bindingComponent);
        this.webView = view;
    }

    /**
     * Nothing to apply, so a rebind only clears the flag.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            // Marks the binding pending so m0 schedules a pass that will just clear the flag.
            dirtyFlags = 1;
        }
        m0();
    }
}
