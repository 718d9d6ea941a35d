/*
 * Concrete binding over the SizeGuideBinding views (an icon, a TabLayout, a LinearLayout, a title
 * text and a ViewPager2), whose only expression is the title. executeBindings takes and clears the
 * flags under the lock. When bit 0 or bit 1 is set, it sets titleText to the size_guides entry of
 * the products map in words, or to null when any level is missing. invalidateAll sets bit 1 and
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class TabbedPagerBinding extends SizeGuideBinding {
    
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363648, 2);
        TabbedPagerBinding.sViewsWithIds.put(R.id.view5, 3);
        TabbedPagerBinding.sViewsWithIds.put(R.id.view_7f0a0696, 4);
        TabbedPagerBinding.sViewsWithIds.put(2131363582, 5);
        TabbedPagerBinding.sViewsWithIds.put(2131364010, 6);
    }
    
    public TabbedPagerBinding(final Object o, final View view, final ElmerioIcons elmerioIcons, final TabLayout tabLayout, final LinearLayout linearLayout, final ElmerioTextView elmerioTextView, final ViewPager2 viewPager2) {
        super(o, view, elmerioIcons, tabLayout, linearLayout, elmerioTextView, viewPager2);
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // words is inherited and is read once, after the lock is released, so a value assigned
        // later is picked up only by the next rebind.
        final LanguageWords words = this.words;
        // invalidateAll sets 2, and 2 & 3 = 2, so the title is rewritten on a full invalidate;
        // flags of 0 leave it as it is.
        final long n = mDirtyFlags & 0x3L;
        String sizeGuides = null;
        if (n != 0L) {
            final LanguageWords.PagesWords pages = (words != null) ? words.getPages() : null;
            final LanguageWords.ElmerioHashMap products = (pages != null) ? pages.getProducts() : null;
            if (products != null) {
                sizeGuides = products.get("size_guides");
            }
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.titleText, sizeGuides);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
