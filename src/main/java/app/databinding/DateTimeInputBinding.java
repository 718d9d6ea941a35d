/*
 * Concrete binding for a date-time input section that has no binding expressions. The constructor
 * only forwards its views to DateTimeInputContainerBinding, and executeBindings only clears
 * dirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, which hasPendingBindings reports
 * until that empty pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class DateTimeInputBinding extends DateTimeInputContainerBinding
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.view1_834, 1);
        DateTimeInputBinding.viewsWithIds.put(2131362824, 2);
        DateTimeInputBinding.viewsWithIds.put(2131362738, 3);
        DateTimeInputBinding.viewsWithIds.put(R.id.KOREAN, 4);
    }
    
    /**
     * This constructor calls neither mapBindings, setRootTag nor invalidateAll, so dirtyFlags
     * starts at 0 and the caller must supply views it has already located.
     */
    public DateTimeInputBinding(final Object o, final View view, final DateTimeInputContainer dateTimeInputContainer, final ConstraintLayout constraintLayout, final ElmerioTextView elmerioTextView) {
        super(o, view, dateTimeInputContainer, constraintLayout, elmerioTextView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
