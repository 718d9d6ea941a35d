/*
 * Holds direct references to the views of an order-details screen so callers can reach each one
 * without a lookup. A concrete subclass builds it by passing the root view and every child view,
 * in a fixed order, to the single constructor. That constructor hands the root and binding
 * component up to ViewDataBinding and stores each view in a matching final field. The view fields
 * never change after construction, and languageWords is the one field left open for callers to set
 * later.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

/**
 * Declared abstract, so it is only usable through a subclass that supplies ViewDataBinding's
 * abstract binding methods, such as executeBindings, hasPendingBindings and invalidateAll.
 */
public abstract class OrderDetailsBinding2 extends ViewDataBinding {
    /**
     * Static and final, so every instance and subclass reads the same value and nothing can
     * reassign it.
     */
    public static final int layoutId = 0;
    /**
     * Neither final nor assigned by the constructor, so it holds null until a caller sets it, and
     * code reading it must allow for that.
     */
    public LanguageWords languageWords;
    /**
     * This and the other 54 view fields below are final and assigned exactly once in the
     * constructor, so the set of views a binding exposes is fixed when it is created.
     */
    public final ElmerioTextWithIconView discountView;
    public final ElmerioTextWithIconView shippingView;
    public final ConstraintLayout itemLayout;
    /**
     * One of nine PriceView fields. Because they all share a type, only the constructor's argument
     * position decides which price view lands here.
     */
    public final PriceView shippingFeePrice;
    public final PriceView codPrice;
    public final AppCompatImageView statusIcon;
    public final ShapeableImageView productImage;
    public final ShapeableImageView secondaryImage;
    public final ConstraintLayout addressLayout;
    public final ConstraintLayout paymentLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout timelineLayout;
    public final PriceView taxPrice;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout statusLayout;
    public final LinearLayout buttonsRow;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView itemsList;
    public final RecyclerView historyList;
    public final RecyclerView attachmentsList;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final PriceView grandTotalPrice;
    public final PriceView discountPrice;
    public final PriceView subtotalPrice;
    public final PriceView totalPrice;
    public final ElmerioTextWithIconView orderIdView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView dateView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView statusLabel;
    public final ElmerioTextView quantityLabel;
    public final ElmerioTextView priceLabel;
    public final ElmerioTextView shippingLabel;
    public final ElmerioTextView taxLabel;
    public final ElmerioTextView paymentLabel;
    public final ElmerioTextView noteLabel;
    public final ElmerioTextWithIconView receiverView;
    public final ElmerioTextView phoneView;
    public final ElmerioTextView emailView;
    public final ElmerioTextWithIconView cityView;
    public final ElmerioTextView countryView;
    public final ElmerioTextView zipView;
    public final ElmerioTextView streetView;
    public final ElmerioTextView buildingView;
    public final ElmerioTextView floorView;
    public final ElmerioTextView apartmentView;
    public final ElmerioTextView landmarkView;
    public final ElmerioTextView notesView;
    public final ElmerioTextView sellerView;
    public final ElmerioTextWithIconView trackingView;
    public final ElmerioTextView carrierView;
    public final PriceView extraPrice;
    public final PriceView secondExtraPrice;
    /**
     * Takes the binding component, the root, and then the 55 views in the same order as the field
     * declarations. Many parameters share a type (22 ElmerioTextView, 11 ConstraintLayout, 9
     * PriceView), so swapping two of the same type still compiles but wires the wrong view to a
     * field. For example, passing the tax price view where the subtotal price belongs would leave
     * subtotalPrice pointing at the tax view.
     */
    public OrderDetailsBinding2(
            Object _bindingComponent, View root, ElmerioTextWithIconView discountView,
            ElmerioTextWithIconView shippingView, ConstraintLayout itemLayout,
            PriceView shippingFeePrice, PriceView codPrice, AppCompatImageView statusIcon,
            ShapeableImageView productImage, ShapeableImageView secondaryImage,
            ConstraintLayout addressLayout, ConstraintLayout paymentLayout,
            ConstraintLayout priceLayout, ConstraintLayout timelineLayout, PriceView taxPrice,
            ConstraintLayout actionsLayout, ConstraintLayout statusLayout, LinearLayout buttonsRow,
            ConstraintLayout headerLayout, ConstraintLayout footerLayout,
            RecyclerView itemsList, RecyclerView historyList, RecyclerView attachmentsList,
            ConstraintLayout contentLayout, ConstraintLayout bottomLayout, PriceView grandTotalPrice,
            PriceView discountPrice, PriceView subtotalPrice, PriceView totalPrice,
            ElmerioTextWithIconView orderIdView,
            ElmerioTextView titleView, ElmerioTextView dateView, ElmerioTextView subtitleView,
            ElmerioTextView statusLabel, ElmerioTextView quantityLabel,
            ElmerioTextView priceLabel, ElmerioTextView shippingLabel,
            ElmerioTextView taxLabel, ElmerioTextView paymentLabel, ElmerioTextView noteLabel,
            ElmerioTextWithIconView receiverView, ElmerioTextView phoneView,
            ElmerioTextView emailView, ElmerioTextWithIconView cityView,
            ElmerioTextView countryView, ElmerioTextView zipView, ElmerioTextView streetView,
            ElmerioTextView buildingView, ElmerioTextView floorView,
            ElmerioTextView apartmentView, ElmerioTextView landmarkView,
            ElmerioTextView notesView, ElmerioTextView sellerView,
            ElmerioTextWithIconView trackingView, ElmerioTextView carrierView,
            PriceView extraPrice, PriceView secondExtraPrice) {
        // The second argument is passed as 0, the same value every binding in this package hands
        // to ViewDataBinding.
        super(root, 0, _bindingComponent);
        // Each assignment copies one parameter into the field of the same name. None reads another
        // field, so their order is free, but dropping one leaves a final field unassigned and the
        // class stops compiling.
        this.discountView = discountView;
        this.shippingView = shippingView;
        this.itemLayout = itemLayout;
        this.shippingFeePrice = shippingFeePrice;
        this.codPrice = codPrice;
        this.statusIcon = statusIcon;
        this.productImage = productImage;
        this.secondaryImage = secondaryImage;
        this.addressLayout = addressLayout;
        this.paymentLayout = paymentLayout;
        this.priceLayout = priceLayout;
        this.timelineLayout = timelineLayout;
        this.taxPrice = taxPrice;
        this.actionsLayout = actionsLayout;
        this.statusLayout = statusLayout;
        this.buttonsRow = buttonsRow;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        // The three RecyclerView references are stored exactly as given, and nothing here attaches
        // adapters or layout managers to them.
        this.itemsList = itemsList;
        this.historyList = historyList;
        this.attachmentsList = attachmentsList;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.grandTotalPrice = grandTotalPrice;
        this.discountPrice = discountPrice;
        this.subtotalPrice = subtotalPrice;
        this.totalPrice = totalPrice;
        this.orderIdView = orderIdView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.statusLabel = statusLabel;
        this.quantityLabel = quantityLabel;
        this.priceLabel = priceLabel;
        this.shippingLabel = shippingLabel;
        this.taxLabel = taxLabel;
        this.paymentLabel = paymentLabel;
        this.noteLabel = noteLabel;
        this.receiverView = receiverView;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.cityView = cityView;
        this.countryView = countryView;
        this.zipView = zipView;
        this.streetView = streetView;
        this.buildingView = buildingView;
        this.floorView = floorView;
        this.apartmentView = apartmentView;
        this.landmarkView = landmarkView;
        this.notesView = notesView;
        this.sellerView = sellerView;
        this.trackingView = trackingView;
        this.carrierView = carrierView;
        // The last two PriceView parameters come after carrierView, apart from the other price
        // views, so callers must keep them at the end of the argument list.
        this.extraPrice = extraPrice;
        this.secondExtraPrice = secondExtraPrice;
    }
}
