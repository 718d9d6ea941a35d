/*
 * Wraps one untyped target object and implements many unrelated callback interfaces on it; each
 * method casts target to the type it needs, so an instance supports only the methods that match
 * what target holds, and any other call fails with a ClassCastException. One group reads
 * notification data from a Bundle target, falling back from the "gcm.n." key prefix to
 * "gcm.notification.", and builds localized strings from it. Another group writes values to a JSON
 * writer, recursing through writeValue, writeCollection and writeMap. The rest forward menu,
 * insets, place, key, scroll, parcel and channel calls to the target's own members.
 */
package app.clicklisteners

import W.w_2
import W1.G0_2
import W1.v_2
import W6.h_2
import Y.r0_2
import Y0.V_2
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.elmerio.features.store.map.MapFragment
import f0.E_2
import app.appcompat.A_2
import app.appcompat.I_2
import i0.S_2
import i0.T_2
import i0.h0_2
import io.sentry.F_2
import io.sentry.G_2
import io.sentry.I0_2
import io.sentry.Z0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.b1_2
import io.sentry.i0_2
import io.sentry.protocol.s_2
import io.sentry.protocol.y
import io.sentry.transport.n_2
import io.sentry.w0_2
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import m.u_2
import org.json.JSONArray
import org.json.JSONException
import re.q0_2
import se.N0_2
import se.U0_2
import se.y0_2
import app.render.e0_2
import app.render.f0_2
import ui.unit.o_2
import ui.unit.p_2

/**
 * The primary constructor takes target as is, so the caller must pick the object that matches the
 * methods it will call, for example a Bundle for the notification readers or an AtomicLong for
 * b().
 */
