/*
 * Supplies one AppComponent, built lazily from this application on first use and shared by every
 * screen.
 */
package com.elmerio

import android.app.Application
import app.filters.AppComponent
import app.filters.AppComponentHolder

/** The application: holds the app's object graph. */
class ElmerioApp : Application(), AppComponentHolder {
    override val component: AppComponent by lazy { AppComponent(this) }
}
