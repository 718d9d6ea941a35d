/*
 * Abstract binding base for a rating item. It exposes the avatar, comment input, container, rating
 * bar and three text views. It also declares setters, which subclasses implement, for the language
 * words, a submitted flag and the rating details.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;
    public final ElmerioEditText commentInput;
    public final ConstraintLayout container;
    public final ElmerioTextView dateText;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;
    /**
     * These three start null, because the constructor does not set them.
     */
    public LanguageWords mLanguageWords;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean mRatingSubmitted;
    public OrderDetailsRating mRatingDetails;

    /**
     * Parameter order differs from field order, with the comment input first, so callers must pass
     * views in this signature's sequence.
     */
    public RatingItemBinding(Object bindingComponent, View root, ElmerioEditText commentInput, ShapeableImageView avatarImage,
            ConstraintLayout container, SimpleRatingBar ratingBar, ElmerioTextView titleText, ElmerioTextView subtitleText,
            ElmerioTextView dateText) {
        super(root, 0, bindingComponent);
        this.commentInput = commentInput;
        this.avatarImage = avatarImage;
        this.container = container;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public abstract void setLanguageWords(LanguageWords languageWords);

    public abstract void setRatingSubmitted(Boolean ratingSubmitted);

    public abstract void setRatingDetails(OrderDetailsRating ratingDetails);
}
