/*
 * Shows which page of another RecyclerView is visible, either as a row of indicator items or as an
 * "n / total" label. updateIndicator builds one of the two once, then hooks a scroll listener to
 * the paged list. The listener moves the selection, updates the label and notifies
 * onPageChangedListener. With auto-play, a runnable on the main-thread Handler scrolls one item
 * forward every 5000 ms while no finger is down. The scroll listener and the runnable share
 * currentPosition, and the attach and detach callbacks restart and stop the runnable.
 */
package com.elmerio.views.pagerIndicator

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.IndicatorAdapter
import app.databinding.PagerIndicatorBinding
import com.elmerio.utils.SpacingItemDecoration
import app.filters.AppThemeConfig
import app.filters.dpToPixels
import indicator.PageChangeListener

import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle

/**
 * DEFAULT_VALUE (0) is passed as the default style attribute, so no theme attribute supplies
 * defaults for this view.
 */
class PagerIndicator @JvmOverloads constructor(context : Context, attributeSet : AttributeSet? = null) : ConstraintLayout(context, attributeSet, DEFAULT_VALUE){

    lateinit var appData: AppData
    /**
     * Set once in initViews during construction; the inflated layout is attached to this view.
     */
    var binding: PagerIndicatorBinding? = null

    val adapter = IndicatorAdapter()

    init {
        initViews()
    }


    /**
     * The indicator row scrolls horizontally, with 4 dp of spacing added around each item by the
     * decoration.
     */
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = PagerIndicatorBinding.inflate(inflater, this, true)

        binding?.apply {
            rvIndicator.adapter = adapter
            rvIndicator.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val spacing = dpToPixels(4f)
            rvIndicator.addItemDecoration(SpacingItemDecoration(spacing, spacing))
        }
    }

    /**
     * Starts at 0, so a fresh numeric label reads "1 / n" before any scroll happens.
     */
    private var currentPosition = DEFAULT_VALUE
    internal var onPageChangedListener: PageChangeListener? = null

    /**
     * True while a finger is down on the paged list; the auto-play runnable only scrolls when it
     * is false.
     */
    private var autoPlayEnabled = false
    private var numericIndicatorSetUp = false
    private val autoPlayHandler = Handler(Looper.getMainLooper())
    private var autoPlayRunnable: Runnable? = null


    /**
     * Setup runs only while adapter.items is empty and numeric mode hasn't been built. In dots
     * mode a listSize of 0 leaves the items empty, so a later call runs setup again.
     */
    fun updateIndicator(rv: RecyclerView?, listSize: Int, isAutoPlay: Boolean) {
        if (adapter.items.isEmpty() && !numericIndicatorSetUp) {
            binding?.apply {
                val style = AppThemeConfig.apiBaseUrl
                val type = AppThemeConfig.sliderIndicatorType

                // Numeric mode never fills adapter.items, so numericIndicatorSetUp marks it as built
                // and later calls skip the setup.
                if (type == ComponentsStyle.IndicatorType.Numeric) {
                    numericIndicatorSetUp = true
                    rvIndicator.visibility = View.GONE
                    tvCountIndicator.visibility = View.VISIBLE

                    tvCountIndicator.text = countText(currentPosition + 1, listSize)

                } else {

                    // Items are the page indexes 0 until listSize, so listSize 4 adds 0, 1, 2, 3
                    // for the adapter to draw.
                    rvIndicator.visibility = View.VISIBLE
                    tvCountIndicator.visibility = View.GONE
                    // One indicator item per page

                    adapter.items.clear()

                    for (index in 0 until listSize) {
                        adapter.items.add(index)
                    }

                    adapter.notifyDataSetChanged()
                    // With one page or none, the row is hidden and return@apply also skips
                    // auto-play and the scroll listener.
                    if (listSize <= 1) {
                        rvIndicator.visibility = View.GONE
                        return@apply
                    }


                }

                if (isAutoPlay) {
                    // Returning false leaves the touch to the RecyclerView, so dragging still
                    // works while the flag pauses auto-play.
                    rv?.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                autoPlayEnabled = true
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                autoPlayEnabled = false
                            }
                        }
                        false
                    }
                    val runnable = object : Runnable {
                        override fun run() {
                            if (rv != null && !autoPlayEnabled) {
                                smoothScrollTo(listSize, currentPosition, rv) {}
                            }
                            // The runnable reposts itself every 5000 ms while the view is
                            // attached to a window.
                            autoPlayHandler.postDelayed(this, 5000)
                        }
                    }
                    // Cancels any runnable from an earlier call so two loops never post at once.
                    autoPlayRunnable?.let { autoPlayHandler.removeCallbacks(it) }
                    autoPlayRunnable = runnable
                    // If the view isn't attached yet, onAttachedToWindow posts the stored runnable
                    // instead.
                    if (isAttachedToWindow) autoPlayHandler.postDelayed(runnable, 5000)
                }


                rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // The position is read from the scrolled rv.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // findLastVisibleItemPosition returns -1 when nothing is laid out, and the
                        // range check below drops that case.
                        val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()

                        // Update the indicator's selected item based on the scroll position
                        if (lastVisibleItemPos <= listSize.minus(1) && lastVisibleItemPos >= 0) {
                            // Example: listSize 5 and last visible item 3 set currentPosition to 3
                            // and the label to "4 / 5".
                            currentPosition = lastVisibleItemPos
                            adapter.setSelectedItemPosition(
                                lastVisibleItemPos,
                            )
                            onPageChangedListener?.onPageSelected(lastVisibleItemPos)
                            if (type == ComponentsStyle.IndicatorType.Numeric) {
                                tvCountIndicator.text = countText(lastVisibleItemPos + 1, listSize)
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Always targets the item after currentPosition and ignores listSize. The listener runs as
     * soon as the smooth scroll starts, not when it ends.
     */
    private fun smoothScrollTo(listSize: Int, currentPosition: Int, rv: RecyclerView, listener: () -> Unit) {

        rv.smoothScrollToPosition(currentPosition + 1)
        listener.invoke()

    }

    /** The numeric indicator's text: the page's number in bold, then " / " and the page count. */
    private fun countText(page: Int, pages: Int) = SpannableStringBuilder("$page").apply {
        // The span covers only the page number; the INCLUSIVE_EXCLUSIVE flag leaves the text
        // appended at its end unbolded.
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        append(" / $pages")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before posting keeps exactly one pending copy, even if the runnable was already
        // queued.
        autoPlayRunnable?.let {
            autoPlayHandler.removeCallbacks(it)
            autoPlayHandler.postDelayed(it, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the self-reposting loop, so the Handler no longer keeps scrolling a detached view.
        autoPlayRunnable?.let { autoPlayHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
