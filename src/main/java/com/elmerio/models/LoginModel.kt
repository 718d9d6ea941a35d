package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The result of a successful login or registration, kept by the user session. */
@Parcelize
class LoginModel : Parcelable
