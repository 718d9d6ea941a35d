// Stand-in for androidx.databinding:databinding-runtime (androidx.databinding.ViewStubProxy),
// which the package registry used by this build does not serve.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands in a binding for a ViewStub of a layout: when the stub is inflated, the inflated layout
 * is bound and the containing binding is rebound.
 */
public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mViewStub = null;
            if (mOnInflateListener != null) {
                mOnInflateListener.onInflate(stub, inflated);
                mOnInflateListener = null;
            }
            mContainingBinding.invalidateAll();
            // The library calls forceExecuteBindings here, running executeBindings at once; this
            // stub goes through executePendingBindings, which may hand the work to an outer
            // binding or, during a running rebind, post it for later.
            mContainingBinding.executePendingBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener(mProxyListener);
    }

    /** The binding whose layout holds the stub; it is rebound once the stub is inflated. */
    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** Whether the stub has been inflated. */
    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated layout's root; null until the stub is inflated. */
    public View getRoot() {
        return mRoot;
    }

    /** The binding of the inflated layout; null until the stub is inflated, or for a plain layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub itself; null once it has been inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** Called once, after the stub is inflated and bound; ignored once the stub is inflated. */
    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}
