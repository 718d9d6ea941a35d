package com.bumptech.glide

// The parts of com/bumptech/glide/c_2.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/com/bumptech/glide/c_2.kt.
// ...
import Fd.B_2
import Fd.E_2
import Fd.O_2
import Fd.b0_2

import L0.U_2

import P0.G_2
import P0.J_2

import W.L_2

import X.q0_2
import X.r0_2
import X.t0_2
import X.t_2

import Y0.Y_2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
// ...
import android.os.Build
import android.os.Handler
import android.os.Looper
// ...
import android.view.ViewGroup
// ...
import androidx.recyclerview.widget.RecyclerView

import b0.s_2

import b1.S_2
import b1.i0_2
// ...
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
// ...
import com.elmerio.utils.svgUtils.SvgModule
// ...
import d5.p_2

import i1.v_2
import i1.w_2

import io.sentry.android.core.SentryAndroidOptions

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import l0.L0_2
import l0.M0_2
import l0.V_2
import l0.d2_2
import l0.i2
import l0.n2_2

import o1.u_2

import t0.H0_2
import t0.I_2
import t0.Z_2
import t0.m0_2
import t0.o_2
import t0.s0_2

import u1.m_2

import y1.n_2

// ...
 * Base type whose abstract members take a double parameter and fill DoubleArray or FloatArray
 * outputs; the companion holds unrelated static helpers that share one class.
// ...
abstract class c_2 : b5.g_2 {
    abstract fun K(t: Double, output: DoubleArray)


    abstract fun O(t: Double, output: DoubleArray)

    abstract fun L(t: Double, output: FloatArray)

    abstract fun R(): DoubleArray

    abstract fun B(input: a3.a_2, data: ByteBuffer): y2.G_2
    open fun c0(context: Context, glide: b_2, registry: h_2) {}
    open fun f() {}

    abstract fun J(t: Double): Double

