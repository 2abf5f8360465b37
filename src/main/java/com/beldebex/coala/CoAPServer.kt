package com.beldebex.coala

import com.beldebex.coala.message.CoAPRequestMethod

/**
 * Serves resources: requests for a registered path and method are answered by its handler.
 */
interface CoAPServer {
    fun addResource(path: String, method: CoAPRequestMethod, handler: CoAPResource.CoAPResourceHandler)

    fun removeResource(path: String, method: CoAPRequestMethod)
}
