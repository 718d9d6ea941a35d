package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.views.ElmerioWebView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding holding a frame root and its web view, with no rebinding logic.
 */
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
}
