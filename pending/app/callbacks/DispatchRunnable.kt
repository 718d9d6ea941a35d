/*
 * Runs one of several actions, chosen by an integer kind, against an untyped target that each
 * branch casts to the type it expects. A wrong pairing of target and kind fails with a
 * ClassCastException only when run() executes. Most branches make a single call on the target. A
 * few hold their own logic: a locked handoff of a pending task, a one-shot subscription delivery,
 * a countdown, texture release, and an activity recreation through ActivityRecreator reflection
 * below API 28. Kinds 0 to 28 have their own branches, and every other value, negative ones
 * included, falls into the BrightnessSlideBar branch.
 */
package app.callbacks

import android.app.Activity
import android.os.Build
import app.actions.Modes
import app.imaging.Callback
import app.imaging.Session
import app.listeners.Controller
import app.listeners.Presenter
import app.tasks.PairedRunnable
import scanning.Scanner
import playback.Config
import playback.Timer
import observers.Observer
import observers.Subscription
import media.Cache
import media.Closeable
import media.Emitter
import media.Player
import recreation.ActivityRecreator
import recreation.LifecycleCallbacks
import sync.Countdown
import tracing.Tracer
import video.TextureHolder
import cart.CartHeaderBinding
import preferences.Preferences
import flags.Flag
import sheets.SideSheetTask
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.paymentSheetFragment.closePaymentSheet
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.CustomToast
import com.elmerio.views.FiltersView
import com.elmerio.views.ElmerioWebView
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import android.content.SharedPreferences
import collections.ListUtils
import holders.Holder
import jobs.Job
import bottomsheet.BottomSheet

