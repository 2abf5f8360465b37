/*
 * A single UI event object for the EULA screen, carrying no data.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIUIEvent

object EulaEvent : MVIUIEvent
