/*
 * Another message-less NullPointerException subtype, separate from NullNetworkException for catch
 * matching.
 */
package com.beldebex.knext.managers.exceptions

class NullNetworkUidException : NullPointerException()
