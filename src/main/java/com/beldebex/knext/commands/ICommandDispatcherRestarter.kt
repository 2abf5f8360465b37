/*
 * Restarts command dispatching and emits the resulting P2PSession through an Observable.
 */
package com.beldebex.knext.commands

import com.beldebex.api.session.P2PSession

import io.reactivex.Observable

interface ICommandDispatcherRestarter {
    fun restart(): Observable<P2PSession>
}
