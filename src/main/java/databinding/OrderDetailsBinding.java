/*
 * Gathers every view of the order details screen into fields in one pass over the layout, so the
 * fragment fills its sections without searching the tree. The fields fall into captions and
 * values, icon rows, three lists, section containers, price rows of the totals, and two images;
 * languageWords is the only field not taken from the layout. The private constructor leaves
 * inflate as the only way to build one, and the layout root is the one the fields were found
 * under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;

import app.databinding.ViewsOnlyBinding;

/**
 * Binding of layout/order_details_screen, the order details screen (OrderDetailsFragment): the
 * order's number, date and status, its lines (itemsList, shipmentsList), options, shipping address
 * and shipment, totals (PriceView rows), payment, the invoice, cancel, action and rate buttons.
 */
public final class OrderDetailsBinding extends ViewsOnlyBinding {
    /**
     * Headings of the products and options sections; the products heading has its own subtitle
     * line.
     */
    public final com.elmerio.views.widgets.ElmerioTextView productsTitle;
    public final com.elmerio.views.widgets.ElmerioTextView productsSubtitle;
    public final com.elmerio.views.widgets.ElmerioTextView optionsTitle;
    /**
     * Captions; their values sit in separate views such as dateView and tvShipmentNumber, so
     * caption and value are set apart.
     */
    public final com.elmerio.views.widgets.ElmerioTextView tvShipmentNumberLabel;
    public final com.elmerio.views.widgets.ElmerioTextView dateLabel;
    public final com.elmerio.views.widgets.ElmerioTextView orderIdLabel;
    public final com.elmerio.views.widgets.ElmerioTextView statusLabel;
    public final com.elmerio.views.widgets.ElmerioTextView invoiceLabel;
    public final com.elmerio.views.widgets.ElmerioTextView infoLabel;
    public final com.elmerio.views.widgets.ElmerioTextView dateView;
    /**
     * The pickup point's name, address and chosen option.
     */
    public final com.elmerio.views.widgets.ElmerioTextView pickupName;
    public final com.elmerio.views.widgets.ElmerioTextView pickupAddress;
    public final com.elmerio.views.widgets.ElmerioTextView pickupOption;
    /**
     * The delivery caption and the shipping address's country and street lines.
     */
    public final com.elmerio.views.widgets.ElmerioTextView deliveryLabel;
    public final com.elmerio.views.widgets.ElmerioTextView countryView;
    public final com.elmerio.views.widgets.ElmerioTextView streetView;
    /**
     * Shipment details: the courier, the shipment number and the track-shipment text.
     */
    public final com.elmerio.views.widgets.ElmerioTextView courierName;
    public final com.elmerio.views.widgets.ElmerioTextView tvShipmentNumber;
    public final com.elmerio.views.widgets.ElmerioTextView tvTrackShipment;
    /**
     * Rows pairing a text with an icon, for browsing, discount, shipping, carrier, notes and the
     * invoice.
     */
    public final com.elmerio.views.widgets.ElmerioTextWithIconView browseView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView discountView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView shippingView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView carrierView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView notesView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView invoice;
    /**
     * Only found here; their adapters and layout managers are set by whoever uses this binding.
     */
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final androidx.recyclerview.widget.RecyclerView shipmentsList;
    public final androidx.recyclerview.widget.RecyclerView optionsList;
    /**
     * Parents that group each section's views, so a whole section can be shown or hidden through
     * one view.
     */
    public final android.widget.LinearLayout paymentLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.LinearLayout summaryLayout;
    public final android.widget.LinearLayout ratingContainer;
    public final android.widget.LinearLayout optionsContainer;
    public final android.widget.LinearLayout paymentMethodView;
    public final android.widget.LinearLayout pickupContainer;
    public final android.widget.LinearLayout shippingAddressContainer;
    public final android.widget.LinearLayout shipmentContainer;
    /**
     * One PriceView per amount of the summary, from the cash-on-delivery fee to the refund, so
     * each amount is filled or hidden on its own.
     */
    public final com.elmerio.features.store.orders.sections.PriceView cashOnDeliveryPrice;
    public final com.elmerio.features.store.orders.sections.PriceView shippingPrice;
    public final com.elmerio.features.store.orders.sections.PriceView discountPrice;
    public final com.elmerio.features.store.orders.sections.PriceView taxPrice;
    public final com.elmerio.features.store.orders.sections.PriceView subtotalPrice;
    public final com.elmerio.features.store.orders.sections.PriceView grandTotalPrice;
    public final com.elmerio.features.store.orders.sections.PriceView totalPrice;
    public final com.elmerio.features.store.orders.sections.PriceView refundPrice;
    /**
     * The order's total weight as a label and amount row.
     */
    public final com.elmerio.views.LabelAmountRowView totalWeightView;
    /**
     * The payment method's image and the shipping company's logo.
     */
    public final androidx.appcompat.widget.AppCompatImageView paymentImage;
    public final androidx.appcompat.widget.AppCompatImageView ivShippingCompanyLogo;
    /**
     * Not final and never set by the constructor, so it stays null until the screen assigns the
     * words.
     */
    public LanguageWords languageWords;

