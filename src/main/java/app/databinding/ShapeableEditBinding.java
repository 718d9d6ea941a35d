/*
 * Concrete binding for an edit field layout: on a full rebind it calls c_2.z three times, each
 * with 8f, passing the accent color from AppThemeConfig for edit, white for editText and gray_100
 * for container. Only invalidateAll sets the single dirty bit, and executeBindings clears it under
 * the lock before binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import app.filters.AppThemeConfig;
import com.elmerio.R;

public final class ShapeableEditBinding extends BaseEditBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;
	/**
	 * Unlike the sibling bindings, root comes first and bindingComponent last, matching the base
	 * constructor this forwards to.
	 */
	public ShapeableEditBinding(final View root, final ConstraintLayout container, final ShapeableImageView edit, final ElmerioEditText editText, final ElmerioIcons imageAlert, final ElmerioTextView title, final Object bindingComponent) {
		super(root, container, edit, editText, imageAlert, title, bindingComponent);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.slide, 4);
		VIEWS_WITH_IDS.put(R.id.startHorizontal, 5);
	}
	public long dirtyFlags;
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if((dirtyFlags & 1) != 0L) {
			// The accent color is read at bind time, so a later change shows only after another
			// invalidateAll.
			c_2.z(this.edit, AppThemeConfig.INSTANCE.getAccentColor(), 0f, 0, 8f, 0f, 0f, 0f, 0f);
			c_2.z(this.editText, ViewDataBinding.getColorFromResource(this.editText, R.color.white), 0f, 0, 8f, 0f, 0f, 0f, 0f);
			c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.gray_100), 0f, 0, 8f, 0f, 0f, 0f, 0f);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 1;
		}
		requestRebind();
	}
}
