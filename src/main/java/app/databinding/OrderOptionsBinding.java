package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderOptionsBinding extends ViewDataBinding {
    public static final int NO_ID;
    /**
     * Left unset by the constructor; subclasses read it during d0 and treat null as no text.
     */
    public LanguageWords languageWords;
    public final RecyclerView listView;
    public final ElmerioTextView titleView;

    static {
        NO_ID = 0;
    }

    public OrderOptionsBinding(Object bindingComponent, View root, RecyclerView listView, ElmerioTextView titleView) {
        // Zero local fields: this base class observes nothing itself.
        super(root, 0, bindingComponent);
        this.listView = listView;
        this.titleView = titleView;
    }
}
