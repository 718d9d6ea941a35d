/*
 * Concrete binding for an order details layout with eighteen view slots: it hands sixteen of them
 * to the base class, clears the lookup tags of the cancel view, the root frame and the lines list,
 * and on a full rebind calls c_2.z on cancel and on linesList. invalidateAll sets bit 2, the only
 * bit executeBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class OrderDetailsBinding extends BaseOrderBinding {

	/**
	 * Maps fifteen ids to slots 3 to 17; slots 1 and 2 come from binding tags and 0 is the root
	 * frame, so mapBindings needs 18.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public OrderDetailsBinding(View rootView) {
		this(rootView, ViewDataBinding.mapBindings(rootView, 18, null, VIEWS_WITH_IDS));
	}
	private OrderDetailsBinding(View rootView, Object[] bindings) {
		super(null, rootView,
			(ConstraintLayout) bindings[16],
			(ElmerioIcons) bindings[4],
			(ElmerioIcons) bindings[6],
			(ConstraintLayout) bindings[12],
			(ConstraintLayout) bindings[8],
			(ConstraintLayout) bindings[1],
			(RecyclerView) bindings[2],
			(TableLayout) bindings[15],
			(ElmerioTextView) bindings[17],
			(ElmerioTextView) bindings[14],
			(ElmerioTextView) bindings[13],
			(ElmerioTextView) bindings[9],
			(ElmerioTextView) bindings[10],
			(ElmerioTextView) bindings[11],
			(ElmerioTextWithIconView) bindings[7],
			(ElmerioTextView) bindings[3]);
		final View view =
			(View) bindings[5];
		this.cancel.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		this.linesList.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view4, 3);
		VIEWS_WITH_IDS.put(R.id.view5, 4);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0696, 5);
		VIEWS_WITH_IDS.put(R.id.view6, 6);
		VIEWS_WITH_IDS.put(R.id.view7_803, 7);
		VIEWS_WITH_IDS.put(R.id.view8, 8);
		VIEWS_WITH_IDS.put(R.id.view9, 9);
		VIEWS_WITH_IDS.put(R.id.view10, 10);
		VIEWS_WITH_IDS.put(R.id.view11, 11);
		VIEWS_WITH_IDS.put(R.id.view12_3fe, 12);
		VIEWS_WITH_IDS.put(R.id.view13, 13);
		VIEWS_WITH_IDS.put(R.id.view14_777, 14);
		VIEWS_WITH_IDS.put(R.id.view15, 15);
		VIEWS_WITH_IDS.put(R.id.cancel, 16);
		VIEWS_WITH_IDS.put(R.id.view17, 17);
	}
	/**
	 * The initial value is replaced by 2 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 2;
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
		if((dirtyFlags & 2) != 0L) {
			c_2.z(this.cancel, ViewDataBinding.getColorFromResource(this.cancel, R.color.white), 0f, 0, 16f, 0f, 0f, 0f, 0f);
			// Unlike cancel, linesList gets 0 as its first color argument, then 1f and the
			// stroke_primary color; both calls use 16f.
			c_2.z(this.linesList, 0, 1f, ViewDataBinding.getColorFromResource(this.linesList, R.color.stroke_primary), 16f, 0f, 0f, 0f, 0f);
		}
	}
}
