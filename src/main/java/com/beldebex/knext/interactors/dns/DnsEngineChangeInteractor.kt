/*
 * Broadcasts DNS filter engine changes through one BehaviorSubject, shared as a single instance
 * through @Singleton injection.
 */
package com.beldebex.knext.interactors.dns

import com.beldebex.knext.models.router.dns.Filter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DnsEngineChangeInteractor @Inject constructor(){

    /**
     * Replays the latest engine to each new subscriber; before the first dnsEngineChange call,
     * subscribers get nothing.
     */
    private val dnsEngineChangeInteractor: BehaviorSubject<Filter.EngineType> = BehaviorSubject.create()

    fun dnsEngineUpdateObservable(): Observable<Filter.EngineType> {
        return dnsEngineChangeInteractor
    }

    fun dnsEngineChange(engine: Filter.EngineType) {
        dnsEngineChangeInteractor.onNext(engine)
    }
}
