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
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent,
                    inflated, stub.getLayoutResource());
            mContainingBinding.invalidateAll();
            mContainingBinding.executePendingBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(mProxyListener);
    }

    /** The binding whose layout holds the stub; it is rebound once the stub is inflated. */
    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null until the stub is inflated, or for a plain layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
