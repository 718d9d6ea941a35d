/*
 * View binding, not data binding, for a FrameLayout root holding an ElmerioWebView. It has no
 * dirty flags or rebind step, and getRoot returns the stored root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elmerio.R;

import com.elmerio.views.ElmerioWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {

    public final FrameLayout rootView;
    public final ElmerioWebView webView;

    public WebViewBinding2(FrameLayout rootView, ElmerioWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Layout/fragment_external_links_web_view: an outside link's page (ExternalLinksWebViewFragment). */
    public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_external_links_web_view, parent, false);
        // The root was inflated with attach set to false, which uses parent only for layout
        // params. Attaching it here therefore needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) parent.addView(root);
        return new WebViewBinding2(root, root.findViewById(R.id.web_view));
    }
}
