/*
 * Defaults make every implementer loggable and log it through toString; either can be overridden.
 */
package com.beldebex.knext.core.arch.mvi

interface MVILogged {

    fun isLoggable(): Boolean = true

    fun log(): String = toString()
}
