/*
 * Concrete binding for an image row whose six views live in its base class; its only binding work
 * is one c_2.z call on the image view with the white color resource and 100f, run after
 * invalidateAll has set bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ImageIconBinding extends BaseImageBinding {

	/**
	 * Assigns four view ids to slots 2 to 5.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public ImageIconBinding(final Object bindingComponent, final View root, final AppCompatImageView appCompatImageView, final ElmerioIcons image, final AppCompatImageView imageArrow, final ImageView imageForward, final ConstraintLayout mainContainer, final ElmerioTextView title) {
		super(bindingComponent, root, appCompatImageView, image, imageArrow, imageForward, mainContainer, title);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362785, 2);
		VIEWS_WITH_IDS.put(2131362786, 3);
		VIEWS_WITH_IDS.put(R.id.view_7f0a03b8, 4);
		VIEWS_WITH_IDS.put(R.id.view_7f0a07ee, 5);
	}
	public long dirtyFlags;
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The flags were copied and cleared under the lock, so an invalidateAll that lands during
		// this pass leaves bit 1 set for the next one instead of being lost.
		if((dirtyFlags & 1) != 0) {
			c_2.z(this.image, ViewDataBinding.getColorFromResource(this.image, R.color.white), 0f, 0, 100f, 0f, 0f, 0f, 0f);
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
