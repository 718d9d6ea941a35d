package app.appversion

import app.cache.CacheStore
import app.cache.CacheType

/** Where the force-update check keeps what it read: the cache store, under [cacheType]. */
class ForceUpdateLocalSource(val cacheStore: CacheStore, val cacheType: CacheType)
