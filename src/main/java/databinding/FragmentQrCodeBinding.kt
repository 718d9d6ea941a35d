package databinding

/** The QR code screen's binding under the name its scanner's start reads it by. */
typealias FragmentQrCodeBinding = app.databinding.QrCodeBinding
