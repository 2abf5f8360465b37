/*
 * Relays DNS changes through a BehaviorSubject as pairs of an interface or host and a readable DNS
 * name.
 */
package com.beldebex.knext.interactors.dns

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DnsInteractor {

    // iface or host, human-readable dns name
    private val dnsChangeInteractor: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()

    fun dnsUpdateObservable(): Observable<Pair<String, String>> {
        return dnsChangeInteractor
    }

    /**
     * Each call emits one pair; a subscriber arriving later gets only the most recent pair,
     * replayed on subscribe.
     */
    fun dnsChange(ifaceOrHost: String, humanDnsName: String) {
        dnsChangeInteractor.onNext(Pair(ifaceOrHost, humanDnsName))
    }
}
