/*
 * Stores the root, the binding component and four child views of an empty-state layout, passing
 * the first two to ViewDataBinding and keeping the views in final fields. Being abstract, it is
 * used only through a subclass that supplies the binding methods.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the search screen's empty states (layout/empty_search, included twice in
 * store_list). It has no layoutId constant, unlike its sibling bindings.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat emptyStateLayout;
    public final ShapeableImageView ivEmptyState;
    public final ElmerioTextView tvEmptyStateTitle;
    public final ElmerioTextView tvEmptyStateDescription;
    /**
     * Parameters follow the field order, so the two ElmerioTextView arguments must come title
     * first, then description.
     */
    public CategoryItemBinding(Object _bindingComponent, View root,
            LinearLayoutCompat emptyStateLayout, ShapeableImageView ivEmptyState,
            ElmerioTextView tvEmptyStateTitle, ElmerioTextView tvEmptyStateDescription) {
        super(root, 0, _bindingComponent);
        this.emptyStateLayout = emptyStateLayout;
        this.ivEmptyState = ivEmptyState;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.tvEmptyStateDescription = tvEmptyStateDescription;
    }
}
