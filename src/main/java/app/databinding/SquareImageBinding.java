/*
 * Wraps a square image cell's views under a ConstraintLayout root. Inflation skips
 * DataBindingUtil: the view is inflated and this binding is constructed directly, so the binding
 * always has this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout/square_image, a square image of the home page's square images section
 * (SquareImageViewHolder): its picture in a frame and its title, placed against the anchor.
 */
public final class SquareImageBinding extends ViewsOnlyBinding {
    public final ConstraintLayout mainView;
    public final View imageFrame;
    public final ShapeableImageView rounderImage;
    public final View anchorView;
    public final ElmerioTextView tvTitle;

    public SquareImageBinding(View root) {
        super(root);
        // The layout's root itself must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        mainView = (ConstraintLayout) root;
        imageFrame = root.findViewById(R.id.imageFrame);
        rounderImage = root.findViewById(R.id.rounderImage);
        anchorView = root.findViewById(R.id.anchorView);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public static SquareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. The root is added only on request, and attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.square_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SquareImageBinding(root);
    }
}
