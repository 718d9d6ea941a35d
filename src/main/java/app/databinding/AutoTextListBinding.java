/*
 * Holds direct references to a RecyclerView, an ElmerioAutoTextSizeView and a title text view for
 * a data-bound layout, so subclasses and callers reach those widgets without lookups. The
 * constructor only stores the views it is given and binds no data.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AutoTextListBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    public final RecyclerView list;
    public final ElmerioAutoTextSizeView autoSizeText;
    public final ElmerioTextView title;

    public AutoTextListBinding(Object bindingComponent, View root, RecyclerView list, ElmerioAutoTextSizeView autoSizeText, ElmerioTextView title) {
        super(root, 0, bindingComponent);
        this.list = list;
        this.autoSizeText = autoSizeText;
        this.title = title;
    }
}
