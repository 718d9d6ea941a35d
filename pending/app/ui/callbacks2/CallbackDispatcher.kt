package app.ui.callbacks2

import android.view.Choreographer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.preference.PreferenceManager
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.QuateTra
import com.elmerio.models.appArchitecture.SchemaModel
import java.util.ArrayList
import kotlin.coroutines.Continuation
import adapters.ItemAdapter
import contactus.StoreAboutListItem
import downloads.FileDownloadTask
import app.filters.openUrl
import listeners.SelectionListener
import loadmore.LoadMoreAdapter
import menusearch.MenuProductDetails
import messages.MessageWrapper
import nodes.ProgressItem
import notifications.NotificationSounds
import notifyme.NotifyMeAction
import offers.OfferFilterUseCase
import offers.OfferTypeFilter
import productslist.ShowProductDetails
import scheduling.CartSuccessHandler
import scheduling.FrameClock
import selection.SelectableItem
import selectionimpl.SelectableItemImpl
import app.splash.handleSchemaResponse
import app.ui.callbacks2.openWishListProduct
import quatetra.QuateTraSheet

/** Shared one-argument callback; [kind] selects what is done with [owner] and the argument. */
class CallbackDispatcher(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each kind casts owner and arg to fixed types. A mismatched pairing throws
        // ClassCastException.
        when (kind) {
            // HowToEarnPointsSheetFragment: hand the fragment's list to its launcher
            0 -> (owner as HowToEarnPointsSheetFragment).permissionLauncher.launch(owner.locationPermissions)
            // LoadMoreAdapter: forward the click to the "get more" callback
            1 -> (owner as LoadMoreAdapter).onGetMoreClick?.invoke()
            // OfferFilterUseCase: process the request without its type and return the result
            2 ->
                return (owner as OfferFilterUseCase).process((arg as OfferTypeFilter).copy(type = null)).result
            // ContactRestaurantBottomSheetFragment: open the tapped link
            3 -> (arg as String?)?.let { url ->
                (owner as ContactRestaurantBottomSheetFragment).context?.let { openUrl(it, url) }
            }
            // ContactUsRestaurantViewModel
            4 -> {
                // A null data list becomes an empty list, so the delegate always receives a list.
                val data = (arg as ResponseListModel<*>).data
                (owner as ContactUsRestaurantViewModel).handleDelegate(
                    StoreAboutListItem(data ?: ArrayList()),
                )
            }
            // ProductsListRestaurantFragment
            5 -> (owner as ProductsListRestaurantFragment).adapter.submitList(arg as ArrayList<*>)
            // ProductsListRestaurantViewModel: route the loaded product to its detail sheet
            6 -> (arg as ProductDetailsResponseModel).data?.let {
                (owner as ProductsListRestaurantViewModel).handleDelegate(ShowProductDetails(it))
            }
            // NotifyMeSheetViewModel: echo the response message, then report completion
            7 -> handleNotifyMeResponse(owner as NotifyMeSheetViewModel, arg)
            // QuateTraSheet
            8 -> (owner as QuateTraSheet).onAboutLoaded?.invoke(arg as QuateTra)
            // Unregisters the owner as a frame callback
            9 -> FrameClock.choreographer.removeFrameCallback(owner as Choreographer.FrameCallback)
            10 -> (owner as CartSuccessHandler).handle(arg)
            // ItemAdapter: mark an incoming ProgressItem with 4 before adding it
            11 -> {
                // Only ProgressItem arguments are retagged. Every other argument is added
                // unchanged.
                if (arg is ProgressItem) arg.viewType = 4
                (owner as ItemAdapter).add(arg)
            }
            // SettingsCurrencySheetFragment: close the sheet
            12 -> (owner as SettingsCurrencySheetFragment).s()
            // MenuSearchFragment: load the tapped product
            13 -> (arg as Product?)?.let { product ->
                val id = product.id
                val model = (owner as MenuSearchFragment).viewModel
                // The result is routed back through kind 14 on the view model, which opens the
                // detail sheet.
                model.launchSafe(model.repository.fetchProduct(id, false), CallbackDispatcher(model, 14))
            }
            // MenuSearchViewModel: route the loaded product to its detail sheet
            14 -> (arg as ProductDetailsResponseModel).data?.let {
                (owner as MenuSearchViewModel).handleDelegate(MenuProductDetails(it))
            }
            // Registers the owner as a listener on the item
            15 -> {
                // The argument must be the concrete SelectableItemImpl, because the listener list
                // is read from that class.
                val item = (arg as SelectableItem) as SelectableItemImpl
                item.listeners.add(owner as SelectionListener)
            }
            // CancelOrderSheetFragment: close the sheet
            16 -> (owner as CancelOrderSheetFragment).s()
            // OrderOptionDetailsSheetFragment: close the sheet
            17 -> (owner as OrderOptionDetailsSheetFragment).s()
            // Resumes the continuation with Unit
            18 -> (owner as Continuation<Unit>).resumeWith(Result.success(Unit))
            // The argument must be a Density, and it replaces the node's current density.
            19 -> (owner as LayoutNode).density = arg as Density
            // SplashViewModel: persist the schema and the currency symbol, post the notification sounds
            //       and emit LoadData.
            20 -> handleSchemaResponse(owner as SplashViewModel, arg)
            // Marks the task as failed after an IOException
            21 -> (owner as FileDownloadTask).failed = true
            // WishListFragment: open the tapped product
            else -> openWishListProduct(owner as WishListFragment, arg)
        }
        // Every kind except 2 returns Unit rather than a computed value.
        return Unit
    }
}
