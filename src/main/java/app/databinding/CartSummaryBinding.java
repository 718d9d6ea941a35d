/*
 * Hands strings from mLanguageWords to the cart summary views and passes the notify view to c_2.z
 * with a white resource color and getThemeColor(). taxIncludedViewTV gets its string through
 * TextViewBindingAdapter.setText, while notifyView and totalView get theirs through c_2.l. The
 * dirty-flag word decides which of the two steps a rebind performs. Every lookup in the word chain
 * is null-guarded, so a missing level leaves the later strings null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class CartSummaryBinding extends CartSummaryBindingBase {

    /**
     * Pairs each of four view ids with a binding slot index, slots 4 through 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363687, 4);
        sparseIntArray.put(R.id.nowrap, 5);
        sparseIntArray.put(2131362598, 6);
        sparseIntArray.put(2131363717, 7);
    }

    public CartSummaryBinding(Object bindingComponent, View root, ElmerioButtonView checkoutButton,
            ElmerioTextWithIconView notifyView, ElmerioTextWithIconView shippingView, ElmerioTextView taxIncludedView,
            ElmerioTextView taxIncludedViewTV, ElmerioTextWithIconView totalView) {
        super(bindingComponent, root, checkoutButton, notifyView, shippingView, taxIncludedView, taxIncludedViewTV,
                totalView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a bit set by another thread while views
        // are being updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the field once so the whole pass works from the same object even if it is replaced
        // meanwhile.
        LanguageWords languageWords = mLanguageWords;
        String languageWordsPagesCartFinalTotalInLanguageWordsPages = null;
        LanguageWords.PagesWords languageWordsPages = null;
        String languageWordsPagesProductsTaxIncludedInLanguageWordsPages = null;
        String languageWordsPagesProductsNotifyAvailabilityInLanguageWordsPages = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesProducts = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesCart = null;

        // Mask 0x3 covers bits 0x1 and 0x2. A value of 0x1 refreshes the strings only. A value of
        // 0x2, which invalidateAll sets, refreshes the strings and also passes the 0x2 test below.
        // A value of 0 skips both steps.
        if ((dirtyFlags & 0x3L) != 0) {
                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }

                if (languageWordsPages != null) {
                    // read languageWords.pages.cart
                    languageWordsPagesCart = languageWordsPages.getCart();
                    // read languageWords.pages.products
                    languageWordsPagesProducts = languageWordsPages.getProducts();
                }

                // The cart and products maps are checked separately, so a missing cart map still
                // lets the tax_included and notify_availability strings load.
                if (languageWordsPagesCart != null) {
                    // read languageWords.pages.cart.final_total
                    languageWordsPagesCartFinalTotalInLanguageWordsPages = languageWordsPagesCart.get("final_total");
                }
                if (languageWordsPagesProducts != null) {
                    // read languageWords.pages.products.tax_included
                    languageWordsPagesProductsTaxIncludedInLanguageWordsPages = languageWordsPagesProducts.get("tax_included");
                    // read languageWords.pages.products.notify_availability
                    languageWordsPagesProductsNotifyAvailabilityInLanguageWordsPages = languageWordsPagesProducts.get("notify_availability");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string from a missing map or key is passed through unchanged to each of the
            // three calls.
            com.bumptech.glide.c_2.l(this.notifyView, languageWordsPagesProductsNotifyAvailabilityInLanguageWordsPages);
            TextViewBindingAdapter.setText(this.taxIncludedViewTV, languageWordsPagesProductsTaxIncludedInLanguageWordsPages);
            com.bumptech.glide.c_2.l(this.totalView, languageWordsPagesCartFinalTotalInLanguageWordsPages);
        }
        // The c_2.z arguments come from a resource color and getThemeColor(), not from
        // mLanguageWords, so this call runs only on bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.z(this.notifyView, ViewDataBinding.getColorFromResource(this.notifyView, R.color.white), 1.5f, app.filters.ViewExtensionsKt.getThemeColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public long mDirtyFlags;
}
