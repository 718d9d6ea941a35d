package app.cart

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken

/**
 * Holds the type ResponseModel<User> through TypeToken, the same as UserResponseType.
 */
class UserResponseTypeAlt : TypeToken<ResponseModel<User>>() {
}
