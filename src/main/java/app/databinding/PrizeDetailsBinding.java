package app.databinding;

import android.view.View;

import com.elmerio.R;

/**
 * Binding of layout/loyalty_prize_details, a prize's page (LoyaltyPrizeDetailsFragment): the views
 * of LoyaltyTermsBinding looked up by id (its first-commit subclass, LoyaltyProgramBinding2, names
 * views its base does not have); the page sets their texts itself.
 */
public final class PrizeDetailsBinding extends LoyaltyTermsBinding {
    private long mDirtyFlags = -1L;

    public PrizeDetailsBinding(View root) {
        super(null, root, root.findViewById(R.id.titleText), root.findViewById(R.id.bannerImage),
                root.findViewById(R.id.topLayout), root.findViewById(R.id.bottomLayout), root.findViewById(R.id.termsList),
                root.findViewById(R.id.topDivider), root.findViewById(R.id.bottomDivider), root.findViewById(R.id.firstCell),
                root.findViewById(R.id.secondCell), root.findViewById(R.id.tabs), root.findViewById(R.id.headingText),
                root.findViewById(R.id.descriptionText), root.findViewById(R.id.infoLabel), root.findViewById(R.id.buttonText),
                root.findViewById(R.id.noteText), root.findViewById(R.id.footerText));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
