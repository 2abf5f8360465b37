/*
 * Marker for the model type StateToModelMapper produces; it adds only the logging defaults.
 */
package com.beldebex.knext.core.arch.mvi

interface MVIUIModel: MVILogged
