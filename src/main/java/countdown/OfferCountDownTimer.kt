/*
 * Drives an offer header's countdown once a second, splitting the remaining milliseconds into days
 * and zero-padded hours, minutes and seconds, and hides the counter when no time is left.
 */
package countdown

import android.os.CountDownTimer
import android.view.View
import com.elmerio.views.offerComponents.OfferHeader
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The countdown of an offer's header (OfferHeader, in the offer's last two days): each second it
 * shows the days, hours, minutes and seconds from [startTime] to [millisInFuture] (both epoch
 * milliseconds, so the time left is what remains of [millisInFuture] less [startTime]); once
 * none is left the countdown gives way to the store's "offer finished".
 */
class OfferCountDownTimer(millisInFuture: Long, val startTime: Long, val header: OfferHeader) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // With 90,061,000 ms left it shows 1 day and 01, 01, 01, since each unit is taken modulo
        // the next larger one.
        val millis = millisUntilFinished - startTime
        if (millis <= 0) {
            // Cancelling stops further ticks, and onFinish is then called directly because a
            // cancelled timer does not call it itself.
            cancel()
            onFinish()
            return
        }
        header.tvDays.text = TimeUnit.MILLISECONDS.toDays(millis).toString()
        header.tvHours.text = String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toHours(millis) % 24)
        header.tvMinutes.text = String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toMinutes(millis) % 60)
        header.tvSecond.text = String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toSeconds(millis) % 60)
    }

    override fun onFinish() {
        header.counterContainer.visibility = View.GONE
        header.tvOfferMessage.text = header.languageWords.pages.offer["offer_finished"]
    }
}
