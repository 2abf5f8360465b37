/*
 * Declares a single callback, accept, that takes no arguments and returns nothing.
 */
package com.beldebex.knext.helpers

interface ConsumerS {
    fun accept()
}
