/*
 * Abstract base binding that holds a container, a RoundCornerProgressBar and a text label as
 * public final fields, set once by the constructor. The rebind methods that ViewDataBinding leaves
 * abstract come from a subclass such as ProgressBarRowBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final RoundCornerProgressBar progressBar;
    public final ElmerioTextView label;

    /**
     * Always 0; it is handed to the ViewDataBinding constructor together with root and
     * bindingComponent.
     */
    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public ProgressCardBinding(Object bindingComponent, View root,
                                ConstraintLayout container,
                                RoundCornerProgressBar progressBar,
                                ElmerioTextView label) {

        super(root, initialFlags, bindingComponent);

        this.container = container;
        this.progressBar = progressBar;
        this.label = label;
    }
}
