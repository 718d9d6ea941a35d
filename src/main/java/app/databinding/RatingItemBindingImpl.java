/*
 * Binds one rating card; of its three variables, only the words reach the views. Setting the words
 * marks bit 0x1 and asks for a rebind. The pass then reads the not_less_than_chars error message,
 * puts 4 in place of :chars and writes the result to dateText.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;

/**
 * The binding of layout/cell_store_rating, the store's or the shipping's card of an order's rating
 * (StoreRatingBinding's two includes): the words give the hint under a too short comment
 * (dateText, which the screen names tvWriteOpinion).
 */
public final class RatingItemBindingImpl extends RatingItemBinding {
    /**
     * Bit 0x1 marks new words and 0x2 a full invalidate; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags;

    public RatingItemBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.commentInput), root.findViewById(R.id.avatarImage), root.findViewById(R.id.container),
                root.findViewById(R.id.ratingBar), root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText),
                root.findViewById(R.id.dateText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLanguageWords(LanguageWords languageWords) {
        mLanguageWords = languageWords;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setRatingSubmitted(Boolean ratingSubmitted) {
        // Only stored; the pass reads neither this value nor the rating details, so no rebind is
        // needed.
        mRatingSubmitted = ratingSubmitted;
    }

    @Override
    public void setRatingDetails(OrderDetailsRating ratingDetails) {
        mRatingDetails = ratingDetails;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Missing words, or no message under that key, leave the hint null and the text empty. For
        // example, "at least :chars characters" becomes "at least 4 characters".
        String hint = mLanguageWords == null ? null : mLanguageWords.getCommon().getErrors().get("not_less_than_chars");
        dateText.setText(hint == null ? null : hint.replace(":chars", "4"));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
