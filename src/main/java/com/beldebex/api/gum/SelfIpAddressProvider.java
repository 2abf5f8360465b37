/*
 * Keeps the device's own socket address, readable by get and streamed to observe subscribers
 * through a PublishSubject; every method locks the instance.
 */
package com.beldebex.api.gum;

import com.beldebex.infrastructure.logging.LogHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.net.InetSocketAddress;

public class SelfIpAddressProvider {
    private InetSocketAddress address;
    private Subject<InetSocketAddress> subject = PublishSubject.create();

    /**
     * An equal address is ignored; a new one, the first included, is stored and emitted.
     */
    synchronized void set(InetSocketAddress address) {
        if (address.equals(this.address)) {
            return;
        }
        LogHelper.d("Set self address: " + address.toString());
        subject.onNext(address);
        this.address = address;
    }

    public synchronized InetSocketAddress get() {
        return address;
    }

    public synchronized Observable<InetSocketAddress> observe() {
        if (address != null) {
            // PublishSubject replays nothing, so the stored address is merged in; it is captured
            // now, so a later subscriber still receives the value held when observe was called.
            return subject.mergeWith(Observable.just(address));
        }
        return subject;
    }
}
