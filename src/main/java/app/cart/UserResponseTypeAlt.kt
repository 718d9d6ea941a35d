package app.cart

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken as a_2

/**
 * Holds the type ResponseModel<User> through a_2, the same as UserResponseType.
 */
class UserResponseTypeAlt : a_2<ResponseModel<User>>() {
}
