/*
 * Binding for an icon list row that binds no model and only sets colors. On a full refresh it
 * gives the start icon and the title the app's theme color, the end and bottom icons the disabled
 * color, and the subtitle and value the secondary text color. It also passes the container with
 * the white color to c_2.z. invalidateAll sets the single dirty bit 0x1, and executeBindings
 * consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filters.ViewExtensionsKt;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ColorCardsBinding extends IconListBinding3 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362542, 7);
        sViewsWithIds.put(2131363460, 8);
    }

    public ColorCardsBinding(Object bindingComponent, View root, View firstView, ElmerioIcons iconStart,
            ConstraintLayout container, View secondView, ElmerioIcons iconEnd, ElmerioIcons iconBottom,
            ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView valueView) {
        super(bindingComponent, root, firstView, iconStart, container, secondView, iconEnd, iconBottom, titleView,
                subtitleView, valueView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Colors are read at bind time, so a changed theme color reaches these views only after
        // another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.iconStart.setTextColor(ViewExtensionsKt.getThemeColor());
            com.bumptech.glide.c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            this.iconEnd.setTextColor(ViewDataBinding.getColorFromResource(this.iconEnd, R.color.disabled));
            this.iconBottom.setTextColor(ViewDataBinding.getColorFromResource(this.iconBottom, R.color.disabled));
            this.titleView.setTextColor(ViewExtensionsKt.getThemeColor());
            this.subtitleView.setTextColor(ViewDataBinding.getColorFromResource(this.subtitleView, R.color.text_secondary));
            this.valueView.setTextColor(ViewDataBinding.getColorFromResource(this.valueView, R.color.text_secondary));
        }
    }

    /**
     * This starts at zero and the constructor never invalidates, so the colors stay at the layout
     * defaults until invalidateAll runs and a pass follows.
     */
    public long mDirtyFlags;
}
