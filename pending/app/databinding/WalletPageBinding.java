/*
 * Fills a wallet screen's texts from the LanguageWords held in languageWords, and styles its icon
 * image and three cards. executeBindings takes a snapshot of the dirty flags and walks common,
 * pages and their maps, checking each step for null, to pick out three strings. It applies colors
 * and corner values when flag 2 is set, and sets texts when flag 1 or flag 2 is set. The
 * constructor ends with invalidateAll, so a first full pass is scheduled once the binding exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class WalletPageBinding extends WalletPageBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Holds the bit values 1 and 2 that executeBindings tests; 0 means no work is pending.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363775, 9);
        viewIndexes.put(2131363839, 10);
        viewIndexes.put(2131362749, 11);
        viewIndexes.put(2131362828, 12);
        viewIndexes.put(2131362798, 13);
        viewIndexes.put(2131363697, 14);
        viewIndexes.put(2131362762, 15);
        viewIndexes.put(2131363843, 16);
    }

    /**
     * Arguments go to the base class in the same order. Several share a type, so swapping two
     * ConstraintLayout or ElmerioTextView arguments still compiles but wires the wrong views.
     */
    public WalletPageBinding(Object component, View view, ElmerioIcons icon, AppCompatImageView startImage, ShapeableImageView iconImage, AppCompatImageView endImage, ConstraintLayout layout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ElmerioTextView text, ElmerioTextView secondText, ElmerioTextView thirdText, ElmerioTextWithIconView iconText, ElmerioTextView fourthText, ElmerioTextView fifthText, ElmerioTextView sixthText, ElmerioTextWithIconView secondIconText, ConstraintLayout fourthLayout) {
        super(component, view, icon, startImage, iconImage, endImage, layout, secondLayout, thirdLayout, text, secondText, thirdText, iconText, fourthText, fifthText, sixthText, secondIconText, fourthLayout);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every lookup below works on the same words object for the
        // whole pass.
        LanguageWords words = this.languageWords;
        // texts are rebound when the words change or on a full rebind
        long wordsChanged = dirtyFlags & 3;
        // Each string stays null unless every link of its chain is non-null; that null is then
        // passed to the setters below.
        String walletBalance = null;
        String details = null;
        String loyaltyPoints = null;
        if (wordsChanged != 0) {
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords pages = null;
            if (words != null) {
                common = words.getCommon();
                pages = words.getPages();
            }
            LanguageWords.ElmerioHashMap elements;
            if (common != null) {
                elements = common.getElements();
            } else {
                elements = null;
            }
            LanguageWords.ElmerioHashMap loyaltyProgram;
            LanguageWords.ElmerioHashMap wallet;
            if (pages != null) {
                loyaltyProgram = pages.getLoyaltyProgram();
                wallet = pages.getWallet();
            } else {
                loyaltyProgram = null;
                wallet = null;
            }
            if (elements != null) {
                // The same details string feeds both walletDetailsView and pointsDetailsView
                // below.
                details = elements.get("details");
            }
            if (loyaltyProgram != null) {
                loyaltyPoints = loyaltyProgram.get("loyalty_points");
            }
            if (wallet != null) {
                walletBalance = wallet.get("wallet_balance");
            }
        }
        // The styling uses only resources and constants, not the words, so it runs only when flag
        // 2, the full rebind flag, is set.
        if ((dirtyFlags & 2) != 0) {
            c_2.z(this.iconImage, 0, 4.0f, ViewDataBinding.getColorFromResource(this.iconImage, 2131099700), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.balanceCard, ViewDataBinding.getColorFromResource(this.balanceCard, 2131100948), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.pointsCard, ViewDataBinding.getColorFromResource(this.pointsCard, 2131100948), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.detailsCard, ViewDataBinding.getColorFromResource(this.detailsCard, 2131100948), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Uses the same guard as the lookups above, so these setters run only in a pass that
        // computed the three strings.
        if (wordsChanged != 0) {
            TextViewBindingAdapter.setText(this.walletBalanceText, walletBalance);
            c_2.l(this.walletDetailsView, details);
            TextViewBindingAdapter.setText(this.loyaltyPointsText, loyaltyPoints);
            c_2.l(this.pointsDetailsView, details);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
