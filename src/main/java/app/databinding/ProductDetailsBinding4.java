/*
 * Binds a product details row. The public constructor maps the inflated tree into a 21-slot array,
 * passes four views to the base class, casts sixteen more into its own final fields and binds an
 * included layout when slot 4 holds a view. It then clears the tags of the four base views,
 * registers itself on the root view and calls invalidateAll. That sets pendingFlags to 2 and
 * requests a rebind. The next executeBindings copies and clears the flags under the lock and, on
 * value 2, makes three c_2.z calls on the icon, the left card and the arrow icon. invalidateAll
 * sets only that value, so every refresh it triggers repeats the same three calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.flexbox.FlexboxLayout;
import com.like.LikeButton;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;
import layouts.IncludedLayoutBinding;

/**
 * Product details binding; the base class holds the two icons and the two cards, the fields the
 * remaining views.
 */
public final class ProductDetailsBinding4 extends IconCardBinding {

    /**
     * Maps view ids to slots 4 to 20. Slots 0 to 3 are not listed; they are the four views handed
     * to the base class.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    /**
     * Each of these is assigned once in the private constructor from a fixed slot of the mapped
     * array.
     */
    public final LikeButton likeButton;
    public final FlexboxLayout flexboxLayout;
    public final PagerIndicator pagerIndicator;
    public final Barrier barrier;
    public final ElmerioIcons sideIcon;
    public final RecyclerView recyclerView;
    public final ElmerioTextWithIconView textWithIcon;
    public final ElmerioTextView textView14;
    public final ElmerioTextView textView12;
    public final ElmerioTextView textView18;
    public final ElmerioTextView textView17;
    public final ElmerioTextView textView11;
    public final ElmerioTextView textView9;
    public final ElmerioTextView textView16;
    public final ElmerioTextView textView13;
    public final Guideline guideline;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view_7f0a089d, 4);
        sparseIntArray.put(R.id.view_7f0a0892, 5);
        sparseIntArray.put(R.id.view_7f0a0637, 6);
        sparseIntArray.put(R.id.view_7f0a0530, 7);
        sparseIntArray.put(R.id.view_7f0a077e, 8);
        sparseIntArray.put(R.id.view_7f0a0854, 9);
        sparseIntArray.put(R.id.view_7f0a05ab, 10);
        sparseIntArray.put(R.id.view_7f0a081f, 11);
        sparseIntArray.put(R.id.view_7f0a07d9, 12);
        sparseIntArray.put(R.id.view3_85d, 13);
        sparseIntArray.put(R.id.view_7f0a07a7, 14);
        sparseIntArray.put(R.id.view_7f0a02fd, 15);
        sparseIntArray.put(R.id.view_7f0a0859, 16);
        sparseIntArray.put(R.id.view_7f0a0806, 17);
        sparseIntArray.put(R.id.view_7f0a0805, 18);
        sparseIntArray.put(R.id.view_7f0a0563, 19);
        sparseIntArray.put(R.id.view_7f0a0195, 20);
    }

    /** Inflates layout/product_details4, the new design's header row (ProductHeaderNewBinding). */
    public static ProductDetailsBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If the layout's generated binding is not this class, the inferred cast makes this return
        // throw a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.product_details4, parent, attachToParent);
    }

    public ProductDetailsBinding4(View rootView) {
        // 21 is the array length, one past slot 20, the highest slot in viewIdMap.
        this(rootView, ViewDataBinding.mapBindings(rootView, 21, null, viewIdMap));
    }

    private ProductDetailsBinding4(View rootView, Object[] bindings) {
        super(null, rootView, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[3]);
        // invalidateAll at the end of this constructor replaces this -1 with 2 before the
        // constructor returns.
        this.pendingFlags = -1L;

        // The row's views (ProductHeaderNewViewHolder); each cast fails early if the layout puts a
        // different view type in that slot.
        this.likeButton = (LikeButton) bindings[20];
        this.flexboxLayout = (FlexboxLayout) bindings[15];
        this.pagerIndicator = (PagerIndicator) bindings[7];
        this.barrier = (Barrier) bindings[19];
        this.sideIcon = (ElmerioIcons) bindings[10];
        this.recyclerView = (RecyclerView) bindings[6];
        this.textWithIcon = (ElmerioTextWithIconView) bindings[8];
        this.textView14 = (ElmerioTextView) bindings[14];
        this.textView12 = (ElmerioTextView) bindings[12];
        this.textView18 = (ElmerioTextView) bindings[18];
        this.textView17 = (ElmerioTextView) bindings[17];
        this.textView11 = (ElmerioTextView) bindings[11];
        this.textView9 = (ElmerioTextView) bindings[9];
        this.textView16 = (ElmerioTextView) bindings[16];
        this.textView13 = (ElmerioTextView) bindings[13];
        this.guideline = (Guideline) bindings[5];
        // Binds the included layout when it is present
        Object viewStub = bindings[4];
        if (viewStub != null) {
            IncludedLayoutBinding.bind((View) viewStub);
        }

        this.icon.setTag(null);
        this.leftCard.setTag(null);
        // The right card is un-tagged but not styled in executeBindings, unlike the left card.
        this.rightCard.setTag(null);
        this.arrowIcon.setTag(null);

        // Stores this binding on the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(rootView);

        invalidateAll();
    }

    /**
     * Copies and zeroes the flags inside the lock, then works only from the copy, so an
     * invalidateAll that arrives during the pass is not lost.
     */
    @Override
    public final void executeBindings() {
        long localPendingFlags;
        synchronized (this) {
            localPendingFlags = pendingFlags;
            pendingFlags = 0L;
        }

        // Bit 2 is the only flag invalidateAll sets. The icon and arrow get no fill color, only radii of 2
        // and 8, and the left card rounds only its last two corners, by 4.
        if ((2L & localPendingFlags) != 0L) {
            c_2.z(
                    icon,
                    0, 0.0f, 0, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );

            c_2.z(
                    leftCard,
                    ViewDataBinding.getColorFromResource(leftCard, R.color.white), 0.0f, 0, 0.0f, 0.0f, 0.0f, 4.0f, 4.0f
            );

            c_2.z(
                    arrowIcon,
                    0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
        }
    }

    /**
     * True from the constructor's -1 or invalidateAll's 2 until executeBindings zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Writing under the same lock that executeBindings uses to copy the flags means the value
        // is either picked up by a running pass or kept for the next one.
        synchronized (this) {
            pendingFlags = 2L;
        }

        requestRebind();
    }
}
