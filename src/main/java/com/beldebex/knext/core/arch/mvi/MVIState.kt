package com.beldebex.knext.core.arch.mvi

/**
 * Состояние экрана, одна из частей Model в MVI
 */
interface MVIState : MVILogged
