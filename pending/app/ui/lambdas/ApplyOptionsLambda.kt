/*
 * Fills a semantics receiver with a collection's scroll description. It marks the node as a
 * traversal group and stores the key-to-index lookup. It puts the single range on the axis chosen
 * by useAlternate and records the collection info. The scroll-by and scroll-to-index actions are
 * set only when their handlers are non-null.
 */
package app.ui.lambdas

import keys.KeyIndexLookup
import kotlin.jvm.internal.Lambda
import scroll.ScrollByAction
import semantics.CollectionLayoutInfo
import semantics.ScrollRange
import semantics.SemanticsAction
import semantics.SemanticsActions
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import state.ScrollToIndexAction

class ApplyOptionsLambda(
    val options: KeyIndexLookup,
    val useAlternate: Boolean,
    val alternate: ScrollRange,
    val callback: ScrollByAction?,
    val listener: ScrollToIndexAction?,
    val extra: CollectionLayoutInfo
) : Lambda<Unit>(1), Function1<SemanticsReceiver, Unit> {

    override fun invoke(obj: SemanticsReceiver) {
        SemanticsKeys.isTraversalGroup.setValue(obj, true)
        // The receiver must also be a SemanticsConfig. Any other receiver fails here with
        // ClassCastException, after the traversal flag has already been set.
        val node = obj as SemanticsConfig

        node.set(SemanticsKeys.indexForKey, options)
        // the same range goes to the vertical or the horizontal axis
        if (useAlternate) {
            SemanticsKeys.verticalScrollRange.setValue(obj, alternate)
        } else {
            SemanticsKeys.horizontalScrollRange.setValue(obj, alternate)
        }

        callback?.let { node.set(SemanticsActions.scrollBy, SemanticsAction(null, it)) }
        listener?.let { node.set(SemanticsActions.scrollToIndex, SemanticsAction(null, it)) }
        SemanticsKeys.collectionInfo.setValue(obj, extra)
    }
}
