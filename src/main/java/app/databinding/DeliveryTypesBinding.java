/*
 * Concrete binding for the views declared in BranchesBinding, whose only expressions are two
 * translated strings. The View constructor fetches each view by id, leaves motionLayout and
 * progressBar null, then tags the root and calls invalidateAll. invalidateAll sets bit 1 and
 * requests a rebind. executeBindings takes the flags under the lock, walks languageWords down to
 * the checkout and home maps, and writes the order_now string to the checkout button and
 * select_the_receiving_method to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class DeliveryTypesBinding extends BranchesBinding {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets bit 1 (value 2); executeBindings reacts to bit 0 and bit 1 alike.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_7f0a053b, 3);
        DeliveryTypesBinding.sViewsWithIds.put(R.id.view_7f0a0637, 4);
        DeliveryTypesBinding.sViewsWithIds.put(R.id.view_7f0a0530, 5);
        DeliveryTypesBinding.sViewsWithIds.put(2131362886, 6);
        DeliveryTypesBinding.sViewsWithIds.put(R.id.MOBILE, 7);
        DeliveryTypesBinding.sViewsWithIds.put(R.id.SLOVAK, 8);
        DeliveryTypesBinding.sViewsWithIds.put(2131362576, 9);
        DeliveryTypesBinding.sViewsWithIds.put(2131362589, 10);
        DeliveryTypesBinding.sViewsWithIds.put(2131363360, 11);
        DeliveryTypesBinding.sViewsWithIds.put(2131363095, 12);
    }
    
    public DeliveryTypesBinding(final Object o, final View view, final ElmerioButtonView elmerioButtonView, final DeliveryTypeView deliveryTypeView, final DeliveryTypeView deliveryTypeView2, final MotionLayout motionLayout, final FrameLayout frameLayout, final PagerIndicator pagerIndicator, final ProgressBar progressBar, final RecyclerView recyclerView, final RecyclerView recyclerView2, final ElmerioTextView elmerioTextView, final RecyclerView locationsRecycler, final FrameLayout bottomContainer) {
        super(o, view, elmerioButtonView, deliveryTypeView, deliveryTypeView2, motionLayout, frameLayout, pagerIndicator, progressBar, recyclerView, recyclerView2, elmerioTextView, locationsRecycler, bottomContainer);
    }

    /** Binds layout/fragment_branches (the branches screen), its views looked up by their ids. */
    public DeliveryTypesBinding(final View root) {
        // Each findViewById result is cast to the matching parameter type, so an id that resolves
        // to another view class throws ClassCastException, and an id absent from the tree leaves
        // that field null. motionLayout and progressBar are passed as null and stay null for this
        // binding.
        this(null, root, root.findViewById(R.id.checkout_button), root.findViewById(R.id.pickup_view), root.findViewById(R.id.delivery_view),
                null, root.findViewById(R.id.slider_placeholder), root.findViewById(R.id.pager_indicator), null,
                root.findViewById(R.id.photos_slider_recycler), root.findViewById(R.id.branches_recycler), root.findViewById(R.id.title_text),
                root.findViewById(R.id.locations_recycler), root.findViewById(R.id.bottom_container));
        setRootTag(root);
        // Needed for the first bind; languageWords is still null at that point, so both texts are
        // first set to null.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once before the checks; a languageWords assigned after this line is picked up only
        // by a later rebind.
        final LanguageWords words = this.languageWords;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so both texts are
        // recomputed; flags of 0 leave both views untouched.
        final long n = mDirtyFlags & 0x3L;
        String s = null;
        String s2 = null;
        if (n != 0L) {
            LanguageWords.PagesWords pages;
            LanguageWords.BlocksWords blocks;
            // Each level is null-checked, so a missing LanguageWords, pages, blocks, checkout or
            // home map leaves the matching string null instead of throwing.
            if (words != null) {
                pages = words.getPages();
                blocks = words.getBlocks();
            }
            else {
                pages = null;
                blocks = null;
            }
            final LanguageWords.ElmerioHashMap checkout = (pages != null) ? pages.getCheckout() : null;
            final LanguageWords.ElmerioHashMap home = (blocks != null) ? blocks.getHome() : null;
            if (checkout != null) {
                s = checkout.get("order_now");
            }
            if (home != null) {
                s2 = home.get("select_the_receiving_method");
            }
        }
        if (n != 0L) {
            // The button goes through c_2.k and the title through TextViewBindingAdapter.setText; a null
            // from a missing key is passed to both unchanged.
            c_2.k(this.checkoutButton, s);
            TextViewBindingAdapter.setText(this.titleText, s2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so several
        // changes in a row end in one pass.
        this.requestRebind();
    }
}
