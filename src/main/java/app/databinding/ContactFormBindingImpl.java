/*
 * Finds the contact form's views by id, hands them to the base class and runs a one-flag binding
 * cycle. The constructor invalidates and requests a rebind. Each executeBindings clears the flag
 * and copies one localized word onto the submit button.
 */
package app.databinding;

import android.view.View;

/**
 * Binds an inflated layout/contact_form: the submit button reads its title from words (the
 * products' notify_availability word) when the binding runs.
 */
public final class ContactFormBindingImpl extends ContactFormBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ContactFormBindingImpl(View root) {
        super(null, root, root.findViewById(com.elmerio.R.id.submitButton), root.findViewById(com.elmerio.R.id.etEmail),
                root.findViewById(com.elmerio.R.id.etPhoneNumber), root.findViewById(com.elmerio.R.id.iconView),
                root.findViewById(com.elmerio.R.id.container), root.findViewById(com.elmerio.R.id.tvEmail),
                root.findViewById(com.elmerio.R.id.tvMobile), root.findViewById(com.elmerio.R.id.hintView),
                root.findViewById(com.elmerio.R.id.errorView));
        // Clears the inflated root's tag so that setRootTag can store this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are touched. An invalidateAll during this run
            // sets it again and schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // Each link of the words chain is checked. If any link is null, the button keeps its
        // current text, and the binding still counts as done because the flag was already cleared.
        if (words != null && words.getPages() != null && words.getPages().getProducts() != null) {
            submitButton.setText(words.getPages().getProducts().get("notify_availability"));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single bit before asking for the rebind that will run executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
