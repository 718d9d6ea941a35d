/*
 * Base binding for rating a product. It holds a comment input, an icons view, the product image,
 * two ConstraintLayouts, a SimpleRatingBar and three text views. The views are final and set once
 * in the constructor. languageWords and ratingProduct are public mutable fields that start null
 * and are read by whatever binding logic a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding
{
    public final ElmerioEditText commentInput;
    public final ElmerioIcons icons;
    public final ShapeableImageView productImage;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView footerView;
    /**
     * Neither data field is set by the constructor, so both stay null until a caller assigns them.
     */
    public LanguageWords languageWords;
    public OrderDetailsRating.RatingProductModel ratingProduct;
    
    /**
     * The nine view arguments map one to one onto the fields in the same order; o is the optional
     * component passed to ViewDataBinding together with 0 observable fields.
     */
    public RatingBinding(final Object o, final View view, final ElmerioEditText commentInput, final ElmerioIcons icons, final ShapeableImageView productImage, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout, final SimpleRatingBar ratingBar, final ElmerioTextView titleView, final ElmerioTextView subtitleView, final ElmerioTextView footerView) {
        super(view, 0, o);
        this.commentInput = commentInput;
        this.icons = icons;
        this.productImage = productImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
