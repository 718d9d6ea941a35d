/*
 * Wraps a CountryCodePicker around an inflated input layout, so a phone number is entered as a
 * local number plus a chosen country. The picker is registered with the input, so its fullNumber
 * joins the selected dialing code and the typed digits, and phoneNum, fullMobileNo and data are
 * all derived from it. doAfterTextChanged tells the host (non-empty, country changed) after each
 * edit and after each country pick.
 */
package com.elmerio.views

import com.hbb20.CountryCodePicker
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmerio.models.AuthModel
import app.databinding.SearchInputBinding
import app.filters.hideKeyboard
import kotlin.jvm.JvmOverloads
import app.filters.ViewFactory
import app.filters.setOnClick

class PhoneNumberView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet, 0) {

    /**
     * These defaults match the picker's starting country and change only in the country change
     * listener.
     */
    internal var countryIso = "SA"
    internal var countryKey = "+966"
    private var phoneText: String = ""
    /**
     * First flag: the input is non-empty. Second flag: true only when the call comes from a
     * country change.
     */
    internal var doAfterTextChanged: ((Boolean, Boolean) -> Unit)? = null

    val ccp = CountryCodePicker(context).apply {
        setDialogBackgroundColor(Color.WHITE)
        setDialogTypeFace(ViewFactory.resolveTypeface(context))
    }

    internal val binding: SearchInputBinding? = SearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Tapping the title or the icon opens the country dialog.
        binding?.titleView?.setOnClick { ccp.launchCountrySelectionDialog() }
        binding?.iconView?.setOnClick { ccp.launchCountrySelectionDialog() }
        binding?.inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                doAfterTextChanged?.invoke(!s.isNullOrEmpty(), false)
            }
        })
        ccp.setCountryForPhoneCode(966)
        ccp.setDefaultCountryUsingNameCode("SA")
        // Puts SA and US at the top of the dialog's list.
        ccp.setCountryPreference("SA,US")
        // Linking the input lets fullNumber and isValidFullNumber read the typed digits.
        ccp.registerCarrierNumberEditText(binding?.inputView)
        ccp.setOnCountryChangeListener {
            countryIso = ccp.selectedCountryNameCode
            countryKey = "+" + ccp.selectedCountryCode
            binding?.imageView?.setImageResource(ccp.selectedCountryFlagResourceId)
            // Sends true for non-empty whatever the input holds, so the host can recheck the
            // number against the new country.
            doAfterTextChanged?.invoke(true, true)
        }
        // The listener fires only on changes, so the starting flag is set here.
        binding?.imageView?.setImageResource(ccp.selectedCountryFlagResourceId)
    }

    internal val data: AuthModel
        get() {
            // Reading data also hides the keyboard.
            binding?.inputView?.let { it.hideKeyboard() }
            return AuthModel(
                authType = AuthModel.TabType.Mobile,
                mobile = phoneNum,
                countryKey = countryKey,
                countryIso = countryIso,
                fullPhone = fullMobileNo,
            )
        }

    /**
     * For code 966 and typed 501234567, fullNumber is "966501234567", this is "+966501234567", and
     * phoneNum cuts the 3 code digits to get "501234567".
     */
    val fullMobileNo: String get() = "+" + ccp.fullNumber

    /** Whether the number is a valid number of the chosen country (the picker's libphonenumber check). */
    fun isValid(): Boolean = ccp.isValidFullNumber

    // The local number is the full number without the selected country's dialing code.
    internal var phoneNum: String
        get() = (ccp.fullNumber ?: "").substring((ccp.selectedCountryCode ?: "").length)
        set(phone) {
            // The getter then reflects the new text through the picker.
            binding?.inputView?.setText(phone)
        }
}
