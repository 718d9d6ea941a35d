/*
 * Gson type token capturing the generic type ResponseModel<User> for deserialization.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

class CartSuccessHandler : TypeToken<ResponseModel<User>>()
