/*
 * Supplies the Tracker for a service container. When EnabledTracker.canTrack() is true it returns
 * an EnabledTracker wired to the preference store, D_2 and the session service; otherwise it
 * returns a NoOpTracker.
 */
package app.push

import services.ServiceContainer
import tracking.Tracker
import trackers.EnabledTracker
import trackers.NoOpTracker
import preferences.PreferenceStore
import com.onesignal.core.internal.config.D_2
import session.SessionService

object TrackerFactory : Function1<ServiceContainer, Tracker> {
    override fun invoke(it: ServiceContainer): Tracker {
        if (EnabledTracker.canTrack()) {
            return EnabledTracker(it.getService(PreferenceStore::class.java),
                it.getService(D_2::class.java),
                it.getService(SessionService::class.java))
        }
        return NoOpTracker()
    }
}
