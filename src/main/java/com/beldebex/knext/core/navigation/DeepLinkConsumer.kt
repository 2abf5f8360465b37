/*
 * Accepts a DeepLinkAction for handling through its single consume method.
 */
package com.beldebex.knext.core.navigation

interface DeepLinkConsumer {
    fun consume(deepLinkAction: DeepLinkAction)
}
