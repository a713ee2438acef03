/*
 * Stand-in for the shop's backend, which cannot be had here: a small HTTPS server (okhttp
 * mockwebserver with an okhttp-tls certificate) on this machine, on the port the app's settings
 * name. It answers the calls the app makes from its shop data (shop.json beside this file), its
 * own state and the request. The start command and the tests start it in-process.
 */
package localshop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ShopServer extends Dispatcher {

    /** The port of the hosts in res/values/settings.xml. */
    public static final int PORT = 18443;

    public interface Route {
        MockResponse serve(Call call) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private static final String PORT_OWNER = "localshop.server";

    private static ShopServer running;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();

    /** The shop data and everything the calls have changed in it. */
    public JsonObject data;

    private ShopServer() {
        AppRoutes.register(this);
        PageRoutes.register(this);
        WelcomeRoutes.register(this);
        LoginRoutes.register(this);
        CartRoutes.register(this);
        SalePageRoutes.register(this);
    }

    /** Starts the server once, and gives every caller fresh shop data. */
    public static synchronized ShopServer start() throws IOException {
        if (running == null) {
            ShopServer shop = new ShopServer();
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .addSubjectAlternativeName("127.0.0.1")
                    .build();
            HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                    .heldCertificate(certificate)
                    .build();
            shop.server.useHttps(certificates.sslSocketFactory(), false);
            shop.server.setDispatcher(shop);
            // A server that another Robolectric sandbox started holds the port: it stops first.
            Object earlier = System.getProperties().get(PORT_OWNER);
            if (earlier instanceof Closeable) {
                ((Closeable) earlier).close();
            }
            shop.server.start(InetAddress.getByName("127.0.0.1"), PORT);
            System.getProperties().put(PORT_OWNER, shop.server);
            running = shop;
        }
        running.reset();
        return running;
    }

    public synchronized void reset() throws IOException {
        try {
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // requests of an earlier run are dropped
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try (Reader reader = new InputStreamReader(
                ShopServer.class.getResourceAsStream("shop.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The next request the server answered, oldest first; null when none came within 5 s. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request);
        Route route = routes.get(call.url.encodedPath());
        if (route == null) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            synchronized (this) {
                return route.serve(call);
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** The first object of the array whose member key reads as this value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the object holds this flag, set true. */
    static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    /** The member code the request's auth cookie names in the sessions, or null. */
    JsonElement sessionMemberCode(Call call) {
        String auth = call.cookie("auth");
        return auth == null ? null : data.getAsJsonObject("sessions").get(auth);
    }

    /** A JSON answer, sent with the shop's id as the app checks it. */
    public MockResponse json(Object body) {
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setHeader("x-shop-id", data.get("shopId").getAsString())
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }
}
