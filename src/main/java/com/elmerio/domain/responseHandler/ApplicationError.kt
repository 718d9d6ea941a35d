package com.elmerio.domain.responseHandler

/**
 * The error the screens show: a message for the user, with the HTTP status and its kind when it
 * came from the server.
 */
class ApplicationError(
    message: String?,
    val errorCode: Int? = null,
    var errorType: ErrorType? = null
) : Exception(message)
