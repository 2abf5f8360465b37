package com.beldebex.coala.exceptions

import com.beldebex.coala.MessageDeliveryInfo

/**
 * Any failure of a request sent through Coala, with what its delivery took when that is known.
 */
open class BaseCoalaThrowable(message: String?, cause: Throwable? = null) : Throwable(message, cause) {
    var messageDeliveryInfo: MessageDeliveryInfo? = null
}
