/*
 * Ticks once per second and writes the remaining days, hours, minutes and seconds, each above its
 * translated unit word, into the holder's four text views. The shown time is the remaining
 * milliseconds minus startTime. Leading units that reach zero are hidden with their separators.
 * onFinish does nothing.
 */
package app.home

import android.os.CountDownTimer
import android.view.View
import app.filters.FontHelper
import app.language.LanguageWordsHelper.getWord
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DealCountdownTimer(
    millisInFuture: Long,
    val startTime: Long,
    val viewHolder: CountdownViewHolder
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Example: 90,061,000 ms left with startTime 0 gives 1 day, 1 hour, 1 minute and 1 second.
        val millis = millisUntilFinished - startTime

        Calendar.getInstance().timeInMillis = millis

        val days = TimeUnit.MILLISECONDS.toDays(millis)
        // Each unit is its total count minus the next larger unit's total, so hours stay in 0..23
        // and minutes and seconds in 0..59.
        val hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(millis)
        )
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(millis)
        )
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millis)
        )

        with(viewHolder.binding) {

            // Update tvSecond
            tvSecond.text = String.format(
                Locale.ENGLISH,
                "$seconds\n${getWord(viewHolder.languageWords, "second")}"
            )
            // The cast throws ClassCastException if getWord returns a value that is not a String.
            FontHelper.applyFont(
                tvSecond,
                getWord(viewHolder.languageWords, "second") as String,
                0.8f
            )

            // Update tvMinutes
            tvMinutes.text =
                String.format(
                    Locale.ENGLISH,
                    "$minutes\n${getWord(viewHolder.languageWords, "minute")}"
                )
            FontHelper.applyFont(
                tvMinutes,
                getWord(viewHolder.languageWords, "minute") as String,
                0.8f
            )

            // Update tvHours
            tvHours.text =
                String.format(
                    Locale.ENGLISH,
                    "$hours\n${getWord(viewHolder.languageWords, "hour")}"
                )
            FontHelper.applyFont(
                tvHours,
                getWord(viewHolder.languageWords, "hour") as String,
                0.8f
            )

            // Update tvDays
            tvDays.text =
                String.format(
                    Locale.ENGLISH,
                    "$days\n${getWord(viewHolder.languageWords, "day")}"
                )
            FontHelper.applyFont(
                tvDays,
                getWord(viewHolder.languageWords, "day") as String,
                0.8f
            )

            // Hiding cascades, so a smaller unit is hidden only when every larger one is zero.
            // Nothing here makes hidden views visible again.
            if (days == 0L) {
                tvDays.visibility = View.GONE
                tvDotesDays.visibility = View.GONE
                if (hours == 0L) {
                    tvHours.visibility = View.GONE
                    tvDotesHours.visibility = View.GONE
                    if (minutes == 0L) {
                        tvMinutes.visibility = View.GONE
                        tvDotesMinutes.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onFinish() {

    }
}
