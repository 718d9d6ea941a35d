/*
 * Binds a wallet screen. The public constructor maps a ten-slot array, passes nine views to the
 * base class, keeps slot 1 in its own contentLayout2 field, clears the tags of six views,
 * registers itself on the root and calls invalidateAll. executeBindings copies and clears the
 * flags under the lock. Value 2, which invalidateAll sets, makes three c_2.z calls on the back
 * button, the header layout and contentLayout2. It also sets subtitleView from the key
 * wallet_balance and the empty state title from no_curr_transactions. Value 1 on its own would
 * refresh only those two texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filters.ViewExtensionsKt;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class WalletBinding extends ListScreenBinding {

    /**
     * Maps view ids to slots 6 to 9; slots 0 to 5 are not listed here.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    public final ConstraintLayout contentLayout2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view2_6fb, 6);
        sparseIntArray.put(R.id.view_7f0a0771, 7);
        sparseIntArray.put(R.id.view_7f0a0875, 8);
        sparseIntArray.put(R.id.view_7f0a065f, 9);
    }

    public WalletBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 10, null, viewIdMap));
    }

    private WalletBinding(View rootView, Object[] bindings) {
        super(null, rootView, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[8], (NewEmptyStateView) bindings[5]);
        // Replaced by 2 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1L;

        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);

        contentLayout2 = (ConstraintLayout) bindings[1];
        contentLayout2.setTag(null);

        this.subtitleView.setTag(null);
        this.emptyState.setTag(null);

        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localPendingFlags;
        synchronized (this) {
            localPendingFlags = pendingFlags;
            pendingFlags = 0L;
        }

        LanguageWords.ElmerioHashMap walletWords = null;
        String subtitleText = null;
        String emptyStateText = null;

        LanguageWords.PagesWords pages = null;

        LanguageWords words = this.words;
        // With flags 2, 3 & 2 is 2, so the texts refresh, and 2 & 2 is 2, so the c_2.z calls below
        // run as well.
        boolean hasWords = (3L & localPendingFlags) != 0L;

        if (hasWords) {
            if (words != null) {
                pages = words.getPages();
            }

            if (pages != null) {
                walletWords = pages.getWallet();
            }

            // A null anywhere in words, pages or wallet leaves both strings null, and they are
            // still passed to the two views below.
            if (walletWords != null) {
                subtitleText = walletWords.get("wallet_balance");
                emptyStateText = walletWords.get("no_curr_transactions");
            }
        }

        // Static background styling, applied after a full invalidation
        if ((2L & localPendingFlags) != 0L) {
            // Read once per full refresh, so a change in the theme color shows only after another
            // invalidateAll.
            int backButtonThemeColor = ViewExtensionsKt.getThemeColor();

            c_2.z(
                    backButton,
                    backButtonThemeColor, 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );

            c_2.z(
                    headerLayout,
                    ViewDataBinding.getColorFromResource(headerLayout, R.color.gray_100), 1.5f, ViewDataBinding.getColorFromResource(headerLayout, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );

            c_2.z(
                    contentLayout2,
                    ViewDataBinding.getColorFromResource(contentLayout2, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
        }

        if (hasWords) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
            emptyState.setTextTitle(emptyStateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }
}
