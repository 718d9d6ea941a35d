/*
 * Abstract binding base for the image_text layout that keeps six views as final fields, each
 * assigned once in the constructor: a frame, a shaped image, the root, two texts and a
 * text-with-icon view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public static final int bindingVersion;
    public final View cardFrame;
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleText;
    public final ElmerioTextWithIconView iconText;
    public final ElmerioTextView subtitleText;

    static {
        bindingVersion = 0;
    }

    public ImageCardBinding2(Object _bindingComponent, View _root, View cardFrame,ShapeableImageView imageView,ConstraintLayout rootLayout,ElmerioTextView titleText,ElmerioTextWithIconView iconText,ElmerioTextView subtitleText) {
        // The 0 means ViewDataBinding tracks no observable local fields for this layout.
        super(_root, 0, _bindingComponent);
        this.cardFrame = cardFrame;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
    }

    /** The article card (layout image_text, ImageTextBinding). */
    public static ImageCardBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The caller receives whatever binding DataBindingUtil maps image_text to. If that is not
        // an ImageCardBinding2, the return cast throws ClassCastException; with attachToParent
        // false the caller adds the root itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.image_text, parent, attachToParent);
    }

}
