/*
 * One binding class serves several layouts, chosen by the type given at construction. The
 * constructor maps the root into a one-slot array, clears the root's tag, and schedules a first
 * rebind. It treats the root as an ElmerioTextWithIconView for type 3 and as a ConstraintLayout
 * for any other type. The three binding methods switch on type, but every branch does the same
 * thing. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings tests for any set
 * bit, and executeBindings clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public final class MultiTypeBinding extends ViewDataBinding {

    // Selects which of the merged layout variants this binding serves
    public final int type;
    /**
     * Written and read under this object's lock inside the three binding methods.
     */
    public long mDirtyFlags;

    public MultiTypeBinding(View root, int type) {
        // One slot is enough because only the root view is taken from the layout, and no id map is
        // passed.
        this(root, type, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    private MultiTypeBinding(View root, int type, Object[] bindings) {
        super(root, 0, null);
        this.type = type;
        // Set to all ones here; the invalidateAll call at the end of the constructor then narrows
        // it to 0x1.
        mDirtyFlags = ~0x0L;
        // The cast must match the root's actual class. Type 3 with a root that is not an
        // ElmerioTextWithIconView throws ClassCastException, as does any other type with a root
        // that is not a ConstraintLayout.
        switch (type) {
            case 3:
                ((ElmerioTextWithIconView) bindings[0]).setTag(null);
                break;
            default:
                ((ConstraintLayout) bindings[0]).setTag(null);
                break;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // For example, type 0, type 2 and type 7 all end with mDirtyFlags equal to 0x1 and one
        // rebind request.
        switch (type) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            default: {
                synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (type) {
            case 0: {
                synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (type) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
            }
            default: {
                synchronized(this) {
                    mDirtyFlags = 0;
                }
                break;
            }
        }
    }
}
