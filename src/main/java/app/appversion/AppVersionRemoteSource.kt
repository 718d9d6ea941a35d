package app.appversion

import app.api.AppVersionApi

/** Where the force-update check reads the store's app versions from: the version API. */
class AppVersionRemoteSource(val api: AppVersionApi)
