/*
 * Classifies failures as a sealed hierarchy so a when over it can be exhaustive; each 4xx case is
 * a singleton object.
 */
package com.elmerio.domain.responseHandler

/**
 * What kind of failure an [ApplicationError] stands for, where the screens treat it apart.
 */
sealed class ErrorType {
    /**
     * Sealed down to the leaves, so matching on Network or ClientSide covers exactly the three
     * objects below.
     */
    sealed class Network : ErrorType() {
        /**
         * Errors the server answers with a 4xx status.
         */
        sealed class ClientSide : Network() {
            /** 403: the signed-in account may not do this. */
            object ForbiddenError : ClientSide()

            /** 404: the requested entity does not exist (any more). */
            object NotFound : ClientSide()

            /** A forbidden error where the screen asks the user to sign in with another account. */
            object LoginWithCorrectAccount : ClientSide()
        }
    }
}