class DelegateHolder(@JvmField var target: Any?): Z.b_2
    ,v_2, c5.e_2, e7.c_2, d0.l_2, u_2,m.h_2,S_2
    ,I0_2,PlaceSelectionListener,y0_2,U0_2
  {

      constructor() : this(null)

      // flag is ignored; kind picks target: 20 gives n_2(), 21 gives b4.a_2.o on the main Looper,
      // 26 gives a WeakHashMap, 27 gives an AtomicLong (the only case b() can use), and any other
      // value gives T_2.e.
      constructor(kind: Int, flag: Boolean) : this(if (kind != 20) {
          if (kind != 21 ) {
              if (kind != 26 ) {
                  if (kind ==27) {
                      AtomicLong()
                   } else {
                      T_2.e
                  }
              } else {
                  WeakHashMap<Any,Any>()
              }
          } else {
              b4.a_2.o(Looper.getMainLooper())
          }
      } else {
          n_2()
      })

      /** Reads a string value from a notification payload, falling back from the
       * 'gcm.n.' key prefix to the 'gcm.notification.' prefix. */
      fun getNotificationValue(key: String): String? {
          var key = key
          // The fallback runs only when the exact key is missing and uses the "gcm.n." prefix; for
          // example, a missing "gcm.n.title" is read as "gcm.notification.title" if that key
          // exists, otherwise the original key is read and yields null.
          if (!((target as BaseBundle) as Bundle).containsKey(key) && key.startsWith("gcm.n.")) {
              val normalizedKey =
                  if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
              if (((target as BaseBundle) as Bundle).containsKey(normalizedKey)) {
                  key = normalizedKey
              }
          }
          return ((target as BaseBundle) as Bundle).getString(key)
      }

      // True for "1" or any case of "true"; a missing key gives null, which parseBoolean treats as
      // false.
      fun getBooleanValue(key: String): Boolean {
        val value = getNotificationValue(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
      }

      fun getIntegerValue(key: String): Int? {
        val value = getNotificationValue(key)
        // A missing or empty value returns null without logging; only a non-numeric value such as
        // "abc" is logged before returning null.
        if (!TextUtils.isEmpty(value)) {
          try {
            return value!!.toInt()
          } catch (e: NumberFormatException) {
              io.sentry.android.core.s_2.s("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int")
              return null
          }
        }
        return null;
      }


      fun getJsonArrayValue(key: String): JSONArray? {
        val value = getNotificationValue(key)
        // As with getIntegerValue, empty input returns null silently, while malformed JSON is
        // logged and also returns null, so callers cannot tell the two apart.
        if (!TextUtils.isEmpty(value)) {
          try {
            return JSONArray(value)
          } catch (e: JSONException) {
              io.sentry.android.core.s_2.s("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default")
              return null
          }
        }
        return null
      }


      companion object {
          @kotlin.jvm.JvmStatic
          fun stripGcmPrefix(s: String): String {
              // Drops the six-character "gcm.n." prefix, so "gcm.n.body" becomes "body"; keys in
              // the "gcm.notification." form are returned unchanged.
              return if(s.startsWith("gcm.n.")) s.substring(6) else s
          }

          @kotlin.jvm.JvmStatic
          fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegateHolder {
              // The CollectionInfo becomes target; the third argument to obtain is always false.
              val obtain = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
              return DelegateHolder(obtain)
          }

          /**
           * Checks if the bundle has the notification flag set.
           *
           * @param bundle - bundle from where to get keys.
           * @return true if the flag is set to 1, false otherwise
           */
          @kotlin.jvm.JvmStatic
          fun isNotificationFlagSet(bundle: Bundle): Boolean {
              // Checks both key spellings, "gcm.n.e" and "gcm.notification.e", and only the exact
              // string "1" counts as set.
              return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                  "gcm.n.e".replace("gcm.n.", "gcm.notification.")
              )
          }

          @kotlin.jvm.JvmStatic
          fun buildException(
              throwable: Throwable,
              protocolData: io.sentry.protocol.j_2,
              threadId: Long?,
              select: List<*>?,
              snapshot: Boolean
          ): s_2 {
              val sentryPackage = throwable.javaClass.getPackage()
              // The module starts as the fully qualified class name and loses its package prefix
              // below, so java.lang.IllegalStateException gives "IllegalStateException" with
              // "java.lang" stored separately.
              var module = throwable.javaClass.getName()
              val sentryException = s_2()
              val localizedExceptionMessage = throwable.message
              if (sentryPackage != null) {
                  module = module.replace(sentryPackage.getName() + ".", "")
              }
              val packetName = sentryPackage?.name
              // A stack trace is attached only when frames were given and the list is not empty;
              // snapshot only marks that trace, so it has no effect without frames.
              if (select != null && !select.isEmpty()) {
                  val sentryStackTrace = y(select)
                  if (snapshot) {
                      sentryStackTrace.f =java.lang.Boolean.TRUE
                  }
                  sentryException.h = (sentryStackTrace)
              }
              sentryException.g = (threadId)
              sentryException.d = (module)
              sentryException.i = (protocolData)
              sentryException.f = (packetName)
              sentryException.e = (localizedExceptionMessage)
              return sentryException
          }
      }

      // closeAll is ignored; the menu is always passed on to the target's J.
      override fun a(menu: m.j_2?, closeAll: Boolean) {
        val delegate = (target as A_2)
        delegate.J(menu)
      }
      override fun y(menu: m.j_2?, item: MenuItem?): Boolean {
        return false
      }
      // Forwards feature id 108 and the menu to the window callback when one exists, and reports
      // true even when there is none.
      override fun i(menu: m.j_2?): Boolean {
        val delegate = (target as A_2)
        val callback: Window.Callback? = delegate.o.getCallback()
        callback?.onMenuOpened(108, menu)
        return true
      }


      override fun r(menu: m.j_2?) {
        val owner = (target as I_2)
        val overflowShowing = owner.a.a.isOverflowMenuShowing()
        val callback = owner.b
        // If the overflow menu is already showing, the panel is closed; otherwise onMenuOpened is
        // sent only when onPreparePanel accepts the menu.
        if (overflowShowing) {
          callback.onPanelClosed(108, menu)
        } else {
          if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
          }
        }
      }

      override fun s(scope: r0_2, offset: Float, velocity: Float, callback: Z.f_2, continuation: Z.j_2): Any? {
          // Builds an initial state from a start value of 0 and the given velocity, then
          // delegates; a suspension marker is passed through unchanged, and any other result is
          // cast to Z.a_2.
          val result = Z.p_2.a(scope, offset, W.e_2.b(0.0f, velocity, 28), target as w_2, callback, continuation)
          return if (result !== COROUTINE_SUSPENDED) result as Z.a_2 else result
      }

      override fun p(view: View?, insets: G0_2?): G0_2? {
          val layout = (target as CollapsingToolbarLayout)
          // Insets are kept only when the layout fits system windows, otherwise null is stored.
          val newInsets = if (layout.getFitsSystemWindows()) insets else null
          // requestLayout runs only when the stored insets actually change, so repeated equal
          // insets trigger no new layout pass.
          if (!Objects.equals(layout.D_3, newInsets)) {
              layout.D_3 = newInsets
              layout.requestLayout()
          }
          // insets must be non-null here even when the layout ignores them, because the returned
          // value is read from them.
          return insets!!.a.c()
      }
      override fun onPlaceSelected(place: Place) {
          val address = place.address
          val fragment = (target as MapFragment)
          val latLng = place.latLng
          // Address and coordinates are handled on their own, so a place with an address but no
          // LatLng updates the text without moving the map.
          if (address != null) {
              fragment.selectedAddress = address
          }
          if (latLng != null) {
              MapFragment.moveToLocation(fragment, latLng)
          }
      }
      override fun onError(p0: Status) {
      }

      override fun zza(): Any {
          // A null from the wrapped provider is turned into a NullPointerException rather than
          // returned.
          return (target as e7.c_2).zza() as d7.e_2?
              ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }

      fun getLocalizedValue(resources: Resources, packageName: String, key: String): String? {
        var localizedMessage: String? = null
        // A value set directly under key wins; only when it is missing or empty are the "_loc_key"
        // and "_loc_args" entries consulted, and those go through the same prefix fallback.
        val direct = getNotificationValue(key)
        if (!TextUtils.isEmpty(direct)) {
          return direct
        }
        val keyLoc = getNotificationValue("${key}_loc_key")
        if (!TextUtils.isEmpty(keyLoc)) {
          val id = resources.getIdentifier(keyLoc, "string", packageName)

          // getIdentifier returns 0 when no string resource has that name; the result is then null
          // after logging.
          if (id == 0) {
              io.sentry.android.core.s_2.s(
                  "NotificationParams",
                  "${stripGcmPrefix("${key}_loc_key")} resource not found: $key Default value will be used."
              )
          } else {
            val argsArray = getJsonArrayValue("${key}_loc_args")
            val args: Array<String>? =
              if (argsArray == null) {
                  null
              } else {
                  // optString turns each JSON element into text, so a numeric argument 3 is passed
                  // to the format as "3".
                  Array(argsArray.length()) { i ->
                      argsArray.optString(i)
                  }
              }

            localizedMessage = if (args == null) {
              resources.getString(id)
            } else {
              try {
                // A format string that needs more arguments than were sent throws, and the result
                // falls back to null.
                resources.getString(id, *args)
              } catch (e: MissingFormatArgumentException) {
                io.sentry.android.core.s_2.u(
                  "NotificationParams",
                  "Missing format argument for ${stripGcmPrefix(key)}: ${args.contentToString()} Default value will be used.",
                  e
                )
                null
              }
            }
          }

        }
        return localizedMessage
      }

      override fun u(hub: F_2, options: SentryAndroidOptions): Zd.n_2? {
          // The hub is required before anything else is checked.
          E.j_2.x(hub, "Hub is required")

          val outboxPath = (target as io.sentry.android.core.l_2).a()
          // Without an outbox path that passes I0_2.t, an error is logged and null is returned, so
          // no sender is built.
          if (outboxPath == null || !I0_2.t(outboxPath, options.getLogger())) {
              options.getLogger().o(b1_2.ERROR, "No cache dir path is defined in options.")
              return null
          }

          // The sender takes its flush timeout and queue size from the options, and the returned
          // object uses the same path both as a string and as a File.
          val currentEnvelopeSender = io.sentry.p_2(
              hub,
              options.getSerializer(),
              options.getLogger(),
              options.getFlushTimeoutMillis(),
              options.maxQueueSize
          )

          return Zd.n_2(
              options.getLogger(),
              outboxPath,
              currentEnvelopeSender,
              File(outboxPath)
          )
      }

      // Returns the command code for the key event, 0 if it has none.
      override fun n(event: KeyEvent): Int {

          val k = T0.b_2(event)
          val js = (target as (T0.b_2) -> Boolean)
          // Branch order matters: when js accepts the event and Shift is held, only h0_2.g maps to
          // 47 and every other key gives 0 without reaching the later branches; for example h0_2.q
          // gives 17 when js accepts it with no Shift, and 18 with Shift alone.
          return if (js.invoke(k) && event.isShiftPressed) {
              val nameKey = com.bumptech.glide.d_2.e(event.keyCode)
              if (T0.a_2.a(nameKey, h0_2.g)) {
                  47
              } else {
                  0
              }
          } else if (js.invoke(T0.b_2(event))) {
              val key = com.bumptech.glide.d_2.e(event.keyCode)
              val k2 = 18
              when {
                  T0.a_2.a(key, h0_2.b) || T0.a_2.a(key, h0_2.q) -> 17
                  T0.a_2.a(key, h0_2.d) -> k2
                  T0.a_2.a(key, h0_2.f) -> 19
                  T0.a_2.a(key, h0_2.a) -> 26
                  T0.a_2.a(key, h0_2.e) -> 47
                  T0.a_2.a(key, h0_2.g) -> 46
                  else -> 0
              }
          } else if (!event.isCtrlPressed) {
              if (event.isShiftPressed) {
                  val key = com.bumptech.glide.d_2.e(event.keyCode)
                  when {
                      T0.a_2.a(key, h0_2.i) -> 27
                      T0.a_2.a(key, h0_2.j) -> 28
                      T0.a_2.a(key, h0_2.k) -> 29
                      T0.a_2.a(key, h0_2.l) -> 30
                      T0.a_2.a(key, h0_2.m) -> 31
                      T0.a_2.a(key, h0_2.n) -> 32
                      T0.a_2.a(key, h0_2.o) -> 39
                      T0.a_2.a(key, h0_2.p) -> 40
                      T0.a_2.a(key, h0_2.q) -> 18
                      else -> 0
                  }
              } else {
                  val key = com.bumptech.glide.d_2.e(event.keyCode)
                  when {
                      T0.a_2.a(key, h0_2.i) -> 1
                      T0.a_2.a(key, h0_2.j) -> 2
                      T0.a_2.a(key, h0_2.k) -> 11
                      T0.a_2.a(key, h0_2.l) -> 12
                      T0.a_2.a(key, h0_2.m) -> 13
                      T0.a_2.a(key, h0_2.n) -> 14
                      T0.a_2.a(key, h0_2.o) -> 7
                      T0.a_2.a(key, h0_2.p) -> 8
                      T0.a_2.a(key, h0_2.r) -> 44
                      T0.a_2.a(key, h0_2.s) -> 20
                      T0.a_2.a(key, h0_2.t) -> 21
                      T0.a_2.a(key, h0_2.u) -> 18
                      T0.a_2.a(key, h0_2.v) -> 19
                      T0.a_2.a(key, h0_2.w) -> 17
                      T0.a_2.a(key, h0_2.x) -> 45
                      else -> 0
                  }
              }
          } else {
              0
          }
      }


      override fun d(): Int {
          return (target as E_2).g
      }

      override fun e(): Int {
          return (target as E_2).f
      }

      override fun o(index: Int, offset: Int) {
          val state = (target as E_2)
          // The pixel offset becomes a fraction of state.l(); for example an offset of 50 with l()
          // returning 200 stores 0.25.
          val f: Float = (offset.toFloat() / state.l())
          val position: O.d_2 = state.e
          val indexState = position.c as f0_2
          indexState.h(index)
          val tracker = (position.f) as app.ui.lambdas.E_2
          tracker.a(index)
          // Math.abs also matches -0.0, so a negative zero is stored as plain 0.0.
          val f2 = if (Math.abs(f) == 0.0f) 0.0f else f
          val offsetState = (position.d) as e0_2
          offsetState.h(f2)
          // The index and fraction are written before e is cleared and before k() is called on the
          // current value of x; that call is skipped when the value is null.
          position.e = (null)
          val androidXBaseline = state.x
          val measureResult = androidXBaseline.getValue() as V_2?
          if (measureResult != null) {
              (measureResult as androidx.compose.ui.node.a_2).k()
          }
      }

      fun copyWithoutGoogleKeys(): Bundle {
          // The copy is edited while the original's key set is iterated, so removing keys never
          // changes the set being looped over.
          val newBundle = Bundle(target as Bundle)
          for (key in (target as Bundle).keySet()) {
              // Only keys that start with "google.c.a." and the key "from" are kept; for example
              // {"from", "google.c.a.e", "title"} becomes {"from", "google.c.a.e"}.
              if (!key.startsWith("google.c.a.") && key != "from") {
                  newBundle.remove(key)
              }
          }
          return newBundle
      }

      @Throws(IOException::class)
      fun writeValue(writer: w0_2, logger: G_2, value: Any?) {
          // Checks run in order, so Collection is tested before the array check and Map, and
          // self-serializing i0_2 values write themselves.
          if (value == null) {
              ((writer as Z0_2).e as io.sentry.vendor.gson.stream.b_2).g()
          } else if (value is Char) {
              (writer as Z0_2).N(value.toString())
          } else if (value is String) {
              (writer as Z0_2).N(value)
          } else if (value is Boolean) {
              (writer as Z0_2).O(value)
          } else if (value is Number) {
              (writer as Z0_2).M(value)
          } else if (value is Date) {
              // A Date or TimeZone that fails to convert is logged and written as a null value
              // instead of aborting the whole document.
              try {
                  (writer as Z0_2).N(T0.c_2.K(value))
              } catch (exception: Exception) {
                  logger.j(b1_2.ERROR, "Error when serializing Date", exception)
                  ((writer as Z0_2).e as io.sentry.vendor.gson.stream.b_2).g()
              }
          } else if (value is TimeZone) {
              try {
                  (writer as Z0_2).N(value.id)
              } catch (exception: Exception) {
                  logger.j(b1_2.ERROR, "Error when serializing TimeZone", exception)
                  ((writer as Z0_2).e as io.sentry.vendor.gson.stream.b_2).g()
              }
          } else if (value is i0_2) {
              value.serialize(writer, logger)
          } else if (value is Collection<*>) {
              writeCollection(writer, logger, value)
          } else if (value.javaClass.isArray) {
              // Object arrays are wrapped as a list and written the same way as collections.
              writeCollection(writer, logger, listOf(*(value as Array<*>)))
          } else if (value is Map<*, *>) {
              writeMap(writer, logger, value)
          } else if (value is Locale) {
              (writer as Z0_2).N(value.toString())
          } else if (value is AtomicIntegerArray) {
              // The atomic array is copied element by element into a list, then written as a plain
              // collection.
              val list = ArrayList<Int>(value.length())
              for (i in 0 until value.length()) {
                  list.add(value[i])
              }
              writeCollection(writer, logger, list)
          } else if (value is AtomicBoolean) {
              (writer as Z0_2).O(value.get())
          } else if (value is URI) {
              (writer as Z0_2).N(value.toString())
          } else if (value is InetAddress) {
              (writer as Z0_2).N(value.toString());
          } else if (value is UUID) {
              (writer as Z0_2).N(value.toString())
          } else if (value is Currency) {
              (writer as Z0_2).N(value.toString())
          } else if (value is Calendar) {
              // A Calendar is first turned into a map by io.sentry.util.b_2.a and then written as
              // an object.
              writeMap(writer, logger, io.sentry.util.b_2.a(value))
          } else if (value.javaClass.isEnum) {
              (writer as Z0_2).N(value.toString())
          } else {
              // Other types are converted by the target's q and the result is written again
              // through writeValue; if that throws, the text "[OBJECT]" is written instead.
              try {
                  val json = (target as Ee.b_2).q(logger, value)
                  writeValue(writer, logger, json)
              } catch (e: Exception) {
                  logger.j(
                      b1_2.ERROR,
                      "Failed serializing unknown object.",
                      e
                  )
                  (writer as Z0_2).N("[OBJECT]")
              }
          }
      }

      @Throws(IOException::class)
      fun writeCollection(writer: w0_2, logger: G_2, collection: Collection<*>) {
          val jsonWriter = writer as Z0_2
          val stream = jsonWriter.e as io.sentry.vendor.gson.stream.b_2
          // The array is opened by hand on the stream: n() and a() run first, then the scope is
          // pushed and the byte 91 written, and b(1, 2, ']') closes it after the items.
          stream.n()
          stream.a()
          // Grow the scope stack when it is full, then open an array scope.
          if (stream.f == stream.e.size) {
              // When the scope stack is full it doubles, for example from 32 entries to 64, before
              // scope 1 is pushed.
              stream.e = Arrays.copyOf(stream.e, stream.f * 2)
          }
          stream.e[stream.f++] = 1
          stream.d.write(91)
          for (item in collection) {
              writeValue(writer, logger, item)
          }
          (jsonWriter.e as io.sentry.vendor.gson.stream.b_2).b(1, 2, ']')
      }

      @Throws(IOException::class)
      fun writeMap(writer: w0_2, logger: G_2, map: Map<*, *>) {
          (writer as Z0_2).l()
          // Only String keys are written; an entry with any other key is dropped together with its
          // value, so {"a": 1, 2: "b"} writes only "a".
          for (key in map.keys) {
              if (key is String) {
                  writer.A(key)
                  writeValue(writer, logger, map[key])
              }
          }
          // The object opened by l() is closed by q() after all entries are written.
          writer.q()
      }

      override fun b() {
          // Needs the AtomicLong target that the kind 27 constructor sets; each call adds one.
          val counter = (target as AtomicLong)
          counter.getAndAdd(1L)
      }

      fun hideView(view: View) {
          // Only a view attached to a parent is set to GONE, but the callback always receives 0.
          if(view.parent!=null){
              view.visibility = View.GONE
          }
          val callback = (target as h_2)
          callback.a(0)
      }
      override fun l() {

      }
      override fun getItemCount(): Int {
          return (target as E_2).j()
      }

      override fun j(): Int {
          // Returns field a of the element that hf.n_2.O selects from the target's visible item
          // list.
          val linearListToRelList = hf.n_2.O((target as E_2).i().a)
          return (linearListToRelList as f0.h_2 as f0.g_2).a
      }

      override fun k(index: Int): Int {
          val visibleItemsInfo = (target as E_2).i().a
          val count = visibleItemsInfo.size

          var item: f0.h_2? = null
          // Linear search for the visible item whose a equals index; an index that is not visible
          // yields 0.
          for (i2 in 0 until count) {
              val next = visibleItemsInfo[i2] as f0.h_2
              if ((next as f0.g_2).a == index) {
                  item = next
                  break
              }
          }

          val itemInfo = item
          return (itemInfo as f0.g_2?)?.m ?: 0
      }

      override fun g(): Int {
          val state = (target as E_2)
          // The step size is the sum of k() and m() on the state, and m(index, offset) multiplies
          // it.
          return state.k() + state.m()
      }

      override fun m(index: Int, offset: Int): Float {
          // The distance in steps from the current index g() is scaled by the step size; for
          // example index 5, current 2, step 100 and offset 10 give 310.
          val firstVisibleItemIndex = (index - ((target as E_2).e.c as f0_2).g()).toFloat()
          return firstVisibleItemIndex * g() + offset
      }

      override fun h(continuation: Continuation<*>): Any? {
          // Returns the target directly without suspending.
          return (target as p5.E_2)
      }

      fun readPackedLong(): Long {
          val p = (target as Parcel)
          val flag = p.readByte().toInt()
          // Flags 1 and 2 pick two fixed constants, and any other flag gives 0.
          val accuracy = when (flag) {
              1 -> 4294967296L
              2 -> 8589934592L
              else -> 0L
          }
          // The float is read only when p_2.a(accuracy, 0L) is false, so with any other flag the
          // parcel advances by just the one byte.
          return if (p_2.a(
                  accuracy,
                  0L
              )
          ) o_2.c
          else d7.b_2.x(
              p.readFloat(),
              accuracy
          )
      }
      override fun q() {
          val k = (target as N0_2)
          // The current value of F is passed to the check together with the message before G is
          // set and m(false) and N0_2.i run, in that order.
          com.bumptech.glide.c_2.x("Channel must have been shut down", k.F.get());

          k.G = true
          k.m(false);
          N0_2.i(k);
      }

      override fun R(value:Boolean) {
          val k = (target as N0_2)
          // Forwards the target's D and the given value to W.Y.
          k.W.Y(k.D, value)
      }

      override fun f(status: q0_2?) {
          // status is ignored; only the same check on F runs.
          com.bumptech.glide.c_2.x("Channel must have been shut down", (target as N0_2).F.get());

      }

}
