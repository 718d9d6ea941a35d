/*
 * Looks up an article view's title, author and WebView once in the constructor and keeps them in
 * final fields. inflate creates the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/** Binding of layout/blog_article, an article (BlogArticleFragment): its title, author and content. */
public final class BlogArticleBinding extends ViewsOnlyBinding {
    public final android.widget.TextView title;
    public final android.widget.TextView author;
    public final android.webkit.WebView webView;

    /**
     * Each findViewById runs once, here. An id missing from the layout leaves its field null
     * rather than failing at this point.
     */
    public BlogArticleBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        author = root.findViewById(R.id.author);
        webView = root.findViewById(R.id.webView);
    }

    public static BlogArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.blog_article, parent, attachToParent);
    }
}
