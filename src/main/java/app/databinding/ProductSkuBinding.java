/*
 * Binds a weight and SKU table whose labels come from LanguageWords and whose root gets a drawn
 * background. The public constructor maps seven views, passes five of them to
 * BaseProductSkuBinding, keeps the root as layout and calls invalidateAll, which sets bit 0x2.
 * executeBindings takes and clears dirtyFlags. With either low bit set, it looks up "sku" and
 * "weight" through getPages().getProducts() and sets them on skuText and weightText. Only when bit
 * 0x2 is set does it pass layout, the white and stroke_primary colors and the numbers 1 and 8 to
 * c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ProductSkuBinding extends BaseProductSkuBinding
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    public final ConstraintLayout layout;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.skuText, 3);
        ProductSkuBinding.viewsWithIds.put(R.id.view_7f0a0894, 4);
        ProductSkuBinding.viewsWithIds.put(R.id.view5_87e, 5);
        ProductSkuBinding.viewsWithIds.put(R.id.view6_852, 6);
    }
    
    /** The weight and SKU table (layout/product_sku). */
    public static ProductSkuBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // The generic result must be a ProductSkuBinding, and when attachToRoot is true the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.product_sku, root, attachToRoot);
    }

    public ProductSkuBinding(final View view) {
        // Seven slots hold the root at 0, two views without id entries at 1 and 2, and the four
        // ids from viewsWithIds at 3 through 6.
        this(view, ViewDataBinding.mapBindings(view, 7, null, ProductSkuBinding.viewsWithIds));
    }
    
    private ProductSkuBinding(final View view, final Object[] forBinding) {
        super(null, view, (View)forBinding[3], (ElmerioTextView)forBinding[2], (ElmerioTextView)forBinding[1], (ElmerioTextView)forBinding[6], (ElmerioTextView)forBinding[5]);
        final View view3 = (View)forBinding[4];
        // -1 marks every bit as pending; invalidateAll below replaces the flags with 2.
        this.dirtyFlags = -1L;
        this.layout = (ConstraintLayout)forBinding[0];
        ((ConstraintLayout)this.layout).setTag((Object)null);
        this.skuText.setTag((Object)null);
        this.weightText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LanguageWords languageWords = this.languageWords;
        // For example, after invalidateAll the flags are 2, so n is 2: the labels are looked up
        // and set, and the background bit matches as well.
        final long n = flags & 0x3L;
        String sku = null;
        String weight;
        if (n != 0L) {
            final LanguageWords.PagesWords pages;
            if (languageWords != null) {
                pages = languageWords.getPages();
            }
            else {
                pages = null;
            }
            final LanguageWords.ElmerioHashMap products;
            if (pages != null) {
                products = pages.getProducts();
            }
            else {
                products = null;
            }
            // When products is null, sku keeps its initial null and weight is set to null, so both
            // views are cleared instead of keeping old text.
            if (products != null) {
                sku = products.get("sku");
                weight = products.get("weight");
            }
            else {
                weight = null;
            }
        }
        else {
            weight = null;
        }
        // Background styling depends only on bit 0x2, so a pass with only bit 0x1 set refreshes
        // the texts without restyling the root.
        if ((flags & 0x2L) != 0x0L) {
            final ConstraintLayout layout = this.layout;
            com.bumptech.glide.c_2.z(layout, ViewDataBinding.getColorFromResource(layout, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.layout, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.skuText, sku);
            TextViewBindingAdapter.setText(this.weightText, weight);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
