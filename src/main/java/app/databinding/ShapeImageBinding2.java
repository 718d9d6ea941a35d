/*
 * Abstract binding base holding a shaped image and two texts, each fixed once in the constructor,
 * with no inflation or binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ShapeImageBinding2 extends ViewDataBinding {

    public static final int bindingVersion;
    public final ShapeableImageView imageView;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;

    static {
        bindingVersion = 0;
    }

    public ShapeImageBinding2(Object _bindingComponent, View _root, ShapeableImageView imageView,ElmerioTextView titleText,ElmerioTextView subtitleText) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch.
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
