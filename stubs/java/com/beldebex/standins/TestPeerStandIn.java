package com.beldebex.standins;

import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPRequestMethod;

import java.util.Arrays;

/**
 * Stand-in for the cloud's test client, the peer the app's diagnostics page sets sessions with, on a
 * loopback UDP port (both schemes), online in the cloud under its cid: GET /info answers who it is,
 * POST /tests/large takes a block and answers how many bytes came, GET /tests/large?size=N sends a
 * block of N bytes, POST /tests/mirror sends back what it got.
 */
public final class TestPeerStandIn extends CoapEndpoint {

    /** The test client's cid, as the diagnostics page names it. */
    public static final String CID = "00000000-0000-0000-0000-0000000test2";

    public TestPeerStandIn(String host, int port) {
        super(host, port);
        serve("info", CoAPRequestMethod.GET, r -> Reply.ok("{\"cid\":\"" + CID + "\",\"type\":\"test\"}"));
        serve("tests/large", CoAPRequestMethod.POST, r -> Reply.ok(String.valueOf(r.bytes().length)));
        serve("tests/large", CoAPRequestMethod.GET, r -> {
            byte[] block = new byte[Integer.parseInt(r.query("size"))];
            Arrays.fill(block, (byte) '\r');
            return new Reply(CoAPMessageCode.CoapCodeContent, block);
        });
        serve("tests/mirror", CoAPRequestMethod.POST, r -> new Reply(CoAPMessageCode.CoapCodeContent, r.bytes()));
    }
}
