package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Base for the tab screen binding; the subclass fills in how the words bundle and included summary
 * are bound.
 */
public abstract class MainTabsBinding extends ViewDataBinding {

    public static final int bindingVersion;
    /**
     * Not final: set by the subclass, which then pushes it into the included summary on the next
     * pass.
     */
    public LanguageWords mWords;
    public final ConstraintLayout layout;
    public final ElmerioIcons icons;
    public final MotionLayout motionLayout;
    public final TabLayout tabLayout;
    public final ElmerioTextWithIconView startText;
    public final ElmerioTextWithIconView endText;
    public final ViewPager2 pager;
    /**
     * Binding of an included layout, not a view model; the subclass forwards invalidate and
     * execute calls to it.
     */
    public final CartSummaryBinding2 viewModel;

    static {
        bindingVersion = 0;
    }

    public MainTabsBinding(Object _bindingComponent, View _root, ConstraintLayout layout,ElmerioIcons icons,MotionLayout motionLayout,TabLayout tabLayout,ElmerioTextWithIconView startText,ElmerioTextWithIconView endText,ViewPager2 pager,CartSummaryBinding2 viewModel) {
        // The 1 passed here differs from the 0 used by the other bases; its meaning is set by
        // ViewDataBinding (its local field count).
        super(_root, 1, _bindingComponent);
        this.layout = layout;
        this.icons = icons;
        this.motionLayout = motionLayout;
        this.tabLayout = tabLayout;
        this.startText = startText;
        this.endText = endText;
        this.pager = pager;
        this.viewModel = viewModel;
    }

    /** Inflates layout/main_tabs into parent's context and, when attachToParent is true, adds it. */
    public static MainTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.elmerio.R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RestaurantTotalBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return mWords;
    }

    /** The words the menu is drawn with (its receiving method's edit label and the cart bar's words). */
    public abstract void setLanguageWords(LanguageWords words);
}
