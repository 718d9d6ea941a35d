/*
 * Holds a slider's RecyclerView and the PagerIndicator drawn for it. The two are kept side by
 * side, and any link between them is made by the code that uses them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the slider_indicator layout; SliderIndicatorBinding binds them. */
public abstract class SliderIndicatorBindingBase extends ViewDataBinding {
    public final com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The list argument is stored as recyclerView. The two view arguments differ in type, so a
     * swap would not compile.
     */
    protected SliderIndicatorBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator, androidx.recyclerview.widget.RecyclerView list) {
        super(_root, 0, _bindingComponent);
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = list;
    }

    public static SliderIndicatorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.slider_indicator, root, attachToRoot);
    }

    /**
     * Without a parent, the root's layout_ attributes are dropped until the caller adds it.
     */
    public static SliderIndicatorBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.slider_indicator, null, false);
    }
}
