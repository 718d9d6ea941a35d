/*
 * Binds a row made of a container, an image, an edit text, an icon and a text view, as a subclass
 * of SearchInputBinding. The one-argument constructor fills a seven-slot array with mapBindings
 * and casts the slots into the parent's fields. It then clears the used tags, registers itself on
 * the root and calls invalidateAll. That schedules executeBindings, whose first pass calls c_2.z
 * on inputView and container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class EditTextRowBinding extends SearchInputBinding {
    /**
     * Pairs four view ids with slots 3 to 6; slots 0 to 2 are not in this map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.phoneFlagImage, 3);
        viewIdToIndex.put(R.id.phoneArrowIcon, 4);
        viewIdToIndex.put(R.id.phoneCountryCode, 5);
        viewIdToIndex.put(R.id.phoneDivider, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so the calls below run unlocked and
            // an invalidation made meanwhile is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1, which this class sets in invalidateAll, triggers the two calls.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.inputView, ViewDataBinding.getColorFromResource(this.inputView, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.inputView, R.color.stroke_primary), 8.0f, 0f, 0f, 0f, 0f);
            com.bumptech.glide.c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.container, R.color.stroke_primary), 8.0f, 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** The binding of layout/phone_number_input: slot 1 the container, 2 the input, 3 to 6 by id. */
    public EditTextRowBinding(View root) {
        // 7 is the slot count, one more than the highest index (6) in viewIdToIndex. A count of 6
        // or less would put that index out of range.
        this(root, ViewDataBinding.mapBindings(root, 7, null, viewIdToIndex));
    }

    private EditTextRowBinding(View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot, and bindingComponent is passed as null.
        this(root, (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[3], (ElmerioEditText) bindings[2],
                (ElmerioIcons) bindings[4], (ElmerioTextView) bindings[5], null);
        ((View) bindings[0]).setTag(null);
        // Container and input are not in the id map, so mapBindings found them by their tags;
        // those tags are cleared once the views sit in the fields. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        container.setTag(null);
        inputView.setTag(null);
        setRootTag(root);
        // This runs last, so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    public EditTextRowBinding(View root, ConstraintLayout
            parentContainer, ShapeableImageView productDescriptionImg,ElmerioEditText countrySearchInput,
                              ElmerioIcons arrowDown, ElmerioTextView countryName, Object bindingComponent) {
        // The arguments go to SearchInputBinding in the same order, under its names.
        // parentContainer becomes container, productDescriptionImg becomes imageView,
        // countrySearchInput becomes inputView, arrowDown becomes iconView and countryName becomes
        // titleView.
        super(root, parentContainer, productDescriptionImg,countrySearchInput,
                arrowDown, countryName, bindingComponent);
    }
}
