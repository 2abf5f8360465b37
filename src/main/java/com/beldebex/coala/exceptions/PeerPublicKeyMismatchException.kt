package com.beldebex.coala.exceptions

/**
 * A secured peer showed a public key other than the one the request expected.
 */
class PeerPublicKeyMismatchException(message: String) : BaseCoalaThrowable(message)
