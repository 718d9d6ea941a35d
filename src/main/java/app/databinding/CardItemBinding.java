/*
 * Concrete card binding that finds its five views in an inflated layout, clears the root
 * container's lookup tag, and on a full rebind calls c_2.z on the container with the white color
 * resource and 16f. A single dirty bit drives the pass: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings takes and clears it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class CardItemBinding extends CardImageBinding {

	/**
	 * Maps four view ids to slots 1 to 4; slot 0 is the root container, so mapBindings is asked
	 * for 5 slots.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public CardItemBinding(View rootView) {
		this(rootView, ViewDataBinding.mapBindings(rootView, 5, null, VIEWS_WITH_IDS));
	}
	private CardItemBinding(View rootView, Object[] bindings) {
		// Slots go to the base constructor as card 1, icon 4, image 2, container 0, title 3.
		super(null, rootView,
			(MaterialCardView) bindings[1],
			(ElmerioIcons) bindings[4],
			(ShapeableImageView) bindings[2],
			(ConstraintLayout) bindings[0],
			(ElmerioTextView) bindings[3]);
		// Clears the tag mapBindings read, before setRootTag records this binding on the root
		// view.
		this.container.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view_7f0a01d2, 1);
		VIEWS_WITH_IDS.put(R.id.view_7f0a03d2, 2);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0832, 3);
		VIEWS_WITH_IDS.put(R.id.view2_3a4, 4);
	}
	public long dirtyFlags = -1;
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 1;
		}
		requestRebind();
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
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if((dirtyFlags & 1) != 0L) {
			c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0f, 0, 16f, 0f, 0f, 0f, 0f);
		}
	}
}
