/*
 * Wraps a single email-type text field in a FrameLayout and exposes its trimmed text, both for
 * checking and for building the login data.
 */
package com.elmerio.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.widget.FrameLayout
import com.elmerio.models.AuthModel
import com.elmerio.views.widgets.ElmerioEditText

/**
 * An e-mail field: [input] holds the address, [isValid] tells whether it reads as an e-mail
 * address, and [data] gives it as an e-mail AuthModel.
 */
class EmailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val input = ElmerioEditText(context, null).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The field's hint. */
    var hint: CharSequence?
        get() = input.hint
        set(value) {
            input.hint = value
        }

    fun isValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(input.text.toString().trim()).matches()

    /**
     * Built fresh on each read from the current text and trimmed as in isValid; it does no
     * validity check of its own.
     */
    val data: AuthModel
        get() = AuthModel(authType = AuthModel.TabType.Email, email = input.text.toString().trim())
}
