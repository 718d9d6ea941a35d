package com.elmerio.features.store.homePage

import android.content.Context
import android.os.Looper
import app.filters.AppComponentHolder
import app.filters.AppThemeConfig
import com.elmerio.stubserver.StoreServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the home tab's view model rests on: which tab a position selects, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class HomePageRulesTest {

    private val server = StoreServer.start().also { AppThemeConfig.apiBaseUrl = it.baseUrl() }
    private val component = (RuntimeEnvironment.getApplication() as Context as AppComponentHolder).component
    private val viewModel = HomePageViewModel(
        component.storeRepository(), component.cartRepository(), component.cartCounter(),
        component.userSession(), component.languageWordsLoader(),
    )

    @After
    fun stopServer() = server.stop()

    private fun settle(done: () -> Boolean) {
        var waited = 0
        while (waited++ < 200 && !done()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun load() = viewModel.triggerCommand(HomePageViewModel.Commands.LoadHomePage(HomePageViewModel.HOME_ROUTES, null))

    @Test
    fun positionZeroOrOutsideTheTabsIsTheHomeListAndAnyOtherIsItsCategory() {
        load()
        settle { (viewModel.uiState.value.promotions?.size ?: 0) > 2 }
        val tabs = viewModel.uiState.value.promotions!!

        viewModel.triggerCommand(HomePageViewModel.Commands.UpdateCategory(2))
        assertEquals(2, viewModel.uiState.value.selectedCategoryPosition)
        assertEquals(tabs[2], viewModel.uiState.value.selectedCategory)

        viewModel.triggerCommand(HomePageViewModel.Commands.UpdateCategory(tabs.size))
        assertEquals(0, viewModel.uiState.value.selectedCategoryPosition)
        assertEquals(HomePageViewModel.HOME_TAB, viewModel.uiState.value.selectedCategory)
    }

    @Test
    fun aFailedLoadEndsTheLoadingAndReportsTheError() {
        server.stop()
        var error: Any? = null
        viewModel.errorState.observeForever { error = it }

        load()
        settle { error != null && !viewModel.uiState.value.isLoading }

        assertNotNull(error)
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
