/*
 * Exception that keeps a response string as message plus cause.
 */
package com.beldebex.api.exceptions

class CantGetGumServerException(responseString: String?, cause: Throwable) : Exception(responseString, cause)
