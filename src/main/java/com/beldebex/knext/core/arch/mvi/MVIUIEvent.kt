package com.beldebex.knext.core.arch.mvi

/**
 * Событие для UI, контракт для UIEvent в MVI
 */
interface MVIUIEvent: MVILogged
