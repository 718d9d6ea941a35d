/*
 * Binds a store rating screen holding two RatingItemBinding children, rateStore and storeRate,
 * plus an empty-state view, a list, a return icon and a stepper. Each setter stores its value, ORs
 * a dirty bit and schedules a rebind. executeBindings then pushes the values into both children
 * and the empty-state title, choosing the work by bit masks. invalidateAll and setLifecycleOwner
 * are forwarded to both children, and hasPendingBindings also asks them, so parent and children
 * rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.filters.AppThemeConfig;
import com.elmerio.R;

public final class StoreRatingBinding extends RatingDetailsBinding {
    /**
     * Lists two included child layouts inside slot 1, placed at slots 4 and 5, out of 9 slots in
     * total.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Three view ids mapped to slots 6 to 8.
     */
    public static final SparseIntArray viewIdToIndex;

    // 0x4: language words changed, 0x8: rating changed, 0x10: full rebind
    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"cell_store_rating", "cell_store_rating"},
                new int[]{4, 5},
                new int[]{R.layout.full_width, R.layout.full_width});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131364017, 6);
        viewIdToIndex.put(2131363406, 7);
        viewIdToIndex.put(2131362860, 8);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so every branch below uses the same values.
        com.elmerio.models.LanguageWords androidxLifecycleLiveDataValueLanguageWords = languageWords;
        java.lang.String pagesRatingRatedStringVarious = null;
        com.elmerio.models.OrderDetailsRating ratingDetails = orderDetailsRating;

        // 0x14 combines the language bit 0x4 and the full-rebind bit 0x10. For example, after
        // setLanguageWords alone the flags are 0x4: 0x4 & 0x14 is nonzero, so this branch runs,
        // while 0x4 & 0x10 and 0x4 & 0x18 are zero.
        if ((dirtyFlags & 0x14L) != 0) {
            com.elmerio.models.LanguageWords.PagesWords pages = null;
            // Any step of the chain (words, pages, rating) may be null. A null at any step leaves
            // the text null, and the empty-state title is then set to null.
            if (androidxLifecycleLiveDataValueLanguageWords != null) {
                pages = androidxLifecycleLiveDataValueLanguageWords.getPages();
            }
            com.elmerio.models.LanguageWords.ElmerioHashMap rating = null;
            if (pages != null) {
                rating = pages.getRating();
            }
            if (rating != null) {
                pagesRatingRatedStringVarious = rating.get("rated");
            }
        }
        // Only a full rebind sets the submitted states and calls c_2.z with the accent color read
        // from AppThemeConfig at that moment. Setting words or rating alone does not redo these.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rateStore.setRatingSubmitted(false);
            this.storeRate.setRatingSubmitted(true);
            com.bumptech.glide.c_2.z(this.storeRatingReturnIcon, AppThemeConfig.INSTANCE.getAccentColor(), 0f, 0, 8.0f, 0f, 0f, 0f, 0f);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.rateStore.setLanguageWords(androidxLifecycleLiveDataValueLanguageWords);
            this.storeRate.setLanguageWords(androidxLifecycleLiveDataValueLanguageWords);
            this.emptyStateStoreRating.setTextTitle(pagesRatingRatedStringVarious);
        }
        // 0x18 combines the rating bit 0x8 and 0x10, so new rating details or a full rebind give
        // both children the same value.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rateStore.setRatingDetails(ratingDetails);
            this.storeRate.setRatingDetails(ratingDetails);
        }
        // These run on every pass regardless of the flags, so the children apply what was just set
        // on them before this method returns.
        this.storeRate.executePendingBindings();
        this.rateStore.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole binding count as pending.
        if (this.storeRate.hasPendingBindings()) {
            return true;
        }
        if (this.rateStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in all three masks that executeBindings checks, so assigning it alone
                // redoes all the work; the children are invalidated before requestRebind.
                dirtyFlags = 0x10L;
        }
        this.storeRate.invalidateAll();
        this.rateStore.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that both children observe the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.storeRate.setLifecycleOwner(lifecycleOwner);
        this.rateStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        synchronized (this) {
            // ORed, so a pending full rebind or rating change is kept alongside the language
            // change.
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setOrderDetailsRating(com.elmerio.models.OrderDetailsRating orderDetailsRating) {
        this.orderDetailsRating = orderDetailsRating;
        synchronized (this) {
            // With flags at 0x8 only, the next pass runs just the 0x18 branch and then the child
            // passes.
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public StoreRatingBinding(Object bindingComponent, View root,
                            RatingItemBinding rateStore,
                            RatingItemBinding storeRate,
                            NewEmptyStateView emptyStateStoreRating, ConstraintLayout rateNoDataParentView,
                            MotionLayout motionLayoutStoreRating, RecyclerView storeRatingRec,
                            ElmerioTextWithIconView storeRatingReturnIcon,
                            StepperView rateStoreOrderStepperView) {
        // rateStore and storeRate share a type, so their order must match the superclass
        // constructor or the two children swap.
        super(bindingComponent, root, rateStore, storeRate,
                emptyStateStoreRating, rateNoDataParentView, motionLayoutStoreRating,
                storeRatingRec, storeRatingReturnIcon, rateStoreOrderStepperView);
    }
}
