/*
 * Holds the sixteen views of the order_details layout as public final fields, set once through the
 * constructor by a subclass that finds them in the inflated root. Callers reach the layout only
 * through the static inflate methods and then read or fill these views directly. This class
 * declares no variables, so nothing here schedules a rebind; any change to what the sheet shows
 * goes through the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the order_details layout, the how-to-earn sheet's
 * (HowToEarnPointsSheetFragment); OrderDetailsBinding binds them.
 */
public abstract class BaseOrderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout cancel;
    public final com.elmerio.views.widgets.ElmerioIcons linesList;
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout btnAction;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBranches;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutInstructions;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TableLayout branchesTable;
    public final com.elmerio.views.widgets.ElmerioTextView firstOrderRewardText;
    public final com.elmerio.views.widgets.ElmerioTextView nameText;
    public final com.elmerio.views.widgets.ElmerioTextView tvAction;
    public final com.elmerio.views.widgets.ElmerioTextView posBranchesText;
    public final com.elmerio.views.widgets.ElmerioTextView posDescText;
    public final com.elmerio.views.widgets.ElmerioTextView encourageText;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView titleWithIcon;
    public final com.elmerio.views.widgets.ElmerioTextView startText;

    /**
     * Arguments map to the fields by position only. Several share a type (five ConstraintLayouts,
     * two icon widgets, seven plain text views), so swapping two of them would still compile and
     * bind the wrong view.
     */
    protected BaseOrderBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout cancel, com.elmerio.views.widgets.ElmerioIcons linesList, com.elmerio.views.widgets.ElmerioIcons iconView, androidx.constraintlayout.widget.ConstraintLayout btnAction, androidx.constraintlayout.widget.ConstraintLayout layoutBranches, androidx.constraintlayout.widget.ConstraintLayout layoutInstructions, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TableLayout branchesTable, com.elmerio.views.widgets.ElmerioTextView firstOrderRewardText, com.elmerio.views.widgets.ElmerioTextView nameText, com.elmerio.views.widgets.ElmerioTextView tvAction, com.elmerio.views.widgets.ElmerioTextView posBranchesText, com.elmerio.views.widgets.ElmerioTextView posDescText, com.elmerio.views.widgets.ElmerioTextView encourageText, com.elmerio.views.widgets.ElmerioTextWithIconView titleWithIcon, com.elmerio.views.widgets.ElmerioTextView startText) {
        super(_root, 0, _bindingComponent);
        this.cancel = cancel;
        this.linesList = linesList;
        this.iconView = iconView;
        this.btnAction = btnAction;
        this.layoutBranches = layoutBranches;
        this.layoutInstructions = layoutInstructions;
        this.recyclerView = recyclerView;
        this.branchesTable = branchesTable;
        this.firstOrderRewardText = firstOrderRewardText;
        this.nameText = nameText;
        this.tvAction = tvAction;
        this.posBranchesText = posBranchesText;
        this.posDescText = posDescText;
        this.encourageText = encourageText;
        this.titleWithIcon = titleWithIcon;
        this.startText = startText;
    }

    /**
     * With attachToRoot false, root only supplies layout params for the inflated view and the
     * caller adds the view later. With true, the view is added to root at once.
     */
    public static BaseOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_details, root, attachToRoot);
    }

    /**
     * Without a parent, the layout params the XML gives the root are not applied.
     */
    public static BaseOrderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_details, null, false);
    }
}
