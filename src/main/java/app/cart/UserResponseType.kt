package app.cart

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken as a_2

/**
 * Carries the generic type ResponseModel<User> through Gson's TypeToken (a_2).
 */
class UserResponseType : a_2<ResponseModel<User>>() {
}
