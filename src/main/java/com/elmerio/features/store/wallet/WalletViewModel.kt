package com.elmerio.features.store.wallet

import app.download.FileDownloadTask
import com.elmerio.bases.BaseViewModel

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 43) with what it
 * reads from the object graph. Its members come with the screen.
 */
class WalletViewModel(
    val fileDownloadTask: FileDownloadTask,
) : BaseViewModel()
