package app.settings.callbacks

import app.base.state.ArticlesResult
import com.elmerio.models.QuateTra
import com.elmerio.models.User
import com.elmerio.models.Wallet
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The store's about sections (store/about), for the settings list (SettingsResponseHandler). */
@Parcelize
data class ListResult(val items: @RawValue ArrayList<QuateTra>) : ArticlesResult()

/** The signed-in customer's profile, for the settings' user block (UserResponseHandler). */
@Parcelize
data class UserItem(val user: User) : ArticlesResult()

/** The customer's wallet, whose balance the settings' user block shows. */
@Parcelize
data class WalletItem(val wallet: Wallet) : ArticlesResult()
