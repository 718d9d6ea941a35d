/*
 * Binds a header with two icon-and-text buttons and several labels to LanguageWords. The
 * constructor maps the root into sixteen slots, passes thirteen to the base, keeps slot 1 as
 * container, clears tags and calls invalidateAll. When a bit in 0x3 is set, executeBindings fills
 * the two buttons and three labels from the common elements, uploader and rating word maps. On bit
 * 0x2 it passes both buttons to c_2.z with the theme color, and container with the white color
 * resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filters.ViewExtensionsKt;
import com.elmerio.R;

/**
 * Order rating header binding with upload and share buttons and three labelled values: layout
 * order_rating, a wallet movement's page (WalletDetailsFragment).
 */
public final class OrderRatingBinding extends StoreHeaderBinding {

    public long dirtyFlags = -1L;

    /**
     * Holds the view from slot 1. executeBindings passes it to c_2.z together with the white color
     * resource.
     */
    public final ConstraintLayout container;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view_7f0a0436, 7);
        viewIds.put(R.id.view_7f0a0874, 8);
        viewIds.put(R.id.view_7f0a03ec, 9);
        viewIds.put(R.id.view_7f0a0768, 10);
        viewIds.put(R.id.view_7f0a0694, 11);
        viewIds.put(R.id.view_7f0a0519, 12);
        viewIds.put(R.id.view_7f0a0751, 13);
        viewIds.put(R.id.view_7f0a0753, 14);
        viewIds.put(R.id.view_7f0a0695, 15);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes bit 0x2, which both tests in executeBindings match, so a full invalidate sets
            // both the texts and the styles.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public OrderRatingBinding(View rootView) {
        // Sixteen slots: viewIds fills slots 7 to 15, and binding tags fill slots 0 to 6.
        this(rootView, ViewDataBinding.mapBindings(rootView, 16, null, viewIds));
    }

    private OrderRatingBinding(View rootView, Object[] objects) {
        // Slot order must match viewIds and the layout tags. Slot 0, the root, is passed as a
        // ConstraintLayout, and a view of another type fails with ClassCastException.
        super(null, rootView, (ElmerioTextWithIconView) objects[5], (ElmerioTextWithIconView) objects[6], (AppCompatImageView) objects[9],
                (ConstraintLayout) objects[7], (ConstraintLayout) objects[0], (ElmerioTextView) objects[2], (ElmerioTextView) objects[12],
                (ElmerioTextView) objects[3], (ElmerioTextView) objects[13], (ElmerioTextView) objects[4], (ElmerioTextView) objects[14],
                (ElmerioTextView) objects[10], (ElmerioTextView) objects[8]);
        View viewAt11 = (View) objects[11];
        View viewAt15 = (View) objects[15];
        this.iconTitle.setTag(null);
        this.iconSubtitle.setTag(null);
        this.rightLayout.setTag(null);
        // Assigned after super because container is this class's own field. Its tag is cleared
        // like the other bound views' tags.
        this.container = (ConstraintLayout) objects[1];
        this.container.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fifthLabel.setTag(null);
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
        // This local shadows the field, which is why the field is read and cleared as
        // this.dirtyFlags inside the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uploader = null;
        // A single read of languageWords, so every lookup in this pass uses the same object.
        LanguageWords model = languageWords;
        String date = null;
        String expiry = null;
        String share = null;
        String id = null;
        long dirtyMask = dirtyFlags & 0x3L;
        if (dirtyMask != 0) {
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords page = null;

            if (model != null) {
                common = model.getCommon();
                page = model.getPages();
            }

            // Each map stays null when its parent is null. A null map leaves its strings null, and
            // those nulls still reach the views below.
            LanguageWords.ElmerioHashMap commonElements = null, uploaderElements = null, rating = null;
            if (common != null) {
                commonElements = common.getElements();
                uploaderElements = common.getUploader();
            }
            if (page != null) {
                rating = page.getRating();
            }
            if (commonElements != null) {
                date = commonElements.get("date");
                expiry = commonElements.get("expiry_date");
                share = commonElements.get("share");
            }
            if (uploaderElements != null) {
                uploader = uploaderElements.get("upload");
            }
            if (rating != null)
                id = rating.get("order_id");
        }
        if (dirtyMask != 0) {
            com.bumptech.glide.c_2.l(this.iconTitle, uploader);
            // The share word goes to the subtitle button and the upload word to the title button,
            // both through c_2.l. The three labels use TextViewBindingAdapter.setText.
            com.bumptech.glide.c_2.l(this.iconSubtitle, share);
            TextViewBindingAdapter.setText(this.firstLabel, id);
            TextViewBindingAdapter.setText(this.thirdLabel, date);
            TextViewBindingAdapter.setText(this.fifthLabel, expiry);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The theme color is fetched at bind time, so a later theme change reaches these
            // buttons only on a pass with bit 0x2 set.
            com.bumptech.glide.c_2.z(this.iconTitle, 0, 1.5F, ViewExtensionsKt.getThemeColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.iconSubtitle, 0, 1.5F, ViewExtensionsKt.getThemeColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout constraintRootTwo = this.container;
            com.bumptech.glide.c_2.z(constraintRootTwo, ViewDataBinding.getColorFromResource(constraintRootTwo, R.color.white), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

}
