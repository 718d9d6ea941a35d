package app.cart

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import m8.a_2

/**
 * Carries the generic type ResponseModel<User> through the a_2 base class.
 */
class UserResponseType : a_2<ResponseModel<User>>() {
}
