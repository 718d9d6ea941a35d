/*
 * Fills the loyalty screen's texts from two variables held by the base class, the language words
 * and the loyalty program. executeBindings takes and clears the dirty bits under the lock, reads
 * both variables, and recomputes only the texts whose mask matches. The points label comes from
 * the words, and the description and name come from the program. Each source is walked
 * null-safely, so a missing link gives a null text rather than an exception. invalidateAll sets
 * the full-rebind bit, which updates both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.settings.sections.LoginView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class LoyaltyProgramBinding extends BaseLoyaltyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The indices run from 5 to 10. Indices below 5 are not registered in this table.
        sViewsWithIds.put(2131362905, 5);
        sViewsWithIds.put(2131363157, 6);
        sViewsWithIds.put(2131363798, 7);
        sViewsWithIds.put(R.id.view_7f0a03c1, 8);
        sViewsWithIds.put(R.id.view_7f0a0131, 9);
        sViewsWithIds.put(2131363582, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords words = languageWords;
        LoyaltyProgram program = loyaltyProgram;
        // bit 0: language words, bit 1: loyalty program, bit 2: full rebind
        long wordsDirty = 0x5L & dirtyFlags;
        String description = null;
        String pointWord;
        // The words mask 0x5 covers bits 0 and 2, and the program mask 0x6 covers bits 1 and 2.
        // With flags 0x4, both masks are non-zero and all texts update. With flags 0x2, 0x2 & 0x5
        // = 0, so only the program texts update.
        if (wordsDirty != 0) {
            LanguageWords.PagesWords pages;
            // When the words, their pages or the loyalty map is null, pointWord stays null and the
            // points view is given null text.
            if (words != null) {
                pages = words.getPages();
            } else {
                pages = null;
            }
            LanguageWords.ElmerioHashMap loyaltyWords;
            if (pages != null) {
                loyaltyWords = pages.getLoyaltyProgram();
            } else {
                loyaltyWords = null;
            }
            if (loyaltyWords != null) {
                pointWord = loyaltyWords.get("point");
            } else {
                pointWord = null;
            }
        } else {
            pointWord = null;
        }
        long programDirty = 0x6L & dirtyFlags;
        String name;
        // When the program bit is set but the program is null, name and description both stay
        // null, and the views below are set to null text.
        if (programDirty != 0 && program != null) {
            description = program.getDescription();
            name = program.getName();
        } else {
            name = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            /* A binding adapter of the image's 12dp corners, in no file: LoyaltyAdapter rounds the banner.
            com.bumptech.glide.c_2.z(imageView, 0, 0.0F, 0, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F); */
        }
        // Views are written only for the groups whose bits were set, so a change to one variable
        // leaves the other variable's views untouched.
        if (programDirty != 0) {
            TextViewBindingAdapter.setText(descriptionView, description);
            TextViewBindingAdapter.setText(nameView, name);
        }
        if (wordsDirty != 0) {
            TextViewBindingAdapter.setText(pointsView, pointWord);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind bit, which satisfies both field masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public LoyaltyProgramBinding(Object bindingComponent, View root, ShapeableImageView imageView,
            ShapeableImageView iconView, LoginView loginView, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, TabLayout tabLayout, ElmerioTextView descriptionView,
            ElmerioTextView pointsView, ElmerioTextView labelView, ElmerioTextView nameView) {
        super(bindingComponent, root, imageView, iconView, loginView, headerLayout, contentLayout, tabLayout,
                descriptionView, pointsView, labelView, nameView);
    }
}
