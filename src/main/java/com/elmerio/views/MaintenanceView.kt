/*
 * Shows a maintenance card with the store logo, an icon, the maintenance title and message from
 * the injected settings, and a footer link that hands its click to ClickDispatcher.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import app.databinding.MaintenanceViewBinding
import app.ui.click.ClickDispatcher
import com.elmerio.R
import app.ui.viewholders.BaseCardView as InjectableView
import javax.inject.Inject

class MaintenanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    InjectableView(context, attrs, 0){
    /**
     * These lateinit fields are read in init, so they must be set before this view's init block
     * runs. Otherwise the first read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var appSetting: AppSetting

    private val binding: MaintenanceViewBinding

    init {
        binding = MaintenanceViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The store's logo, the icon, and the settings' maintenance notice, as the menu host's
        // maintenance page shows them; the button opens the store's site (ClickDispatcher kind 17).
        binding.imageLogo.setImageResource(R.mipmap.store_logo)
        binding.imageIcon.setImageResource(R.drawable.ic_geer)
        // When there is no maintenance data, both texts become empty strings rather than null.
        binding.titleText.text = appSetting.maintenance?.title.orEmpty()
        binding.messageText.text = appSetting.maintenance?.message.orEmpty()
        binding.socialText.text = languageWords.blocks.footer["social"]
        binding.socialText.setOnClickListener(ClickDispatcher(17, this, binding.socialText))
    }

}
