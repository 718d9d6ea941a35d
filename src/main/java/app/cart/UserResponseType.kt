package app.cart

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type ResponseModel<User> through Gson's TypeToken (TypeToken).
 */
class UserResponseType : TypeToken<ResponseModel<User>>() {
}
