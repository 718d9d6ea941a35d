/*
 * Binds a sheet with a confirm button, a phone field, a branch list and several texts to
 * LanguageWords. The root-view constructor looks up sixteen views with findViewById and forwards
 * them to the base binding, then clears the root tag and calls invalidateAll. executeBindings
 * reads and clears dirtyFlags under the lock. Any bit in 0x3 pushes four strings from the common
 * and blocks word maps into their views, and bit 0x2 styles the phone field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout/scopes_sheet, the home page's branches sheet: binds the store's words and a
 * fixed style of the search field.
 */
public final class FormBindingImpl extends ProfileFormBinding {

    /**
     * Defaults to 0, so nothing is pending until invalidateAll writes 2. Bit 0x2 also lies inside
     * the 0x3 mask, so a full invalidate rebinds both the words and the phone field style.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view4, 6);
        viewIds.put(R.id.view5, 7);
        viewIds.put(R.id.view_7f0a0696, 8);
        viewIds.put(2131362793, 9);
        viewIds.put(2131363705, 10);
        viewIds.put(2131362856, 11);
        viewIds.put(2131363899, 12);
        viewIds.put(2131363900, 13);
        viewIds.put(2131363720, 14);
        viewIds.put(R.id.view_7f0a0131, 15);
        viewIds.put(2131362836, 16);
        viewIds.put(2131362766, 17);
        viewIds.put(2131363366, 18);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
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
        // Read once into a local, so every lookup in this pass uses the same LanguageWords object.
        LanguageWords languageWords = this.languageWords;
        String str1 = null, str2 = null, str3 = null, str4 = null, str5 = null;
        // Example: after invalidateAll dirtyFlags is 2, and 2 & 3 = 2, so the word lookups and the
        // text updates both run.
        long l1 = l & 0x3L;
        if (l1 != 0L) {
            LanguageWords.CommonWords commonWords;
            LanguageWords.BlocksWords blocksWords;
            // A null LanguageWords, or a null map at either level, leaves the matching strings
            // null. The views below are still updated with those nulls instead of being skipped.
            if (languageWords != null) {
                commonWords = languageWords.getCommon();
                blocksWords = languageWords.getBlocks();
            } else {
                blocksWords = null;
                commonWords = null;
            }
            LanguageWords.ElmerioHashMap elmerioHashMap2 = (commonWords != null) ? commonWords.getElements() : null;
            LanguageWords.ElmerioHashMap elmerioHashMap3 = (blocksWords != null) ? blocksWords.getScope() : null;
            if (elmerioHashMap2 != null)
                str2 = elmerioHashMap2.get("confirm");
            if (elmerioHashMap3 != null) {
                str4 = elmerioHashMap3.get("branch_looking_for_not_found");
                str3 = elmerioHashMap3.get("our_services_not_available_in_this_branch");
                str5 = elmerioHashMap3.get("empty_cart_warning");
            }
            str1 = str2;
        }
        if (l1 != 0L) {
            // The confirm word and the empty-cart warning are passed with their views to c_2.k and
            // c_2.l. The two plain text views are set through TextViewBindingAdapter.setText.
            com.bumptech.glide.c_2.k(this.btnConfirm, str1);
            com.bumptech.glide.c_2.l(this.tvAlertEmptyCart, str5);
            TextViewBindingAdapter.setText(this.tvNoBranchFound, str4);
            TextViewBindingAdapter.setText(this.tvServicesNotAvailable, str3);
        }
        if ((l & 0x2L) != 0) {
            // The arguments mix colors resolved from the view's resources (white and
            // stroke_primary) with fixed numbers. This runs only when bit 0x2 is set, so a pass
            // with only bit 0x1 set leaves the field as it is.
            ElmerioEditText editText = this.phoneText;
            com.bumptech.glide.c_2.z(editText, ViewDataBinding.getColorFromResource(editText, R.color.white), 1.0F, ViewDataBinding.getColorFromResource(this.phoneText, R.color.stroke_primary), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }


    public FormBindingImpl(View root) {
        // Each lookup returns null when its id is absent from the layout, and that null reaches
        // the base binding unchanged. Argument order must match the base constructor's parameter
        // order.
        this(null, root, root.findViewById(R.id.btn_confirm), root.findViewById(R.id.phone_text), root.findViewById(R.id.action_icon),
                root.findViewById(R.id.avatar_image), root.findViewById(R.id.cover_image), root.findViewById(R.id.layout_selected_branch),
                root.findViewById(R.id.layout_no_branch_found), root.findViewById(R.id.rv_branches), root.findViewById(R.id.tv_alert_empty_cart),
                root.findViewById(R.id.tv_branches_title), root.findViewById(R.id.tv_change_branch), root.findViewById(R.id.tv_no_branch_found),
                root.findViewById(R.id.tv_services_not_available), root.findViewById(R.id.city_text), root.findViewById(R.id.zip_text),
                root.findViewById(R.id.country_text));
        // The tag is cleared and the root tag set before invalidateAll, so the rebind request
        // happens only once the binding is attached to its root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only forwards the views to the base. Unlike the root-view constructor, it neither sets the
     * root tag nor calls invalidateAll, so dirtyFlags stays 0 and hasPendingBindings reports false
     * until a caller invalidates.
     */
    public FormBindingImpl(Object obj, View view, ElmerioButtonView salsaButtonView, ElmerioEditText salsaEditText, ElmerioIcons salsaIcons, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, ElmerioTextWithIconView salsaTextWithIconView, ElmerioTextView salsaTextView, ElmerioTextView salsaTextView2, ElmerioTextView salsaTextView3, ElmerioTextView salsaTextView4, ElmerioTextView salsaTextView5, ElmerioTextView salsaTextView6, ElmerioTextView salsaTextView7) {
        super(obj, view, salsaButtonView, salsaEditText, salsaIcons, shapeableImageView, shapeableImageView2, constraintLayout, constraintLayout2, recyclerView, salsaTextWithIconView, salsaTextView, salsaTextView2, salsaTextView3, salsaTextView4, salsaTextView5, salsaTextView6, salsaTextView7);
    }
}
