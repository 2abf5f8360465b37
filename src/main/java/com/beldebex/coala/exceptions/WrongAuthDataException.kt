package com.beldebex.coala.exceptions

/**
 * The peer refused the login and password (reply 4.03 Forbidden).
 */
class WrongAuthDataException(message: String?) : BaseCoalaThrowable(message)
