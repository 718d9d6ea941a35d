package app.ui.lambdas

import kotlin.jvm.internal.Lambda
import state.SaveableRegistry

/**
 * kind 0 answers whether a value may be saved; any other kind wraps the restored map in a holder.
 */
class MapToStateLambda(
    val delegate: SaveableRegistry?,
    val kind: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // asks the parent registry; accepted when there is none
            0 -> {
                delegate?.canBeSaved(p1) ?: true
            }

            // holder for the restored values
            else -> {
                // p1 must be a mutable map, else the cast throws.
                RestoredStateHolder(delegate, p1 as MutableMap<Any, Any>)
            }
        }
    }
}
