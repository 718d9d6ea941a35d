/*
 * Binds the order review screen: it reads a back-home label from the common elements and an
 * under-review message from the order page words, and styles the status text on a full
 * invalidation. mLanguageWords and the view fields come from OrderReviewBindingBase; invalidateAll
 * sets bit 2, and mask 3 lets bit 1 or bit 2 refresh the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class OrderReviewBinding extends OrderReviewBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f0a03ef, 4);
        viewIdMap.put(R.id.view4, 5);
    }

    public OrderReviewBinding(View root, ElmerioButtonView backHomeButton, ElmerioTextView statusText, ElmerioTextView reviewText, ElmerioTextView redirectLinksTextView, Object bindings) {
        // Stores views only; nothing is pending until invalidateAll sets bit 2.
        super(root, backHomeButton, statusText, reviewText, redirectLinksTextView, bindings);
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.mLanguageWords;
        long wordsDirty = 3 & dirty;
        String backHomeText = null;
        String underReviewText;
        if (wordsDirty != 0) {
            LanguageWords.CommonWords common;
            LanguageWords.PagesWords pages;
            if (languageWords != null) {
                common = languageWords.getCommon();
                pages = languageWords.getPages();
            } else {
                pages = null;
                common = null;
            }
            LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap orders = pages != null ? pages.getOrders() : null;
            // The two lookups are independent: missing common words null only the button text, and
            // missing page words null only the message.
            if (elements != null) {
                backHomeText = elements.get("back_home");
            }
            underReviewText = orders != null ? orders.get("your_order_is_under_review") : null;
        } else {
            underReviewText = null;
        }
        // Example: dirty 2 runs this call and the text updates; dirty 1 skips it and runs only the
        // texts.
        if ((dirty & 2) != 0) {
            ElmerioTextView elmerioTextView = this.statusText;
            c_2.z(elmerioTextView, ViewDataBinding.getColorFromResource(elmerioTextView, R.color.stroke_primary), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (wordsDirty != 0) {
            // Both texts are written together, so a null from either lookup still reaches its
            // view.
            c_2.k(this.backHomeButton, backHomeText);
            TextViewBindingAdapter.setText(this.reviewText, underReviewText);
        }
    }
}
