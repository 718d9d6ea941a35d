package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of the app versions the server publishes for a platform (the "version" endpoint). */
@Parcelize
class AppVersion : Parcelable
