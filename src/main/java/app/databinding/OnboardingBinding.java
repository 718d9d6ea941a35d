/*
 * Binds the onboarding screen: mapBindings fills 8 slots, two text views, the pager indicator and
 * the slider list go to the base class, and the barrier and two guidelines are only cast. Text
 * comes from the words field: startAppButton reads "start_trip" from the mobile app strings and
 * skipButton reads "skip" from the common elements. setWords raises bit 0 and invalidateAll sets
 * bit 1. executeBindings takes and clears them under the lock, writes both labels when either bit
 * is set and restyles both buttons only on bit 1.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;

import app.filters.AppThemeConfig;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class OnboardingBinding extends BaseOnboardingBinding {
    /**
     * Ids take slots 3 to 7; slots 0 to 2 are filled by mapBindings without an entry in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.slider, 3);
        sparseIntArray.put(R.id.pagerIndicator, 4);
        sparseIntArray.put(R.id.view_7f0a0131, 5);
        sparseIntArray.put(R.id.topViewGuideline, 6);
        sparseIntArray.put(R.id.leftViewGuideline, 7);
    }

    public OnboardingBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private OnboardingBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], (PagerIndicator) bindings[4], (RecyclerView) bindings[3]);
        // The barrier and guidelines are only type-checked here, not kept
        Barrier barrier = (Barrier) bindings[5];
        Guideline topViewGuideline = (Guideline) bindings[6];
        Guideline leftViewGuideline = (Guideline) bindings[7];
        // All bits set so the first executeBindings writes both labels and applies the styling.
        this.mDirtyFlags = -1;
        startAppButton.setTag(null);
        skipButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once after the flags are taken, so a setWords call during this pass raises bit 0
        // again and schedules another.
        LanguageWords commonWords = words;
        String btnText1 = null;
        String btnText2 = null;
        if ((3 & dirty) != 0) {
            LanguageWords.MobileApp mobileApp = (commonWords != null) ? commonWords.getMobileApp() : null;
            // Null words makes both sections null, so both labels receive null below.
            LanguageWords.CommonWords boldText = (commonWords != null) ? commonWords.getCommon() : null;

            LanguageWords.ElmerioHashMap originalText1 = (mobileApp != null) ? mobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap originalText2 = (boldText != null) ? boldText.getElements() : null;

            if (originalText1 != null) {
                btnText1 = originalText1.get("start_trip");
            }

            if (originalText2 != null) {
                btnText2 = originalText2.get("skip");
            }

        }
        // Uses the same mask as the lookup, so labels are written exactly when the strings were
        // fetched; flags = 1 writes labels only, flags = 2 writes labels and styles.
        if ((3 & dirty) != 0) {
            TextViewBindingAdapter.setText(startAppButton, btnText1);
            TextViewBindingAdapter.setText(skipButton, btnText2);

        }
        // Runs after the labels are set and only on bit 1, so a words change alone never restyles
        // the buttons.
        if ((dirty & 2) != 0) {
            c_2.z(startAppButton, AppThemeConfig.INSTANCE.getAccentColor(), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            c_2.z(skipButton, getColorFromResource(skipButton, R.color.surfaceLight), 0f, 0, 32f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public void setWords(LanguageWords words) {
        // Stored before the flag so the scheduled pass sees the new object.
        this.words = words;
        synchronized (this) {
            // Bit 0 marks the words as changed.
            this.mDirtyFlags |= 1;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending bit 0, which is harmless because 2 also satisfies the label
            // mask 3.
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
