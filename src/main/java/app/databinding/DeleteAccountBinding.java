/*
 * Binds a layout's four text views to strings looked up in a LanguageWords object and applies
 * c_2.z to its two buttons with the danger and gray_100 colours. A flag word records pending work:
 * bit 2, set by invalidateAll, means a full rebind, and executeBindings reads and clears the word
 * under the lock before touching any view. The languageWords field is inherited; any missing level
 * of the lookup chain leaves the matching text null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class DeleteAccountBinding extends AbstractDeleteAccountBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362746, 5);
    }

    public DeleteAccountBinding(Object bindingComponent, View root, ElmerioTextView titleView, ElmerioTextView cancelButton, ElmerioTextView messageView, ElmerioTextView deleteButton) {
        // Leaves dirtyFlags at 0, so nothing is bound until invalidateAll is called on this
        // instance.
        super(bindingComponent, root, titleView, cancelButton, messageView, deleteButton);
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
            this.dirtyFlags = 2L;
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
        LanguageWords mLanguageWords = this.languageWords;
        // Bit 1 or bit 2 refreshes the texts: invalidateAll's value 2 gives 3 & 2 = 2, so a full
        // rebind also resets them, while a value of 1 alone would refresh only the texts.
        long languageFlags = 3 & flags;
        String customersDeleteCustomer = null;
        String commonElementsCancel = null;
        String customersDeleteMessage = null;
        if (languageFlags != 0) {
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords pages = null;
            if (mLanguageWords != null) {
                common = mLanguageWords.getCommon();
                pages = mLanguageWords.getPages();
            }
            // Each level is null-checked, so a missing words object, section or map yields null
            // strings rather than an exception.
            LanguageWords.ElmerioHashMap commonElements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap pagesCustomers = pages != null ? pages.getCustomers() : null;
            if (commonElements != null) {
                commonElementsCancel = commonElements.get("cancel");
            }
            if (pagesCustomers != null) {
                // The delete_customer string is read once and later set on both the delete button
                // and the title.
                customersDeleteCustomer = pagesCustomers.get("delete_customer");
                customersDeleteMessage = pagesCustomers.get("do_you_want_to_delete_your_account");
            }
        }
        if (languageFlags != 0) {
            // A null string is passed straight through, so a failed lookup leaves the view showing
            // no text.
            TextViewBindingAdapter.setText(this.btnDelete, customersDeleteCustomer);
            TextViewBindingAdapter.setText(this.btnCancel, commonElementsCancel);
            TextViewBindingAdapter.setText(this.messageView, customersDeleteMessage);
            TextViewBindingAdapter.setText(this.titleView, customersDeleteCustomer);
        }
        // Backgrounds are only styled on a full rebind
        if ((flags & 2) != 0) {
            c_2.z(this.btnDelete, ViewDataBinding.getColorFromResource(this.btnDelete, R.color.danger), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.btnCancel, ViewDataBinding.getColorFromResource(this.btnCancel, R.color.gray_100), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
