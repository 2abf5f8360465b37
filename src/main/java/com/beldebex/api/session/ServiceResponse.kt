/*
 * Wraps a call's result with its delivery info, which may be null.
 */
package com.beldebex.api.session

import com.beldebex.coala.MessageDeliveryInfo

data class ServiceResponse<T>(val result: T, val messageDeliveryInfo: MessageDeliveryInfo?)
