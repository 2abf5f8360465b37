/*
 * Request kinds for commands and their CoAP codes; getCode maps GET and DELETE directly and sends
 * every other constant, currently only POST, to POST.
 */
package com.beldebex.knext.commands.command

import com.beldebex.coala.message.CoAPMessageCode

enum class CommandType {
    GET, POST, DELETE;

    fun getCode(): CoAPMessageCode {
        return when(this) {
            GET -> CoAPMessageCode.GET
            DELETE -> CoAPMessageCode.DELETE
            else ->  CoAPMessageCode.POST
        }
    }
}
