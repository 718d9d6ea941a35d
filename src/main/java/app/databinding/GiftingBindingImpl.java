/*
 * Completes GiftingBinding for the gifting sheet. The constructor looks up each view by id, wraps
 * the two included parts in their own holders, then schedules a first pass. That pass clears the
 * dirty flag and sets the next button's label from the words, when words are set.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/**
 * Binding of layout/gifting_sheet, the gifting sheet (GiftingSystemSheetFragment): its title and
 * close icon, the stepper, the gift's and the receiver's steps (includedItem), the delivery date
 * and quantity (includedSummary), the back and next buttons.
 */
public final class GiftingBindingImpl extends GiftingBinding {
    private long mDirtyFlags = -1L;

    public GiftingBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root,
            root.findViewById(R.id.btnBackStep),
            root.findViewById(R.id.buttonView),
            new GiftingItemBinding(root.findViewById(R.id.motionLayout)),
            new DeliveryDateLayout(root.findViewById(R.id.includedSummary)),
            root.findViewById(R.id.iconView),
            root.findViewById(R.id.container),
            root.findViewById(R.id.motionLayout),
            root.findViewById(R.id.stepperMotionLayout),
            root.findViewById(R.id.titleView),
            root.findViewById(R.id.stepper));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // When words is null the button keeps its layout text; otherwise the label is the "next"
        // entry of the buy-as-gift block.
        if (words != null) buttonView.setText(words.getBlocks().getBuyAsGift().get("next"));
    }
}
