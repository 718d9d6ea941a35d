// Stand-in for androidx.databinding:baseAdapters (androidx.databinding.BaseObservable), which the
// package registry used by this build does not serve.
package androidx.databinding;

import java.util.ArrayList;

/** Keeps the property-change callbacks of an Observable and tells them about changes. */
public class BaseObservable implements Observable {
    /**
     * Unlike the library, which keeps callbacks in a PropertyChangeRegistry and offers
     * notifyPropertyChanged for single properties, this stub has a plain list and only
     * notifyChange.
     */
    private transient ArrayList<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.remove(callback);
            }
        }
    }

    /** Tells the callbacks that every property of this object may have changed. */
    public void notifyChange() {
        ArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null || mCallbacks.isEmpty()) {
                return;
            }
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
