/*
 * Concrete binding for a label layout: mapBindings fills five slots, four go to the base class and
 * slot 0, the root ConstraintLayout, is kept in rootLayout, and a full rebind calls c_2.z on that
 * root with the white color resource and 8f.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class LabelBinding extends BaseLabelBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;
	public LabelBinding(View rootView) {
		this(rootView, ViewDataBinding.mapBindings(rootView, 5, null, VIEWS_WITH_IDS));
	}
	private LabelBinding(View rootView, Object[] bindings) {
		super(null, rootView,
			(ElmerioTextView) bindings[4],
			(ElmerioIcons) bindings[1],
			(ElmerioTextView) bindings[3],
			(ElmerioTextView) bindings[2]);
		// rootLayout is this class's own final field, so it can only be set here, after the base
		// constructor returns and before invalidateAll starts the first pass.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view1_7c5, 1);
		VIEWS_WITH_IDS.put(R.id.view4, 2);
		VIEWS_WITH_IDS.put(R.id.view3_85d, 3);
		VIEWS_WITH_IDS.put(R.id.view4_798, 4);
	}
	public final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1.
	 */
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
			c_2.z(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white), 0f, 0, 8f, 0f, 0f, 0f, 0f);
		}
	}
}
