/*
 * Turns errors from requests that depend on reachability into the error the session layer should
 * see. Every path returns Observable.error, so the caller's stream still fails; only the error
 * type, or the listener's state, changes.
 */
package com.beldebex.api.session;

import com.beldebex.api.exceptions.SessionThrowable;
import com.beldebex.coala.exceptions.CoAPException;
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.infrastructure.logging.LogHelper;

import io.reactivex.Observable;

class SessionErrorManager {

    private SessionManagerListener sessionManagerListener;

    SessionErrorManager(SessionManagerListener sessionManagerListener) {
        this.sessionManagerListener = sessionManagerListener;
    }

    Observable<String> onMessageDependsOfReachabilityError(Throwable th) {
        LogHelper.d("onErrorResumeNext, th: " + th);
        // The parent throwable is logged only for SessionThrowable; for any other error this
        // prints null.
        LogHelper.d("onErrorResumeNext, th getParentThrowable: " + (th instanceof SessionThrowable ? ((SessionThrowable) th).getParentThrowable() : null));

        // An unauthorized CoAP code is wrapped in SessionThrowable, which lets downstream handlers
        // tell session failures apart from other errors.
        if (th instanceof CoAPException && ((CoAPException) th).getCode() == CoAPMessageCode.CoapCodeUnauthorized) {
            LogHelper.d("onErrorResumeNext: CoapCodeUnauthorized");
            return Observable.error(new SessionThrowable(th));
        }
        else if (th instanceof PeerPublicKeyMismatchException) {
            // A public key mismatch sets the listener's flag to false and then falls through to
            // re-emit the original throwable unchanged.
            sessionManagerListener.setPublicKeysEquals(false);
        } else if ("raiseAckError".equals(th.getMessage())) {
            return Observable.error(th);
        }

        return Observable.error(th);
    }



}
