package com.beldebex.knext.core.arch.mvi

/**
 * Действие пользователя, контракт для Intent в MVI
 */
interface MVIAction : MVILogged
