/*
 * Gives the rating stepper the views of its three steps and the two lines joining them, found once
 * by id in the root the binding is built from. There is no inflate method, so that root is always
 * inflated elsewhere.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/d_icon_list_3, the rating stepper (StepperView): three steps, each a point and
 * a name, and the two lines between them.
 */
public final class RatingStepperBinding extends ViewsOnlyBinding {
    public final ConstraintLayout mainView;
    public final ElmerioTextView tvFirstName;
    public final ElmerioTextView tvSecondName;
    public final ElmerioTextView tvThirdName;
    public final ElmerioIcons firstPointView;
    public final ElmerioIcons secondPointView;
    public final ElmerioIcons thirdPointView;
    /**
     * The two lines are plain Views; this binding sets no state on them.
     */
    public final View firstLine;
    public final View secondLine;

    public RatingStepperBinding(View root) {
        super(root);
        // Casts the root, which must be a ConstraintLayout or construction throws
        // ClassCastException.
        mainView = (ConstraintLayout) root;
        tvFirstName = root.findViewById(R.id.tvFirstName);
        tvSecondName = root.findViewById(R.id.tvSecondName);
        tvThirdName = root.findViewById(R.id.tvThirdName);
        firstPointView = root.findViewById(R.id.firstPointView);
        secondPointView = root.findViewById(R.id.secondPointView);
        thirdPointView = root.findViewById(R.id.thirdPointView);
        firstLine = root.findViewById(R.id.firstLine);
        secondLine = root.findViewById(R.id.secondLine);
    }
}
