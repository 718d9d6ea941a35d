/*
 * Builds one object from the service container, chosen by the device service's type checks. The
 * checks run in a fixed order: Fire OS first, then Android, then anything else.
 */
package app.push

import services.ServiceContainer
import preferences.PreferenceStore
import device.DeviceService
import com.onesignal.core.internal.config.D_2
import com.onesignal.core.internal.device.impl.b_2
import com.onesignal.notifications.internal.registration.impl.d_2
import com.onesignal.notifications.internal.registration.impl.h_2
import com.onesignal.notifications.internal.registration.impl.t_2
import com.onesignal.notifications.internal.registration.impl.y
import com.onesignal.notifications.internal.registration.impl.z_2

object PushRegistrarFactory : Function1<ServiceContainer, Any> {
    override fun invoke(it: ServiceContainer): Any {
        // The device service must be a b_2 instance, or the cast throws ClassCastException.
        val deviceService = it.getService(DeviceService::class.java) as b_2
        if (deviceService.isFireOSDeviceType) {
            return h_2(it.getService(PreferenceStore::class.java))
        } else if (deviceService.isAndroidDeviceType) {
            // On Android the choice also depends on hasFCMLibrary; without it, z_2 is built with
            // no dependencies.
            return if (deviceService.hasFCMLibrary)
                t_2(it.getService(D_2::class.java),
                    it.getService(PreferenceStore::class.java),
                    it.getService(d_2::class.java),
                    deviceService)
            else z_2()
        } else {
            return y(deviceService,
                it.getService(PreferenceStore::class.java))
        }
    }
}
