/*
 * Binds a layout whose views come in through the constructor, and on each pass writes two
 * network-state texts taken from the language words. Bits 0x1 and 0x2 lead to the same work.
 * invalidateAll sets 0x2 and calls requestRebind, and executeBindings clears the flags and looks
 * up the strings through getMobileApp and getStrings before handing them to the network-state
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NetworkStateView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class WebContentBinding2 extends StoreHomeBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362809, 2);
        sViewsWithIds.put(2131362729, 3);
        sViewsWithIds.put(2131363949, 4);
        sViewsWithIds.put(2131363691, 5);
        sViewsWithIds.put(2131363695, 6);
        sViewsWithIds.put(2131364038, 7);
        sViewsWithIds.put(2131363422, 8);
        sViewsWithIds.put(2131363892, 9);
        sViewsWithIds.put(2131363362, 10);
    }

    /**
     * Starts at 0; invalidateAll sets bit 0x2, and mask 0x3 also covers a language-words change on bit 0x1.
     */
    public long mDirtyFlags;

    public WebContentBinding2(Object _bindingComponent, View _root, ShapeableImageView brandLogo, ConstraintLayout containerLayout, NetworkStateView networkState, RecyclerView productsList, RecyclerView categoriesList, ElmerioSwipeToRefreshLayout swipeLayout, ElmerioTextWithIconView title, ElmerioTextWithIconView subtitle, ElmerioAutoTextSizeView titleView, ElmerioTextView description, ElmerioWebView webView) {
        super(_bindingComponent, _root, brandLogo, containerLayout, networkState, productsList,
                categoriesList, swipeLayout, title, subtitle, titleView, description, webView);
    }


    @Override
    public final void executeBindings() {
        // This local shadows the field. From here on, the name refers to the snapshot taken under
        // the lock, not to the live flags.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mobileAppStrings1networkStateTextTitleValue = null;
        String mobileAppStringsNetworkStateTextMessageValue = null;
        // The field is read once, so both lookups in this pass use the same object.
        LanguageWords languageWords = mLanguageWords;
        LanguageWords.MobileApp languagewordsMobileApp = null;
        LanguageWords.ElmerioHashMap mobileAppStrings = null;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the strings
        // are looked up. If getMobileApp or getStrings gives null, both strings stay null.
        if ((mDirtyFlags & 0x3L) != 0) {
            if (languageWords != null) {
                languagewordsMobileApp = languageWords.getMobileApp();
            }
            if (languagewordsMobileApp != null) {
                mobileAppStrings = languagewordsMobileApp.getStrings();
            }
            if (mobileAppStrings != null) {
                // The retry key feeds the message and the msg key feeds the title.
                mobileAppStringsNetworkStateTextMessageValue = mobileAppStrings.get("no_internet_connection_retry");
                mobileAppStrings1networkStateTextTitleValue = mobileAppStrings.get("no_internet_connection_msg");
            }
        }
        if ((mDirtyFlags & 0x3L) != 0) {
            // This runs under the same mask as the lookup, so when any step of the lookup was
            // missing, null is passed to both setters.
            this.networkState.setTextTitle(mobileAppStrings1networkStateTextTitleValue);
            this.networkState.setTextMessage(mobileAppStringsNetworkStateTextMessageValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
