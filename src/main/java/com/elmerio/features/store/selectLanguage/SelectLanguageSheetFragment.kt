/*
 * Shows the schema's supported languages as radio buttons in a bottom sheet, with the stored
 * language checked, and on confirm asks SelectLanguageViewModel to load the chosen language's
 * words. The view model's results come back through contentState into handleAction. That handler
 * saves the language, flags the change, calls onLanguageSelected and dismisses the sheet. When the
 * sheet was opened from the settings, it also resets the parent fragment's locale.
 * selectedLanguage starts as the stored language and then follows the checked button.
 */
package com.elmerio.features.store.selectLanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.databinding.BaseSaveBinding
import app.filters.applyFont
import app.storage.LanguagePrefs
import app.storage.SchemaStore
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The language sheet: the store's languages (the schema's) as choices, the current one checked.
 * Confirming loads the chosen language's words from the store and keeps the language; the caller
 * hears of it ([onLanguageSelected]), and, opened from the settings ("from_settings"), the app is
 * shown again in that language (BaseFragment.setLocale).
 */
@AndroidEntryPoint
class SelectLanguageSheetFragment : Hilt_SelectLanguageSheetFragment<BaseSaveBinding, SelectLanguageViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languagePrefs: LanguagePrefs

    /**
     * Supplies the language list (getLanguages2) that onViewReady turns into radio buttons.
     */
    @Inject
    lateinit var schemaStore: SchemaStore

    /**
     * A fragment-scoped view model; getViewModel reads its value.
     */
    private val viewModelDelegate = viewModels<SelectLanguageViewModel>()

    /** Null without arguments, otherwise false unless "from_settings" was set (DispatchLambda kind 8). */
    private val isFromSettings by lazy { arguments?.getBoolean("from_settings", false) }

    /**
     * Set in onViewReady to the listed language whose isoCode matches the stored one, then
     * replaced on every check. It stays null when no listed language matches, and confirm does
     * nothing until the user checks one.
     */
    private var selectedLanguage: SchemaModel.Supported? = null

    /**
     * Set by whoever opens the sheet. It is called only after the new words are loaded and the
     * language is saved.
     */
    var onLanguageSelected: ((SchemaModel.Supported) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseSaveBinding =
        BaseSaveBinding.inflate(inflater, container, false).apply { setLanguageWords(languageWords) }

    override fun getViewModel() = viewModelDelegate.value

    /** The sheet hears its view model's results too (the words of the chosen language). */
    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed. Every
        // posted result, LoadingAction included, goes through handleAction.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.btnConfirm?.setLoading(action.isLoading, true)
            is LanguageWordsLoaded -> {
                // Saving comes before the callback, so the stored language is already the new one
                // when onLanguageSelected runs.
                languagePrefs.saveLanguage(action.language)
                languagePrefs.setLangChanged(true)
                onLanguageSelected?.invoke(action.language)
                // The parent is captured before dismiss(), so the locale call below still targets
                // the fragment the sheet was shown from.
                val owner = parentFragment as? BaseFragment<*, *>
                dismiss()
                // isFromSettings is a nullable Boolean, so == true treats missing arguments as not
                // from the settings. A language without isoCode falls back to "ar".
                if (isFromSettings == true) owner?.setLocale(Locale(action.language.isoCode ?: "ar"))
            }
        }
    }

    override fun onViewReady() {
        expandOnShow(this)
        binding?.tvTitle?.text = languageWords.common.titles["language"]
        binding?.btnClose?.setOnClickListener { dismiss() }
        // The view model's LoadingAction drives the confirm button's spinner while the words load.
        binding?.btnConfirm?.setOnClickListener { selectedLanguage?.let { getViewModel().changeLanguage(it) } }
        val current = languagePrefs.getLanguage().isoCode
        // Each button's id is its index and its tag is the language itself, so the listener below
        // can map a check back to the model. Example: [ar, en] with en stored gives ids 0 and 1,
        // button 1 checked, and selectedLanguage = en.
        schemaStore.getLanguages2().supported.orEmpty().forEachIndexed { index, language ->
            if (language.isoCode == current) selectedLanguage = language
            binding?.rgCurrencies?.addView(AppCompatRadioButton(requireContext()).apply {
                id = index
                tag = language
                text = language.name
                applyFont()
                isChecked = language.isoCode == current
            })
        }
        // Reads the language back from the tag of the button that has the checked id.
        binding?.rgCurrencies?.setOnCheckedChangeListener { group, checkedId ->
            selectedLanguage = group.findViewById<RadioButton>(checkedId)!!.tag as SchemaModel.Supported
        }
    }
}
