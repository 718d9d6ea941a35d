package app.cart

import app.api.AuthApi
import app.data.BaseRepository

/**
 * Registration, verification and the signed-in user's profile; the view models and the request
 * lambdas call [authApi] through it.
 */
class AuthRepository(val authApi: AuthApi) : BaseRepository()
