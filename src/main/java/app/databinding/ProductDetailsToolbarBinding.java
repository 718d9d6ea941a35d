/*
 * Concrete binding for the ProductCardBinding views plus a back-to-top text view, with an included
 * toolbar layout and a view stub. The View constructor maps 15 slots, using includedLayout so that
 * slot 5 receives the toolbar's own binding. It then clears tags, links the toolbar and stub
 * bindings to this one and calls invalidateAll. executeBindings writes the buy_now and back_to_top
 * strings from words, applies theme colours to the quick-buy and gift buttons, then flushes the
 * toolbar binding and, once it exists, the stub's binding. hasPendingBindings and invalidateAll
 * also reach into the toolbar binding, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filters.AppThemeConfig;
import app.filters.ViewExtensionsKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ProductDetailsToolbarBinding extends ProductCardBinding {
    
    /**
     * Declares that the view in slot 1 includes layout toolbar_product_details, whose binding goes
     * into slot 5 of the 15-slot array.
     */
    public static final IncludedLayouts includedLayout;
    /**
     * Id to slot for views found by id, slots 6 to 14; slots 0 to 5 come from binding tags and the
     * include.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView backToTopView;
    public long mDirtyFlags;
    
    static {
        (includedLayout = new IncludedLayouts(15)).setIncludes(1, new String[] { "toolbar_product_details" }, new int[] { 5 }, new int[] { R.layout.toolbar_product_details });
        sViewsWithIds = new SparseIntArray();
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.femaleRadioButton, 6);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a053b, 7);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a064a, 8);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a012b, 9);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a057c, 10);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a08a4, 11);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a08a6, 12);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a021c, 13);
        ProductDetailsToolbarBinding.sViewsWithIds.put(R.id.view_7f0a0179, 14);
    }
    
    public ProductDetailsToolbarBinding(final View view) {
        this(view, mapBindings(view, 15, ProductDetailsToolbarBinding.includedLayout, ProductDetailsToolbarBinding.sViewsWithIds));
    }
    
    private ProductDetailsToolbarBinding(final View view, final Object[] array) {
        // Slot order for the superclass: 9 the ad card, 14 and 3 the two text-with-icon buttons, 4
        // the gift icon, 13 and 6 the layouts, 7 the progress bar, 5 the toolbar binding, 8 the
        // images, 11 the elevation view, and 12 wrapped in a ViewStubProxy so the stub can be
        // inflated and bound later.
        super(null, view, (CardView)array[9], (ElmerioTextWithIconView)array[14], (ElmerioTextWithIconView)array[3], (ElmerioIcons)array[4], (ConstraintLayout)array[13], (ConstraintLayout)array[6], (ProgressBar)array[7], (ProductToolbarBinding)array[5], (RecyclerView)array[8], (View)array[11], new ViewStubProxy((ViewStub)array[12]));
        // Replaced by 4 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        final ConstraintLayout subtitleView = (ConstraintLayout)array[10];
        // These views were found by tag; clearing the tags leaves them free for other code.
        this.btnQuickBuy.setTag((Object)null);
        this.btnBuyAsGift.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        ((CoordinatorLayout)array[1]).setTag((Object)null);
        (this.backToTopView = (TextView)array[2]).setTag((Object)null);
        final ViewDataBinding toolbarBinding = this.productToolbar;
        if (toolbarBinding != null) {
            // Makes this binding the toolbar binding's container, so rebind requests from the
            // toolbar are routed through this one.
            setContainedBinding(toolbarBinding);
        }
        // Lets the stub's binding, once inflated, attach to this binding.
        this.notifyMeStub.setContainingBinding(this);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LanguageWords words = this.words;
        // Bits 1 and 2 trigger the texts; invalidateAll sets 4, and 4 & 6 = 4. A flag value of 1
        // alone passes neither this mask nor the colour test below.
        final long n = mDirtyFlags & 0x6L;
        String s = null;
        String s2 = null;
        if (n != 0L) {
            LanguageWords.PagesWords pages;
            LanguageWords.BlocksWords blocks;
            if (words != null) {
                pages = words.getPages();
                blocks = words.getBlocks();
            }
            else {
                pages = null;
                blocks = null;
            }
            final LanguageWords.ElmerioHashMap products = (pages != null) ? pages.getProducts() : null;
            final LanguageWords.ElmerioHashMap footer = (blocks != null) ? blocks.getFooter() : null;
            if (products != null) {
                s = products.get("buy_now");
            }
            if (footer != null) {
                s2 = footer.get("back_to_top");
            }
        }
        if (n != 0L) {
            // "buy_now" goes onto btnQuickBuy and "back_to_top" onto backToTopView, and either
            // one is null when its map or key is missing.
            c_2.l(this.btnQuickBuy, s);
            TextViewBindingAdapter.setText(this.backToTopView, s2);
        }
        // Only bit 2 (value 4) restyles the buttons, so the colours are applied on a full
        // invalidate but not when only bit 1 is set.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // Fills with the theme colour at corner radius 8.0; btnBuyAsGift instead gets a 1.5 border
            // in the same colour, and its text uses the accent colour.
            c_2.z(this.btnQuickBuy, ViewExtensionsKt.getThemeColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            this.btnBuyAsGift.setTextColor(AppThemeConfig.INSTANCE.getAccentColor());
            c_2.z(this.btnBuyAsGift, 0, 1.5f, ViewExtensionsKt.getThemeColor(), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Child bindings run after this one's own work, so the toolbar's pending changes are
        // applied in the same pass.
        this.productToolbar.executePendingBindings();
        // getBinding is null until the stub is inflated, so nothing runs for it before then.
        final ViewDataBinding stubBinding = this.notifyMeStub.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Only the toolbar's state is consulted here, not the stub's binding.
        if (this.productToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the toolbar as well, so a full rebind of this binding also redraws the
        // included toolbar.
        this.productToolbar.invalidateAll();
        this.requestRebind();
    }
}
