/*
 * A message-less NullPointerException subtype, so catch clauses can match it by type.
 */
package com.beldebex.knext.managers.exceptions

class NullNetworkException: NullPointerException()
