/*
 * Wraps an inflated file_option view tree for the file-upload option: the constructor finds each
 * view by id, hands them to ProductCardBinding2 and registers itself on the root. The dirty flag
 * only records whether a binding pass is pending, because executeBindings sets no view.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/** Binds an inflated layout/file_option: a product's file option (ProductCardBinding2). */
public final class FileOptionBindingImpl extends ProductCardBinding2 {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FileOptionBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.containerFileUpload), root.findViewById(R.id.ivLoading),
                root.findViewById(R.id.ivSuccess), root.findViewById(R.id.ivRemoveFile), root.findViewById(R.id.tvSectionTitle),
                root.findViewById(R.id.tvSectionSubtitle), root.findViewById(R.id.tvFileName), root.findViewById(R.id.tvSelectFile),
                root.findViewById(R.id.tvUploadProgress), root.findViewById(R.id.uploadProgress));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
