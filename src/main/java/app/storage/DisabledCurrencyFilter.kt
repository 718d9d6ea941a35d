package app.storage

import com.elmerio.models.Currency

/**
 * Predicate for filtering out currencies that are marked as "disabled".
 * Used to drop disabled currencies before they are saved.
 */
object DisabledCurrencyFilter : (Currency) -> Boolean {

    override fun invoke(currency: Currency): Boolean {
        // Exact, case-sensitive match; any other status, including null, keeps the currency.
        return currency.status == "disabled"
    }
}
