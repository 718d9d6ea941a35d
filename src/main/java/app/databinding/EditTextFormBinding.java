/*
 * Binds the price filter form, finding its two price inputs, radio group and two labels with
 * findViewById instead of mapBindings. Its binding work is styling alone: invalidateAll sets bit 0
 * and requests a rebind, and executeBindings then applies the same c_2.z call to both price
 * inputs.
 */
package app.databinding;

import com.elmerio.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EditTextFormBinding extends PriceFilterBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.IconTextView, 3);
        sparseIntArray.put(R.id.titleText, 4);
        sparseIntArray.put(2131362925, 5);
        sparseIntArray.put(2131363950, 6);
    }

    /** Binds an inflated layout/edit_text_form. */
    public EditTextFormBinding(View root) {
        // Each lookup returns null when root has no view with that id, and the result is passed to
        // the base class as is.
        this(null, root, root.findViewById(R.id.etPriceFrom), root.findViewById(R.id.etPriceTo),
                root.findViewById(R.id.rgPriceFilters), root.findViewById(R.id.tvCustom), root.findViewById(R.id.tvTo));
        root.setTag(null);
        // Runs after root's own tag is cleared, linking root to this binding before the first pass
        // is requested.
        setRootTag(root);
        invalidateAll();
    }

    public EditTextFormBinding(Object component, View root, ElmerioEditText etPriceFrom, ElmerioEditText etPriceTo, RadioGroup rgPriceFilters, ElmerioTextView tvCustom, ElmerioTextView tvTo) {
        super(component, root, etPriceFrom, etPriceTo, rgPriceFilters, tvCustom, tvTo);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0 is the only flag tested, so every pass after invalidateAll restyles both price
        // fields using gray_medium read from resources at that moment.
        if ((1 & dirty) != 0) {
            c_2.z(etPriceFrom, Color.TRANSPARENT, 1f, getColorFromResource(etPriceFrom, R.color.gray_medium), 8f, 0f, 0f, 0f, 0f);
            c_2.z(etPriceTo, Color.TRANSPARENT, 1f, getColorFromResource(etPriceTo, R.color.gray_medium), 8f, 0f, 0f, 0f, 0f);

        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
