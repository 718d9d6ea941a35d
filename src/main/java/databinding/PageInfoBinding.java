/*
 * Holds a store page's refresh layout, web view, comment list, comment field and retry button,
 * found once from the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.views.SendCommentCell;

/**
 * Binding of layout/page_info, a store page (PageInfoFragment): the page's content in a web view,
 * its comments, the comment field, and the retry button.
 */
public final class PageInfoBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;
    public final RecyclerView commentsList;
    public final SendCommentCell sendCommentCell;
    public final TextView retryButton;

    public PageInfoBinding(View root) {
        super(root);
        // The layout's root itself is the SwipeRefreshLayout, taken by cast rather than lookup; a
        // root of another type would throw ClassCastException here.
        swipeRefresh = (SwipeRefreshLayout) root;
        // The other views are searched for below the refresh layout.
        webView = root.findViewById(R.id.web_view);
        commentsList = root.findViewById(R.id.comments_list);
        sendCommentCell = root.findViewById(R.id.send_comment_cell);
        retryButton = root.findViewById(R.id.retry_button);
    }

    public static PageInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is left to DataBindingUtil, with the parent and the attach flag passed
        // through.
        return DataBindingUtil.inflate(inflater, R.layout.page_info, parent, attachToParent);
    }
}
