package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.like.LikeButton;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import includes.IncludedLayoutBinding;

/**
 * Product details card; binds only fixed corner styling on the price layout and the two icons.
 */
public final class ProductDetailsBinding5 extends IconCardBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(2131363997, 4);
        viewIds.put(2131363986, 5);
        viewIds.put(2131363383, 6);
        viewIds.put(2131363120, 7);
        viewIds.put(2131363710, 8);
        viewIds.put(2131363924, 9);
        viewIds.put(2131363243, 10);
        viewIds.put(2131363871, 11);
        viewIds.put(2131363801, 12);
        viewIds.put(2131363933, 13);
        viewIds.put(2131363751, 14);
        viewIds.put(2131362557, 15);
        viewIds.put(2131363929, 16);
        viewIds.put(2131363846, 17);
        viewIds.put(2131363845, 18);
        viewIds.put(2131362197, 19);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    public ProductDetailsBinding5(View rootView) {
        // Twenty slots: 0 to 3 are tagged views and 4 to 19 come from viewIds.
        this(rootView, ViewDataBinding.mapBindings(rootView, 20, null, viewIds));
    }

    private ProductDetailsBinding5(View rootView, Object[] objects) {
        super(null, rootView, (ElmerioIcons) objects[2], (ConstraintLayout) objects[1], (ConstraintLayout) objects[0], (ElmerioIcons) objects[3]);
        // These locals only check the view types through their casts; a wrong type in the layout
        // fails here with ClassCastException.
        LikeButton likeButton = (LikeButton) objects[19];
        FlexboxLayout flexboxLayout = (FlexboxLayout) objects[15];
        PagerIndicator pagerIndicator = (PagerIndicator) objects[7];
        ElmerioIcons iconAt10 = (ElmerioIcons) objects[10];
        RecyclerView recyclerView = (RecyclerView) objects[6];
        ElmerioTextWithIconView textWithIconAt8 = (ElmerioTextWithIconView) objects[8];
        ElmerioTextView textViewAt14 = (ElmerioTextView) objects[14];
        ElmerioTextView textViewAt12 = (ElmerioTextView) objects[12];
        ElmerioTextView textViewAt18 = (ElmerioTextView) objects[18];
        ElmerioTextView textViewAt17 = (ElmerioTextView) objects[17];
        ElmerioTextView textViewAt11 = (ElmerioTextView) objects[11];
        ElmerioTextView textViewAt9 = (ElmerioTextView) objects[9];
        ElmerioTextView textViewAt16 = (ElmerioTextView) objects[16];
        ElmerioTextView textViewAt13 = (ElmerioTextView) objects[13];
        Guideline guideline = (Guideline) objects[5];
        // Slot 4 holds an included layout that is bound on its own
        Object included = objects[4];
        // The slot is null when the include is missing from this layout variant, so binding is
        // skipped.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        // Tags are cleared so the binding tags do not stay on views that user code may tag.
        this.icAddToCart.setTag(null);
        this.layoutPrice.setTag(null);
        this.layoutStock.setTag(null);
        this.icShare.setTag(null);
        setRootTag(rootView);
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
            // The two icons get no fill and no stroke, only a 2.0 value in the fourth float slot.
            com.bumptech.glide.c_2.z(this.icAddToCart, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout priceLayout = this.layoutPrice;
            // The price layout gets 4.0 in the last two float slots only, so it is shaped on one
            // side alone.
            com.bumptech.glide.c_2.z(priceLayout, ViewDataBinding.getColorFromResource(priceLayout, 2131100948), 0.0F, 0, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F);
            com.bumptech.glide.c_2.z(this.icShare, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

}
