/*
 * Binds a product section screen rooted at a FrameLayout that holds an image, a ConstraintLayout,
 * four RecyclerViews and several text views. The public constructor maps fourteen views, hands the
 * image, layout, lists and texts to ProductDetailsBinding6, clears the tags of the two styled
 * views and calls invalidateAll, which sets bit 0x1. executeBindings takes and clears dirtyFlags.
 * If bit 0x1 was set, it passes imageView and rootLayout with the image_background color to c_2.z,
 * and passes imageView with 8, 0, 0 to c_2.h. No data field feeds these calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class RecyclerSectionsBinding extends ProductDetailsBinding6
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.femaleRadioButton, 3);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0229, 4);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0810, 5);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0818, 6);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view5_641, 7);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0650, 8);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a062a, 9);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0623, 10);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a081a, 11);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0849, 12);
        RecyclerSectionsBinding.viewsWithIds.put(R.id.view_7f0a0806, 13);
    }
    
    public RecyclerSectionsBinding(final View view) {
        // Fourteen slots hold the FrameLayout root at 0, two views without id entries at 1 and 2,
        // and the eleven ids in viewsWithIds at 3 through 13.
        this(view, ViewDataBinding.mapBindings(view, 14, null, RecyclerSectionsBinding.viewsWithIds));
    }
    
    private RecyclerSectionsBinding(final View view, final Object[] forBinding) {
        // The list slots (10, 9, 7, 8) and text slots (13, 5, 6, 11, 12) are passed out of index
        // order to match the base constructor's parameters. Swapping two views of the same type
        // here would bind the wrong view without any error.
        super(null, view, (ShapeableImageView)forBinding[2], (ConstraintLayout)forBinding[1], (RecyclerView)forBinding[10], (RecyclerView)forBinding[9], (RecyclerView)forBinding[7], (RecyclerView)forBinding[8], (ElmerioTextView)forBinding[13], (ElmerioTextView)forBinding[5], (ElmerioTextView)forBinding[6], (ElmerioTextView)forBinding[11], (ElmerioTextView)forBinding[12]);
        final ConstraintLayout constraintLayout = (ConstraintLayout)forBinding[4];
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)forBinding[3];
        // -1 marks every bit as pending until invalidateAll below narrows the flags to 1.
        this.dirtyFlags = -1L;
        this.imageView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        ((FrameLayout)forBinding[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, so these shapes are applied on the first bind and
        // after later full invalidations.
        if ((flags & 0x1L) != 0x0L) {
            final ShapeableImageView shapeableImageView = this.imageView;
            com.bumptech.glide.c_2.z(shapeableImageView, ViewDataBinding.getColorFromResource(shapeableImageView, R.color.image_background), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            com.bumptech.glide.c_2.h(this.imageView, 8.0f, 0.0f, 0.0f);
            final ConstraintLayout rootLayout = this.rootLayout;
            // This uses the same color as the image call, but with 8 instead of 0 as the fifth
            // argument; that is the only difference between the two c_2.z calls.
            com.bumptech.glide.c_2.z(rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.image_background), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
