package databinding;

import android.view.View;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Views of layout/rating_card, the store's or the shipping's card on the rating screen: what to
 * write about (subtitleText), the stars, the comment and the hint shown when the comment is short.
 */
public final class RatingCardBinding {
    public final View root;
    public final ElmerioTextView subtitleText;
    public final SimpleRatingBar ratingBar;
    public final ElmerioEditText commentInput;
    public final ElmerioTextView tvWriteOpinion;

    public RatingCardBinding(View root) {
        this.root = root;
        subtitleText = root.findViewById(R.id.subtitleText);
        ratingBar = root.findViewById(R.id.ratingBar);
        commentInput = root.findViewById(R.id.commentInput);
        tvWriteOpinion = root.findViewById(R.id.tvWriteOpinion);
    }
}
