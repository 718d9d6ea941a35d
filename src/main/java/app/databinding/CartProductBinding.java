/*
 * Collects the views of one cart line by id in a single constructor pass and inflates the line's
 * layout through DataBindingUtil. The fields fall into groups: the product's picture, name, weight
 * and tags; the options area with its edit action and selected-options list; the special offer
 * strip with its arrow; the price block with previous, unit and total prices and the quantity
 * stepper; and the actions for a note, an image and a notify button. Two pairs of fields are
 * looked up by the same id, so both names in a pair reach one widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_product, a line of the cart (ProductOptionsViewHolder): the product, its options, prices, quantity stepper and the note, upload and notify actions.
 */
public final class CartProductBinding extends ViewsOnlyBinding {
    public final android.widget.LinearLayout layoutProductInfo;
    public final android.widget.ImageView ivProduct;
    public final com.elmerio.views.widgets.ElmerioTextView tvProductName;
    public final com.elmerio.views.widgets.ElmerioTextView tvWeight;
    public final com.elmerio.views.TagView tagView;
    public final com.elmerio.views.widgets.ElmerioIcons ivAction;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvProductGroup;
    public final android.widget.LinearLayout layoutOptions;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvEditProduct;
    public final android.widget.LinearLayout layoutSelectedOptions;
    /**
     * Like any RecyclerView, rvSelectedOptions shows nothing until the caller gives it a layout
     * manager and an adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView rvSelectedOptions;
    public final com.elmerio.views.widgets.ElmerioTextView tvMoreOptions;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView btnAddImage;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView btnAddNote;
    public final android.widget.LinearLayout layoutSpecialOffer;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvSpecialOffer;
    public final com.elmerio.views.widgets.ElmerioIcons tvArrowIcon;
    public final com.elmerio.views.widgets.ElmerioTextView tvPriceTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvPreviousPrice;
    public final com.elmerio.views.widgets.ElmerioTextView tvPrice;
    public final com.elmerio.views.widgets.ElmerioTextView tvTotalPrice;
    public final com.elmerio.views.QuantityView quantityView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView btnProductAction;
    public final android.view.View viewDividerActions;
    public final android.widget.LinearLayout layoutSpecialActions;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvWriteNote;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvUploadImage;
    public final com.elmerio.views.widgets.ElmerioButtonView btnNotify;

    /**
     * Each id is looked up once per inflated line, and later code reuses these references. An id
     * the layout lacks leaves its field null.
     */
    public CartProductBinding(View root) {
        super(root);
        layoutProductInfo = root.findViewById(R.id.layoutProductInfo);
        ivProduct = root.findViewById(R.id.ivProduct);
        tvProductName = root.findViewById(R.id.tvProductName);
        tvWeight = root.findViewById(R.id.tvWeight);
        tagView = root.findViewById(R.id.tagView);
        ivAction = root.findViewById(R.id.ivAction);
        tvProductGroup = root.findViewById(R.id.tvProductGroup);
        layoutOptions = root.findViewById(R.id.layoutOptions);
        tvEditProduct = root.findViewById(R.id.tvEditProduct);
        layoutSelectedOptions = root.findViewById(R.id.layoutSelectedOptions);
        rvSelectedOptions = root.findViewById(R.id.rvSelectedOptions);
        tvMoreOptions = root.findViewById(R.id.tvMoreOptions);
        // The titled note and picture buttons are the line's note and upload controls.
        btnAddImage = root.findViewById(R.id.tvUploadImage);
        // btnAddNote and tvWriteNote are one view, just as btnAddImage and tvUploadImage are.
        // Changing visibility, text or listeners through either name changes what the other name
        // shows.
        btnAddNote = root.findViewById(R.id.tvWriteNote);
        layoutSpecialOffer = root.findViewById(R.id.layoutSpecialOffer);
        tvSpecialOffer = root.findViewById(R.id.tvSpecialOffer);
        tvArrowIcon = root.findViewById(R.id.tvArrowIcon);
        tvPriceTitle = root.findViewById(R.id.tvPriceTitle);
        tvPreviousPrice = root.findViewById(R.id.tvPreviousPrice);
        tvPrice = root.findViewById(R.id.tvPrice);
        tvTotalPrice = root.findViewById(R.id.tvTotalPrice);
        quantityView = root.findViewById(R.id.quantityView);
        btnProductAction = root.findViewById(R.id.btnProductAction);
        viewDividerActions = root.findViewById(R.id.viewDividerActions);
        layoutSpecialActions = root.findViewById(R.id.layoutSpecialActions);
        // Same widget as btnAddNote. A view holds only one click listener, so setting one through
        // either name replaces the one set through the other.
        tvWriteNote = root.findViewById(R.id.tvWriteNote);
        // Same widget as btnAddImage. Hiding one name hides the other.
        tvUploadImage = root.findViewById(R.id.tvUploadImage);
        btnNotify = root.findViewById(R.id.btnNotify);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    public static CartProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_product, parent, attachToParent);
    }
}
