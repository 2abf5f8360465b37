/*
 * A single state-change value with no data; the EULA screen never emits changes.
 */
package com.beldebex.knext.ui.refactored.auth.eula.presentation

import com.beldebex.knext.core.arch.mvi.MVIStateChange

object EulaChange : MVIStateChange
