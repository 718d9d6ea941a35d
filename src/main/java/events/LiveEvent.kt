/*
 * Wraps every observer in a Delivery that forwards a value only while its remaining count is
 * positive. setValue refills every count to deliveries just before dispatching. A wrapper added
 * later therefore starts at zero and ignores the value LiveData replays on registration. Values
 * set with no active observer wait in waiting until onActive replays them through setValue.
 */
package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value set is handed to every observer registered when it
 * was set, at most [deliveries] times, and not replayed to observers registered later (a new view
 * lifecycle does not receive the last event again). Values set while no observer is active (a
 * screen not yet started, or away in the back stack) wait, in order, for the next one that is.
 */
class LiveEvent<T>(private val deliveries: Int = 1) : MediatorLiveData<T>() {

    private val wrappers = mutableListOf<Delivery<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Delivery(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = Delivery(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData removes a destroyed owner's observer by the wrapper it was given. Callers pass
        // their own observer instead, which is matched here to every wrapper around it.
        if (wrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = wrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
            }
        }
    }

    private val waiting = ArrayDeque<T?>()

    override fun setValue(value: T?) {
        if (!hasActiveObservers()) return waiting.addLast(value)
        // Inactive wrappers are refilled too, so each takes this value when it next becomes
        // active.
        wrappers.forEach { it.remaining = deliveries }
        super.setValue(value)
    }

    override fun onActive() {
        super.onActive()
        // Stops once no observer is active, keeping the rest queued in order.
        while (waiting.isNotEmpty() && hasActiveObservers()) setValue(waiting.removeFirst())
    }

    private class Delivery<T>(val observer: Observer<T>) : Observer<T> {
        var remaining = 0

        override fun onChanged(value: T) {
            if (remaining > 0) {
                remaining--
                observer.onChanged(value)
            }
        }
    }
}
