/*
 * Binds a rating layout for one product: the product's name and thumbnail go into the title and
 * image, a LanguageWords string becomes the comment input's hint, and a full rebind passes three
 * views with the stroke_primary colour and the root with white to c_2.z. The view-taking
 * constructor maps twelve slots with mapBindings, passes nine of them to the superclass, clears
 * the tags on the tag-found views and requests the full rebind. executeBindings splits the pending
 * flags into a product part and a language part, and the full-rebind bit triggers each of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.models.Product;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.elmerio.R;

public final class RatingFormBinding extends RatingBinding {
    public static final SparseIntArray viewIds;
    /**
     * The root ConstraintLayout from slot 0 is not passed to the superclass, so this class keeps
     * its own reference for styling.
     */
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Id-to-slot entries for slots 5 to 11; slots 0 to 4 are filled by mapBindings from layout
        // tags.
        sparseIntArray.put(R.id.view_7f0a03b6, 5);
        viewIds.put(R.id.view_7f0a0421, 6);
        viewIds.put(R.id.view_7f0a0690, 7);
        viewIds.put(R.id.view_7f0a0892, 8);
        viewIds.put(R.id.view_7f0a06e5, 9);
        viewIds.put(R.id.view_7f0a0821, 10);
        viewIds.put(R.id.view_7f0a0883, 11);
    }

    public RatingFormBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 12, null, viewIds));
    }

    private RatingFormBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioEditText) bindings[4], (ElmerioIcons) bindings[5], (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (SimpleRatingBar) bindings[9], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[10], (ElmerioTextView) bindings[11]);
        // This all-ones value lasts only until invalidateAll below replaces it with 4.
        this.dirtyFlags = -1L;
        this.commentInput.setTag(null);
        this.productImage.setTag(null);
        this.firstLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderDetailsRating.RatingProductModel ratingProductModel = this.ratingProduct;
        LanguageWords mLanguageWords = this.languageWords;
        // Bit 1: rating product, bit 2: language words, bit 4: full rebind
        long productFlags = flags & 5;
        String productImageThumbnail = null;
        String titleViewTitle = null;
        // Runs for bit 1 or bit 4: flags 4 gives 4 & 5 = 4, while flags 2 gives 0, so a words-only
        // change skips the product.
        if (productFlags != 0) {
            Product product = null;
            if (ratingProductModel != null) {
                product = ratingProductModel.getProduct();
            }
            // A null model or product leaves the name and thumbnail null, and the image call then
            // gets a null thumbnail alongside the placeholder drawable.
            if (product != null) {
                titleViewTitle = product.getName();
                productImageThumbnail = product.getThumbnail();
            }
        }
        // Bits 2 and 4: flags 4 gives 6 & 4 = 4, while flags 1 gives 0.
        long languageFlags = flags & 6;
        String pagesRatingWriteProductRate = null;
        if (languageFlags != 0) {
            LanguageWords.PagesWords pages = null;
            if (mLanguageWords != null) {
                pages = mLanguageWords.getPages();
            }
            LanguageWords.ElmerioHashMap pagesRating = pages != null ? pages.getRating() : null;
            if (pagesRating != null) {
                pagesRatingWriteProductRate = pagesRating.get("write_product_rate");
            }
        }
        if (languageFlags != 0) {
            this.commentInput.setHint(pagesRatingWriteProductRate);
        }
        // Three views pass 0 first and the stroke_primary colour third, with 1.0f, while the root
        // passes white first; all four pass 8.0f in the same position.
        if ((flags & 4L) != 0) {
            c_2.z(this.commentInput, 0, 1.0f, ViewDataBinding.getColorFromResource(this.commentInput, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.productImage, 0, 1.0f, ViewDataBinding.getColorFromResource(this.productImage, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.firstLayout, 0, 1.0f, ViewDataBinding.getColorFromResource(this.firstLayout, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.mboundView0, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (productFlags != 0) {
            // The placeholder drawable is resolved from the image's own context on each
            // product-triggered pass.
            c_2.i(this.productImage, productImageThumbnail, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.placeholder_product), 0);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
    }
}
