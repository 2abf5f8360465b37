/*
 * Wraps a raw command string and returns it unchanged from toString.
 */
package com.beldebex.knext.commands

class BaseCommand(private val commandString: String) {

    override fun toString() = commandString
}
