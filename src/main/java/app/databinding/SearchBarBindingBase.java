/*
 * Holds the search bar's views for the code that drives it: the field, the clear and scan icons,
 * the progress spinner and the frame, with fakeLayout lying over the field. The bar binds nothing
 * from data itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views of the search_bar2 layout, the search field (CustomSearchView); SearchBarBinding2 binds them. */
public abstract class SearchBarBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons btnQrCode;
    public final com.elmerio.views.widgets.ElmerioIcons btnClearSearch;
    public final com.elmerio.views.widgets.ElmerioEditText etSearch;
    /** Over the field: takes the taps when the bar only opens search elsewhere. */
    public final android.widget.FrameLayout fakeLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout searchFrame;

    /**
     * Arguments are matched by position. btnQrCode and btnClearSearch share a type, so swapping
     * them still compiles and silently wires the clear icon as the scan icon.
     */
    protected SearchBarBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons btnQrCode, com.elmerio.views.widgets.ElmerioIcons btnClearSearch, com.elmerio.views.widgets.ElmerioEditText etSearch, android.widget.FrameLayout fakeLayout, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout searchFrame) {
        super(_root, 0, _bindingComponent);
        this.btnQrCode = btnQrCode;
        this.btnClearSearch = btnClearSearch;
        this.etSearch = etSearch;
        this.fakeLayout = fakeLayout;
        this.progressBar = progressBar;
        this.searchFrame = searchFrame;
    }

    /**
     * DataBindingUtil returns the binding mapped to search_bar2, cast to this base type. With
     * attachToRoot false, root only lends its layout params.
     */
    public static SearchBarBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_bar2, root, attachToRoot);
    }

    public static SearchBarBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_bar2, null, false);
    }
}
