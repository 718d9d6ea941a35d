/*
 * Binds the notify-availability control: it shows two localized texts from LanguageWords and, on a
 * full invalidation, passes the notify view, white, the theme color and fixed numbers to c_2.z.
 * Bit 1 comes from setLanguageWords and bit 2 from invalidateAll; mask 3 lets either bit refresh
 * the texts, and only bit 2 repeats the c_2.z call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import app.filters.ViewExtensionsKt;

public final class NotifyAvailabilityBinding extends NotifyBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f0a08a4, 3);
    }

    public NotifyAvailabilityBinding(View root) {
        // findViewById infers the target types, so a view of another class throws
        // ClassCastException here and a missing id passes null.
        this(null, root, root.findViewById(R.id.view_7f0a019e), root.findViewById(R.id.backgroundImage));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the views; unlike the one-argument constructor it neither tags the root nor
     * invalidates, so dirtyFlags stays 0.
     */
    public NotifyAvailabilityBinding(Object sIncludes, View root, ElmerioTextWithIconView checkindicator, ElmerioTextView backgroundImage) {
        super(sIncludes, root, checkindicator, backgroundImage);
    }

    /** The words the notify and out-of-stock texts are read from (the product page hands its own). */
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; losing a pending bit 1 is harmless because mask 3 still
            // refreshes the texts for 2.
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
        // Example: after setLanguageWords alone, dirty is 1, so the texts update and c_2.z is
        // skipped; after invalidateAll, dirty is 2 and both run.
        long wordsDirty = 3 & dirty;
        String notifyText = null;
        String outOfStockText;
        if (wordsDirty != 0) {
            // A missing words, pages or products level leaves both texts null, and the nulls are
            // still pushed to the views.
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.ElmerioHashMap productWords = pages != null ? pages.getProducts() : null;
            if (productWords != null) {
                notifyText = productWords.get("notify_availability");
                outOfStockText = productWords.get("out_of_stock");
            } else {
                outOfStockText = null;
            }
        } else {
            outOfStockText = null;
        }
        if (wordsDirty != 0) {
            c_2.l(this.checkindicator, notifyText);
            this.backgroundImage.setText(outOfStockText);
        }
        if ((dirty & 2) != 0) {
            ElmerioTextWithIconView notifyButton = this.checkindicator;
            c_2.z(notifyButton, ViewDataBinding.getColorFromResource(notifyButton, R.color.white), 1.5f, ViewExtensionsKt.getThemeColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
