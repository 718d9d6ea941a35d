/*
 * Binds a loyalty terms page to LanguageWords. The constructor maps the root into 26 slots, hands
 * sixteen of them to the base binding, clears the tags of the bound views and calls invalidateAll.
 * executeBindings snapshots and clears dirtyFlags under the lock. Bit 0x2 styles the banner, the
 * top layout and the info label, and any bit in 0x3 sets three texts from the loyalty program and
 * checkout maps of the pages words.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class LoyaltyProgramBinding2 extends LoyaltyTermsBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2 before any
     * binding pass.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view_7f0a0418, 7);
        viewIds.put(R.id.view_7f0a0228, 8);
        viewIds.put(R.id.view_7f0a0419, 9);
        viewIds.put(R.id.view_7f0a0691, 10);
        viewIds.put(R.id.view_7f0a080b, 11);
        viewIds.put(R.id.view_7f0a080a, 12);
        viewIds.put(R.id.view_7f0a0435, 13);
        viewIds.put(R.id.view_7f0a0697, 14);
        viewIds.put(R.id.view_7f0a0717, 15);
        viewIds.put(R.id.view_7f0a0716, 16);
        viewIds.put(R.id.view_7f0a041a, 17);
        viewIds.put(R.id.view_7f0a0692, 18);
        viewIds.put(R.id.view_7f0a0693, 19);
        viewIds.put(R.id.view_7f0a073e, 20);
        viewIds.put(R.id.view_7f0a0698, 21);
        viewIds.put(R.id.view_7f0a0648, 22);
        viewIds.put(R.id.view_7f0a08a4, 23);
        viewIds.put(R.id.view_7f0a021b, 24);
        viewIds.put(R.id.cancel, 25);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
       requestRebind();
    }


    public LoyaltyProgramBinding2(View rootView) {
        // 26 slots: viewIds supplies slots 7 to 25, and binding tags supply slots 0 to 6.
        this(rootView, ViewDataBinding.mapBindings(rootView, 26, null, viewIds));
    }

    private LoyaltyProgramBinding2(View rootView, Object[] objects) {
        // Each cast ties a slot to a view type, so a layout whose view at that slot has another
        // type fails here with ClassCastException. Slot 0 is not passed to the base; it is only
        // cleared below.
        super(null, rootView, (ElmerioTextView) objects[25], (ShapeableImageView) objects[1], (ConstraintLayout) objects[4], (ConstraintLayout) objects[13], (RecyclerView) objects[22], (View) objects[19], (View) objects[21], (PrizeTermsCell) objects[16], (PrizeTermsCell) objects[15], (TabLayout) objects[20], (ElmerioTextView) objects[6], (ElmerioTextView) objects[5], (ElmerioTextWithIconView) objects[2], (ElmerioTextView) objects[12], (ElmerioTextView) objects[11], (ElmerioTextView) objects[3]);
        ConstraintLayout layoutAt24 = (ConstraintLayout) objects[24];
        ConstraintLayout layoutAt8 = (ConstraintLayout) objects[8];
        ConstraintLayout layoutAt7 = (ConstraintLayout) objects[7];
        ConstraintLayout layoutAt9 = (ConstraintLayout) objects[9];
        ConstraintLayout layoutAt17 = (ConstraintLayout) objects[17];
        View viewAt10 = (View) objects[10];
        View viewAt18 = (View) objects[18];
        View viewAt14 = (View) objects[14];
        View viewAt23 = (View) objects[23];
        // Tags are cleared now that mapBindings has read them. setRootTag and invalidateAll come
        // after, so the first rebind sees every field set.
        this.bannerImage.setTag(null);
        this.topLayout.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.headingText.setTag(null);
        this.descriptionText.setTag(null);
        this.infoLabel.setTag(null);
        this.footerText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A single read of languageWords, so every lookup in this pass uses the same object.
        LanguageWords languageWords = this.languageWords;
        // With the constructor's value 2, 2 & 3 = 2, so the word maps are read and the three texts
        // are set.
        long l1 = l & 0x3L;
        String str1 = null, str2 = null, str3 = null;
        if (l1 != 0L) {
            LanguageWords.PagesWords pagesWords;
            if (languageWords != null) {
                pagesWords = languageWords.getPages();
            } else {
                pagesWords = null;
            }
            // Both maps come from the same pages words. A null LanguageWords or pages words leaves
            // all three strings null, and they are still written to the views.
            LanguageWords.ElmerioHashMap elmerioHashMap = (pagesWords != null) ? pagesWords.getLoyaltyProgram() : null;
            LanguageWords.ElmerioHashMap elmerioHashMap2 = (pagesWords != null) ? pagesWords.getCheckout() : null;
            if (elmerioHashMap != null) {
                str1 = elmerioHashMap.get("usage_question");
                str2 = elmerioHashMap.get("points_usage_description");
            }
            if (elmerioHashMap2 != null) {
                str3 = elmerioHashMap2.get("terms_and_conditions");
            }
        }
        if ((l & 0x2L) != 0) {
            // The style calls use fixed numbers and colors taken from resources. They run only
            // when bit 0x2 is set, and before the texts are written, so a pass with only bit 0x1
            // set restyles nothing.
            com.bumptech.glide.c_2.h(this.bannerImage, 8.0F, 0.0F, 0.0F);
            ConstraintLayout childContainer = this.topLayout;
            com.bumptech.glide.c_2.z(childContainer, 0, 1.5F, ViewDataBinding.getColorFromResource(childContainer, R.color.stroke_primary), 16.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ElmerioTextWithIconView iconView = this.infoLabel;
            com.bumptech.glide.c_2.z(iconView, ViewDataBinding.getColorFromResource(iconView, R.color.gray_100), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (l1 != 0L) {
            // The heading shows the usage description and buttonText (messageText)
            // the question; descriptionText is the prize's own description, which
            // the page sets.
            TextViewBindingAdapter.setText(this.headingText, str2);
            TextViewBindingAdapter.setText(this.buttonText, str1);
            // footerText is the only text taken from the checkout map rather than the loyalty
            // program map.
            TextViewBindingAdapter.setText(this.footerText, str3);
        }
    }

}
