/*
 * An empty-state panel with a tinted image, a title, an optional message and an action button, set
 * up from XML attributes and then adjusted through setters. setButtonText always makes the action
 * button visible, while setButtonAction only attaches the handler. Image tinting works the same
 * way as in NetworkStateView.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.elmerio.R
import app.databinding.NewEmptyStateViewBinding
import app.filters.setOnClick
import app.filters.themeColor

class NewEmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,) : LinearLayout(context, attrs) {

    val binding: NewEmptyStateViewBinding

    init {
        binding = NewEmptyStateViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Read only when the view is inflated from XML. The defaults are the grocery_blue_circular
        // image, a black title, an empty message and a visible message. When the title attribute
        // is absent, the title text is set from null.
        attrs?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.newEmptyStateView, 0, 0)) {
                setImageDrawable(getResourceId(R.styleable.newEmptyStateView_image, R.drawable.grocery_blue_circular))
                binding.titleText.setTextColor(getColor(R.styleable.newEmptyStateView_titleColor, Color.BLACK))
                setTextMessage(getString(R.styleable.newEmptyStateView_messageText) ?: "")
                binding.tvEmptyStateMessage.isVisible = !getBoolean(R.styleable.newEmptyStateView_hideMessage, false)
                binding.titleText.setText(getString(R.styleable.newEmptyStateView_titleText))
            }
        }
        binding.mainView.setOnClick {}
    }

    fun setImageDrawable(resourceId: Int) {
        // resourceId must name a vector drawable, because a non-vector resource makes create
        // return null and the !! throw. The drawable is recoloured to themeColor.
        binding.stateImage.setImageDrawable(VectorDrawableCompat.create(context.resources, resourceId, context.theme)!!.apply {
            setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        })
    }

    /**
     * A null message or title is passed straight to the TextView and shows as empty text.
     */
    fun setTextMessage(message: String?) {
        binding.tvEmptyStateMessage.text = message
    }
    fun setTextTitle(title: String?) {
        binding.titleText.text = title
    }


    fun setButtonAction(action: () -> Unit) {
        binding.btnAction.setOnClickListener { action() }
    }
    fun setButtonText(retryText: String?) {
        // Each call forces the button visible, including when the text is null.
        binding.btnAction.visibility = View.VISIBLE
        binding.btnAction.text = retryText
        binding.btnAction.isVisible = true
    }

}
