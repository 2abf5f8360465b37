/*
 * Wraps a parent throwable and answers questions about it by type checks: whether it is a
 * DeviceAvailableButCantConnectThrowable, a CoAPException with the unauthorized code, and which
 * payload error code it carries.
 */
package com.beldebex.api.exceptions

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.message.CoAPMessageCode

class SessionThrowable(val parentThrowable: Throwable) : Throwable(parentThrowable) {
    /**
     * True only when the parent is a DeviceAvailableButCantConnectThrowable; otherwise false.
     */
    val isSessionAvailable get() = isParentDeviceAvailableButCantConnectThrowable()

    private fun isParentDeviceAvailableButCantConnectThrowable(): Boolean {
        return parentThrowable is DeviceAvailableButCantConnectThrowable
    }

    val isUnauthorizedError: Boolean
        get() {
            // Non-CoAP parents always give false; CoAP parents need the unauthorized code.
            if (isParentCoAPException()) {
                val exception = this.parentThrowable as CoAPException
                if (exception.code == CoAPMessageCode.CoapCodeUnauthorized) {
                    return true
                }
            }
            return false
        }

    val coapPayloadError: Int?
        get() {
            // Null whenever the parent is not a CoAPException.
            return if (isParentCoAPException()) {
                val exception = this.parentThrowable as CoAPException
                exception.payloadErrorCode
            } else {
                null
            }
        }

    private fun isParentCoAPException(): Boolean {
        return this.parentThrowable is CoAPException
    }
}
