/*
 * Holders for the settings list's user block, sign-out footer and store contact rows. Each takes
 * its view binding and reads shared values from the app component, which it reaches through the
 * root view's context. Taps are wired once at construction and go through nullable callback
 * fields, so the adapter can assign them later, and a tap does nothing while its callback is
 * unset.
 */
package holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.AppComponentHolder
import adapters.MultiTypeListAdapter
import app.storage.UserSession
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.QuateTra
import databinding.FooterButtonsBinding
import databinding.StoreContactBinding
import databinding.UserBlockBinding

/**
 * The signed-in customer's block of the settings list (QuateTraAdapter binds it): a tap on the
 * block opens the profile ([onUserClick] with "profile"), the wallet and loyalty details their
 * screens. It reads the words, settings, currency and cached points from the app's component.
 */
class UserBlockHolder(val binding: UserBlockBinding) : RecyclerView.ViewHolder(binding.root) {
    var onUserClick: ((String) -> Unit)? = null
    var onWalletClick: (() -> Unit)? = null
    var onLoyaltyClick: (() -> Unit)? = null

    /**
     * Looked up once from the root view's context; the four fields below are read from it when the
     * holder is created.
     */
    private val component = AppComponentHolder.from(binding.root.context).component
    val pointsProvider: UserSession = component.userSession()
    val words: LanguageWords = component.languageWords()
    val appSetting: AppSetting = component.appSetting()
    val currency: String = component.userCurrency().currencySymbol()

    init {
        binding.root.setOnClickListener { onUserClick?.invoke("profile") }
        // 4 and 5 are the numbers UserBlockClickListener compares, and any number but 4 would run
        // the loyalty callback.
        binding.tvWalletDetails.setOnClickListener(UserBlockClickListener(this, 4))
        binding.tvLoyaltyDetails.setOnClickListener(UserBlockClickListener(this, 5))
    }
}

/** A tap on the user block's wallet (kind 4) or loyalty (kind 5) part. */
class UserBlockClickListener(private val holder: UserBlockHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 4 selects the wallet; every other kind falls to loyalty. The callback is read at
        // tap time, so one assigned after init still runs.
        if (kind == 4) holder.onWalletClick?.invoke() else holder.onLoyaltyClick?.invoke()
    }
}

/** The signed-in customer's footer of the settings list: the sign-out button, in the store's words. */
class FooterButtonsHolder(val inflater: FooterButtonsBinding) : RecyclerView.ViewHolder(inflater.root) {
    init {
        // Read once at construction, so the button keeps the word it had when the footer was
        // created.
        inflater.signOutButton.text = AppComponentHolder.from(inflater.root.context).component.languageWords().pages.customers["logout"]
    }
}

/**
 * The store's contact block at the end of the settings list: its social links' icons
 * (MultiTypeListAdapter mode 9; a tap reaches [onSocialClick]), its tax number and business centre
 * badge (ClickDispatcher2).
 */
class StoreContactHolder(val binding: StoreContactBinding) : RecyclerView.ViewHolder(binding.root) {
    val socialAdapter = MultiTypeListAdapter(9)
    val appSetting: AppSetting = AppComponentHolder.from(binding.root.context).component.appSetting()
    var onDocumentClick: ((QuateTra) -> Unit)? = null
    var onContactClick: ((QuateTra) -> Unit)? = null
    var onSocialClick: ((QuateTra) -> Unit)? = null

    init {
        // Full-width, wrap-height params on the root make the row span the list, whatever params
        // the binding was inflated with.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.socialLinks.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.socialLinks.adapter = socialAdapter
    }
}
