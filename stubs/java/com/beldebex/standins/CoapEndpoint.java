package com.beldebex.standins;

import com.beldebex.coala.Coala;
import com.beldebex.coala.CoAPResourceOutput;
import com.beldebex.coala.message.CoAPMessage;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPMessagePayload;
import com.beldebex.coala.message.CoAPMessageType;
import com.beldebex.coala.message.CoAPRequestMethod;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * Part of the local stand-ins for the router and the cloud: one CoAP endpoint on loopback, on
 * the project's own CoAP core (both schemes), that hands each request to a handler as plain
 * values and sends back the handler's reply.
 */
public class CoapEndpoint {

    /** One incoming request. */
    public static final class Request {
        private final CoAPMessage message;
        private final InetSocketAddress sender;

        Request(CoAPMessage message, InetSocketAddress sender) {
            this.message = message;
            this.sender = sender;
        }

        /** The value of a Uri-Query parameter, "" when absent. */
        public String query(String name) {
            return message.getURIQuery(name);
        }

        /** Whether the request carries the Uri-Query parameter, even an empty one. */
        public boolean has(String name) {
            return message.queryParams().containsKey(name);
        }

        public String text() {
            return message.getPayload() == null ? "" : message.getPayload().toString();
        }

        public byte[] bytes() {
            return message.getPayload() == null ? new byte[0] : message.getPayload().getContent();
        }

        /** The public key the sender showed for the secured session, null for a plain request. */
        public byte[] senderKey() {
            return message.getPeerPublicKey();
        }

        /** The address the request came from. */
        public InetSocketAddress sender() {
            return sender;
        }
    }

    /** A reply: its code and its body. */
    public static final class Reply {
        final CoAPMessageCode code;
        final byte[] body;

        Reply(CoAPMessageCode code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        static Reply ok(String text) {
            return new Reply(CoAPMessageCode.CoapCodeContent, text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(CoAPMessageCode code, String text) {
            return new Reply(code, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    protected Coala coala;
    /** The resources served, to serve them again on a renewed key (renewKey). */
    private final List<Consumer<Coala>> resources = new ArrayList<>();
    private final String host;
    private final int port;

    /**
     * host is the address this endpoint gives out for itself (127.0.0.1, or 10.0.2.2 for an
     * emulator); port is the UDP port it listens on.
     */
    protected CoapEndpoint(String host, int port) {
        this.host = host;
        this.port = port;
        this.coala = new Coala(port);
    }

    protected void serve(String path, CoAPRequestMethod method, Handler handler) {
        Consumer<Coala> resource = node -> node.addResource(path, method, input -> {
            Reply reply = handler.handle(new Request(input.getMessage(), input.getAddress()));
            return new CoAPResourceOutput(new CoAPMessagePayload(reply.body), reply.code, CoAPMessage.MediaType.TextPlain);
        });
        resources.add(resource);
        resource.accept(coala);
    }

    /**
     * A new key pair, as a node whose key was renewed: it serves the same port and resources with
     * it, and the secured sessions peers held with the old key are gone.
     */
    protected synchronized void renewKey() {
        coala.stop();
        coala = new Coala(port);
        for (Consumer<Coala> resource : resources) resource.accept(coala);
        // the old socket's close ends once its reader wakes: the port is free a moment later
        for (int i = 0; i < 100 && !coala.isStarted(); i++) {
            coala.start();
            if (!coala.isStarted()) LockSupport.parkNanos(20_000_000);
        }
    }

    public void start() {
        coala.start();
    }

    public void stop() {
        coala.stop();
    }

    public int port() {
        return port;
    }

    /**
     * Sends the keep-alive a peer online in the cloud sends to the rendezvous server under its cid, so
     * that the server hands out this endpoint's address; returns the address the server saw.
     */
    public String keepAlive(InetSocketAddress gum, String cid) {
        CoAPMessage message = new CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST)
                .setAddress(gum)
                .setURIScheme(CoAPMessage.Scheme.SECURE)
                .setURIPath("/a")
                .addQueryParam("cid", cid);
        return coala.sendRequest(message).blockingFirst().getPayload();
    }

    /** "host:port" of this endpoint as the stand-ins hand it out. */
    public String address() {
        return host + ":" + port;
    }
}
