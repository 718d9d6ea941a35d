/*
 * Abstract data-binding holder that keeps a button card's button, three text views and image, plus
 * a LanguageWords reference; subclasses supply the views and do all binding work.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}

	public final ElmerioButtonView button;
	/**
	 * Public and non-final, with no dirty flag raised here, so assigning it does not by itself
	 * schedule a rebind.
	 */
	public LanguageWords languageWords;
	public final ElmerioTextView title;
	public final ShapeableImageView image;
	public final ElmerioTextView subtitle;

	public final ElmerioTextView footer;

	/**
	 * Parameters run button, title, image, subtitle, footer; three share ElmerioTextView, so a
	 * swapped argument still compiles but wires the wrong view.
	 */
	public ButtonCardBinding(final Object bindingComponent, final View root, ElmerioButtonView button, ElmerioTextView title, ShapeableImageView image, ElmerioTextView subtitle, ElmerioTextView footer) {
		super(root, 0, bindingComponent);
    this.title = title;
		this.image = image;
    this.button = button;
    this.subtitle = subtitle;
		this.footer = footer;
	}
}
