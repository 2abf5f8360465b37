/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.beldebex.knext.models

class `Event$$ExternalSyntheticBackport0`
