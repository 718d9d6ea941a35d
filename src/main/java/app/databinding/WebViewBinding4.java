/*
 * Binds a web content sheet: mapBindings fills slot 0 with the root ConstraintLayout, slot 1 with
 * a WebView and slot 2 with an ImageView. The binding keeps one dirty flag, which invalidateAll
 * sets and executeBindings clears without updating a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class WebViewBinding4 extends WebContentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_7f0a08c4, 1);
        sViewsWithIds.put(R.id.view_7f0a0736, 2);
        sViewsWithIds.put(R.id.view_7f0a0185, 3);
        sViewsWithIds.put(R.id.skuText, 4);
    }

    /** Binds the views of an inflated web_content (the 3D model sheet): the root, then the views by id. */
    public WebViewBinding4(View root) {
        // Slot count 5 must stay above the highest index in sViewsWithIds, which is 4.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private WebViewBinding4(View root, Object[] bindings) {
        // The base receives the image, the root layout and the WebView in that order, so slots 2,
        // 0 and 1 map onto it; slots 3 and 4 are not passed on.
        this(null, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (WebView) bindings[1]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WebViewBinding4(Object bindingComponent, View root, ImageView imageView, ConstraintLayout layout, WebView webView) {
        super(bindingComponent, root, imageView, layout, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
