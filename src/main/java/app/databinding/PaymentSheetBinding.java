/*
 * Wraps a payment_sheet view and finds the ad view, the refresh layout and the web view by id
 * once, in the constructor. What the web view loads and how a refresh reloads it are left to the
 * fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/payment_sheet, the payment sheet (PaymentSheetFragment): an ad of the checkout
 * page over the checkout page in a web view.
 */
public final class PaymentSheetBinding extends ViewsOnlyBinding {
    public final com.elmerio.features.ralbeZaFragment.views.AppAdsView appAdsView;
    /**
     * The refresh layout around the page; its listener and its spinner state are set by the
     * fragment.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Only the view is held here; its settings and the URL it loads come from the caller.
     */
    public final android.webkit.WebView webView;

    /**
     * Lookups are unchecked, so a missing id leaves its field null without an error.
     */
    public PaymentSheetBinding(View root) {
        super(root);
        appAdsView = root.findViewById(R.id.appAdsView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        webView = root.findViewById(R.id.webView);
    }

    /**
     * Returns the mapper's binding for payment_sheet, cast to this class at the call site.
     */
    public static PaymentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_sheet, parent, attachToParent);
    }
}
