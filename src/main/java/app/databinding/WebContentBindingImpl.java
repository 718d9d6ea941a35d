package app.databinding;

import android.view.View;

import com.elmerio.R;

/** Binds an inflated layout/web_content: the 3D model sheet's close image and web view. */
public final class WebContentBindingImpl extends WebContentBinding {

    private long mDirtyFlags = -1L;

    public WebContentBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.webContentClose), root.findViewById(R.id.webContentRoot),
                root.findViewById(R.id.webContentWeb));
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
