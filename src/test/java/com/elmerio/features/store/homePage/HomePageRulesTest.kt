/*
 * Exercises `HomePageViewModel` directly, using repositories taken from the application's
 * component. One test loads the home routes, waits for the promotions, and checks how
 * `UpdateCategory` maps a position onto the selected tab. The other stops the server first, so the
 * load fails. Fields initialize in the order they are declared, so `run` is created before the
 * component is read.
 */
package com.elmerio.features.store.homePage

import android.content.Context
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the home tab's view model rests on: which tab a position selects, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class HomePageRulesTest {

    private val run = AppRun()
    private val component = (RuntimeEnvironment.getApplication() as Context as AppComponentHolder).component
    private val viewModel = HomePageViewModel(
        component.storeRepository(), component.cartRepository(), component.cartCounter(),
        component.userSession(), component.languageWordsLoader(),
    )

    @After
    fun stop() = run.stop()

    /**
     * Every test starts from this load of the home routes with no second argument.
     */
    private fun load() = viewModel.triggerCommand(HomePageViewModel.Commands.LoadHomePage(HomePageViewModel.HOME_ROUTES, null))

    @Test
    fun positionZeroOrOutsideTheTabsIsTheHomeListAndAnyOtherIsItsCategory() {
        load()
        // Needs more than two promotions, so that position 2 is a real tab other than the home
        // one.
        run.settle { (viewModel.uiState.value.promotions?.size ?: 0) > 2 }
        val tabs = viewModel.uiState.value.promotions!!

        viewModel.triggerCommand(HomePageViewModel.Commands.UpdateCategory(2))
        assertEquals(2, viewModel.uiState.value.selectedCategoryPosition)
        assertEquals(tabs[2], viewModel.uiState.value.selectedCategory)

        // With n promotions, position n falls past the last index n−1, so the selection falls back
        // to position 0 and `HOME_TAB`.
        viewModel.triggerCommand(HomePageViewModel.Commands.UpdateCategory(tabs.size))
        assertEquals(0, viewModel.uiState.value.selectedCategoryPosition)
        assertEquals(HomePageViewModel.HOME_TAB, viewModel.uiState.value.selectedCategory)
    }

    @Test
    fun aFailedLoadEndsTheLoadingAndReportsTheError() {
        // Stopping the server first makes the load below fail.
        run.server.stop()
        var error: Any? = null
        // Subscribes before loading, so that an error posted during the load is captured.
        viewModel.errorState.observeForever { error = it }

        load()
        // Waits both for an error and for `isLoading` to go false, because the two may arrive at
        // different times.
        run.settle { error != null && !viewModel.uiState.value.isLoading }

        assertNotNull(error)
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
