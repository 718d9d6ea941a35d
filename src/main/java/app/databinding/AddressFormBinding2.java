/*
 * Concrete binding with no variables for a layout of three ElmerioEditText inputs and two
 * MaterialButton views; its only work is a one-time styling pass. Constructing it marks everything
 * dirty, the framework later runs executeBindings, and that call passes each input and its
 * input_background colour to c_2.z. A flag word guarded by the instance lock records whether that
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.elmerio.views.widgets.ElmerioEditText;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class AddressFormBinding2 extends FormBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.chain2, 4);
        viewIds.put(R.id.baseline, 5);
    }

    public AddressFormBinding2(Object bindingComponent, View root, MaterialButton cancelButton, MaterialButton confirmButton, ElmerioEditText firstInput, ElmerioEditText secondInput, ElmerioEditText thirdInput) {
        super(bindingComponent, root, cancelButton, confirmButton, firstInput, secondInput, thirdInput);
        // Sets the single dirty bit and requests a rebind, so the inputs are styled on a later
        // frame without any caller action.
        invalidateAll();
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that arrives during
            // the styling leaves a pending bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            c_2.z(this.firstInput, ViewDataBinding.getColorFromResource(this.firstInput, R.color.input_background), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.secondInput, ViewDataBinding.getColorFromResource(this.secondInput, R.color.input_background), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.thirdInput, ViewDataBinding.getColorFromResource(this.thirdInput, R.color.input_background), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
