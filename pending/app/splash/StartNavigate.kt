/*
 * Parcelable BaseEvent that carries one AnalyticsEvents value in page.
 */
package app.splash

import app.base.parcel.BaseEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartNavigate(val page: AnalyticsEvents) : BaseEvent()
