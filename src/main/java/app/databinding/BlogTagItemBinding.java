/*
 * Holds a blog tag item's container, icon and text as final fields that a subclass sets. The
 * static inflate methods inflate icon_text_item2 through DataBindingUtil and return its binding
 * cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_text_item2 layout (a blog tag: its text and icon); IconTextItemBinding2 binds them. */
public abstract class BlogTagItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat view;
    public final com.elmerio.views.widgets.ElmerioIcons tvTagImage;
    public final com.elmerio.views.widgets.ElmerioTextView tvTag;

    /**
     * The icon and title parameters are stored in tvTagImage and tvTag. A subclass must therefore
     * pass the icon view second and the text view third.
     */
    protected BlogTagItemBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.LinearLayoutCompat view, com.elmerio.views.widgets.ElmerioIcons icon, com.elmerio.views.widgets.ElmerioTextView title) {
        super(_root, 0, _bindingComponent);
        this.view = view;
        this.tvTagImage = icon;
        this.tvTag = title;
    }

    public static BlogTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item2, root, attachToRoot);
    }

    public static BlogTagItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item2, null, false);
    }
}
