/*
 * Plain view binding that holds a ConstraintLayout root, a RecyclerView and a title text view, and
 * returns the layout from getRoot. The constructor sets every field once and nothing is bound
 * afterward.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding
{
    // selects the root returned by getRoot()
    public final int variant;
    public final ConstraintLayout layout;
    public final RecyclerView list;
    public final ElmerioTextView title;
    
    public LayoutBinding(final ConstraintLayout layout, final RecyclerView list, final ElmerioTextView title, final int variant) {
        this.variant = variant;
        this.layout = layout;
        this.list = list;
        this.title = title;
    }
    
    @Override
    public final View getRoot() {
        // Every value of variant, 0 included, returns layout, so variant does not change the
        // result.
        switch (this.variant) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
