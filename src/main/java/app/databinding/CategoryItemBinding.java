package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a category row. It has no layoutId constant, unlike its sibling bindings.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat listContainer;
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public CategoryItemBinding(Object _bindingComponent, View root,
            LinearLayoutCompat listContainer, ShapeableImageView imageView,
            ElmerioTextView titleText, ElmerioTextView subtitleText) {
        // The fields below are final, so each view reference is fixed at construction.
        super(root, 0, _bindingComponent);
        this.listContainer = listContainer;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
