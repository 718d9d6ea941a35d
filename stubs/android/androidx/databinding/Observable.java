// Stand-in for androidx.databinding:baseAdapters (androidx.databinding.Observable), which the
// package registry used by this build does not serve.
package androidx.databinding;

/** An object whose properties can be watched for changes. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told when a property of an Observable changes; propertyId 0 means every property. */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