/**
 * Nothing is checked when the runnable is built. Each call to run() casts the target and repeats
 * its action, so posting the same instance twice acts twice unless the branch guards itself, as
 * the Subscription and TextureHolder branches do.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> { // SerialExecutor — clear the running task and execute the pending one
        val serial = target as SerialExecutor
        // Clearing running and taking pendingTask happen together under serial.lock. pendingTask
        // is nulled before execute, so the same task is handed over only once, and execute itself
        // is called while the lock is still held.
        synchronized(serial.lock) {
          serial.running = null
          val next = serial.pendingTask
          if (next != null) {
            serial.pendingTask = null
            serial.execute(next)
          }
        }
      }
      1 -> { // Refresher — trigger a refresh
        (target as Refresher).refresh()
      }
      2 -> { // Presenter — update with false
        val p = target as Presenter
        p.update(false)
      }
      3 -> { // Controller — show the error
        val c = target as Controller
        c.showError()
      }
      4 -> { // Scanner — stop scanning
        (target as Scanner).stop()
      }
      5 -> { // CarouselLayoutManager
        (target as CarouselLayoutManager).v0()
      }
      6 -> { // ElmerioWebView — reload the page
        (target as ElmerioWebView).reload()
      }
      7 -> { // PaymentSheetFragment — reset mode then dismiss
        closePaymentSheet(target as PaymentSheetFragment)
      }
      8 -> { // BottomSheet — collapse when in state 2
        val b = target as BottomSheet
        // Any other renderer state leaves the sheet untouched.
        if (b.renderer.state == 2) b.renderer.setExpanded(false)
      }
      9 -> { // Holder — refresh when in state 4
        val h = target as Holder
        if (h.renderer.state == 4) h.renderer.refresh()
      }
      10 -> { // Job — cancel the job
        (target as Job).cancel(true)
      }
      11 -> { // Session — send event 1028, then flush the dispatcher
        val s = target as Session
        // The same request object goes to both execute and its Callback, and flush runs only after
        // execute returns.
        val request = s.buildRequest()
        s.execute(request, 1028, Callback(request))
        s.dispatcher.flush()
      }
      12 -> { // Timer — mark the config expired after five minutes
        val t = target as Timer
        // The threshold is 5 × 60 × 1000 = 300000 ms, computed in Long arithmetic because of 5L.
        // At 299999 ms nothing changes; at 300000 or more the config is marked and the counter
        // restarts at 0.
        if (t.elapsedMillis >= 5L * 60 * 1000) {
          (t.configHolder.value as Config).expired = true
          t.elapsedMillis = 0L
        }
      }
      13 -> { // Subscription — deliver the value once, then detach
        val s = target as Subscription<Any?>
        // The cancelled flag makes later runs no-ops. A null listener still leads to the
        // subscription being removed and cancelled.
        if (!s.cancelled) {
          s.listener?.onChanged(s.value)
          s.owner.subscriptions.remove(s)
          s.cancelled = true
        }
      }
      14 -> { // Observer — notify with null
        (target as Observer<Any?>).onChanged(null)
      }
      15 -> { // Closeable — close it
        (target as Closeable).close()
      }
      16 -> { // Emitter — mark completed and drain
        val e = target as Emitter<Any?>
        // completed is set before drain, so drain already sees it as true.
        e.completed = true
        e.drain()
      }
      17 -> { // Player — release it
        (target as Player).release()
      }
      18 -> { // CartHeaderBinding — release every entry of the registry
        val handler = (target as CartHeaderBinding).registry
        // A null registry does nothing. Each entry is traced, released and then flagged released.
        handler?.values?.forEach { entry ->
          Tracer.trace()
          entry.releaseFret()
          entry.released = true
        }
      }
      19 -> { // Activity — recreate, through reflection below API 28
        val activity = target as Activity
        // A finishing activity is left alone. From API 28 on, the platform recreate is used
        // directly.
        if (activity.isFinishing) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          activity.recreate()
          return
        }
        val isOreoWithDirectFix =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        // Falls back to plain recreate when the reflection handles are missing: on API 26–27
        // without relaunchMethod, or on any level when both tokenField and instanceField are null.
        if ((isOreoWithDirectFix && ActivityRecreator.relaunchMethod == null) ||
            (ActivityRecreator.tokenField == null && ActivityRecreator.instanceField == null)) {
          activity.recreate()
          return
        }
        try {
          // A missing token or instance entry for this activity also falls back to plain recreate.
          val currentToken = ActivityRecreator.tokenMap[activity] ?: run {
            activity.recreate()
            return
          }
          val currentInstance = ActivityRecreator.instanceMap[activity] ?: run {
            activity.recreate()
            return
          }
          val application = activity.application
          val callbacks = LifecycleCallbacks(activity)
          // The callbacks are registered before the kind 6 PairedRunnable is posted. The finally
          // block posts a kind 7 PairedRunnable with the application and callbacks whether the
          // relaunch succeeds or throws.
          application.registerActivityLifecycleCallbacks(callbacks)
          val mainThreadHandler = ActivityRecreator.handler
          try {
            mainThreadHandler.post(
                PairedRunnable(6, callbacks, currentToken))
            // Only API 26 and 27 relaunch through reflection. Lower levels call recreate while the
            // callbacks are still registered.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
              ActivityRecreator.relaunchMethod.invoke(
                  currentInstance, currentToken, null, null, 0, false, null, null, false, false)
            } else {
              activity.recreate()
            }
          } finally {
            mainThreadHandler.post(PairedRunnable(7, application, callbacks))
          }
        } catch (t: Throwable) {
          activity.recreate()
        }
      }
      20 -> { // Countdown — decrement by one and complete at zero
        val c = target as Countdown
        synchronized(c.lock) {
          // Ticks after cancellation are ignored.
          if (c.cancelled) return@synchronized
          // The count is decremented first. From 3, one run leaves 2 and nothing else happens.
          // From 1 it reaches 0 and completes. From 0 it becomes -1, and an IllegalStateException
          // is stored in error rather than thrown.
          if (--c.count <= 0) {
            if (c.count < 0) {
              val ex = IllegalStateException()
              c.error = ex
            } else {
              c.complete()
            }
          }
        }
      }
      21 -> { // CustomToast — dismiss
        (target as CustomToast).dismissSafely(0)
      }
      22 -> { // FiltersView — move the list to the start
        (target as FiltersView).binding.filtersList
          .k0(0)
      }
      23 -> { // Cache — drop every cached entry
        (target as Cache<Any?, Any?>).clear()
      }
      24 -> { // TextureHolder — detach the surface and release it
        val h = target as TextureHolder
        val surface = h.surface
        // Players drop their surface only when a surface exists. Both fields are nulled
        // afterwards, so a second run releases nothing.
        if (surface != null) {
          h.surfaces.forEach { it.player.setSurface(null) }
        }
        h.surfaceTexture?.release()
        surface?.release()
        h.surfaceTexture = null
        h.surface = null
      }
      25 -> { // ColorPickerView — reapply the current color
        (target as ColorPickerView).let {
          it.a(it.getColor())
          it.c(it.f)
        }
      }
      26 -> { // Flag — clear the value while locked
        val f = target as Flag
        // Only a value that is true while locked becomes false. Every other combination writes the
        // value back unchanged.
        f.value = if (f.value && f.locked) false else f.value
      }
      27 -> { // SideSheetTask — clear the scheduled flag, then keep settling
        // or apply the target state
        val task = target as SideSheetTask<*>
        // scheduled is cleared whichever branch follows.
        task.scheduled = false
        val behavior = task.sheet as SideSheetBehavior<*>
        val draggable = behavior.i
        // While dragging, the task settles toward targetState. Otherwise targetState is applied
        // only when behavior.h equals 2.
        if (draggable != null && draggable.isDragging()) {
          task.settle(task.targetState)
        } else if (behavior.h == 2) {
          behavior.f(task.targetState)
        }
      }
      28 -> { // RalbeZaFragment — pop the home tab's navigation stack
        val fragment = target as RalbeZaFragment
        // A null binding, or one without bottomNavigation, does nothing.
        fragment.binding?.takeIf { it.bottomNavigation != null }?.let {
          // falls back to 0 when there are no tabs
          val pos = fragment.appData.tabBar?.tabs?.let { tabs -> ListUtils.asList(tabs) }
              ?.indexOfFirst {
                it.type == ScreenType.Home
              } ?: 0
          // The Home tab's index forms the fragment tag, so index 2 gives "bottomNavigation#2". A
          // fragment found under that tag that is not a NavHostFragment makes the cast throw.
          val navHost = fragment.childFragmentManager
              .E("bottomNavigation#${pos.toLong()}")
              ?.let { it as NavHostFragment }
          // Nothing happens when no fragment carries that tag.
          navHost?.let { navController ->
            val navigator = navController.k()
            if (navigator.j().k == R.id.housingFragment) {
              navigator.s(navigator.j().o,
                  false)
            }
          }
        }
      }
      else -> { // BrightnessSlideBar — restore the saved selector position
        (target as BrightnessSlideBar).let {
          // This is the slider width minus it.m.width; for example, 300 − 20 = 280. It serves as
          // the default for the stored value and as the fallback x.
          val w =
              it.width - it.m.width
          if (it.getPreferenceName() != null) {
            // The Preferences singleton is created on first use from this slider's context.
            if (Preferences.instance == null) {
              Preferences.instance = Preferences(it.context)
            }
            val preferences = Preferences.instance
            // For a preference name of "bright", the key is "bright_SLIDER_BRIGHTNESS", and a
            // missing key yields w. With a selector size of 40 and a saved value of 280, g
            // receives 20 + 280 = 300.
            val saved = (preferences.sharedPreferences as SharedPreferences)
                .getInt(it.getPreferenceName() + "_SLIDER_BRIGHTNESS", w)
            it.g(it.getSelectorSize() / 2 + saved)
          } else {
            // Without a preference name, no storage is read.
            it.m.x = w.toFloat()
          }
        }
      }
    }
  }
}
