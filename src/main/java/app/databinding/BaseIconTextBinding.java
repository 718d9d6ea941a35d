/*
 * Keeps three step markers and their names as final fields inside one container, and pairs them as
 * first, second and third by name. Only the parent-taking factory exists, so a caller without a
 * parent passes null and false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views of the icon_text2 layout, the gifting sheet's steps (GiftingStepper): a point and a name
 * for each step, in their container; IconTextBinding2 binds them.
 */
public abstract class BaseIconTextBinding extends ViewDataBinding {
    /**
     * The fields are declared out of step order, so match each point to its name by the first,
     * second or third prefix, not by position.
     */
    public final com.elmerio.views.widgets.ElmerioIcons secondPointView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elmerio.views.widgets.ElmerioIcons thirdPointView;
    public final com.elmerio.views.widgets.ElmerioIcons firstPointView;
    public final com.elmerio.views.widgets.ElmerioTextView tvThirdName;
    public final com.elmerio.views.widgets.ElmerioTextView tvSecondName;
    public final com.elmerio.views.widgets.ElmerioTextView tvFirstName;

    /**
     * The parameters follow the field order, not the step order: the second point, the container,
     * the third point and the first point, then the names from third to first.
     */
    protected BaseIconTextBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons secondPointView, androidx.constraintlayout.widget.ConstraintLayout container, com.elmerio.views.widgets.ElmerioIcons thirdPointView, com.elmerio.views.widgets.ElmerioIcons firstPointView, com.elmerio.views.widgets.ElmerioTextView tvThirdName, com.elmerio.views.widgets.ElmerioTextView tvSecondName, com.elmerio.views.widgets.ElmerioTextView tvFirstName) {
        super(_root, 0, _bindingComponent);
        this.secondPointView = secondPointView;
        this.container = container;
        this.thirdPointView = thirdPointView;
        this.firstPointView = firstPointView;
        this.tvThirdName = tvThirdName;
        this.tvSecondName = tvSecondName;
        this.tvFirstName = tvFirstName;
    }

    public static BaseIconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text2, root, attachToRoot);
    }
}
