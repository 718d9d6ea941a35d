package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/** Binding of layout/fragment_external_links_web_view, an outside link's page (ExternalLinksWebViewFragment). */
public final class FragmentExternalLinksWebViewBinding extends ViewsOnlyBinding {
    public final WebView webView;

    public FragmentExternalLinksWebViewBinding(View root) {
        super(root);
        webView = root.findViewById(R.id.web_view);
    }

    public static FragmentExternalLinksWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_external_links_web_view, parent, attachToParent);
    }
}
