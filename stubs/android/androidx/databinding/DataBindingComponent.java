// Stand-in for androidx.databinding:databinding-runtime (androidx.databinding.DataBindingComponent),
// which the package registry used by this build does not serve.
package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings it is passed to. The app declares no
 * instance binding adapters, so its components carry no accessors; the bindings keep and pass on
 * the component they were created with (null for the default component).
 */
public interface DataBindingComponent {
}
