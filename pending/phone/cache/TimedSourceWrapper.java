/*
 * Adapts a TimeSource to the TimedSource interface, passing snapshot and timestamp calls straight
 * through to the wrapped source.
 */
package phone.cache;

import app.callbacks.TimedSource;

import capture.Snapshot;
import capture.TimeSource;

public final class TimedSourceWrapper implements TimedSource {
    public final TimeSource delegate;

    public TimedSourceWrapper(TimeSource timeSource) {
        this.delegate = timeSource;
    }

    @Override
    public final Snapshot getSnapshot() {
        return this.delegate.getSnapshot();
    }

    @Override
    public final int getDelta() {
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
