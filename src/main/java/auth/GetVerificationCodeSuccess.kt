/*
 * An event, made parcelable through @Parcelize, that carries a single AuthModel.
 */
package auth

import com.elmerio.models.AuthModel
import app.base.parcel.BaseEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetVerificationCodeSuccess(val authModel: AuthModel) :
    BaseEvent()
