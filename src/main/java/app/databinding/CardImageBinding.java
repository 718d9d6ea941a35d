/*
 * Abstract data-binding holder for a card with an icon, an image, a title and a container view
 * inside a MaterialCardView, plus a static helper that inflates the card_item layout through
 * DataBindingUtil; concrete subclasses find the views and run the bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class CardImageBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}

	public final ElmerioIcons icon;
	public final MaterialCardView card;
	public final ConstraintLayout container;

	public final ShapeableImageView image;
	public final ElmerioTextView title;
	/**
	 * Arguments arrive as card, icon, image, container, title, which is not the order the fields
	 * are declared in.
	 */
	public CardImageBinding(final Object bindingComponent, final View root, MaterialCardView card, ElmerioIcons icon, ShapeableImageView image, ConstraintLayout container, ElmerioTextView title) {
		super(root, 0, bindingComponent);
    this.card = card;
    this.icon = icon;
		this.image = image;
		this.container = container;
    this.title = title;
	}

	/** Inflates the card_item layout (CardItemBinding) into parent's context. */
	public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// DataBindingUtil.inflate is generic, so its result is cast to CardImageBinding on return;
		// the layout must map to a subclass of it or this line throws ClassCastException.
		return DataBindingUtil.inflate(inflater, R.layout.card_item, parent, attachToParent);
	}
}
