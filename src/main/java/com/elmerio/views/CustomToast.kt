/*
 * Top-of-screen toast built as a DialogFragment. Its arguments give the message and a ToastType,
 * which picks the icon and the progress bar color: SUCCESS and ERROR have their own, and any other
 * type gets the info ones. Once the view exists, a countdown timer and a main-thread handler both
 * run for five seconds, and the handler's callback dismisses the toast; touching it or its close
 * button also dismisses it. onResume makes the window a full-width, undimmed, non-focusable strip
 * at the top, and onDestroyView stops the timer and the pending handler work.
 */
package com.elmerio.views

import bindings.CustomToastBinding

import app.filters.setMargins

import components.LayoutSize
import components.ToastCountDownTimer
import components.ToastType

import androidx.core.content.ContextCompat as ColorResolver

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.elmerio.R

import io.sentry.Sentry

class CustomToast : DialogFragment() {

    private lateinit var viewBinding: CustomToastBinding
    private var handler : Handler? = null
    private var countDownTimer: CountDownTimer? = null

    private var message: String = ""
    private var type: ToastType = ToastType.SUCCESS
    private val durationMillis: Long = 5000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString("message", "")
            // Typed getParcelable is used from API 33. A missing type falls back to INFO, while
            // missing arguments leave SUCCESS.
            type = (if (Build.VERSION.SDK_INT >= 33) it.getParcelable("type", ToastType::class.java)
            else it.getParcelable<ToastType>("type")) ?: ToastType.INFO
        }
        dialog?.window?.attributes?.windowAnimations = R.style.CustomToastDialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Sentry.addBreadcrumb("CustomToast onCreateView")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding = CustomToastBinding.inflate(inflater, container, false)
        // The top margin is the theme's actionBarSize in pixels, or 0 when it can't be resolved.
        viewBinding.root.setMargins(
            top = context?.theme?.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize)
            )?.getDimension(0,0f)?.toInt() ?: 0
        )
        return viewBinding.root
    }

    override fun onDestroyView() {
        Sentry.addBreadcrumb("CustomToast onDestroyView")
        handler?.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Sentry.addBreadcrumb("CustomToast onResume")
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.TOP
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // FLAG_NOT_FOCUSABLE sends key focus, and touches outside the toast, to the window behind
        // it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.setOnTouchListener(LayoutSize(viewBinding.root)
        { dismissSafely()
        })

        // Set icon and progress color based on the type
        val colorRes = when (type) {
            ToastType.SUCCESS -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_toast_success)
                R.color.success
            }

            ToastType.ERROR -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_toast_error)
                R.color.error
            }

            else -> {
                viewBinding.ivIcon.setImageResource(R.drawable.ic_toast_info)
                R.color.info
            }
        }

        viewBinding.tvMessage.text = message
        viewBinding.btnClose.setOnClickListener {
            dismissSafely()
        }
        context?.let {
            viewBinding.progressBar.progressTintList = ColorStateList.valueOf(ColorResolver.getColor(it, colorRes))
        }

        // Both timers run for durationMillis (5000 ms). The handler's post is the one that
        // dismisses, and onDestroyView stops both.
        countDownTimer = ToastCountDownTimer(this, durationMillis).start()

        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            dismissSafely()
        }, durationMillis)

        Sentry.addBreadcrumb("CustomToast onViewCreated")
    }

    /**
     * Shows the DialogFragment.
     * If an existing instance is found with the tag "MessagesDialog", it removes and replaces it with the new instance.
     *
     * @param manager The FragmentManager used to show the DialogFragment.
     * @param tag     The tag to be used for the DialogFragment.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Check if an existing instance with the tag "MessagesDialog" is found
        val existingDialog = manager.findFragmentByTag("MessagesDialog")

        // If an existing instance is found, remove it
        if (existingDialog is CustomToast) {
            // The lookup uses the fixed "MessagesDialog" tag whatever tag is passed.
            // commitAllowingStateLoss lets the removal run even after the manager has saved state.
            manager.beginTransaction().run {
                remove(existingDialog)
                commitAllowingStateLoss()
            }
        }

        // Show the new instance
        super.show(manager, tag)
    }

    /**
     * Dismisses at once when the fragment is added and child state isn't saved. Otherwise it
     * retries every 100 ms with counter 1, 2 and 3, then gives up. For example, a call after the
     * toast is gone schedules three retries that all fail the isAdded check and then stop.
     */
    fun dismissSafely(counter: Int = 0) {
        if (isAdded && !childFragmentManager.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            if (counter < 3) {
                Sentry.addBreadcrumb("CustomToast dismissSafely")
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissSafely(counter + 1)
                }, 100)
            }
        }
    }

}
