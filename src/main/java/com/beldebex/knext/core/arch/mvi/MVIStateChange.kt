/*
 * Marker for the change type a reducer applies; it adds only the logging defaults.
 */
package com.beldebex.knext.core.arch.mvi

interface MVIStateChange: MVILogged
