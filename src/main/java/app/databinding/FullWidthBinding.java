/*
 * Gives a square-images section item its rounded image and its caption, both found by id under the
 * inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of layout/full_width, a round image of the home page's square images section (FullWidthViewHolder). */
public final class FullWidthBinding extends ViewsOnlyBinding {
    public final ShapeableImageView rounderImage;
    public final ElmerioTextView tvTitle;

    public FullWidthBinding(View root) {
        super(root);
        // Both lookups return null if full_width lacks the id, and the constructor does not check.
        rounderImage = root.findViewById(R.id.rounderImage);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public static FullWidthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached to get parent's layout params, then adds the root by hand; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.full_width, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FullWidthBinding(root);
    }
}
