/*
 * Ticks every 50 ms and sets the toast's progress bar to the share of time left, looking the bar
 * up again on each tick.
 */
package components

import android.os.CountDownTimer
import android.widget.ProgressBar
import com.elmerio.R
import com.elmerio.views.CustomToast

/**
 * Counts the progress bar of [toast] down from full to empty over [durationMillis], so it shows
 * how long the toast stays. Ticks after the toast's view is gone change nothing.
 */
class ToastCountDownTimer(
    private val toast: CustomToast,
    private val durationMillis: Long
) : CountDownTimer(durationMillis, 50) {

    override fun onTick(millisUntilFinished: Long) {
        val progressBar = toast.view?.findViewById<ProgressBar>(R.id.progressBar) ?: return
        // Multiplying before dividing keeps integer precision: 1500 ms left of 3000 with a max of
        // 100 gives 50.
        progressBar.progress = (millisUntilFinished * progressBar.max / durationMillis).toInt()
    }

    override fun onFinish() {
        toast.view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = 0
    }
}
