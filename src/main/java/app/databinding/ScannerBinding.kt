package app.databinding

/** The app preview screen's binding under the name its scanner's start reads it by. */
typealias ScannerBinding = AppPreviewQrCodeBinding
