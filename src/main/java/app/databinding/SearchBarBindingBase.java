package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the search_bar2 layout; SearchBarBinding2 binds them. */
public abstract class SearchBarBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons startIcon;
    public final com.elmerio.views.widgets.ElmerioIcons endIcon;
    public final com.elmerio.views.widgets.ElmerioEditText searchInput;
    public final android.widget.FrameLayout frame;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected SearchBarBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons startIcon, com.elmerio.views.widgets.ElmerioIcons endIcon, com.elmerio.views.widgets.ElmerioEditText searchInput, android.widget.FrameLayout frame, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_root, 0, _bindingComponent);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.searchInput = searchInput;
        this.frame = frame;
        this.progressBar = progressBar;
        this.container = container;
    }

    public static SearchBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_bar2, root, attachToRoot);
    }

    public static SearchBarBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_bar2, null, false);
    }
}
