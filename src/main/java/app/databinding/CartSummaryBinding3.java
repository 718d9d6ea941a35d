/*
 * Binds the cart summary layout from an 8-slot mapBindings array, passing six views to the base
 * class and keeping slots 0 and 4 here as container and titleText. executeBindings takes and
 * clears the dirty bits under the lock, then looks up the "summary" and "complete_order" cart
 * strings from words. It writes them when bit 0 or bit 1 is set, while the three c_2.z calls run
 * only for bit 1. invalidateAll sets bit 1 alone, so it triggers both the texts and the styling.
 */
package app.databinding;

import com.elmerio.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

import app.filters.AppThemeConfig;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class CartSummaryBinding3 extends CartSummaryBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array; executeBindings styles it with the surface and gray_dark
     * colours.
     */
    public final ConstraintLayout container;
    public final ElmerioTextView titleText;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.summaryTextLabel, 5);
        sparseIntArray.put(R.id.summaryText, 6);
        sparseIntArray.put(R.id.value, 7);
    }

    public CartSummaryBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private CartSummaryBinding3(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[2], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[7]);
        // All bits set so the first executeBindings treats every field and the theme styling as changed.
        this.mDirtyFlags = -1;
        summaryLayout.setTag(null);
        arrowIcon.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        titleText = (ElmerioTextView) bindings[4];
        titleText.setTag(null);
        summaryText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once after the flags are taken, so a words change arriving during executeBindings sets bit 0
        // again and causes another pass.
        LanguageWords cartResponsePages = words;
        String summaryText = null;
        // Shadows the titleText view field, which is why the view is written as this.titleText
        // below.
        String titleText = null;
        if ((3 & flags) != 0) {
            LanguageWords.PagesWords elmerioStringWords = (cartResponsePages != null) ? cartResponsePages.getPages() : null;
            // Any null link in words, pages or cart leaves both strings null, and those nulls are
            // still passed to setText.
            LanguageWords.ElmerioHashMap cartWords = (elmerioStringWords != null) ? elmerioStringWords.getCart() : null;

            if (cartWords != null) {
                summaryText = cartWords.get("summary");
                titleText = cartWords.get("complete_order");
            }
        }
        // Bit 1 alone gates styling, so a pass started only by bit 0, with flags = 1, rewrites the
        // texts but skips the colours.
        if ((flags & 2) != 0) {
            c_2.z(summaryLayout, AppThemeConfig.INSTANCE.getAccentColor(), 0f, Color.TRANSPARENT, 8f, 0f, 0f, 0f, 0f);
            c_2.z(arrowIcon, getColorFromResource(arrowIcon, R.color.textColor), 0f, Color.TRANSPARENT, 180f, 0f, 0f, 0f, 0f);
            c_2.z(container, getColorFromResource(container, R.color.surface), 1f, getColorFromResource(container, R.color.gray_dark), 0f, 16f, 16f, 0f, 0f);

        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.summaryText, summaryText);

        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bit 0, which loses nothing since 2 passes both
            // the text mask 3 and the styling mask 2.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
