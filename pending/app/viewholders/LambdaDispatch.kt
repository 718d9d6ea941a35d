/*
 * Runs one of many unrelated small behaviours, picked by the integer kind fixed at construction
 * and applied to one owner object that is cast to whatever type that branch needs. The branches
 * share no state; each one reads or changes only its owner and what the owner reaches. Some
 * branches return a computed value, such as a Boolean, a helper or a task, and the others do side
 * effects and return Unit, so a caller must know which kind it built. Any kind without its own
 * branch, including 0 through 4, 20 and 21, falls through to the view-model branch at the end.
 */
package app.viewholders

import app.auth.isUpdateOf
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.a_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.r0_2
import app.actions.AssistantBarAction
import app.actions.LoadingAction
import app.actions.ParcelSingletonTwentyTwo
import app.animation.VisibilityPhase
import app.collections.GrowableArray
import app.common.KindHolder
import app.coroutines.ScopeOwner
import app.database.DatabaseOpenHelper
import app.database.DatabaseOpener
import app.dispatch.BundleReader
import app.focus.FocusActions
import app.focus.FocusOptions
import app.focus.FocusTarget
import app.gestures.FocusSearchNode
import app.gestures.PressConstants
import app.gestures.PressableNode
import app.locals.LocalKey
import app.locals.LocalsManager
import app.nodes.Coordinator
import app.nodes.DelegatingTreeNode
import app.nodes.ElementNode
import app.nodes.LayoutState
import app.nodes.MeasurePass
import app.nodes.NodeLocals
import app.nodes.TreeNodes
import app.platform.CallbackHolder
import app.platform.ConfigLocals
import app.platform.ViewLocals
import app.requests.FocusRequests
import app.scroll.BringIntoViewNode
import app.scroll.PendingRequest
import app.scroll.ScrollLocalsNode
import app.scroll.ScrollableNode
import app.scroll.ScrollingNode
import app.subcompose.SubcomposeHost
import app.tasks.SourceTask
import app.tasks.TaskSource
import app.transition.ClockLookup
import app.transition.PhaseTransition
import app.tree.TreeNode
import app.ui.NodeReader
import app.ui.ValueCell
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import java.io.File

