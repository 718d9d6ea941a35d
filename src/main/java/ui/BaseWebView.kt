/*
 * Gives web views a base that reaches the app's object graph from their own context. It also holds
 * a flag that a subclass sets once it has taken its objects.
 */
package ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.filters.AppComponentHolder

/** The object graph's holder as a web view reads it (ElmerioWebView). */
typealias ComponentProvider = AppComponentHolder

/**
 * The generated Hilt base of a web view (ElmerioWebView): [generatedComponent] is the app's
 * object graph holder, whose objects the view takes once ([componentsInjected]).
 */
open class BaseWebView(context: Context, attributes: AttributeSet?) : WebView(context, attributes) {

    var componentsInjected = false

    /**
     * The holder is looked up again from the view's context on every call; the flag is not
     * consulted here.
     */
    fun generatedComponent(): Any = AppComponentHolder.from(context)
}
