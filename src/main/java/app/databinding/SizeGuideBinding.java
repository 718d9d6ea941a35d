/*
 * Holds the size guide sheet's close icon, title, tab strip and pager, plus the words the sheet
 * reads. Nothing here links the tabs to the pager, so the sheet pairs them itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the tabbed_pager layout, the size guide sheet (SizeGuideSheetFragment):
 * close, the title, the guides' tabs and their pages; TabbedPagerBinding binds them.
 */
public abstract class SizeGuideBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons svClose;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.LinearLayout linearLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleText;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * This is a public field with no setter, and assigning it requests no rebind. Anything bound
     * from it is refreshed only on a later invalidateAll or other rebind.
     */
    public com.elmerio.models.LanguageWords words;

    /**
     * Arguments map by position, not by name: elmerioIcons becomes svClose and elmerioTextView
     * becomes titleText. A new view must be inserted at the matching position in every subclass
     * call.
     */
    protected SizeGuideBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons elmerioIcons, com.google.android.material.tabs.TabLayout tabLayout, android.widget.LinearLayout linearLayout, com.elmerio.views.widgets.ElmerioTextView elmerioTextView, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        super(_root, 0, _bindingComponent);
        this.svClose = elmerioIcons;
        this.tabLayout = tabLayout;
        this.linearLayout = linearLayout;
        this.titleText = elmerioTextView;
        this.viewPager = viewPager2;
    }

    public static SizeGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tabbed_pager, root, attachToRoot);
    }

    public static SizeGuideBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.tabbed_pager, null, false);
    }
}
