package com.beldebex.standins;

import static org.junit.Assert.assertEquals;

import com.beldebex.coala.Coala;
import com.beldebex.coala.message.CoAPMessage;
import com.beldebex.coala.message.CoAPMessageCode;
import com.beldebex.coala.message.CoAPMessageType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Reads and changes a Wi-Fi setting on the router stand-in through the CoAP core, as the app's command dispatcher does. */
public class RouterSettingTest {

    private static final String ACCESS_POINT = "/rci/show/rc/interface?name=WifiMaster0/AccessPoint0";

    private RouterStandIn router;
    private InetSocketAddress routerAddress;
    private Coala app;

    @Before
    public void start() throws Exception {
        routerAddress = new InetSocketAddress("127.0.0.1", StandIns.freeUdpPort());
        router = new RouterStandIn("127.0.0.1", routerAddress.getPort(), StandIns.read(Paths.get("stubs/data/router.json")));
        router.start();
        app = new Coala(0);
        app.start();
    }

    @After
    public void stop() {
        app.stop();
        router.stop();
    }

    private String send(CoAPMessageCode code, String path, Map<String, String> query, String body) {
        CoAPMessage message = new CoAPMessage(CoAPMessageType.CON, code)
                .setAddress(routerAddress)
                .setURIScheme(CoAPMessage.Scheme.SECURE)
                .setURIPath(path)
                .addQueryParams(query);
        if (body != null) message.setStringPayload(body);
        return app.sendRequest(message).blockingFirst().getPayload();
    }

    private String command(String token, CoAPMessageCode code, String req, String body) {
        Map<String, String> query = new HashMap<>();
        query.put("t", token);
        query.put("req", req);
        return send(code, "/ndm/ci", query, body);
    }

    @Test
    public void changedSsidIsReadBack() {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("login", "admin");
        credentials.put("pass", "secret");
        String token = send(CoAPMessageCode.POST, "/ndm/login", credentials, null);

        JsonObject before = JsonParser.parseString(command(token, CoAPMessageCode.GET, ACCESS_POINT, "{}")).getAsJsonObject();
        assertEquals("Home", before.get("ssid").getAsString());

        command(token, CoAPMessageCode.POST, "/rci/",
                "{\"interface\":{\"WifiMaster0/AccessPoint0\":{\"ssid\":{\"ssid\":\"Guest\"}}},\"@optional\":true}");

        JsonObject after = JsonParser.parseString(command(token, CoAPMessageCode.GET, ACCESS_POINT, "{}")).getAsJsonObject();
        assertEquals("Guest", after.get("ssid").getAsString());
    }
}
