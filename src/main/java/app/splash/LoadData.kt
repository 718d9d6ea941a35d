/*
 * Parcelable BaseEvent that carries one AppData instance to its receiver.
 */
package app.splash

import app.base.parcel.BaseEvent
import com.elmerio.models.appArchitecture.AppData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadData(val appData: AppData) : BaseEvent()
