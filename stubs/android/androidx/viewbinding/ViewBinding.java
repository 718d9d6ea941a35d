// Stand-in for androidx.viewbinding:viewbinding (androidx.viewbinding.ViewBinding), which the
// package registry used by this build does not serve.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; every binding exposes the root view of its layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