    /**
     * Each id matches its field name; findViewById returns null for an id the layout lacks, so
     * that field would be null rather than the constructor failing.
     */
    private OrderDetailsBinding(View root) {
        super(root);
        productsTitle = root.findViewById(R.id.productsTitle);
        productsSubtitle = root.findViewById(R.id.productsSubtitle);
        optionsTitle = root.findViewById(R.id.optionsTitle);
        tvShipmentNumberLabel = root.findViewById(R.id.tvShipmentNumberLabel);
        dateLabel = root.findViewById(R.id.dateLabel);
        orderIdLabel = root.findViewById(R.id.orderIdLabel);
        statusLabel = root.findViewById(R.id.statusLabel);
        invoiceLabel = root.findViewById(R.id.invoiceLabel);
        infoLabel = root.findViewById(R.id.infoLabel);
        dateView = root.findViewById(R.id.dateView);
        pickupName = root.findViewById(R.id.pickupName);
        pickupAddress = root.findViewById(R.id.pickupAddress);
        pickupOption = root.findViewById(R.id.pickupOption);
        deliveryLabel = root.findViewById(R.id.deliveryLabel);
        countryView = root.findViewById(R.id.countryView);
        streetView = root.findViewById(R.id.streetView);
        courierName = root.findViewById(R.id.courierName);
        tvShipmentNumber = root.findViewById(R.id.tvShipmentNumber);
        tvTrackShipment = root.findViewById(R.id.tvTrackShipment);
        browseView = root.findViewById(R.id.browseView);
        discountView = root.findViewById(R.id.discountView);
        shippingView = root.findViewById(R.id.shippingView);
        carrierView = root.findViewById(R.id.carrierView);
        notesView = root.findViewById(R.id.notesView);
        invoice = root.findViewById(R.id.invoice);
        itemsList = root.findViewById(R.id.itemsList);
        shipmentsList = root.findViewById(R.id.shipmentsList);
        optionsList = root.findViewById(R.id.optionsList);
        paymentLayout = root.findViewById(R.id.paymentLayout);
        footerLayout = root.findViewById(R.id.footerLayout);
        summaryLayout = root.findViewById(R.id.summaryLayout);
        ratingContainer = root.findViewById(R.id.ratingContainer);
        optionsContainer = root.findViewById(R.id.optionsContainer);
        paymentMethodView = root.findViewById(R.id.paymentMethodView);
        pickupContainer = root.findViewById(R.id.pickupContainer);
        shippingAddressContainer = root.findViewById(R.id.shippingAddressContainer);
        shipmentContainer = root.findViewById(R.id.shipmentContainer);
        cashOnDeliveryPrice = root.findViewById(R.id.cashOnDeliveryPrice);
        shippingPrice = root.findViewById(R.id.shippingPrice);
        discountPrice = root.findViewById(R.id.discountPrice);
        taxPrice = root.findViewById(R.id.taxPrice);
        subtotalPrice = root.findViewById(R.id.subtotalPrice);
        grandTotalPrice = root.findViewById(R.id.grandTotalPrice);
        totalPrice = root.findViewById(R.id.totalPrice);
        refundPrice = root.findViewById(R.id.refundPrice);
        totalWeightView = root.findViewById(R.id.totalWeightView);
        paymentImage = root.findViewById(R.id.paymentImage);
        ivShippingCompanyLogo = root.findViewById(R.id.ivShippingCompanyLogo);
    }

    public static OrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root the layout's own root, which inflating with attach true
        // would swap for the parent; the parent still gives the root its layout params.
        View root = inflater.inflate(R.layout.order_details_screen, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return new OrderDetailsBinding(root);
    }
}
