package app.download

/** What ViewModelProviders.walletRepository hands the wallet and settings view models; [kind] as it is built with. */
class FileDownloadTask(val kind: Int)