/** Kinds of LambdaDispatch (src/main/java/app/viewholders/LambdaDispatch.kt) that are not in the build. */
// Each kind runs one of the small lambdas grouped in this class against its owner.
class LambdaDispatch(private val owner: Any, private val kind: Int) : () -> Any? {
    /**
     * The kind chosen at construction picks the branch; owner is cast to the type that branch
     * expects, so a mismatched owner throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 5 and 6 pass the owner's value straight through, with no caching in this class.
        5 -> (owner as ValueCell).value
        6 -> (owner as NodeReader).read()
        7 -> {
            val opener = owner as DatabaseOpener
            val helper: SQLiteOpenHelper
            // The name is read once, so the null check and both constructor calls see the same
            // value.
            val name = opener.name
            // With a name and the no-backup flag, the database file is placed under
            // noBackupFilesDir; a null name keeps it unnamed.
            if (name != null && opener.useNoBackupDirectory) {
                val noBackupFilesDir = opener.context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, name).absolutePath
                // For example, name "app.db" with the flag set passes noBackupFilesDir joined with
                // "app.db" as an absolute path. Without the flag, the bare name goes to the helper
                // unchanged.
                helper = DatabaseOpenHelper(opener.context, absolutePath, KindHolder(21), opener.callback, opener.openFlag)
            } else {
                // Both branches pass the same KindHolder, callback and open flag; only the name
                // argument differs.
                helper = DatabaseOpenHelper(opener.context, name, KindHolder(21), opener.callback, opener.openFlag)
            }
            // Write-ahead logging is set before the helper is returned, so it applies on first
            // open.
            helper.setWriteAheadLoggingEnabled(opener.writeAheadLogging)
            helper
        }
        8 -> {
            val transition = owner as PhaseTransition
            // The current phase comes from currentPhase() while the target is read from
            // targetPhase.value, so the two can differ in the middle of a transition.
            val phase = transition.currentPhase()
            val exit = VisibilityPhase.PostExit
            // True only when both the current and the target phase are PostExit, so an exit still
            // heading elsewhere does not count.
            phase == exit && transition.targetPhase.value == exit
        }
        // The result of ClockLookup.fromContext is returned unchanged, whatever it is.
        9 -> ClockLookup.fromContext((owner as ScopeOwner).coroutineContext)
        10 -> {
            val key = androidx.compose.foundation.gestures.a_2.c
            val node = owner as PressableNode
            // Starts as true so the early-out path, where the local is already true, reports a
            // delayed press.
            var delayPress = true
            // When the local already says true, no ancestor walk is needed and the press stays
            // delayed.
            if (!(node.readLocal(key) as Boolean)) {
                val tapDelay = PressConstants.tapDelay
                // The walk begins at the parent of the view from ViewLocals.localView, so that
                // view's own shouldDelayChildPressedState is never asked.
                var parent = (NodeLocals.currentValueOf(node, ViewLocals.localView) as View).parent
                // Press is delayed only when some scrolling ancestor asks for it.
                while (true) {
                    // Reaching a parent that is null or not a ViewGroup means no ancestor asked
                    // for a delay.
                    if (parent == null || parent !is ViewGroup) {
                        delayPress = false
                        break
                    }
                    // For example, a host view inside a ViewGroup whose
                    // shouldDelayChildPressedState returns true gives true; a chain that reaches a
                    // null or non-ViewGroup parent first gives false.
                    if (parent.shouldDelayChildPressedState()) {
                        break
                    }
                    parent = parent.parent
                }
            }
            delayPress
        }
        11 -> {
            // Finds the first focus target in this node or below it and asks it for focus.
            val root = owner as FocusSearchNode
            // current starts at root.node and is followed through delegates; pending keeps extra
            // delegates to try later when one node has more than one match.
            var current: TreeNode? = root.node
            var pending: GrowableArray? = null
            var result = false
            // Each pass either hands focus to one target and stops, or walks on through delegates
            // and pending nodes.
            while (true) {
                val option = FocusOptions.defaultOption
                val target: FocusTarget
                // current becomes null only after the delegate walk has nothing left, so the
                // search then falls back to the subtree below root.node.
                if (current == null) {
                    val self = root.node
                    if (!self.isAttached) {
                        // Children of a detached node must not be visited.
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // The stack starts with 16 slots, and the last element is removed first, so
                    // subtrees are searched depth-first.
                    val branches = GrowableArray(arrayOfNulls<TreeNode>(16))
                    val firstChild = self.child
                    // Without a direct child link, the node's children are gathered through
                    // TreeNodes.addChildren instead.
                    if (firstChild == null) {
                        TreeNodes.addChildren(branches, self)
                    } else {
                        branches.add(firstChild)
                    }
                    var found: FocusTarget? = null
                    search@ while (branches.isNotEmpty()) {
                        val head = branches.removeAt(branches.size - 1) as TreeNode
                        // Subtrees whose aggregate kinds lack bit 0x400 hold no focus node, so
                        // only their children are pushed.
                        if ((head.aggregateChildKinds and 0x400) == 0) {
                            TreeNodes.addChildren(branches, head)
                            continue
                        }
                        // Walks the child chain of head until it meets a node whose own kinds
                        // carry the bit.
                        var sibling: TreeNode? = head
                        while (sibling != null) {
                            if ((sibling.kinds and 0x400) != 0) {
                                var delegates: GrowableArray? = null
                                var candidate: TreeNode? = sibling
                                while (candidate != null) {
                                    if (candidate is FocusTarget) {
                                        found = candidate
                                        break@search
                                    }
                                    if ((candidate.kinds and 0x400) != 0 && candidate is DelegatingTreeNode) {
                                        var delegate = candidate.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x400) != 0) {
                                                // The first matching delegate is followed in place;
                                                // from the second on, all matches go on a stack and
                                                // are popped later.
                                                if (++matches == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = GrowableArray(arrayOfNulls<TreeNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        delegates.add(candidate)
                                                        candidate = null
                                                    }
                                                    delegates.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // Exactly one match means the walk continues into that
                                        // delegate with no stack use.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // A non-delegating candidate, or one with several matches,
                                    // takes its next candidate from the delegates stack.
                                    candidate = TreeNodes.pop(delegates)
                                }
                                // Only the first sibling with the bit is examined; later siblings
                                // in the same chain are not visited.
                                break
                            }
                            sibling = sibling.child
                        }
                    }
                    // No focus target anywhere below ends the search with false.
                    if (found == null) {
                        break
                    }
                    target = found
                } else if (current !is FocusTarget) {
                    // The same delegate rule as in the subtree search, but pending lives across
                    // passes of the outer loop, so leftover delegates are still tried after a dead
                    // end.
                    val node: TreeNode = current
                    if ((node.kinds and 0x400) != 0 && node is DelegatingTreeNode) {
                        var delegate = node.delegate
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.kinds and 0x400) != 0) {
                                if (++matches == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = GrowableArray(arrayOfNulls<TreeNode>(16))
                                    }
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    // Each non-target node, with or without delegates, ends here, and the loop
                    // goes on with whatever pending yields.
                    current = TreeNodes.pop(pending)
                    continue
                } else {
                    target = current
                }
                // A focusable target is asked directly; otherwise a search starts from it with
                // direction 7.
                result = if (target.focusProperties().canFocus) {
                    FocusRequests.request(target)
                } else {
                    FocusActions.search(target, 7, option)
                }
                break
            }
            result
        }
        12 -> (owner as ScrollableNode).enabledCheck.invoke() as Boolean
        13 -> {
            val node = owner as BringIntoViewNode
            // The queue is read afresh on each pass because resuming a continuation may change it.
            val queue = node.requests
            // Resumes every request whose bounds are already visible.
            while (queue.items.isNotEmpty()) {
                val items = queue.items
                if (items.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // Requests are tested from the end of the vector, so the newest one is checked
                // first. Checking stops at the first one that is not visible, which leaves the
                // older requests queued.
                val bounds = (items.content[items.size - 1] as PendingRequest).boundsProvider.invoke()
                // A null bounds counts as visible and its request is resumed.
                if (bounds != null && !node.isVisible(bounds, node.viewportSize)) {
                    break
                }
                // The request is removed before it is resumed, so a resumed continuation no longer
                // sees itself in the queue.
                val continuation = (items.removeAt(items.size - 1) as PendingRequest).continuation
                continuation.resumeWith(Result.success(Unit))
            }
            // Focus tracking stops once the focused bounds are in view.
            if (node.trackFocus) {
                val focused = node.focusedBounds()
                if (focused != null && node.isVisible(focused, node.viewportSize)) {
                    node.trackFocus = false
                }
            }
            // The target is recomputed only after the queue and the tracking flag are updated, so
            // it reflects the requests that remain.
            node.animation.target = BringIntoViewNode.computeTarget(node)
            Unit
        }
        14 -> {
            val state = (owner as ScrollingNode).state
            // Scrolling counts as active while a scroll runs, a drag holds, or an active effect
            // exists.
            state.scrollable.isInProgress() || state.dragging.value as Boolean || (state.effect?.isActive() ?: false)
        }
        15 -> {
            // The value is read only so this node observes the config local; the result is
            // discarded.
            NodeLocals.currentValueOf(owner as ScrollLocalsNode, ConfigLocals.localConfig)
            Unit
        }
        16 -> {
            val state = (owner as SubcomposeHost).state()
            val root = state.root
            val size = root.q().size
            // A slot count that differs from the root's child count forces every slot to
            // recompose.
            if (state.childCount != size) {
                // Every slot entry is flagged, not only those that differ, because the mismatch
                // says nothing about which slot is out of step.
                val iterator = state.slots.entries.iterator()
                while (iterator.hasNext()) {
                    iterator.next().value.forceRecompose = true
                }
                if (!root.A()) {
                    a_2.p0(root, false, 3)
                }
            }
            Unit
        }
        // A new SourceTask is built on every call, with 0 as its second argument; no instance is
        // kept.
        17 -> SourceTask(owner as TaskSource, 0)
        18 -> {
            val manager = owner as LocalsManager
            // The flag is cleared first so changes made during the consumer updates schedule a new
            // pass.
            manager.invalidateScheduled = false
            // A set, so a consumer reached through several keys is updated once.
            val consumers = HashSet<ElementNode>()
            // Inserted and removed entries are kept as parallel vectors: element i of the nodes
            // goes with element i of the keys.
            val insertedNodes = manager.insertedNodes
            val insertedCount = insertedNodes.size
            val insertedKeys = manager.insertedKeys
            if (insertedCount > 0) {
                val nodes = insertedNodes.content
                var index = 0
                // A do-while is used here because the count has already been checked to be above
                // zero.
                do {
                    // Inserted entries are stored as a_2 and the search starts from their z.e
                    // node, while removed entries are element nodes searched from themselves.
                    val layoutNode = nodes[index] as a_2
                    val key = insertedKeys.content[index] as LocalKey
                    val head = layoutNode.z.e
                    // Detached nodes are skipped; entries are index-aligned with their keys.
                    if (head.isAttached) {
                        LocalsManager.collectConsumers(head, key, consumers)
                    }
                } while (++index < insertedCount)
            }
            // Both lists are cleared together so nodes and keys stay paired.
            insertedNodes.clear()
            insertedKeys.clear()
            // Removed entries use the same attached check and collection as inserted ones, so one
            // consumer set covers both.
            val removedNodes = manager.removedNodes
            val removedCount = removedNodes.size
            val removedKeys = manager.removedKeys
            if (removedCount > 0) {
                val nodes = removedNodes.content
                var index = 0
                do {
                    val node = nodes[index] as ElementNode
                    val key = removedKeys.content[index] as LocalKey
                    if (node.isAttached) {
                        LocalsManager.collectConsumers(node, key, consumers)
                    }
                } while (++index < removedCount)
            }
            removedNodes.clear()
            removedKeys.clear()
            // Consumers are updated only after both vector pairs are drained, so each consumer
            // updates once per pass even if several changes reached it.
            for (consumer in consumers) {
                consumer.updateLocals()
            }
            Unit
        }
        // Kind 19 sends the shared ParcelSingletonTwentyTwo to the fragment; nothing is read back.
        19 -> { (owner as RalbeZaFragment).dispatchAction(ParcelSingletonTwentyTwo); Unit }
        22 -> {
            val state = (owner as a_2).s()
            // The measure pass is always marked, and the lookahead pass is marked too when
            // present, so both request layout.
            state.measurePass.layoutRequested = true
            val lookahead = state.lookaheadPass
            if (lookahead != null) {
                lookahead.layoutRequested = true
            }
            Unit
        }
        23 -> {
            val pass = owner as MeasurePass
            val state = pass.layoutState
            // Place order restarts from 0; every child is reset to Int.MAX_VALUE so unplaced
            // children are found afterward.
            state.nextPlaceOrder = 0
            val children = state.layoutNode.J()
            val count = children.size
            if (count > 0) {
                val content = children.content
                var index = 0
                do {
                    val child = (content[index] as a_2).z()
                    // previousOrder keeps the order from the last pass for the comparison that
                    // follows placement.
                    child.previousOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    child.isPlaced = false
                    // Usage 2 becomes 3; all other usage values are left as they are.
                    if (child.usage == 2) {
                        child.usage = 3
                    }
                } while (++index < count)
            }
            val currentState = pass.layoutState
            val alignmentChildren = currentState.layoutNode.J()
            val alignmentCount = alignmentChildren.size
            if (alignmentCount > 0) {
                val content = alignmentChildren.content
                var index = 0
                do {
                    (content[index] as a_2).s().measurePass.alignment.usedInLayout = false
                } while (++index < alignmentCount)
            }
            // Placement runs between the reset and the comparison; moving it breaks order
            // detection.
            pass.coordinator().result().place()
            val layoutNode = currentState.layoutNode
            val placedChildren = layoutNode.J()
            val placedCount = placedChildren.size
            if (placedCount > 0) {
                val content = placedChildren.content
                var index = 0
                do {
                    val child = content[index] as a_2
                    // A changed order invalidates the parent; a child still at Int.MAX_VALUE was
                    // not placed this pass and is marked detached.
                    if (child.z().previousOrder != child.F()) {
                        // These calls run once for each changed child, so several reordered
                        // children trigger them several times in one pass.
                        layoutNode.f0()
                        layoutNode.M()
                        if (child.F() == Int.MAX_VALUE) {
                            child.z().markDetached()
                        }
                    }
                } while (++index < placedCount)
            }
            val finalChildren = layoutNode.J()
            val finalCount = finalChildren.size
            if (finalCount > 0) {
                val content = finalChildren.content
                var index = 0
                do {
                    val alignment = (content[index] as a_2).s().measurePass.alignment
                    // Current alignment usage becomes the previous one for the next pass.
                    alignment.previouslyUsed = alignment.usedInLayout
                } while (++index < finalCount)
            }
            Unit
        }
        // The observer is fetched fresh and handed the state's layoutBlock; nothing is returned.
        24 -> { val state = owner as LayoutState; state.observer().observe(state.layoutBlock); Unit }
        // Nothing happens when wrapped is null.
        25 -> { (owner as Coordinator).wrapped?.invalidateLayer(); Unit }
        // The owner is itself a one-argument function called with Coordinator.sharedScope; its
        // return value is dropped.
        26 -> { (owner as (Any?) -> Any?).invoke(Coordinator.sharedScope); Unit }
        // The value from f0_2.j is returned unchanged to the caller.
        27 -> f0_2.j(owner as r0_2)
        // Dropping the callback reference; later calls find it null.
        28 -> { (owner as CallbackHolder).callback = null; Unit }
        else -> { val vm = owner as HomePageViewModel; vm.sendAction(AssistantBarAction(vm.navManager.currentItems())); Unit }
    }
}
