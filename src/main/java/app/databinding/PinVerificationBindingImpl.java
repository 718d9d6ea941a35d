/*
 * Concrete binding of pin_verification. The constructor finds seven views by id, passes them to
 * PinVerificationBinding, and schedules a first rebind. A single dirty flag drives rebinding:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it, then copies the
 * activation title and the confirm label from words into titleText and submitButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chaos.view.PinView;
import com.elmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * The binding of layout/pin_verification, the code screen (VerificationFragment): its views by id,
 * and the words' texts (the title and the button) on every rebind.
 */
public final class PinVerificationBindingImpl extends PinVerificationBinding {
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PinVerificationBindingImpl(View root) {
        super(null, root, (ElmerioButtonView) root.findViewById(R.id.verifyButton), (ShapeableImageView) root.findViewById(R.id.pinLogo),
                (PinView) root.findViewById(R.id.pinView), (ElmerioTextView) root.findViewById(R.id.pinTitle),
                (ElmerioTextView) root.findViewById(R.id.pinSubtitle), (ElmerioTextView) root.findViewById(R.id.pinError),
                (ElmerioTextView) root.findViewById(R.id.resendCode));
        // The tag is cleared, then setRootTag stores this binding on the root, so data binding can
        // find it from the view later.
        root.setTag(null);
        setRootTag(root);
        // Requests the first pass, so words set before that frame are shown without another call.
        invalidateAll();
    }

    public static PinVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pin_verification, parent, attachToParent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, under the same lock that hasPendingBindings
            // uses, so a check from another thread sees the work as taken.
            mDirtyFlags = 0L;
        }
        // With words null, the texts from the previous pass stay; the views are not cleared.
        if (words != null) {
            titleText.setText(words.getMobileApp().getStrings().get("activation"));
            submitButton.setText(words.getCommon().getElements().get("confirm"));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is due; both -1 at the start and 1 after
            // invalidateAll count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because executeBindings only ever checks words.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass for a coming frame instead of running executeBindings
        // now.
        requestRebind();
    }
}
