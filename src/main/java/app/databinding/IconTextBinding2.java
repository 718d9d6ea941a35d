/*
 * Concrete binding for a layout with three point views and a first-name label: it maps thirteen
 * view slots, clears those four views' tags and styles them on a full rebind. executeBindings
 * calls c_2.z on the first point with the theme color and 100f, on the second and third with
 * white, 1f, the stroke_primary color and 100f, then gives the first name the theme color as text
 * color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import app.filters.ViewExtensionsKt;
import com.elmerio.R;

public final class IconTextBinding2 extends BaseIconTextBinding {

	/**
	 * Covers slots 5 to 12; slots 1 to 4 come from binding tags and 0 is the root, so mapBindings
	 * is asked for 13.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	/** Binds an inflated layout/icon_text2: the first step's point and name and the other points are bound, the rest found by id. */
	public IconTextBinding2(final View root) {
		this(root, ViewDataBinding.mapBindings(root, 13, null, VIEWS_WITH_IDS));
	}
	private IconTextBinding2(final View root, final Object[] views) {
		// Casts follow the base constructor's parameter order rather than slot order: 2, 5, 3, 1,
		// 7, 6, 4.
		this(null, root, (ElmerioIcons) views[2], (ConstraintLayout) views[5], (ElmerioIcons) views[3], (ElmerioIcons) views[1], (ElmerioTextView) views[7], (ElmerioTextView) views[6], (ElmerioTextView) views[4]);
		firstPointView.setTag(null);
		secondPointView.setTag(null);
		thirdPointView.setTag(null);
		tvFirstName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public IconTextBinding2(final Object bindingComponent, final View root, final ElmerioIcons imageEnd, final ConstraintLayout imageStart, final ElmerioIcons back, final ElmerioIcons edit, final ElmerioTextView subTxt, final ElmerioTextView subtitle, final ElmerioTextView title) {
		super(bindingComponent, root, imageEnd, imageStart, back, edit, subTxt, subtitle, title);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.femaleRadioButton, 5);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0430, 6);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0431, 7);
		VIEWS_WITH_IDS.put(2131363887, 8);
		VIEWS_WITH_IDS.put(2131362866, 9);
		VIEWS_WITH_IDS.put(2131363947, 10);
		VIEWS_WITH_IDS.put(2131362542, 11);
		VIEWS_WITH_IDS.put(2131363460, 12);
	}
	public long dirtyFlags;
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The theme color is read here at bind time, and only invalidateAll raises bit 1 in this
		// class, so a later theme change shows only after another invalidateAll.
		if((dirtyFlags & 1) != 0) {
			c_2.z(this.firstPointView, ViewExtensionsKt.getThemeColor(), 0f, 0, 100f, 0f, 0f, 0f, 0f);
			c_2.z(this.secondPointView, ViewDataBinding.getColorFromResource(this.secondPointView, R.color.white), 1f, ViewDataBinding.getColorFromResource(this.secondPointView, R.color.stroke_primary), 100f, 0f, 0f, 0f, 0f);
			c_2.z(this.thirdPointView, ViewDataBinding.getColorFromResource(this.thirdPointView, R.color.white), 1f, ViewDataBinding.getColorFromResource(this.thirdPointView, R.color.stroke_primary), 100f, 0f, 0f, 0f, 0f);
			this.tvFirstName.setTextColor(ViewExtensionsKt.getThemeColor());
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
