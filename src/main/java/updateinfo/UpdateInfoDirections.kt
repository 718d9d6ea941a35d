/*
 * Navigation directions that carry one flag to the contact-update host.
 */
package updateinfo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elmerio.R

/**
 * From the profile to the contact update's host (HostEditProfileFragment): the e-mail's update
 * when [isUpdateEmail], else the mobile number's ("is_update_phone").
 */
class UpdateInfoDirections(private val isUpdateEmail: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.hostEditProfileFragment
    /**
     * The flag is stored inverted: true means the phone number is updated, so an e-mail update
     * sends false.
     */
    override val arguments: Bundle get() = bundleOf("is_update_phone" to !isUpdateEmail)
}