    /**
     * Decoding is handed the buffer directly, so it must start at position 0 and be backed by an
     * array with offset 0; any other buffer fails the check before B runs.
     */
    override fun A(input: a3.a_2): y2.G_2 {
        val data = input.h
        B2.a_2.f(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return B(input, data)
    }

    /**
     * SvgModule subclasses answer false; every other subclass answers true.
     */
    open fun X(): Boolean {
        return this !is SvgModule
    }
// ...
        @JvmField
        var a: Boolean? = null

        @JvmField
        var b: P0.f_2? = null

        /**
         * Double-checked lazy singleton: the unsynchronized read skips the lock once the instance
         * exists, and the second read inside the lock keeps two threads from both creating one.
         */
        @JvmStatic
        fun C(): E.a_2 {
            return E.a_2.e ?: synchronized(E.a_2::class.java) {
                E.a_2.e ?: E.a_2(0).also { E.a_2.e = it }
            }
        }

        @JvmStatic
        fun D(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun E(
            options: SentryAndroidOptions,
            view: View,
            x: Float,
            y: Float,
            targetType: io.sentry.internal.gestures.b_2,
        ): io.sentry.internal.gestures.c_2? {
            // The queue starts with the root, so the root itself is offered to every locator
            // before any child.
            val queue = LinkedList<View>()
            queue.add(view)
            var result: io.sentry.internal.gestures.c_2? = null
            // Breadth-first walk over the view hierarchy.
            while (queue.size > 0) {
                val current = queue.poll()
                E.j_2.x(current, "view is required")
                // Children are enqueued before the current view is matched, so the walk covers the
                // whole hierarchy level by level.
                if (current is ViewGroup) {
                    for (index in 0 until current.childCount) {
                        queue.add(current.getChildAt(index))
                    }
                }
                for (locator in options.gestureTargetLocators) {
                    val target = locator.a(current, x, y, targetType)
                    if (target != null) {
                        // Clickable targets keep searching so the deepest match wins.
                        if (targetType == io.sentry.internal.gestures.b_2.CLICKABLE) {
                            result = target
                            continue
                        }
                        return target
                    }
                }
            }
            // Null when no locator matched any view in the tree.
            return result
        }

        @JvmStatic
        fun F(
            cached: j0.b_2?,
            layoutDirection: m_2,
            style: w_2,
            density: u1.c_2,
            fontResolver: n1.d_2,
        ): j0.b_2 {
            // The caller's cached value is reused when direction, style, density and font resolver
            // all match. Direction and resolver are compared by identity, style by equality, and
            // density by the value of c().
            if (cached != null && layoutDirection === cached.a && style == cached.b &&
                density.c() == cached.c.c() && fontResolver === cached.d
            ) {
                return cached
            }
            // Second chance: the most recently built instance, shared across callers through the
            // static field h.
            val last = j0.b_2.h
            if (last != null && layoutDirection === last.a && style == last.b &&
                density.c() == last.c.c() && fontResolver === last.d
            ) {
                return last
            }
            // A new instance replaces the shared last-built one, so only one fallback entry is
            // ever kept.
            return j0.b_2(layoutDirection, A8.d_2.m0(style, layoutDirection), density, fontResolver)
                .also { j0.b_2.h = it }
        }

        @JvmStatic
        fun G(view: RecyclerView, index: Int): View {
            val child = view.getChildAt(index)
            // getChildAt returns null for an out-of-range index, so the null is turned into an
            // exception naming the index and the current child count.
            if (child == null) {
                throw IndexOutOfBoundsException(
                    t_2.s(index, "Index: ", ", Size: ").append(view.childCount).toString()
                )
            }
            return child
        }

        @JvmStatic
        fun H(type: Int, time: DoubleArray, values: Array<DoubleArray>): c_2 {
            var curveType = type
            // A single sample is always built as type 2 (a constant), whatever type was requested.
            if (time.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    // Any type other than 0 or 2 builds a B1.g_2 from the time and value arrays.
                    val fit = B1.g_2()
                    val length = values[0].size
                    fit.e = DoubleArray(length)
                    fit.c = time
                    fit.d = values
                    // This loop only computes hypot of each step and discards the result, so it
                    // has no effect on the returned object.
                    if (length > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < time.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return fit
                }
                // Type 2 keeps only the first time and the first value row.
                val first = time[0]
                val point = values[0]
                val constant = B1.c_2()
                constant.c = first
                constant.d = point
                return constant
            }
            // Type 0 builds a B1.h_2 from all samples.
            return B1.h_2(time, values)
        }

        @JvmStatic
        fun I(): P0.f_2 {
            // The built icon is cached in b, so the path is only assembled on the first call.
            val cached = b
            if (cached != null) {
                return cached
            }
            // The icon is built on a 24 by 24 viewport.
            val builder = P0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            J_2.a
            val fill = U_2(L0.t_2.b)
            val path = J5.b_2(3)
            path.q(19.0f, 6.41f)
            path.o(17.59f, 5.0f)
            path.o(12.0f, 10.59f)
            path.o(6.41f, 5.0f)
            path.o(5.0f, 6.41f)
            path.o(10.59f, 12.0f)
            path.o(5.0f, 17.59f)
            path.o(6.41f, 19.0f)
            path.o(12.0f, 13.41f)
            path.o(17.59f, 19.0f)
            path.o(19.0f, 17.59f)
            path.o(13.41f, 12.0f)
            path.i()
            P0.e_2.a(builder, path.b, fill)
            return builder.b().also { b = it }
        }

        @JvmStatic
        fun M(view: View): String {
            val id = view.id
            // An id of -1, or one whose high byte is zero but low 24 bits are not, makes the
            // method throw instead of looking up a resource name. For example 0x00000005 throws,
            // while 0x7f0a0005 is looked up.
            if (id == -1 || (0xffffff.inv() and id) == 0 && (0xffffff and id) != 0) {
                throw Resources.NotFoundException()
            }
            val resources = view.context.resources
            if (resources != null) {
                return resources.getResourceEntryName(id)
            }
            // Returns an empty string when the view's context has no resources.
            return ""
        }

        @JvmStatic
        fun N(value: u_2): i1.d_2 {
            val text = value.a
            val selection = value.b
            // Returns the text between selection values e and d of the selection.
            return text.subSequence(v_2.e(selection), v_2.d(selection))
        }

        @JvmStatic
        fun P(value: u_2, count: Int): i1.d_2 {
            val selection = value.b
            // Takes up to count characters after selection value d, cut off at the text length.
            // For example, with d at 8, count 5 and length 10 it returns characters 8 to 10.
            return value.a.subSequence(
                v_2.d(selection), Math.min(v_2.d(selection) + count, value.a.d.length)
            )
        }

        @JvmStatic
        fun Q(value: u_2, count: Int): i1.d_2 {
            val selection = value.b
            // Takes up to count characters before selection value e, never starting before index
            // 0.
            return value.a.subSequence(
                Math.max(0, v_2.e(selection) - count), v_2.e(selection)
            )
        }

        @JvmStatic
        fun S(tableName: String, triggerType: String): String {
            // The name is wrapped in backticks so SQL can use it as a quoted identifier.
            return "`room_table_modification_trigger_$tableName" + "_$triggerType`"
        }

        @JvmStatic
        fun T(certificate: X509Certificate): Boolean {
            val extensionOids = certificate.nonCriticalExtensionOIDs
            // Embedded signed certificate timestamp list extension.
            if (extensionOids != null && extensionOids.contains("1.3.6.1.4.1.11129.2.4.2")) {
                return true
            }
            return false
        }

        @JvmStatic
        fun U(): E.h_2 {
            return E.h_2.f ?: synchronized(E.h_2::class.java) {
                E.h_2.f ?: E.h_2().also { E.h_2.f = it }
            }
        }

        @JvmStatic
        fun V(context: Context) {
            // Runs only once per install: a stored flag ends the call early after the first time.
            // The flag is not set in this method.
            if (d_2.v(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            // Delegation defaults to on unless the app manifest metadata sets it explicitly.
            var delegationEnabled = true
            try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                    if (applicationInfo != null) {
                        val bundle = applicationInfo.metaData
                        if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        }
                    }
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            // The delegation task only runs on API 29 and newer; older versions just produce a
            // completed task.
            if (Build.VERSION.SDK_INT >= 29) {
                val taskCompletionSource = TaskCompletionSource<Void>()
                com.google.firebase.messaging.m_2(
                    context, delegationEnabled,
                    taskCompletionSource
                ).run()
            } else {
                Tasks.f(null)
            }
        }

        @JvmStatic
        fun W(): E.i {
            return E.i.f ?: synchronized(E.i::class.java) {
                E.i.f ?: E.i(0).also { E.i.f = it }
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, CertificateEncodingException::class)
        fun Y(certificate: X509Certificate, preCertificate: Certificate): G.h_2 {
            // Parses the certificate's DER encoding so its extensions can be read.
            val tbsCert = p_2.j(certificate.encoded)
            var authorityKeyId: m5.e_2? = null
            val extensions = tbsCert.a().j.value as m5.g_2?
            if (extensions != null) {
                val extensionList = extensions.h.value as List<*>?
                if (extensionList != null) {
                    // Authority key identifier extension.
                    authorityKeyId = extensionList.firstOrNull {
                        ((it as m5.e_2).i.value as String) == "2.5.29.35"
                    } as m5.e_2?
                }
            }
            val certificateInfo = tbsCert.a().c()
            val publicKey = preCertificate.publicKey
            // The SHA-256 digest is taken over the issuer certificate's encoded public key, not
            // over the certificate being checked.
            val fingerprint = MessageDigest.getInstance("SHA-256").digest(publicKey.encoded)
            return G.h_2(certificateInfo, fingerprint, authorityKeyId, true)
        }

        @JvmStatic
        fun Z(): E.f_2 {
            // Lazily creates one shared instance bound to a Handler on the main looper.
            return E.j_2.a
                ?: synchronized(E.j_2::class.java) {
                E.j_2.a ?: E.f_2(
                    Handler(Looper.getMainLooper())
                )
                .also { E.j_2.a = it }
            }
        }

        @JvmStatic
        fun a(
            onDismiss: Function0<*>?,
            properties: n_2?,
            content: Function2<*, *, *>?,
            m: t0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m as t0.p_2
            // Compose restart group. The bits of dirty record, for each parameter, whether it
            // changed (4 or 32 or 256) or stayed the same (2 or 16 or 128); a set default bit
            // counts the value as unchanged.
            composer.V(-2032877254)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.i(onDismiss)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val propertiesDefault = defaults and 2
            var currentProperties: n_2?
            if (propertiesDefault != 0) {
                dirty = dirty or 0x30
                currentProperties = properties
            } else if ((changed and 0x70) == 0) {
                currentProperties = properties
                dirty = dirty or (if (composer.g(properties)) 32 else 16)
            } else {
                currentProperties = properties
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(content)) 256 else 128)
            }
            // The value 146 means all three parameters are unchanged. When the composer can also
            // skip, the body is skipped entirely.
            if ((dirty and 0x2db) == 146 && composer.B()) {
                composer.P()
            } else {
                // The default properties are built only on the path that actually composes.
                if (propertiesDefault != 0) {
                    currentProperties = n_2(7)
                }
                val view = composer.m(S_2.f) as View
                val density = composer.m(i0_2.e) as u1.c_2
                val layoutDirection = composer.m(i0_2.k) as m_2
                val parentComposition: o_2 = t0.v_2.B(composer)
                val currentContent: Z_2 = t0.v_2.C(content, composer)
                val popupId = io.sentry.config.a_2.C(
                    arrayOfNulls<Any>(0), null, null, y1.c_2.i, composer, 6
                ) as UUID
                composer.U(511388516)
                // A new popup layout is created when the host view or density changes, or on the
                // first composition.
                val invalid = composer.g(view) or composer.g(density)
                var remembered = composer.K()
                if (invalid || remembered === t0.l_2.a) {
                    val layout = y1.p_2(onDismiss, currentProperties, view, layoutDirection, density, popupId)
                    val contentLambda = p0.h_2(currentContent, 2)
                    val composable = B0.d_2(488261145, true, contentLambda)
                    val popupView = layout.g
                    popupView.setParentCompositionContext(parentComposition)
                    popupView.e.value = composable
                    popupView.g = true
                    // The content is attached and the composition is created before the layout is
                    // remembered, so later recompositions reuse the same popup view.
                    popupView.createComposition()
                    composer.g0(layout)
                    remembered = layout
                }
                composer.t(false)
                val popupLayout = remembered as y1.p_2
                I_2.b(popupLayout, y1.a_2(popupLayout, 0), composer)
                I_2.e(L_2(popupLayout, onDismiss, currentProperties, layoutDirection), composer)
            }
            // Registers the same arguments so the group can restart on its own later.
            val scope: s0_2? = composer.v()
            if (scope != null) {
                scope.d = unnamed.a_2(onDismiss, currentProperties, content, changed, defaults, 9)
            }
        }

        @JvmStatic
        fun a0(passCode: String, secretKey: String): String {
            // The pass code must be exactly as long as the key or one character longer; anything
            // else throws.
            val lengthDiff = passCode.length - secretKey.length
            if (lengthDiff < 0 || lengthDiff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val maxLength = passCode.length + secretKey.length
            val result = StringBuilder(maxLength)
            // The characters are interleaved starting with the pass code. For example "abc" and
            // "12" give "a1b2c".
            for (i in passCode.indices) {
                result.append(passCode[i])
                if (secretKey.length > i) {
                    result.append(secretKey[i])
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun b(
            targetState: d2_2,
            modifier: F0.m_2?,
            content: Function3<*, *, *, *>?,
            m: t0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m as t0.p_2
            composer.V(2036134589)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(targetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier: F0.m_2?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                currentModifier = modifier
            } else if ((changed and 0x70) == 0) {
                currentModifier = modifier
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            } else {
                currentModifier = modifier
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(content)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.B()) {
                composer.P()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = F0.j_2.d
                }
                composer.U(-492369756)
                var remembered = composer.K()
                // The state holder is created once per composition slot, starting with a fresh
                // placeholder target and an empty item list.
                if (remembered === t0.l_2.a) {
                    val created = M0_2()
                    remembered = created
                    created.a = Any()
                    created.b = ArrayList()
                    composer.g0(remembered)
                }
                composer.t(false)
                val state = remembered as M0_2
                val sameTarget = targetState == state.a
                val items = state.b
                // The item list is only rebuilt when the target changes. The new target is added
                // to the existing keys, and nulls are dropped.
                if (!sameTarget) {
                    state.a = targetState
                    val keys = ArrayList<d2_2>(items.size)
                    for (index in 0 until items.size) {
                        keys.add((items[index] as L0_2).a as d2_2)
                    }
                    val allKeys = hf.n_2.h0(keys)
                    if (!allKeys.contains(targetState)) {
                        allKeys.add(targetState)
                    }
                    items.clear()
                    val nonNullKeys = ArrayList<Any>(allKeys.size)
                    for (index in 0 until allKeys.size) {
                        val key = allKeys[index]
                        if (key != null) {
                            nonNullKeys.add(key)
                        }
                    }
                    for (index in 0 until nonNullKeys.size) {
                        val key = nonNullKeys[index] as d2_2
                        val item = L0_2(
                            key, B0.i.b(
                                composer,
                                1471040642, V.e_2(key, targetState, allKeys, state, 3)
                            )
                        )
                        items.add(item)
                    }
                }
                composer.U(733328855)
                val measurePolicy = s_2.c(F0.a_2.a, false, composer)
                composer.U(-1323940314)
                val compoundKey = composer.P
                val localMap: m0_2 = composer.p()
                val factory = a1.j_2.b
                val materializedModifier = Y0.Z_2.i(currentModifier)
                // The node can only be inserted when the applier has the expected type; any other
                // type throws.
                if (composer.a !is t0.d_2) {
                    t0.v_2.v()
                    throw NullPointerException()
                }
                composer.X()
                // While inserting, a new node is created from the factory; otherwise the existing
                // node is reused.
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.j0()
                }
                t0.v_2.E(measurePolicy, a1.j_2.e, composer)
                t0.v_2.E(localMap, a1.j_2.d, composer)
                val setCompositeKeyHash = a1.j_2.f
                // The composite key hash is written only on insert or when it differs from the
                // stored value.
                if (composer.O || composer.K() != compoundKey) {
                    G_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                materializedModifier.invoke(H0_2(composer), composer, 0)
                composer.U(2058660585)
                val recomposeScope = composer.z()
                if (recomposeScope == null) {
                    throw IllegalStateException("no recompose scope found")
                }
                // Flags the scope so the item contents can invalidate this group; the scope is
                // kept in the state.
                recomposeScope.a = recomposeScope.a or 1
                state.c = recomposeScope
                composer.U(-1656513092)
                val count = items.size
                for (index in 0 until count) {
                    val item = items[index] as L0_2
                    val key = item.a as d2_2
                    // Each item is wrapped in a movable group keyed by its target, so its content
                    // keeps its state when the list is reordered.
                    composer.Q(key, -208579669, 0, null)
                    val itemContent = B0.i.b(composer, 2041982076, Bc.f_2(12, content, key))
                    item.b.invoke(itemContent, composer, 6)
                    composer.t(false)
                }
                G_2.w(composer, false, false, true, false)
                composer.t(false)
            }
            val endScope: s0_2? = composer.v()
            if (endScope != null) {
                endScope.d = unnamed.a_2(targetState, currentModifier, content, changed, defaults, 5)
            }
        }

        @JvmStatic
        fun b0(m: t0.m_2): t0_2 {
            val composer = m as t0.p_2
            composer.U(1809802212)
            X.k_2.a
            composer.U(-1476348564)
            val context = composer.m(S_2.b) as Context
            val configuration = composer.m(X.s0_2.a) as r0_2?
            val result: t0_2
            // Without a provided configuration, a shared default is returned instead of a
            // remembered one.
            if (configuration != null) {
                composer.U(511388516)
                val invalid = composer.g(context) or composer.g(configuration)
                var remembered = composer.K()
                if (invalid || remembered === t0.l_2.a) {
                    remembered = X.h_2(context, configuration)
                    composer.g0(remembered)
                }
                composer.t(false)
                result = remembered as t0_2
            } else {
                result = q0_2.a
            }
            composer.t(false)
            composer.t(false)
            return result
        }

        // Packs the first value into the high and the second into the low 32 bits.
        @JvmStatic
        fun c(first: Int, second: Int): Long {
            u1.j_2.c
            // The second value is masked to 32 bits so a negative value does not spill into the
            // high half. For example c(1, -1) gives 0x00000001FFFFFFFF.
            return (second.toLong() and 4294967295L) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun d(
            state: n2_2,
            modifier: F0.m_2?,
            content: Function3<*, *, *, *>?,
            m: t0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = m as t0.p_2
            composer.V(431012348)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var modifier2: F0.m_2?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                modifier2 = modifier
            } else if ((changed and 0x70) == 0) {
                modifier2 = modifier
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            } else {
                modifier2 = modifier
            }
            val contentDefault = defaults and 4
            var content2: Function3<*, *, *, *>?
            if (contentDefault != 0) {
                dirty = dirty or 0x180
                content2 = content
            } else if ((changed and 0x380) == 0) {
                content2 = content
                dirty = dirty or (if (composer.i(content)) 256 else 128)
            } else {
                content2 = content
            }
            if ((dirty and 0x2db) == 146 && composer.B()) {
                composer.P()
            } else {
                if (modifierDefault != 0) {
                    modifier2 = F0.j_2.d
                }
                if (contentDefault != 0) {
                    content2 = V_2.a
                }
                // The current value of state.b is passed to the inner composable, along with only
                // the modifier and content dirty bits.
                val current = state.b.value as d2_2
                val providedValue = composer.m(i0_2.a) as b1.e_2
                I_2.d(current, i2(current, providedValue, null), composer)
                b(
                    state.b.value as d2_2, modifier2, content2, composer, (dirty and 0x70) or (dirty and 0x380), 0
                )
            }
            val endRestartGroup: s0_2? = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.d = unnamed.a_2(state, modifier2, content2, changed, defaults, 6)
            }
        }

        @JvmStatic
        fun e(
            modifier: F0.m_2?,
            content: Function2<*, *, *>?,
            m: t0.m_2,
            changed: Int,
            defaults: Int,
        ) {
            var modifier3 = modifier
            val composer = m as t0.p_2
            composer.V(-1177876616)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(modifier3)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            // The value 18 means both parameters are unchanged, so this two-parameter group uses
            // the 0x5b mask.
            if ((dirty and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                if (modifierDefault != 0) {
                    modifier3 = F0.j_2.d
                }
                val measurePolicy = y1.d_2.b
                composer.U(-1323940314)
                val compoundKey = composer.P
                val localMap: m0_2 = composer.p()
                val factory = a1.j_2.b
                val materializedModifier = Y0.Z_2.i(modifier3)
                // Moves content's dirty bits into the position the child content call expects,
                // with the low bits forced to 6.
                val contentChanged =
                    ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9 and 0x1c00) or 6
                if (composer.a !is t0.d_2) {
                    t0.v_2.v()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.j0()
                }
                t0.v_2.E(measurePolicy, a1.j_2.e, composer)
                t0.v_2.E(localMap, a1.j_2.d, composer)
                val setCompositeKeyHash = a1.j_2.f
                if (composer.O || composer.K() != compoundKey) {
                    G_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                G_2.n(0, materializedModifier, H0_2(composer), composer, 2058660585)
                com.appsflyer.internal.h_2.x((contentChanged shr 9) and 0xe, content, composer, false, true)
                composer.t(false)
            }
            val finalModifier = modifier3
            val endRestartGroup: s0_2? = composer.v()
            if (endRestartGroup != null) {
                endRestartGroup.d = Y_2(finalModifier, content, changed, defaults, 2)
            }
        }

        @JvmStatic
        fun g(index: Int, size: Int, desc: String): String {
            // Builds only the message text. A negative size throws immediately instead of
            // producing text.
            if (index < 0) {
                return d_2.C("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(t_2.f(size, "negative size: "))
            }
            return d_2.C("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

// ...
                val unit = O_2.DP
                E_2.d(
                    roundedImageView,
                    b0_2.s(borderWidth, unit),
                    b0_2.s(borderMargin, unit),
                    b0_2.s(0.0f, unit),
                    b0_2.s(0.0f, unit)
// ...
            val radius = b0_2.s(roundedCorner, O_2.DP)
            E_2.d(roundedImageView, radius, radius, radius, radius)
// ...
            b_2.d(imageView.context.applicationContext).q(imageUrl)
                .i(placeholder)
                .c()
                .f(u5.j_2.d)
                .J(imageView)
// ...
                R4.e_2("**"), LottieProperty.COLOR_FILTER, A7.k_2(11)
// ...
        // Appends a comma-separated list of "?" placeholders.
        @JvmStatic
        fun m(count: Int, sb: StringBuilder) {
            // A zero or negative count appends nothing.
            if (count <= 0) return
            val elements = ArrayList<String>(count)
            var index = 0
            while (index < count) {
                elements.add("?")
                index += 1
            }
            sb.append(hf.n_2.N(elements, ",", null, null, null, 62))
        }

        @JvmStatic
        fun n(value: Int, message: String, expression: Boolean) {
            if (expression) return
            throw IllegalArgumentException(d_2.C(message, value))
        }

        @JvmStatic
        fun o(value: Long, message: String, expression: Boolean) {
            if (expression) return
            throw IllegalArgumentException(d_2.C(message, value))
        }

        @JvmStatic
        fun p(message: String, arg: Any?, expression: Boolean) {
            if (expression) return
            throw IllegalArgumentException(d_2.C(message, arg))
        }

        @JvmStatic
        fun q(message: String, expression: Boolean) {
            if (expression) return
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun r(expression: Boolean) {
            if (expression) return
            throw IllegalArgumentException()
        }

        @JvmStatic
        fun s(index: Int, size: Int) {
            val inRange: Boolean
            // Valid range is 0 up to but not including size.
            if (index >= 0 && index < size) {
                inRange = true
            } else {
                inRange = false
            }
            if (!inRange) {
                val region = "index"
                val message = if (index >= 0) {
                    if (size < 0) {
                        // A negative size is reported as an IllegalArgumentException, not as an
                        // index error.
                        throw IllegalArgumentException(t_2.f(size, "negative size: "))
                    }
                    d_2.C("%s (%s) must be less than size (%s)", region, index, size)
                } else {
                    d_2.C("%s (%s) must not be negative", region, index)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun t(reference: Any?, errorMessage: Any?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun u(index: Int, size: Int) {
            // Unlike s, index may equal size, which suits positions between elements.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(g(index, size, "index"))
            }
        }

        @JvmStatic
        fun v(start: Int, end: Int, size: Int) {
            // A valid range has 0 ≤ start ≤ end ≤ size. The message names start first, then end,
            // then their order.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) {
                    g(start, size, "start index")
                } else if (end < 0 || end > size) {
                    g(end, size, "end index")
                } else {
                    d_2.C("end index (%s) must not be less than start index (%s)", end, start)
                })
            }
        }

        @JvmStatic
        fun w(message: String, arg: Any?, expression: Boolean) {
            if (expression) return
            throw IllegalStateException(d_2.C(message, arg))
        }

        @JvmStatic
        fun x(errorMessage: String?, expression: Boolean) {
            if (expression) return
            throw IllegalStateException(errorMessage.toString())
        }

        @JvmStatic
        fun y(expression: Boolean) {
            if (expression) return
            throw IllegalStateException()
        }

// ...
            val unit = O_2.DP
            // cornerRounded is used as the border width, and a zero value switches to per-corner
            // radii.
            val borderSizePx = b0_2.s(cornerRounded, unit)
            val shape = B_2.f(b0_2.q(roundedCorner), borderColor, borderSizePx, roundedColor, 16)
// ...
                    b0_2.g(
                        b0_2.s(topLeft, unit), b0_2.s(topRight, unit), b0_2.s(bottomRight, unit), b0_2.s(bottomLeft, unit)
// ...
