package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import app.base.state.ArticlesResult
import com.elmerio.models.User
import kotlinx.parcelize.Parcelize

/** The store kept the customer's mobile number: [user] is the profile it answered. */
@Parcelize
data class MobileNumberSaved(val user: User) : ArticlesResult()
