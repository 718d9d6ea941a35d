/*
 * Holds an avatar image and two text views as final fields so a concrete binding and its callers
 * can reach them directly.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarTextBindingBase extends ViewDataBinding {
    public static final int sIncludeIndex = 0;
    public final ShapeableImageView avatarImage;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * Parameter order is avatar, title, subtitle, while the fields are declared avatar, subtitle,
     * title; callers must follow the parameter order.
     */
    public AvatarTextBindingBase(Object bindings, View root, ShapeableImageView avatarImage2, ElmerioTextView titleText2, ElmerioTextView subtitleText2) {
        super(root, 0, bindings);
        this.avatarImage = avatarImage2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
