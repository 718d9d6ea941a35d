package app.forms

import app.appversion.AppVersionRemoteSource
import app.appversion.ForceUpdateLocalSource

/** The force-update repository, as the view model factory names it: its remote and local sources. */
class EmailInputState(val remoteSource: AppVersionRemoteSource, val localSource: ForceUpdateLocalSource)
