package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;

/**
 * Binding of layout/bank_offers, the bank offers' row of the product page and the cart
 * (order.BankOffersViewHolder), written from its callers: a title and subtitle, the single offer's
 * card (bank logo, discount, payment methods) and the grid of many offers.
 */
public final class BankOffersBinding extends ViewsOnlyBinding {
    public final View topSeparator;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView rvBankOffers;
    public final Card cardBinding;

    /** The single offer's card. */
    public static final class Card {
        public final View layoutBankOffer;
        public final ImageView ivBankLogo;
        public final TextView tvDiscountValue;
        public final RecyclerView rvPaymentMethods;

        Card(View root) {
            layoutBankOffer = root.findViewById(R.id.layout_bank_offer);
            ivBankLogo = root.findViewById(R.id.iv_bank_logo);
            tvDiscountValue = root.findViewById(R.id.tv_discount_value);
            rvPaymentMethods = root.findViewById(R.id.rv_payment_methods);
        }
    }

    public BankOffersBinding(View root) {
        super(root);
        topSeparator = root.findViewById(R.id.top_separator);
        titleText = root.findViewById(R.id.bank_offers_title);
        subtitleText = root.findViewById(R.id.bank_offers_subtitle);
        rvBankOffers = root.findViewById(R.id.rv_bank_offers);
        cardBinding = new Card(root);
    }

    /** Inflates the layout without a parent, as the adapters make their rows. */
    public static BankOffersBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bank_offers, null, false);
    }
}
