/*
 * Shows a full-screen dialog where the user types or edits an address name, and passes the typed
 * text back through the constructor callback. setupViews fills the field from the "name" argument,
 * focuses it, and hands the current text to the callback when the button is tapped. inflateBinding
 * attaches the injected wording to the layout before the views are set up.
 */
package com.elmerio.features.menuTheme.addNewAddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseFullScreenDialogFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.SimpleInputFieldBinding
import app.filters.setOnClick
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class AddAddressNameSheetFragment(private val onSelectLocation: (String) -> Unit = {}) :
    BaseFullScreenDialogFragment<SimpleInputFieldBinding, EmptyViewModel>() {

    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()

    @Inject
    @Named("word")
    lateinit var languageWords: LanguageWords

    override fun setupViews() {
        binding?.run {

            // If the arguments or the "name" key are missing, the field starts empty.
            val addressName = arguments?.getString("name") ?: ""
            simpleInputFieldEditText.setText(addressName)
            simpleInputFieldEditText.requestFocus()

            btnSelectLocation.setOnClick {
                // The text is passed exactly as typed, including when it is empty, because nothing
                // here trims or checks it.
                onSelectLocation(simpleInputFieldEditText.text.toString())
            }
        }
    }

    override fun provideViewModel() = viewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SimpleInputFieldBinding.inflate(inflater, container, false).also { b ->
        b.languageWords = languageWords

    }

}
