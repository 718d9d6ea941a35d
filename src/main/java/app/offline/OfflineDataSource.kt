package app.offline

/** The wallet's offline data source, as ViewModelProviders.walletRepository builds it. */
class OfflineDataSource
