/*
 * Binds an order-details layout: it collects 56 views into one array, keeps a word of dirty bits,
 * and on each pass fills four text views from language-word tables and makes helper calls on
 * fourteen layout views. Bit 0x1 marks a language-words change and bit 0x2 a full rebind.
 * setLanguageWords and invalidateAll set these bits under a lock and call requestRebind;
 * executeBindings later reads and clears them under the same lock. Text updates run when either
 * bit is set, while the helper calls run only for bit 0x2. The constructor maps the views and tags
 * the root before its invalidateAll asks for the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields and the languageWords field used below are not declared here, so they come from
 * the superclass chain; this class adds the id table, the dirty bits and the pass logic.
 */
public final class OrderDetailsBinding3 extends OrderDetailsBinding2 {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each entry maps a view id to a slot from 18 to 55. Slots 0 to 17 are not in this table,
        // and mapBindings fills them in another way. A new id must take a free slot, and the array
        // size passed to mapBindings must stay above the highest slot.
        sViewsWithIds.put(2131363094, 18);
        sViewsWithIds.put(2131363828, 19);
        sViewsWithIds.put(2131362753, 20);
        sViewsWithIds.put(2131363832, 21);
        sViewsWithIds.put(2131363833, 22);
        sViewsWithIds.put(2131363826, 23);
        sViewsWithIds.put(2131363827, 24);
        sViewsWithIds.put(2131363835, 25);
        sViewsWithIds.put(2131363836, 26);
        sViewsWithIds.put(2131363784, 27);
        sViewsWithIds.put(2131363914, 28);
        sViewsWithIds.put(2131363683, 29);
        sViewsWithIds.put(2131363861, 30);
        sViewsWithIds.put(2131363416, 31);
        sViewsWithIds.put(2131363390, 32);
        sViewsWithIds.put(2131363834, 33);
        sViewsWithIds.put(2131363394, 34);
        sViewsWithIds.put(2131363744, 35);
        sViewsWithIds.put(2131362381, 36);
        sViewsWithIds.put(2131364040, 37);
        sViewsWithIds.put(2131363493, 38);
        sViewsWithIds.put(2131362404, 39);
        sViewsWithIds.put(2131364034, 40);
        sViewsWithIds.put(2131363602, 41);
        sViewsWithIds.put(2131363569, 42);
        sViewsWithIds.put(2131363099, 43);
        sViewsWithIds.put(2131363661, 44);
        sViewsWithIds.put(2131363725, 45);
        sViewsWithIds.put(2131363909, 46);
        sViewsWithIds.put(2131363908, 47);
        sViewsWithIds.put(2131362769, 48);
        sViewsWithIds.put(2131363911, 49);
        sViewsWithIds.put(2131363732, 50);
        sViewsWithIds.put(2131363774, 51);
        sViewsWithIds.put(2131363841, 52);
        sViewsWithIds.put(2131363840, 53);
        sViewsWithIds.put(2131363701, 54);
        sViewsWithIds.put(2131362333, 55);
    }


    public OrderDetailsBinding3(View view) {
        // 56 is the length of the returned array, one slot for each index from 0 to 55, the
        // highest index used by the table and by the casts below. If a view is not found, its slot
        // stays null, and the cast passes that null on to the superclass.
        this(view, ViewDataBinding.mapBindings(view, 56, null, sViewsWithIds));
    }

    private OrderDetailsBinding3(View view, Object[] bindings) {
        // Each argument is taken from a fixed slot, so the slot numbers, the id table and the
        // parameter order of the superclass constructor must change together. If a slot holds a
        // view of another type, the cast here throws ClassCastException.
        super(null, view, (ElmerioTextWithIconView) bindings[17], (ElmerioTextWithIconView) bindings[16],
                (ConstraintLayout) bindings[55], (PriceView) bindings[36], (PriceView) bindings[39],
                (AppCompatImageView) bindings[20], (ShapeableImageView) bindings[48],
                (ShapeableImageView) bindings[10], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[6], (PriceView) bindings[43],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[15], (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (RecyclerView) bindings[32],
                (RecyclerView) bindings[34], (RecyclerView) bindings[31], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[14], (PriceView) bindings[38], (PriceView) bindings[42],
                (PriceView) bindings[41], (PriceView) bindings[44], (ElmerioTextWithIconView) bindings[29],
                (ElmerioTextView) bindings[54], (ElmerioTextView) bindings[45], (ElmerioTextView) bindings[50],
                (ElmerioTextView) bindings[35], (ElmerioTextView) bindings[51], (ElmerioTextView) bindings[27],
                (ElmerioTextView) bindings[23], (ElmerioTextView) bindings[24], (ElmerioTextView) bindings[19],
                (ElmerioTextView) bindings[21], (ElmerioTextWithIconView) bindings[22], (ElmerioTextView) bindings[33],
                (ElmerioTextView) bindings[25], (ElmerioTextWithIconView) bindings[26], (ElmerioTextView) bindings[13],
                (ElmerioTextView) bindings[53], (ElmerioTextView) bindings[52], (ElmerioTextView) bindings[3],
                (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[30], (ElmerioTextView) bindings[47],
                (ElmerioTextView) bindings[46], (ElmerioTextView) bindings[49], (ElmerioTextWithIconView) bindings[28],
                (ElmerioTextView) bindings[11], (PriceView) bindings[40], (PriceView) bindings[37]);
        // Clears the tag on each of these views and on the view in slot 0. The root's tag is then
        // set again by setRootTag below.
        this.discountView.setTag(null);
        this.shippingView.setTag(null);
        this.secondaryImage.setTag(null);
        this.itemLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressLayout.setTag(null);
        this.paymentLayout.setTag(null);
        this.timelineLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.buttonsRow.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.countryView.setTag(null);
        this.buildingView.setTag(null);
        this.floorView.setTag(null);
        this.carrierView.setTag(null);
        // setRootTag runs before invalidateAll so the root is attached before the first rebind is requested.
        setRootTag(view);
        // This replaces the initial -1 with exactly 0x2. The first pass therefore runs both the
        // helper calls and the text updates.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use. While any
        // bit is set, including the initial -1, this returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of ORing it in, so a pending 0x1 is overwritten.
            // Nothing is lost, because the 0x3 mask in executeBindings still refreshes the texts
            // when only 0x2 is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /** Keeps [languageWords] and sets bit 0x1, so the next pass refreshes the texts. */
    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        synchronized (this) {
            // ORing keeps a pending 0x2. If invalidateAll ran first, the flags become 0x3, and the
            // next pass runs both the helper calls and the texts.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step matters when a setter runs during
            // this pass: its bits survive for the next pass and are not wiped when this one ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords languageWordsValue = languageWords;
        // This is nonzero for either bit. For example, after only setLanguageWords, dirtyFlags is
        // 0x1, so this value is 0x1 and the texts update, while 0x1 & 0x2 is 0 and the helper
        // calls below are skipped.
        long languageWordsFlags = dirtyFlags & 0x3L;
        String pagesWordsCartPaymentWay = null;
        String pagesWordsOrderOrderRatingTitle;
        String ordersStrTracking;
        String pagesWordsRateMessage;

        if (languageWordsFlags != 0) {
            LanguageWords.PagesWords pages;
            // Each step of the lookup yields null when the step before it gave null. A null
            // languageWords, a missing page table or a missing key all end as a null string passed
            // to setText.
            if (languageWordsValue != null) {
                pages = languageWordsValue.getPages();
            } else {
                pages = null;
            }
            LanguageWords.ElmerioHashMap pagesWordsOrder;
            LanguageWords.ElmerioHashMap ordersStr;
            LanguageWords.ElmerioHashMap pagesWordsRating;
            LanguageWords.ElmerioHashMap pagesWordsCart;
            if (pages != null) {
                pagesWordsOrder = pages.getOrder();
                ordersStr = pages.getOrders();
                pagesWordsRating = pages.getRating();
                pagesWordsCart = pages.getCart();
            } else {
                pagesWordsCart = null;
                pagesWordsOrder = null;
                ordersStr = null;
                pagesWordsRating = null;
            }
            // The four keys come from four different tables: order, orders, rating and cart.
            pagesWordsOrderOrderRatingTitle = pagesWordsOrder != null ? pagesWordsOrder.get("order_rating_title") : null;
            ordersStrTracking = ordersStr != null ? ordersStr.get("tracking") : null;
            pagesWordsRateMessage = pagesWordsRating != null ? pagesWordsRating.get("rate_order_message") : null;
            if (pagesWordsCart != null) {
                pagesWordsCartPaymentWay = pagesWordsCart.get("payment_way");
            }
        } else {
            // With neither bit set, these stay null. The setText block below is skipped under the
            // same condition, so these nulls never reach a view.
            pagesWordsOrderOrderRatingTitle = null;
            ordersStrTracking = null;
            pagesWordsRateMessage = null;
        }

        // backgrounds are only applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // This block runs only for bit 0x2, which in this class only invalidateAll leaves set,
            // so setLanguageWords alone never repeats these calls. Colors are resolved per view
            // with getColorFromResource. shippingView passes 0 in the first color position
            // instead.
            com.bumptech.glide.c_2.z(this.discountView, ViewDataBinding.getColorFromResource(this.discountView, 2131099880), 0.0F, 0, 8.0F,
                    0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.shippingView, 0, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.secondaryImage, ViewDataBinding.getColorFromResource(this.secondaryImage, 2131099831), 0.0F, 0, 8.0F,
                    0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.itemLayout, ViewDataBinding.getColorFromResource(this.itemLayout, 2131099831), 0.0F, 0, 180.0F,
                    0.0F, 0.0F, 0.0F, 0.0F);
            // The ten layouts from here down get the same two color resources, 1.0F and 8.0F. A
            // change meant for all of them has to be made in every call.
            com.bumptech.glide.c_2.z(this.addressLayout, ViewDataBinding.getColorFromResource(this.addressLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.addressLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.paymentLayout, ViewDataBinding.getColorFromResource(this.paymentLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.paymentLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.timelineLayout, ViewDataBinding.getColorFromResource(this.timelineLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.timelineLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.actionsLayout, ViewDataBinding.getColorFromResource(this.actionsLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.actionsLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.buttonsRow, ViewDataBinding.getColorFromResource(this.buttonsRow, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.buttonsRow, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.headerLayout, ViewDataBinding.getColorFromResource(this.headerLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.headerLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.footerLayout, ViewDataBinding.getColorFromResource(this.footerLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.footerLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.contentLayout, ViewDataBinding.getColorFromResource(this.contentLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.contentLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.bottomLayout, ViewDataBinding.getColorFromResource(this.bottomLayout, 2131100948), 1.0F,
                    ViewDataBinding.getColorFromResource(this.bottomLayout, 2131099822), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (languageWordsFlags != 0) {
            // Each key goes to the view named here: cart payment_way to countryView,
            // order_rating_title to buildingView, rate_order_message to floorView, and tracking to
            // carrierView. Moving a text means changing both its key and its view.
            TextViewBindingAdapter.setText(this.countryView, pagesWordsCartPaymentWay);
            TextViewBindingAdapter.setText(this.buildingView, pagesWordsOrderOrderRatingTitle);
            TextViewBindingAdapter.setText(this.floorView, pagesWordsRateMessage);
            TextViewBindingAdapter.setText(this.carrierView, ordersStrTracking);
        }
    }

}
