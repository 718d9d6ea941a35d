/*
 * Abstract holder for a root ConstraintLayout, a RecyclerView and a text view, stored in final
 * fields by its constructor. The static inflate returns whatever concrete binding the library
 * builds for the simple_list layout, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class CartSummaryBaseBinding extends ViewDataBinding {
    
    public static final int DEFAULT_VALUE;
    
    public final ConstraintLayout rootLayout;
    
    public final RecyclerView listView;
    
    public final ElmerioTextView emptyText;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public CartSummaryBaseBinding(final Object o, final View view, final ConstraintLayout rootLayout, final RecyclerView listView, final ElmerioTextView emptyText) {
        super(view, 0, o);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    /** Inflates the simple_list layout (SimpleListBinding) into parent's context. */
    public static CartSummaryBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to CartSummaryBaseBinding on return, so a layout whose binding class
        // does not extend it throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.simple_list, parent, attachToParent);
    }
}
