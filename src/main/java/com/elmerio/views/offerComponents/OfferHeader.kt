/*
 * Fills a constraint-layout header with an offer's title, message and end time, where the end is
 * shown either as a formatted date or as a live countdown. The layout is inflated and its child
 * views are looked up once, at construction. Callers then use bindHeader, or bindOffer alone.
 * bindOffer orders the countdown row, picks the end-time display and replaces any running timer.
 * That timer is an OfferCountDownTimer built with this header.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import countdown.OfferCountDownTimer
import app.filters.DateFormatter
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.isLanguageSupported
import app.filters.resolveDimension
import app.filters.setConstraintSides
import app.filters.IconFontType
import app.storage.LanguageWordsLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferHeader(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Looked up once in init; internal rather than private, so other code in the module can reach
     * these views.
     */
    internal var tvOfferTitle: ElmerioTextView
    internal var tvOfferMessage: ElmerioTextView
    internal var specialOfferLabel: OfferCornerLabelView
    internal var layoutOffer: LinearLayoutCompat
    internal var viewTime: ConstraintLayout
    internal var tvExpiryDate: ElmerioTextWithIconView
    internal var tvExpiryDateValue: ElmerioTextView
    internal var counterContainer: ConstraintLayout
    internal var tvSecond: ElmerioTextView
    internal var tvMinutes: ElmerioTextView
    internal var tvHours: ElmerioTextView
    internal var tvDays: ElmerioTextView
    internal var tvDotesDays: ElmerioTextView
    internal var tvDotesHours: ElmerioTextView
    internal var tvDotesMinutes: ElmerioTextView
    /**
     * Kept so the next bindOffer call can cancel the timer it replaces; null until a countdown is
     * first started.
     */
    internal var countDownTimer: CountDownTimer? = null

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order, and init reads this for the expiry label.
     */
    internal val languageWords: LanguageWords = LanguageWordsLoader(context, 1).load()

    init {
        // Must come before the requireViewById calls below, each of which throws if its id is not
        // in the inflated layout.
        inflate(context, R.layout.layout_offer_header, this)
        // Sets the width to fill the parent and the height to wrap the content.
        layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        tvOfferTitle = requireViewById(R.id.tvOfferTitle)
        tvOfferMessage = requireViewById(R.id.tvOfferMessage)
        specialOfferLabel = requireViewById(R.id.specialOfferLabel)
        layoutOffer = requireViewById(R.id.layoutOffer)
        viewTime = requireViewById(R.id.viewTime)
        tvExpiryDate = requireViewById(R.id.tvExpiryDate)
        tvExpiryDateValue = requireViewById(R.id.tvExpiryDateValue)
        counterContainer = requireViewById(R.id.counterContainer)
        tvSecond = requireViewById(R.id.tvSecond)
        tvMinutes = requireViewById(R.id.tvMinutes)
        tvHours = requireViewById(R.id.tvHours)
        tvDays = requireViewById(R.id.tvDays)
        tvDotesDays = requireViewById(R.id.tvDotesDays)
        tvDotesHours = requireViewById(R.id.tvDotesHours)
        tvDotesMinutes = requireViewById(R.id.tvDotesMinutes)

        tvExpiryDate.apply {
            setIconColor(resolveDimension(R.color.defaultColor))
            // The label text is the loaded "expiry_date" word with a colon added.
            setTitle("${languageWords.common.elements["expiry_date"]}:")
            setIconFontType(IconFontType.REMIX_ICONS)
        }
    }

    /** The offer's title and message, then its end ([bindOffer]). */
    fun bindHeader(offer: OfferModel) {
        tvOfferTitle.text = offer.title
        tvOfferMessage.text = offer.description
        bindOffer(offer)
    }

    /**
     * Safe to call repeatedly: each call rebuilds the counter chain and resets visibility from
     * scratch.
     */
    fun bindOffer(offer: OfferModel) {
        // Chains the counter row in one of two orders: seconds first through days last, or days
        // first through seconds last, with dot separators between units.
        if (isLanguageSupported()) {
            counterContainer.setConstraintSides(tvSecond.id, 0, 6, 6, 0)
            counterContainer.setConstraintSides(tvDotesMinutes.id, tvSecond.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvMinutes.id, tvDotesMinutes.id, 6, 7, 6f.dpToPixels)
            counterContainer.setConstraintSides(tvDotesHours.id, tvMinutes.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvHours.id, tvDotesHours.id, 6, 7, 6f.dpToPixels)
            counterContainer.setConstraintSides(tvDotesDays.id, tvHours.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvDays.id, tvDotesDays.id, 6, 7, 6f.dpToPixels)
        } else {
            // Same links as the other branch with the chain reversed, so the days view is anchored
            // first.
            counterContainer.setConstraintSides(tvDays.id, 0, 6, 6, 0)
            counterContainer.setConstraintSides(tvDotesDays.id, tvDays.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvHours.id, tvDotesDays.id, 6, 7, 6f.dpToPixels)
            counterContainer.setConstraintSides(tvDotesHours.id, tvHours.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvMinutes.id, tvDotesHours.id, 6, 7, 6f.dpToPixels)
            counterContainer.setConstraintSides(tvDotesMinutes.id, tvMinutes.id, 6, 7, 0)
            counterContainer.setConstraintSides(tvSecond.id, tvDotesMinutes.id, 6, 7, 6f.dpToPixels)
        }

        // With no details or no endsAt, the run block below hides the date and the counter.
        offer.details?.endsAt?.let { expireDate ->
            val endDateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(expireDate * 1000))
            val endDate = DateFormatter.parseDate(endDateString)!!
            // The current time pushed two days ahead, used as the cut-off for switching to a
            // countdown.
            val nowDate = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS)
            val nowDateFormat = Date(nowDate)

            // Within two days of the end date a live countdown replaces the date text
            if (endDate.time <= nowDateFormat.time) {
                tvExpiryDate.visibility = View.GONE
                tvExpiryDateValue.visibility = View.GONE
                counterContainer.visibility = View.VISIBLE
                val endDateInMillis = Calendar.getInstance().apply { time = endDate }.timeInMillis
                // Any running timer is cancelled first, so binding a different offer starts a
                // new timer toward that offer's end time.
                countDownTimer?.cancel()
                countDownTimer = null
                if (countDownTimer == null) {
                    // Starts at once, with the end time, the current time and this header.
                    countDownTimer =
                        OfferCountDownTimer(endDateInMillis, System.currentTimeMillis(), this).apply { start() }
                }
            } else {
                // The date is shown from the same string the countdown branch would have used.
                tvExpiryDateValue.text = DateFormatter.formatDate(endDateString)
                tvExpiryDate.visibility = View.VISIBLE
                tvExpiryDateValue.visibility = View.VISIBLE
                counterContainer.visibility = View.GONE
            }
        } ?: run {
            // Nothing about expiry is shown; any timer from an earlier bind is not cancelled here.
            tvExpiryDate.visibility = View.GONE
            tvExpiryDateValue.visibility = View.GONE
            counterContainer.visibility = View.GONE
        }
    }
}
