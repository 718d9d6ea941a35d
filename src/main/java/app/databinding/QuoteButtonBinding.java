/*
 * Binds a quote card on the button card base: executeBindings reads LanguageWords and writes the
 * common "cancel" text to title, the cart's "review_request_price_quote" to subtitle and
 * "request_price_quote" to footer, and passes "confirm" to c_2.k with the button. invalidateAll
 * sets bit 2, which also triggers one c_2.z call on title with the stroke_primary color and 8f.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class QuoteButtonBinding extends ButtonCardBinding {

	public static final SparseIntArray VIEWS_WITH_IDS;
	public QuoteButtonBinding(final Object bindingComponent, final View root, final ElmerioButtonView btnBuy, final ElmerioTextView cancel, final ShapeableImageView imageAlert, final ElmerioTextView subtitle, final ElmerioTextView subTitle) {
		// cancel becomes the base title and subTitle the footer, so the base field names differ
		// from these parameter names.
		super(bindingComponent, root, btnBuy, cancel, imageAlert, subtitle, subTitle);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view_7f0a03ef, 5);
	}
	public long dirtyFlags;
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Read once into a local so every lookup in this pass uses the same words object even if
		// the field is reassigned meanwhile.
		com.elmerio.models.LanguageWords getLanguageWords = this.languageWords;
		java.lang.String commonElementsGet = null;
		java.lang.String pagesCartGet = null;
		java.lang.String pagesCartGet1 = null;
		java.lang.String languageStringsGet = null;
		// A null words object, a missing common or pages section, or a missing map leaves the
		// matching string null, and that null is then written to its view.
		if((dirtyFlags & 3) != 0) {
			LanguageWords.CommonWords getCommon = null;
			LanguageWords.PagesWords getPages = null;
			if(getLanguageWords != null) {
				getCommon = getLanguageWords.getCommon();
				getPages = getLanguageWords.getPages();
			}
			LanguageWords.ElmerioHashMap getElements = null;
			if(getCommon != null) {
				getElements = getCommon.getElements();
			}
			LanguageWords.ElmerioHashMap getCart = null;
			if(getPages != null) {
				getCart = getPages.getCart();
			}
			if(getElements != null) {
				languageStringsGet = getElements.get("cancel");
				commonElementsGet = getElements.get("confirm");
			}
			if(getCart != null) {
				pagesCartGet = getCart.get("request_price_quote");
				pagesCartGet1 = getCart.get("review_request_price_quote");
			}
		}
		if((dirtyFlags & 3) != 0) {
			c_2.k(this.button, commonElementsGet);
			// setText lets a null string from a missing map affect the view instead of
			// showing stale text.
			TextViewBindingAdapter.setText(this.title, languageStringsGet);
			TextViewBindingAdapter.setText(this.subtitle, pagesCartGet1);
			TextViewBindingAdapter.setText(this.footer, pagesCartGet);
		}
		// Only the invalidateAll bit reaches this, so the title styling is applied on a full
		// rebind and not on a pass where only bit 1 is set.
		if((dirtyFlags & 2) != 0) {
			c_2.z(this.title, ViewDataBinding.getColorFromResource(this.title, R.color.stroke_primary), 0f, 0, 8f, 0f, 0f, 0f, 0f);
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
				dirtyFlags = 2;
		}
		requestRebind();
	}
}
