package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the order_details layout; OrderDetailsBinding binds them. */
public abstract class BaseOrderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout cancel;
    public final com.elmerio.views.widgets.ElmerioIcons linesList;
    public final com.elmerio.views.widgets.ElmerioIcons view6;
    public final androidx.constraintlayout.widget.ConstraintLayout view12;
    public final androidx.constraintlayout.widget.ConstraintLayout view8;
    public final androidx.constraintlayout.widget.ConstraintLayout view1;
    public final androidx.recyclerview.widget.RecyclerView view2;
    public final android.widget.TableLayout view15;
    public final com.elmerio.views.widgets.ElmerioTextView view17;
    public final com.elmerio.views.widgets.ElmerioTextView view14;
    public final com.elmerio.views.widgets.ElmerioTextView view13;
    public final com.elmerio.views.widgets.ElmerioTextView view9;
    public final com.elmerio.views.widgets.ElmerioTextView view10;
    public final com.elmerio.views.widgets.ElmerioTextView view11;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView view7;
    public final com.elmerio.views.widgets.ElmerioTextView view3;

    protected BaseOrderBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout cancel, com.elmerio.views.widgets.ElmerioIcons linesList, com.elmerio.views.widgets.ElmerioIcons view6, androidx.constraintlayout.widget.ConstraintLayout view12, androidx.constraintlayout.widget.ConstraintLayout view8, androidx.constraintlayout.widget.ConstraintLayout view1, androidx.recyclerview.widget.RecyclerView view2, android.widget.TableLayout view15, com.elmerio.views.widgets.ElmerioTextView view17, com.elmerio.views.widgets.ElmerioTextView view14, com.elmerio.views.widgets.ElmerioTextView view13, com.elmerio.views.widgets.ElmerioTextView view9, com.elmerio.views.widgets.ElmerioTextView view10, com.elmerio.views.widgets.ElmerioTextView view11, com.elmerio.views.widgets.ElmerioTextWithIconView view7, com.elmerio.views.widgets.ElmerioTextView view3) {
        super(_root, 0, _bindingComponent);
        this.cancel = cancel;
        this.linesList = linesList;
        this.view6 = view6;
        this.view12 = view12;
        this.view8 = view8;
        this.view1 = view1;
        this.view2 = view2;
        this.view15 = view15;
        this.view17 = view17;
        this.view14 = view14;
        this.view13 = view13;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view7 = view7;
        this.view3 = view3;
    }

    public static BaseOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_details, root, attachToRoot);
    }

    public static BaseOrderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_details, null, false);
    }
}
