package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import app.filters.ViewExtensionsKt;

/**
 * Icon and text binding whose styling depends only on the app theme, so it runs on bit 1 alone.
 */
public final class IconTextBinding2 extends BaseIconTextBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;
	public IconTextBinding2(final Object bindingComponent, final View root, final ElmerioIcons imageEnd, final ConstraintLayout imageStart, final ElmerioIcons back, final ElmerioIcons edit, final ElmerioTextView subTxt, final ElmerioTextView subtitle, final ElmerioTextView title) {
		super(bindingComponent, root, imageEnd, imageStart, back, edit, subTxt, subtitle, title);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(2131362923, 5);
		VIEWS_WITH_IDS.put(2131362864, 6);
		VIEWS_WITH_IDS.put(2131362865, 7);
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
		if((dirtyFlags & 1) != 0) {
			// A 100f radius gives the edit, image and alert views rounded corners.
			c_2.z(this.edit, ViewExtensionsKt.getThemeColor(), 0f, 0, 100f, 0f, 0f, 0f, 0f);
			c_2.z(this.image, ViewDataBinding.getColorFromResource(this.image, 2131100948), 1f, ViewDataBinding.getColorFromResource(this.image, 2131099822), 100f, 0f, 0f, 0f, 0f);
			c_2.z(this.imageAlert, ViewDataBinding.getColorFromResource(this.imageAlert, 2131100948), 1f, ViewDataBinding.getColorFromResource(this.imageAlert, 2131099822), 100f, 0f, 0f, 0f, 0f);
			// The title takes the theme color once, when bit 1 is set; a theme change later needs
			// another invalidateAll.
			this.title.setTextColor(ViewExtensionsKt.getThemeColor());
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
