// Stand-in for androidx.databinding:databinding-runtime (androidx.databinding.DataBinderMapper),
// which the package registry used by this build does not serve.
package androidx.databinding;

import android.view.View;

/** Makes the generated binding of a layout for its inflated views. */
public abstract class DataBinderMapper {
    /** The binding of the layout layoutId whose root is view, or null for an unknown layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding of a merge layout whose top-level views are views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);
}
