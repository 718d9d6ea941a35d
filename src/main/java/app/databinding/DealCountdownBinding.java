/*
 * Gives the countdown section its title and its day, hour, minute and second texts, with the
 * separators between them, found by id in the constructor. Unlike the other bindings here, inflate
 * uses the LayoutInflater directly and builds this class itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/deal_countdown, the home page's countdown section (CountdownViewHolder,
 * DealCountdownTimer): its title, and the days, hours, minutes and seconds left with the dots
 * between them.
 */
public final class DealCountdownBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvTitle;
    public final ElmerioTextView tvDays;
    /**
     * Each dot field separates one unit from the next. tvSecond, the last unit, has no separator
     * after it.
     */
    public final ElmerioTextView tvDotesDays;
    public final ElmerioTextView tvHours;
    public final ElmerioTextView tvDotesHours;
    public final ElmerioTextView tvMinutes;
    public final ElmerioTextView tvDotesMinutes;
    public final ElmerioTextView tvSecond;

    /**
     * Each id is looked up once. A missing id leaves its field null.
     */
    public DealCountdownBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDays = root.findViewById(R.id.tvDays);
        tvDotesDays = root.findViewById(R.id.tvDotesDays);
        tvHours = root.findViewById(R.id.tvHours);
        tvDotesHours = root.findViewById(R.id.tvDotesHours);
        tvMinutes = root.findViewById(R.id.tvMinutes);
        tvDotesMinutes = root.findViewById(R.id.tvDotesMinutes);
        tvSecond = root.findViewById(R.id.tvSecond);
    }

    public static DealCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives root the parent's layout
        // parameters. The view is added below only on request.
        View root = inflater.inflate(R.layout.deal_countdown, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // With false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Built directly rather than through DataBindingUtil, so the result is always this class
        // for the layout.
        return new DealCountdownBinding(root);
    }
}
