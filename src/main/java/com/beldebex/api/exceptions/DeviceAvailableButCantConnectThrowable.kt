/*
 * Wraps a given throwable as cause; SessionThrowable checks for this type.
 */
package com.beldebex.api.exceptions

class DeviceAvailableButCantConnectThrowable(throwable: Throwable?) : Throwable(throwable)
