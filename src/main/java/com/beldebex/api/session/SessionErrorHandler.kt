/*
 * Maps errors from a message whose delivery depends on reachability into an error Observable. It
 * wraps unauthorized CoAP replies and reports public key mismatches to the session listener.
 */
package com.beldebex.api.session

import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessageCode
import io.reactivex.Observable

class SessionErrorHandler(private val sessionManagerListener: SessionManagerListener) {

    fun onMessageDependsOfReachabilityError(th: Throwable): Observable<ResponseData> {

        LogHelper.d("onErrorResumeNext, th: $th")
        LogHelper.d("onErrorResumeNext, th getParentThrowable: ${(th as? SessionThrowable)?.parentThrowable}")

        // Only an unauthorized CoAP reply is wrapped in SessionThrowable; every other branch
        // re-emits the original throwable unchanged.
        if (th is CoAPException && th.code === CoAPMessageCode.CoapCodeUnauthorized) {
            LogHelper.d("onErrorResumeNext: CoapCodeUnauthorized")
            return Observable.error(SessionThrowable(th))
        } else if (th is PeerPublicKeyMismatchException) {
            // A public key mismatch is reported to the listener as false, and then the error is
            // re-emitted as is.
            sessionManagerListener.setPublicKeysEquals(false)
        } else if ("raiseAckError" == th.message) {
            return Observable.error(th)
        }

        return Observable.error(th)
    }
}
