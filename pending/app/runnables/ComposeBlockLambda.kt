/*
 * Implements many small two-argument callbacks in one class: caseIndex picks a body, and receiver
 * and payload carry the values that body casts and uses. Most bodies are composition blocks that
 * take a composer and change flags, and either skip or emit content. Case 0 forwards a resolved
 * location into a web view, and case 3 routes a paging hint. Cases 6 and 7 are subcompose measure
 * blocks that return a result instead of Unit. Case 6 builds a case 5 instance to wrap its
 * content, so those two cases work as a pair. Casts are unchecked, so a wrong receiver or payload
 * type fails with ClassCastException at call time.
 */
package app.runnables

import android.os.Build
import androidx.compose.foundation.layout.c_2
import androidx.navigation.NavBackStackEntry
import animation.AnimatedContentScope
import app.databinding.PaymentSheetBinding
import app.gestures.PointerInputBlock
import app.ui.callbacks.JavascriptCallback
import dialogs.DialogSemantics
import foundation.Boxes
import foundation.DragState
import foundation.FoundationDefaults
import foundation.GestureBlock
import foundation.LayoutScope
import gestures.GestureKey
import graphics.AlphaModifiers
import holders.SaveableStateHolders
import input.InputModifiers
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.LayoutModifiers
import layout.MeasurePolicy
import layout.MeasureResult
import layout.NodeState
import layout.SubcomposeMeasureScope
import lazylayout.ItemContentFactory
import lazylayout.LazyMeasureScope
import lazylayout.LazySaveableStateHolder
import material.ScopeOwner
import material.SlotScope
import material.TextStyleProvider
import material.ThemeValues
import navcompose.ComposeDestination
import navcompose.DialogDestination
import node.ComposeUiNodeSetters
import outlines.ComposeOutlines
import overlay.OverlayLayout
import overlay.OverlayMeasurePolicy
import overlay.OverlaySemantics
import overlay.OverlaySizeListener
import overlay.StateContent
import paging.HintFlow
import paging.LoadType
import paging.ViewportHint
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupSemantics
import popup.PopupSizeListener
import runtime.Applier
import runtime.ComposeNodes
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import runtime.State
import saveable.WrappedContent
import semantics.SemanticsModifiers
import ui.Alignments
import ui.EmptyModifier
import units.Constraints

/**
 * Two-argument lambda whose body is selected by [caseIndex].
 */
class ComposeBlockLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val payload: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Dispatches on caseIndex. Indices 0 through 14 have their own bodies, and any other value,
     * negative ones included, falls through to the popup body in the else branch. The return value
     * is Unit except in cases 6 and 7, which return the measure result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {

        // Receives a location array and a place name. The receiver must be the payment sheet
        // fragment and the payload the map fragment to close.
        0 -> {
            // location: DoubleArray, placeName: String
            val location = p1 as DoubleArray
            val placeName = p2 as String

            // If the binding or its web view is null, the script is skipped but the map fragment
            // is still dismissed below. The first array element is sent as lat and the last as
            // lng: for [41.3, 19.8] the event carries lat 41.3 and lng 19.8. A three-element array
            // sends elements 0 and 2, and an empty array makes first() throw
            // NoSuchElementException.
            @Suppress("UNCHECKED_CAST")
            val sf = receiver as com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
            (sf.binding as PaymentSheetBinding?)?.let { b ->
                b.webView?.evaluateJavascript(
                    "Elmerio.event.createAndDispatch('mobile::checkout.location-resolved', " +
                            "{'lat':${location.first()},'lng':${location.last()}})",
                    JavascriptCallback()
                )
            }
            // Dismissal runs after the script call has been handed to the web view, whether or not
            // any script ran.
            @Suppress("UNCHECKED_CAST")
            val fragment = payload as com.elmerio.features.store.map.MapFragment
            fragment.dismiss()
            Unit
        }

        // Composition block for a dialog destination. When the change flags masked with 0xb equal
        // 2 and the composer is skipping, the whole body is skipped. Otherwise the destination
        // content is called with the back stack entry from payload. The same skip test guards
        // every composer case below except case 14, which masks with 3.
        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val content = (receiver as DialogDestination).content
                content(payload as NavBackStackEntry, composer, 8)
            }
            Unit
        }

        // Here the receiver is the back stack entry itself, and its destination must be a
        // ComposeDestination. That destination's content gets the animated scope from payload
        // together with the entry.
        2 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val entry = receiver as NavBackStackEntry
                val destination = entry.destination as ComposeDestination
                destination.content(payload as AnimatedContentScope, entry, composer, 72)
            }
            Unit
        }

        // Routes a viewport hint. The receiver's load type picks the target: PREPEND goes to the
        // first argument, and every other load type goes to the second.
        3 -> {
            val prependHint = p1 as HintFlow
            val appendHint = p2 as HintFlow
            val loadType = receiver as LoadType
            val hint = payload as ViewportHint?
            if (loadType == LoadType.PREPEND) {
                // The stored value is replaced even by null, which clears it, while only a
                // non-null hint is emitted to the flow. The result of tryEmit is not checked.
                prependHint.value = hint
                if (hint != null) {
                    prependHint.flow.tryEmit(hint)
                }
            } else {
                appendHint.value = hint
                if (hint != null) {
                    appendHint.flow.tryEmit(hint)
                }
            }
            Unit
        }

        // Opens a reusable group keyed by the active flag read from the receiver's node state, so
        // flipping the flag switches between two group identities.
        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val active = (receiver as NodeState).active.value as Boolean
                val composerImpl = composer as ComposerImpl
                composerImpl.startReusableGroup(active)
                val activeChanged = composerImpl.changed(active)
                // When active, the payload content is composed with change flags 0. When inactive,
                // the group's content is deactivated, passing along whether active changed since
                // the last composition.
                if (active) {
                    (payload as (Any?, Any?) -> Any?)(composerImpl, 0)
                } else {
                    composerImpl.deactivateToEndGroup(activeChanged)
                }
                // endReusableGroup must pair with startReusableGroup on both branches, which is
                // why it sits outside the if.
                composerImpl.endReusableGroup()
            }
            Unit
        }

        // Composition block created by case 6. The receiver is the content lambda, and the payload
        // is the c_2 value that case 6 builds from the constraints and the measure scope.
        5 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                (receiver as (Any?, Any?, Any?) -> Any?)(payload as c_2, composer, 0)
            }
            Unit
        }

        // Subcompose measure block. It wraps the payload content in a case 5 lambda over a c_2
        // built from the incoming constraints, then subcomposes it under the slot id Unit. The
        // resulting measurables and the constraints go to the receiver's measure policy, and its
        // result is returned.
        6 -> {
            val scope = p1 as SubcomposeMeasureScope
            val constraints = (p2 as Constraints).value
            val boxScope = c_2(constraints, scope)
            val content = ComposeBlockLambda(5, payload as (Any?, Any?, Any?) -> Any?, boxScope)
            val measurables = scope.subcompose(Unit, ComposableLambda(-1945019079, true, content))
            (receiver as MeasurePolicy).measure(scope, measurables, constraints)
        }

        // Lazy layout measure block. The receiver's item content factory and the subcompose scope
        // become a LazyMeasureScope. The payload measure lambda gets that scope with the
        // constraints re-wrapped, and its return must be a MeasureResult or the cast throws.
        7 -> {
            val scope = p1 as SubcomposeMeasureScope
            val constraints = (p2 as Constraints).value
            val measureScope = LazyMeasureScope(receiver as ItemContentFactory, scope)
            val boxedConstraints = Constraints(constraints)
            (payload as (Any?, Any?) -> Any?)(measureScope, boxedConstraints) as MeasureResult
        }

        // Remembers a saveable state holder in this composition and stores it into the receiver's
        // wrappedHolderState before calling the payload content. Content that reads the wrapped
        // holder therefore sees the current one.
        8 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val stateHolder = SaveableStateHolders.rememberSaveableStateHolder(composer)
                val holder = receiver as LazySaveableStateHolder
                holder.wrappedHolderState.value = stateHolder
                (payload as (Any?, Any?, Any?) -> Any?)(holder, composer, 8)
            }
            Unit
        }

        9 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Provides the theme's text style from the receiver around the payload content,
                // which is wrapped as a composable lambda under a fixed key.
                TextStyleProvider.provideTextStyle(
                    (receiver as ThemeValues).textStyle,
                    ComposableLambdas.composableLambda(
                        composer,
                        181426554,
                        WrappedContent(payload as (Any?, Any?) -> Any?, 7)
                    ),
                    composer,
                    48
                )
            }
            Unit
        }

        // Calls the receiver content with the payload as its LayoutScope and change flags 0.
        10 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                (receiver as (Any?, Any?, Any?) -> Any?)(payload as LayoutScope, composer, 0)
            }
            Unit
        }

        11 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The scope is read from the payload owner each time this block runs rather than
                // captured once, so a changed scope is picked up on the next composition.
                val scope = (payload as ScopeOwner).scope
                (receiver as (Any?, Any?, Any?) -> Any?)(scope, composer, 0)
            }
            Unit
        }

        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // The payload is typed nullable, but the !! below throws NullPointerException when
                // it is null, before the content runs.
                val slotScope = payload as SlotScope?
                (receiver as (Any?, Any?, Any?) -> Any?)(slotScope!!, composer, 0)
            }
            Unit
        }

        13 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Overlay node: the payload state is rendered inside a layout node that uses
                // OverlayMeasurePolicy, with semantics, a size listener tied to the overlay, and
                // an alpha gate.
                val overlayLayout = receiver as OverlayLayout
                // Alpha is 1 only once positionReady holds true and 0 before that, so the content
                // is still measured while invisible until its position is known.
                val modifier = AlphaModifiers.alpha(
                    LayoutModifiers.onSizeChanged(
                        SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, OverlaySemantics.properties),
                        OverlaySizeListener(overlayLayout, 1)
                    ),
                    if (overlayLayout.positionReady.value as Boolean) 1.0f else 0.0f
                )
                // The content lambda is built before the groups open and is invoked with flags 6
                // inside the node below.
                val content = ComposableLambdas.composableLambda(composer, 1347607057, StateContent(payload as State<*>, 0))
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1085885553)
                val measurePolicy = OverlayMeasurePolicy.INSTANCE
                // Emit the layout node holding the content
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUiNodeSetters.constructor
                val materialized = LayoutModifiers.materializerOf(modifier)
                // invalidApplier is reached only when the composer's applier is not an Applier.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On first composition a new node is created from the factory; on later passes the
                // existing node is reused in place.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the resolved composition locals are pushed to the node
                // through setNodeProperty.
                ComposeNodes.setNodeProperty(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composerImpl)
                ComposeNodes.setNodeProperty(localMap, ComposeUiNodeSetters.setResolvedCompositionLocals, composerImpl)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // value differs from the current hash, so unchanged recompositions do not rewrite
                // it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Applies the materialized modifier to the node before the content runs inside it.
                ComposeOutlines.applyMaterializer(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                content.invoke(composerImpl, 6)
                // These four end calls must stay in this order, closing what was opened above
                // innermost first; end(true) is the one that closes the node. Removing or
                // reordering any of them leaves the composer's groups unbalanced.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            Unit
        }

        // Box node for a dialog surface. The change flags are masked with 3 rather than 0xb. The
        // receiver's drag state drives a pointerInput block on a semantics modifier, and a
        // top-start box measure policy lays out the content read from the payload state.
        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val semanticsModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, DialogSemantics.properties)
                val defaults = FoundationDefaults.instance
                val key = GestureKey.DEFAULT
                val modifier = InputModifiers.pointerInput(semanticsModifier, key, PointerInputBlock(receiver as DragState, 6))
                    .then(
                        if (Build.VERSION.SDK_INT >= 33) {
                            // On API level 33 and above, a second pointerInput block is chained
                            // with the same key. On older levels, EmptyModifier leaves the chain
                            // unchanged.
                            InputModifiers.pointerInput(EmptyModifier.INSTANCE, key, GestureBlock(3, 11))
                        } else {
                            EmptyModifier.INSTANCE
                        }
                    )
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false, composerImpl)
                // Emit the layout node holding the content
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUiNodeSetters.constructor
                val materialized = LayoutModifiers.materializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.setNodeProperty(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composerImpl)
                ComposeNodes.setNodeProperty(localMap, ComposeUiNodeSetters.setResolvedCompositionLocals, composerImpl)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.applyMaterializer(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The payload state's current value is the content lambda. It is read during
                // composition, so a change to that state recomposes this block.
                com.appsflyer.internal.h_2.x(
                    0,
                    (payload as State<*>).value as (Any?, Any?) -> Any?,
                    composerImpl,
                    false,
                    true
                )
                // These ends must balance the groups this path opens, taken together with whatever
                // the call above closes. Adding a start above needs a matching end here.
                composerImpl.end(false)
                composerImpl.end(false)
            }
            Unit
        }

        else -> {
            // Default branch, used for caseIndex 15 and any index not matched above. It performs
            // the same node emission as case 13 but for a popup, with PopupMeasurePolicy and
            // StateContent index 3.
            val composer = p1 as Composer
            val changed = p2 as Int
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val popupLayout = receiver as PopupLayout
                // Alpha stays 0 while canCalculatePosition is false, so the popup is measured but
                // not shown until it can be placed.
                val modifier = AlphaModifiers.alpha(
                    LayoutModifiers.onSizeChanged(
                        SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, PopupSemantics.properties),
                        PopupSizeListener(popupLayout, 1)
                    ),
                    if (!popupLayout.canCalculatePosition) 0.0f else 1.0f
                )
                val content = ComposableLambdas.composableLambda(composer, 606497925, StateContent(payload as State<*>, 3))
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1406149896)
                val measurePolicy = PopupMeasurePolicy.INSTANCE
                // Emit the layout node holding the content
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUiNodeSetters.constructor
                val materialized = LayoutModifiers.materializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeNodes.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeNodes.setNodeProperty(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composerImpl)
                ComposeNodes.setNodeProperty(localMap, ComposeUiNodeSetters.setResolvedCompositionLocals, composerImpl)
                val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.applyMaterializer(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                content.invoke(composerImpl, 6)
                // Same closing order as case 13: the four ends close the groups and the node
                // opened above, with end(true) closing the node.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            Unit
        }
    }
}
