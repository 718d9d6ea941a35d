/*
 * Wraps the description sheet's three views, each looked up once by id under the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/fragment_more_product_details_web_sheet, the product's full description
 * (MoreProductDetailsSheetFragment): the title, close, and the description's web view.
 */
public final class FragmentMoreProductDetailsWebSheetBinding extends ViewsOnlyBinding {
    public final ElmerioTextView title;
    public final ElmerioIcons actionBtn;
    public final WebView btnPause;

    public FragmentMoreProductDetailsWebSheetBinding(View root) {
        super(root);
        // Field names differ from the ids: title reads moreDetailsTitle, actionBtn reads
        // moreDetailsClose, and btnPause is the WebView with id moreDetailsWeb.
        title = root.findViewById(R.id.moreDetailsTitle);
        actionBtn = root.findViewById(R.id.moreDetailsClose);
        btnPause = root.findViewById(R.id.moreDetailsWeb);
    }

    public static FragmentMoreProductDetailsWebSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding for this layout; with attachToParent true the root
        // is added to parent, otherwise parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_more_product_details_web_sheet, parent, attachToParent);
    }
}
