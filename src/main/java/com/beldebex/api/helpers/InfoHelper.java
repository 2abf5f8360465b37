/*
 * Fetches a peer's info over CoAP: builds a confirmable GET request to the /info path at the given
 * address, sends it through the supplied client, and decodes each response payload with Gson into
 * a PeerInfo.
 */
package com.beldebex.api.helpers;

import com.google.gson.Gson;
import com.beldebex.api.models.PeerInfo;
import com.beldebex.coala.CoAPClient;
import com.beldebex.coala.message.CoAPMessage;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPMessageType;

import io.reactivex.Observable;

import java.net.InetSocketAddress;

public class InfoHelper {
    public static Observable<PeerInfo> getPeerInfo(CoAPClient coAPClient, Gson gson, InetSocketAddress peerAddress) {
        // A fromJson failure is thrown inside map, so it reaches subscribers as an error on the
        // returned Observable.
        return coAPClient.sendRequest(getLocalPeerInfoRequestMessage(peerAddress))
                .map(responseData -> gson.fromJson(responseData.getPayload(), PeerInfo.class));
    }

    private static CoAPMessage getLocalPeerInfoRequestMessage(InetSocketAddress peerAddress) {
        CoAPMessage infoRequest = new CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.GET);
        infoRequest.setURIScheme(CoAPMessage.Scheme.NORMAL)
                .setAddress(peerAddress)
                .setURIPath("/info");
        return infoRequest;
    }
}
