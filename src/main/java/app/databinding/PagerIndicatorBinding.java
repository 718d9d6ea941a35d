/*
 * Inflates pager_indicator, attaches it on request, and binds it through bind. bind finds the dot
 * list and the count text by id and throws if either is missing. The FrameLayout root is held both
 * as the private root that getRoot returns and as the public indicatorView, so both names refer to
 * one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** View binding of layout/pager_indicator, the views of a PagerIndicator. */
public final class PagerIndicatorBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same object as rootView; the constructor fills both from its one root argument.
     */
    public final FrameLayout indicatorView;
    public final RecyclerView rvIndicator;
    public final ElmerioTextView tvCountIndicator;

    /**
     * Private, so only bind creates this binding, and only after both children have been found.
     */
    private PagerIndicatorBinding(FrameLayout rootView, RecyclerView rvIndicator,
            ElmerioTextView tvCountIndicator) {
        this.rootView = rootView;
        this.indicatorView = rootView;
        this.rvIndicator = rvIndicator;
        this.tvCountIndicator = tvCountIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static PagerIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached gives the view parent's layout params while still returning the
        // layout's own root.
        View root = inflater.inflate(R.layout.pager_indicator, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or addView
            // throws.
            parent.addView(root);
        }
        // Going through bind means a layout missing either child fails here rather than later
        // through a null field.
        return bind(root);
    }

    /** Binds an inflated pager_indicator; throws when one of its views is missing. */
    public static PagerIndicatorBinding bind(View rootView) {
        RecyclerView rvIndicator = rootView.findViewById(R.id.rvIndicator);
        ElmerioTextView tvCountIndicator = rootView.findViewById(R.id.tvCountIndicator);
        // Only the two children are checked; the root is the caller's view, and a null one throws
        // at the first lookup.
        if (rvIndicator == null || tvCountIndicator == null) {
            throw new NullPointerException("pager_indicator is missing one of its views");
        }
        // The cast comes after both checks, so a root that is not a FrameLayout throws
        // ClassCastException even when both children exist.
        return new PagerIndicatorBinding((FrameLayout) rootView, rvIndicator, tvCountIndicator);
    }
}
