/*
 * Binds the tab screen together with a nested cart summary binding, and carries localized words
 * from this binding into that child. setLanguageWords stores the words and sets bit 0x2;
 * invalidateAll sets bit 0x4 and also invalidates the child. executeBindings puts the "edit" word
 * into the end text and applies the accent color on a full invalidation. It then pushes the words
 * into the child and runs the child's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.filters.AppThemeConfig;
import com.elmerio.R;

public final class RestaurantTotalBinding extends MainTabsBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(3, 
            new String[] {"view_restaurant_total"},
            new int[] {4},
            new int[] {2131558926});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.femaleRadioButton, 5);
        sViewsWithIds.put(R.id.view_7f0a0775, 6);
        sViewsWithIds.put(2131362650, 7);
        sViewsWithIds.put(2131363582, 8);
        sViewsWithIds.put(2131364010, 9);
        sViewsWithIds.put(R.id.graph_wrap, 10);
    }

    public RestaurantTotalBinding(Object bindingComponent, View root, ConstraintLayout layout, ElmerioIcons icons,
            MotionLayout motionLayout, TabLayout tabLayout, ElmerioTextWithIconView startText,
            ElmerioTextWithIconView endText, ViewPager2 pager, CartSummaryBinding2 viewModel) {
        super(bindingComponent, root, layout, icons, motionLayout, tabLayout, startText, endText, pager, viewModel);
    }

    /** Binds layout/main_tabs (the menu), its views looked up by their ids and its cart bar (R.id.cart_bar) as CartSummaryBinding3. */
    public RestaurantTotalBinding(View root) {
        // Each view is found by id, and findViewById returns null for an id missing from the tree,
        // leaving that field null. invalidateAll right after calls into the summary binding built
        // on the cart_bar view.
        this(null, root, (ConstraintLayout) root.findViewById(R.id.layout), (ElmerioIcons) root.findViewById(R.id.icons),
                (MotionLayout) root.findViewById(R.id.motion_layout), (TabLayout) root.findViewById(R.id.tab_layout),
                (ElmerioTextWithIconView) root.findViewById(R.id.start_text), (ElmerioTextWithIconView) root.findViewById(R.id.end_text),
                (ViewPager2) root.findViewById(R.id.pager), new CartSummaryBinding3(root.findViewById(R.id.cart_bar)));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLanguageWords(LanguageWords words) {
        mWords = words;
        synchronized(this) {
            // OR-ing keeps a pending 0x4 from invalidateAll, so a full rebind is not reduced to a
            // words-only one.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wordsCommonElementsEdit = null;
        LanguageWords words = mWords;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;

        // Mask 0x6 runs the words path for either a words change (0x2) or a full invalidation
        // (0x4). A null words, common or elements leaves the label null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                }

                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }

                if (wordsCommonElements != null) {
                    // read words.common.elements.edit
                    wordsCommonElementsEdit = wordsCommonElements.get("edit");
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets bit 0x4 here, so the accent color is read again only after
            // invalidateAll; flags of 0x2 give 0x2 & 0x4 = 0 and skip this.
            com.bumptech.glide.c_2.z(this.layout, AppThemeConfig.INSTANCE.getAccentColor(), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.bumptech.glide.c_2.l(this.endText, wordsCommonElementsEdit);
            // hand the words on to the included summary binding and mark it dirty
            CartSummaryBinding3 summaryBinding = (CartSummaryBinding3) this.viewModel;
            summaryBinding.words = words;
            // The child's flag is guarded by the child's own lock, not by this binding's.
            synchronized(summaryBinding) {
                summaryBinding.mDirtyFlags |= 0x1L;
            }
            summaryBinding.notifyChange();
            summaryBinding.requestRebind();
        }
        // Running the child's pending bindings last lets it bind the words set just above in this
        // same pass.
        viewModel.executePendingBindings();
    }
}
