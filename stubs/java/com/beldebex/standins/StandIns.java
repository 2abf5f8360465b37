package com.beldebex.standins;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;

/**
 * Starts the local stand-ins for the app's outside parties on loopback, seeded from the data
 * files in stubs/data, each on a free port: the router (CoAP), the cloud (GUM and account service
 * on CoAP, the master balancer on HTTP) and the sign-in service (HTTPS).
 * The router announces itself to the cloud, and the sign-in service hands out the codes the
 * cloud accepts; the cloud's test client is online too. StandInSettings then points the app at them.
 */
public final class StandIns {

    public final RouterStandIn router;
    public final CloudStandIn cloud;
    public final SignInStandIn signIn;
    public final String masterUrl;
    /** The cloud's test client, which the diagnostics page sets sessions with. */
    public TestPeerStandIn testPeer;

    private StandIns(RouterStandIn router, CloudStandIn cloud, SignInStandIn signIn, String masterUrl) {
        this.router = router;
        this.cloud = cloud;
        this.signIn = signIn;
        this.masterUrl = masterUrl;
    }

    /** Starts all on 127.0.0.1 from stubs/data (or the directory the property standins.data names). */
    public static StandIns start() throws IOException, GeneralSecurityException {
        Path data = Paths.get(System.getProperty("standins.data", "stubs/data"));
        String host = "127.0.0.1";
        RouterStandIn router = new RouterStandIn(host, freeUdpPort(), read(data.resolve("router.json")));
        CloudStandIn cloud = new CloudStandIn(host, freeUdpPort(), read(data.resolve("cloud.json")));
        cloud.link(router);
        router.start();
        cloud.start();
        String masterUrl = cloud.startMaster(0);
        SignInStandIn signIn = new SignInStandIn(0, cloud::issueCode, data.resolve("signin-tls.pem"));
        signIn.start();
        router.keepAlive(new InetSocketAddress(host, cloud.port()));
        StandIns standIns = new StandIns(router, cloud, signIn, masterUrl);
        standIns.testPeer = new TestPeerStandIn(host, freeUdpPort());
        standIns.testPeer.start();
        standIns.testPeer.keepAlive(new InetSocketAddress(host, cloud.port()), TestPeerStandIn.CID);
        return standIns;
    }

    public void stop() {
        testPeer.stop();
        signIn.stop();
        cloud.stop();
        router.stop();
    }

    /** A UDP port free at this moment, so that runs beside each other don't meet on one port. */
    static int freeUdpPort() throws IOException {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
