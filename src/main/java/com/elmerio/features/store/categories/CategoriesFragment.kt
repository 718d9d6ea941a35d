/*
 * Hosts the store's categories screen by choosing, once per view, either a default or a
 * custom-design child fragment from `appData.categoriesDesign` and placing it in the
 * `custom_categories_fragment` container. Each time the screen becomes visible it records a screen
 * view, requests ads for the category page and sends its title to the parent; on stop it asks the
 * parent to clear the tab bar selection.
 */
package com.elmerio.features.store.categories

import app.actions.SetTitleAction
import app.events.AnalyticsEvents
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CategoriesBinding
import tabbar.ClearSelectionTabBarAction
import javax.inject.Inject

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment<CategoriesBinding, CategoriesViewModel>() {
    @get:JvmName("viewModelDelegate") private val viewModel: CategoriesViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents


    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreen("CategoriesFragment","التصنيفات")
    }


    override fun onStart() {
        super.onStart()
        showAdsForPage("category")

        // The title comes from the tab of type Category. Configured tabs are used unless the list
        // is empty, in which case the language tabs are used. If `tabBar` itself is null, the
        // chain short-circuits and the title is an empty string.
        sendActionToParent(
            action = SetTitleAction(
                title = appData
                    .tabBar?.tabs?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }
                    ?.find { it.type == ScreenType.Category }
                    ?.text
                    ?: ""
            ),
            false
        )
    }

    override fun onStop() {
        super.onStop()
        // This is paired with the title sent in onStart, so leaving the screen removes its tab bar
        // highlight.
        sendActionToParent(ClearSelectionTabBarAction, false)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?) = CategoriesBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getViewModel(): CategoriesViewModel = viewModel

    override fun onViewReady() {
        // If a child already sits in the container, it is kept and not replaced. This way, a
        // recreated view does not lose the child's state to a fresh instance.
        if (childFragmentManager.findFragmentById(R.id.custom_categories_fragment) != null) return

        val categoriesType = appData.categoriesDesign
        val categoriesFragment = when (categoriesType) {
            AppData.CategoriesType.Default -> DefaultCategoriesFragment()
            else -> {
                // Only the custom design resets the container's top margin to zero; the default
                // design keeps the margin from the layout.
                requireView().findViewById<FrameLayout>(R.id.custom_categories_fragment)
                    ?.apply {
                        updateLayoutParams<FrameLayout.LayoutParams> {
                            topMargin = 0
                        }
                    }
                CustomDesignCategoriesFragment()
            }
        }

        // allowStateLoss lets the commit run even after the host's state was saved, instead of
        // throwing, at the cost of the transaction possibly not being restored.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.custom_categories_fragment,
                categoriesFragment,
                null
            )
        }

    }

}
