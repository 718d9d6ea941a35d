package bindings

/** The order pages' web view binding under the name the invoice screen imports. */
typealias WebViewBinding = app.databinding.WebViewBinding3
