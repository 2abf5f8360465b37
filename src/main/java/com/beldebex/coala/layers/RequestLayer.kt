/*
 * Takes each incoming request, builds its reply from the resource registered for its path and
 * method, and sends it with client.send. Replies and other messages pass on untouched.
 */
package com.beldebex.coala.layers

import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPResourceInput
import com.beldebex.coala.ResourceRegistry
import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageOption
import com.beldebex.coala.message.CoAPMessagePayload
import com.beldebex.coala.message.CoAPRequestMethod

/**
 * Answers incoming requests from the registered resources: 4.04 for an unknown path, 4.05 for a
 * known path with another method, 5.00 when the handler throws.
 */
class RequestLayer(
    private val resourceRegistry: ResourceRegistry,
    private val client: CoAPClient
) : Layer {

    override fun onReceive(message: CoAPMessage): Boolean {
        if (!message.isRequest) return true
        client.send(answer(message), null)
        // A request always stops here, even when the answer is an error.
        return false
    }

    private fun answer(request: CoAPMessage): CoAPMessage {
        val path = request.uriPath
        // A code that is not GET, POST, PUT or DELETE gives null and is then treated like an
        // unregistered method.
        val resource = CoAPRequestMethod.fromCode(request.code)?.let { resourceRegistry.find(path, it) }
        if (resource == null) {
            // Example: PUT to a path registered only for GET gets 4.05; an unregistered path gets
            // 4.04.
            val code = if (resourceRegistry.hasPath(path)) CoAPMessageCode.CoapCodeMethodNotAllowed else CoAPMessageCode.CoapCodeNotFound
            return MessageHelper.createResponse(request, code)
        }
        return try {
            val output = resource.handler.onReceive(CoAPResourceInput(request, request.address))
            MessageHelper.createResponse(request, output.code).apply {
                payload = output.payload
                // The media type's number goes out as Content-Format, e.g. Json gives 50.
                addOption(CoAPMessageOption(CoAPMessageOption.CONTENT_FORMAT, output.mediaType.value))
            }
        } catch (e: RuntimeException) {
            LogHelper.e("Coala: resource $path failed: $e")
            MessageHelper.createResponse(request, CoAPMessageCode.CoapCodeInternalServerError)
                .apply { payload = CoAPMessagePayload(e.toString()) }
        }
    }
}
