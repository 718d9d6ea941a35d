/*
 * Runs two separate passes: bootstrap() calls bootstrap on each listed service in order, and
 * start() calls start on each service in the other list.
 */
package app.startup

internal class ServiceBootstrapper(
    private val _bootstrapServices: List<AnalyticsEvents>,
    private val _startableServices: List<StyleConfig>,
) {
    fun bootstrap() {
        _bootstrapServices.forEach { it.bootstrap() }
    }

    fun start() {
        _startableServices.forEach { it.start() }
    }
}
