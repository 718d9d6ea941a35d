/*
 * Reads and writes the restaurant branch choice and the intro flag in default shared preferences,
 * keeping the branch as Gson JSON. Besides the context it holds no state, so every call reads the
 * preferences again.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.Branch
import com.google.gson.Gson

/**
 * The restaurant theme's choices kept in the default shared preferences: the branch the customer
 * orders from (JSON under "selected_branch"), and whether the first-launch intro was shown
 * ("is_open_intro_images", which the intro screen writes when it finishes).
 */
class BranchShared(val context: Context) {

    /**
     * A getter, so the preferences are looked up on each access instead of being held.
     */
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The selected branch; null while none is chosen or when the stored JSON cannot be read. */
    fun getBranch(): Branch? {
        val json = preferences.getString(SELECTED_BRANCH_KEY, null)
        // A missing value and an empty one both mean no branch.
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, Branch::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Makes [branch] the selected branch. */
    fun saveBranch(branch: Branch) {
        // apply() updates the in-memory preferences at once, so getBranch called right after sees
        // the new branch.
        preferences.edit().putString(SELECTED_BRANCH_KEY, Gson().toJson(branch)).apply()
    }

    /** True once the intro has been shown to the end. */
    fun isIntroPlayed(): Boolean = preferences.getBoolean(INTRO_PLAYED_KEY, false)

    /** The cached payment methods ("payment_methods"); null while none are kept. */
    fun loadPaymentMethods() = ListPersistor(context).loadList("payment_methods")

    companion object {
        const val SELECTED_BRANCH_KEY = "selected_branch"
        // The intro screen must write this same key for isIntroPlayed to see it.
        const val INTRO_PLAYED_KEY = "is_open_intro_images"
    }
}
