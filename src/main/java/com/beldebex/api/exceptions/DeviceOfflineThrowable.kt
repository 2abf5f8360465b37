/*
 * Throwable with no message or cause, recognised by type alone.
 */
package com.beldebex.api.exceptions

class DeviceOfflineThrowable : Throwable()
