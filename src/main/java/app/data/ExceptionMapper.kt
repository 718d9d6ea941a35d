/*
 * Normalises request failures into ApplicationError for callers such as CacheFirstBlock's API
 * path. HTTP failures keep their status code, take a message from the error body and, for 403 and
 * 404, get an ErrorType. Any other throwable keeps only its localized message.
 */
package app.data

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Turns any failure of a request into an [ApplicationError]. Cancellation is passed through as it
 * is, and an ApplicationError stays the same, so mapping twice gives the same error.
 */
object ExceptionMapper {

    fun map(throwable: Throwable): Throwable = when (throwable) {
        is CancellationException, is ApplicationError -> throwable
        is HttpException -> fromHttp(throwable)
        else -> ApplicationError(throwable.localizedMessage)
    }

    /**
     * The message comes from the error body's "message" (or "error", as text or as an object with
     * a "message"); without one, from the HTTP status line.
     */
    private fun fromHttp(exception: HttpException): ApplicationError {
        val code = exception.code()
        // Reading the error body can itself throw. That failure is swallowed so the status line
        // still supplies a message.
        val body = try {
            exception.response()?.errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        // Example: a 404 whose body is {"error":{"message":"Gone"}} yields
        // ApplicationError("Gone", 404, NotFound). A 500 with an empty or non-JSON body keeps the
        // status line and a null type.
        val message = body?.let(::messageOf) ?: exception.message()
        val type = when (code) {
            403 -> ErrorType.Network.ClientSide.ForbiddenError
            404 -> ErrorType.Network.ClientSide.NotFound
            else -> null
        }
        return ApplicationError(message, code, type)
    }

    private fun messageOf(body: String): String? = try {
        val json = JsonParser.parseString(body)
        if (json.isJsonObject) {
            val obj = json.asJsonObject
            textOf(obj.get("message")) ?: obj.get("error")?.let { error ->
                if (error.isJsonObject) textOf(error.asJsonObject.get("message")) else textOf(error)
            }
        } else null
    } catch (e: Exception) {
        null
    }

    /**
     * Only primitives count, so {"message": 42} gives "42". Arrays, objects and blank strings give
     * null, and the caller moves on to the next source.
     */
    private fun textOf(element: JsonElement?): String? =
        if (element != null && element.isJsonPrimitive) element.asString.takeIf { it.isNotBlank() } else null
}
