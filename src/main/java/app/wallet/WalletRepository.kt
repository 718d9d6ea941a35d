package app.wallet

/** The wallet repository as ViewModelProviders.walletRepository builds it; [kind] as it is built with. */
class WalletRepository(val kind: Int)
