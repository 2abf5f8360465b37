/*
 * Throwable subtype that callers tell apart from others by type.
 */
package com.beldebex.api.exceptions

class LoginOrPasswordEmptyThrowable(throwable: Throwable?) : Throwable()
