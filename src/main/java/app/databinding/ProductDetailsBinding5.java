/*
 * Binds a product header row. inflate goes through DataBindingUtil with product_details5. The
 * root-view constructor maps the root into twenty slots, hands four of them to the base binding,
 * keeps fifteen more as its own fields, binds the include in slot 4 and then calls invalidateAll.
 * The only bound values are styles: on dirty bit 0x2, executeBindings passes the add-to-cart icon,
 * the price layout and the share icon to c_2.z. No text or model value is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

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

public final class ProductDetailsBinding5 extends IconCardBinding {

    public long dirtyFlags = -1L;

    /**
     * Maps a layout view id to its slot, filled by the static block. Slots 0 to 3 are not listed
     * here; they come from binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LikeButton likeButton;
    public final FlexboxLayout flexboxLayout;
    public final PagerIndicator pagerIndicator;
    public final ElmerioIcons iconAt10;
    public final RecyclerView recyclerView;
    public final ElmerioTextWithIconView textWithIconAt8;
    public final ElmerioTextView textViewAt14;
    public final ElmerioTextView textViewAt12;
    public final ElmerioTextView textViewAt18;
    public final ElmerioTextView textViewAt17;
    public final ElmerioTextView textViewAt11;
    public final ElmerioTextView textViewAt9;
    public final ElmerioTextView textViewAt16;
    public final ElmerioTextView textViewAt13;
    public final Guideline guideline;

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view_7f0a089d, 4);
        viewIds.put(R.id.view_7f0a0892, 5);
        viewIds.put(R.id.view_7f0a0637, 6);
        viewIds.put(R.id.view_7f0a0530, 7);
        viewIds.put(R.id.view_7f0a077e, 8);
        viewIds.put(R.id.view_7f0a0854, 9);
        viewIds.put(R.id.view_7f0a05ab, 10);
        viewIds.put(R.id.view_7f0a081f, 11);
        viewIds.put(R.id.view_7f0a07d9, 12);
        viewIds.put(R.id.view3_85d, 13);
        viewIds.put(R.id.view_7f0a07a7, 14);
        viewIds.put(R.id.view_7f0a02fd, 15);
        viewIds.put(R.id.view_7f0a0859, 16);
        viewIds.put(R.id.view_7f0a0806, 17);
        viewIds.put(R.id.view_7f0a0805, 18);
        viewIds.put(R.id.view_7f0a0195, 19);
    }

    /* The base's views under this binding's names. */
    public final ElmerioIcons icAddToCart = icon;
    /**
     * Like icAddToCart above, these aliases are set by field initializers that run right after
     * super returns. They refer to the base's views by the time the constructor body reads them,
     * but they are still null while the base constructor runs.
     */
    public final ConstraintLayout layoutPrice = leftCard;
    public final ConstraintLayout layoutStock = rightCard;
    public final ElmerioIcons icShare = arrowIcon;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    /** Inflates layout/product_details5, the digital cards design's header row (ProductHeaderBinding). */
    public static ProductDetailsBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from this method's declared type, so if the layout's binding
        // class is not ProductDetailsBinding5 the result fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.product_details5, parent, attachToParent);
    }

    public ProductDetailsBinding5(View rootView) {
        // Twenty slots: viewIds entries fill slots 4 to 19, and tags fill slots 0 to 3.
        this(rootView, ViewDataBinding.mapBindings(rootView, 20, null, viewIds));
    }

    private ProductDetailsBinding5(View rootView, Object[] objects) {
        // Slots 0 to 3 go to the base. Slot 0, the root, becomes rightCard and therefore
        // layoutStock, slot 1 becomes leftCard, and slots 2 and 3 are the two icons.
        super(null, rootView, (ElmerioIcons) objects[2], (ConstraintLayout) objects[1], (ConstraintLayout) objects[0], (ElmerioIcons) objects[3]);
        // The row's views (ProductHeaderViewHolder); a wrong type in the layout fails here with
        // ClassCastException.
        this.likeButton = (LikeButton) objects[19];
        this.flexboxLayout = (FlexboxLayout) objects[15];
        this.pagerIndicator = (PagerIndicator) objects[7];
        this.iconAt10 = (ElmerioIcons) objects[10];
        this.recyclerView = (RecyclerView) objects[6];
        this.textWithIconAt8 = (ElmerioTextWithIconView) objects[8];
        this.textViewAt14 = (ElmerioTextView) objects[14];
        this.textViewAt12 = (ElmerioTextView) objects[12];
        this.textViewAt18 = (ElmerioTextView) objects[18];
        this.textViewAt17 = (ElmerioTextView) objects[17];
        this.textViewAt11 = (ElmerioTextView) objects[11];
        this.textViewAt9 = (ElmerioTextView) objects[9];
        this.textViewAt16 = (ElmerioTextView) objects[16];
        this.textViewAt13 = (ElmerioTextView) objects[13];
        this.guideline = (Guideline) objects[5];
        // Slot 4 holds an included layout that is bound on its own
        Object included = objects[4];
        // The slot stays null when no view was mapped to it, so the include is bound only when it
        // is present.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        // All four aliased views have their tags cleared, the root among them through layoutStock.
        this.icAddToCart.setTag(null);
        this.layoutPrice.setTag(null);
        this.layoutStock.setTag(null);
        this.icShare.setTag(null);
        setRootTag(rootView);
        // This is the last step, so the first bind request sees every final field assigned.
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((l & 0x2L) != 0) {
            // The add-to-cart and share icons get identical arguments. The price layout resolves
            // the white color from its own resources.
            com.bumptech.glide.c_2.z(this.icAddToCart, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout priceLayout = this.layoutPrice;
            com.bumptech.glide.c_2.z(priceLayout, ViewDataBinding.getColorFromResource(priceLayout, R.color.white), 0.0F, 0, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F);
            com.bumptech.glide.c_2.z(this.icShare, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

}
