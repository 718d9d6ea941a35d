/*
 * Lets the application expose the object graph: implementers supply component, and the other three
 * names default to it.
 */
package app.filters

/**
 * Holds the app's object graph. Callers read it under several names (component, container,
 * singletonComponent, appComponent); all are the same AppComponent.
 */
interface AppComponentHolder {
    val component: AppComponent

    val container: AppComponent get() = component
    val singletonComponent: AppComponent get() = component
    val appComponent: AppComponent get() = component

    /**
     * from tries the application context first, then the context itself. When neither holds the
     * graph, it throws IllegalStateException naming the application context.
     */
    companion object {
        /** The holder of a context: its application, which the app's application class is. */
        @JvmStatic
        fun from(context: android.content.Context): AppComponentHolder =
            context.applicationContext as? AppComponentHolder
                ?: context as? AppComponentHolder
                ?: throw IllegalStateException("The application does not hold the app component: ${context.applicationContext}")
    }
}
