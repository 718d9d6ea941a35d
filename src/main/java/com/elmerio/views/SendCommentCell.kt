/*
 * Shows a comment entry card with a text box, a send button, a login link and an avatar, labelled
 * from the language word blocks. The init block reads the injected languageWords and userShared,
 * so both must hold values by then. Hosts set the two callbacks and call bind or updateUserViews
 * to refresh the login link and the avatar after the session changes.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.viewholders.BaseCardView
import com.elmerio.models.LanguageWords
import app.databinding.SendCommentBinding as BaseEditBinding
import app.storage.UserSession
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.loadImage
import app.filters.setOnClick
import javax.inject.Inject

class SendCommentCell(context: Context, attributeSet: AttributeSet?) : BaseCardView(context, attributeSet, 5) {

    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var userShared: UserSession

    /**
     * Receives the text in the box when send is tapped.
     */
    internal var argOnSendFeedbackClicked: ((String) -> Unit)? = null
    internal var argOnSignClick: (() -> Unit)? = null

    private val binding: BaseEditBinding = BaseEditBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        // A key absent from the map gives a null hint or label.
        val commentTexts = languageWords.blocks.comments
        binding.etComment.hint = commentTexts["placeholder"]
        binding.btnLogin.apply {
            // The login link shows only to a logged-out customer.
            setVisibility(if (userShared.isLoggedIn()) View.GONE else View.VISIBLE)
            text = commentTexts["login_to_be_updated"]
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClick {
                argOnSignClick?.invoke()
            }
        }
        binding.btnSend.setOnClick {
            argOnSendFeedbackClicked?.invoke(binding.etComment.text.toString())
            // Cleared after the callback, so the callback still gets the text; empty text is sent
            // too.
            binding.etComment.setText("")
        }
    }

    /** Binds the cell as a row of a list (the product page's add-review row): the customer's state. */
    fun bind() = updateUserViews()

    fun updateUserViews() {
        binding.btnLogin.setVisibility(if (userShared.isLoggedIn()) View.GONE else View.VISIBLE)
        // A missing or empty avatar leaves the image as it was.
        val avatar = userShared.currentUser()?.avatar
        if (!avatar.isNullOrEmpty()) {
            binding.avatarImg.loadImage(avatar)
        }
    }

}

/** The cell on the secondary background, as the product page's comments tab shows it. */
fun SendCommentCell.colorSecondary() = setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, com.elmerio.R.color.secondary))
