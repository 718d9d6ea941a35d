/*
 * Adapts NewEmptyStateView, which takes setter calls, to property syntax. It adds that view as its
 * only child and forwards every change to it.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * An empty list's state whose texts are set as properties (the ratings screen's): the newer
 * empty state view (NewEmptyStateView) under that form.
 */
class EmptyStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val state = NewEmptyStateView(context).also { addView(it) }

    /**
     * The setter stores the value and forwards it at once, so reading gives back the last value
     * set here.
     */
    var buttonText: String? = null
        set(value) {
            field = value
            state.setButtonText(value)
        }

    var textMessage: String? = null
        set(value) {
            field = value
            state.setTextMessage(value)
        }

    /**
     * Forwarded unchanged; the inner view holds the action.
     */
    fun setButtonAction(action: () -> Unit) = state.setButtonAction(action)

    /** The empty state's title (the menu search's "no products"). */
    fun setTextTitle(title: String?) = state.setTextTitle(title)
}
