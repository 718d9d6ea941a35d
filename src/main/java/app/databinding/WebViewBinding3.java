/*
 * Holds a single ElmerioWebView and builds itself without DataBindingUtil. inflate inflates the
 * layout, adds it to parent when asked and looks the web view up by id. Neither setRootTag nor
 * invalidateAll is called there, so dirtyFlags stays 0 until invalidateAll is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.ElmerioWebView;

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
        super(view, 0, component);
        
        this.webView = webView;
    }

    /** Layout/order_web_view: an order's page (its invoice, its shipment's tracking). */
    public static WebViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build layout parameters from
        // parent without adding the view; the next line attaches it by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(com.elmerio.R.layout.order_web_view, parent, false);
        if (attachToParent) parent.addView(root);
        // findViewById returns null if the layout lacks that id, and the null is then stored in
        // webView.
        return new WebViewBinding3(null, root, root.findViewById(com.elmerio.R.id.webView));
    }
}
