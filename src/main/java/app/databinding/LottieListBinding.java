/*
 * Base binding for a list screen with a Lottie animation, a RecyclerView, a swipe-to-refresh
 * layout and a ConstraintLayout container. The constructor stores the views, and the static
 * inflate method returns whatever binding DataBindingUtil builds for the lottie_list layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LottieListBinding extends ViewDataBinding
{
    public static final int BIND_VERSION = 0;
    public final ConstraintLayout container;
    public final LottieAnimationView animation;
    public final RecyclerView list;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    
    /**
     * The parameter order differs from the field order: container comes last, after refreshLayout,
     * so callers must pass it in that position.
     */
    public LottieListBinding(final Object o, final View view, final LottieAnimationView animation, final RecyclerView list, final ElmerioSwipeToRefreshLayout refreshLayout, final ConstraintLayout container) {
        super(view, 0, o);
        this.animation = animation;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    /** Inflates layout/lottie_list (the all-comments screen's list). */
    public static LottieListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is taken as LottieListBinding, so a layout that yields an unrelated
        // binding class fails with ClassCastException at this call. When attachToParent is true,
        // the inflated view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.lottie_list, parent, attachToParent);
    }
}
