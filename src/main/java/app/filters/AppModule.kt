/*
 * Keeps the application context, or the given context when there is none, for the graph's stores.
 */
package app.filters

import android.content.Context

/** The application context module: the one Context the object graph builds its stores on. */
class AppModule(context: Context) {
    val context: Context = context.applicationContext ?: context
}
