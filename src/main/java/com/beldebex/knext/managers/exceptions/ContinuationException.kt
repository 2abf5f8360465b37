/*
 * An Exception subclass carrying only a caller-supplied message, no cause.
 */
package com.beldebex.knext.managers.exceptions

class ContinuationException(msg: String) : Exception(msg)
