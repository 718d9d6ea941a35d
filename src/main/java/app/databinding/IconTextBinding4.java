/*
 * Styles one text-with-icon view inside a ConstraintLayout root. The constructor maps both views
 * with mapBindings, clears their tags, tags the root and calls invalidateAll, which sets bit 0x1.
 * executeBindings then takes and clears the flags. If bit 0x1 was set, it passes the text view,
 * the badge_background and accent colors, and the numbers 1, 4 and four zeros to c_2.z.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class IconTextBinding4 extends ViewDataBinding {
    public static final int BIND_VERSION = 0;
    public final ElmerioTextWithIconView text;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    public IconTextBinding4(View view) {
        super(view, 0, null);
        // There are two slots, the root at 0 and the text view at 1; with a null id map, both
        // views are found by their binding tags.
        final Object[] forBinding = ViewDataBinding.mapBindings(view, 2, null, null);
        final ConstraintLayout constraintLayout = (ConstraintLayout)forBinding[0];
        (this.text = (ElmerioTextWithIconView)forBinding[1]).setTag((Object)null);
        ((ConstraintLayout)constraintLayout).setTag((Object)null);
        // -1 marks every bit as pending until invalidateAll below replaces the flags with 1.
        this.dirtyFlags = -1L;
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
        // Only invalidateAll sets bit 0x1, so this styling runs on the first pass and after later
        // full invalidations.
        if ((flags & 0x1L) != 0x0L) {
            com.bumptech.glide.c_2.z(this.text, ViewDataBinding.getColorFromResource(this.text, R.color.badge_background), 1.0f, ViewDataBinding.getColorFromResource(this.text, R.color.accent), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
