/*
 * A LinearLayout showing a tinted image, a title, a message and a retry button, set up either from
 * XML attributes at inflation or through its setters. The image is always tinted with the theme
 * colour, and the caller supplies the retry action.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.elmerio.R
import app.databinding.NetworkStateViewBinding
import app.storage.LanguageWordsLoader
import app.filters.themeColor

class NetworkStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,) : LinearLayout(context, attrs) {

    val binding: NetworkStateViewBinding
    private val languageWords = context.run { LanguageWordsLoader(context, 1).loadLanguageWords() }


    init {
        binding = NetworkStateViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Attributes are read only for XML-inflated views, so a view built in code keeps the
        // layout's defaults until the setters run. Missing attributes fall back to the no_internet
        // image, a black title, empty message and button text, and a visible message.
        attrs?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.networkStateView, 0, 0)) {
                setImageDrawable(getResourceId(R.styleable.networkStateView_image, R.drawable.no_internet))
                binding.titleText.setTextColor(getColor(R.styleable.networkStateView_titleColor, Color.BLACK))
                setTextMessage(getString(R.styleable.networkStateView_messageText) ?: "")
                setRetryText(getString(R.styleable.networkStateView_buttonText) ?: "")
                binding.tvNetworkStateMessage.isVisible = !getBoolean(R.styleable.networkStateView_hideMessage, false)
                binding.titleText.setText(getString(R.styleable.networkStateView_titleText))
            }
        }
    }

    fun setImageDrawable(resourceId: Int) {
        // resourceId must name a vector drawable, because create returns null otherwise and the !!
        // then throws. SRC_IN recolours every opaque pixel to themeColor while keeping the shape's
        // alpha.
        binding.stateImage.setImageDrawable(VectorDrawableCompat.create(context.resources, resourceId, context.theme)!!.apply {
            setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        })
    }

    fun setRetryButtonAction(action: () -> Unit) {
        // Replaces any listener set earlier, so only the latest action runs.
        binding.retryButton.setOnClickListener { action() }
    }
    fun setRetryText(retryText: String) {
        binding.retryButton.text = retryText
    }

    fun setTextMessage(message: String) {
        binding.tvNetworkStateMessage.text = message
    }
    fun setTextTitle(title: String) {
        binding.titleText.text = title
    }

}
