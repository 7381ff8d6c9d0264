// Stand-in for Branch's link server (the session and link calls of the app's Branch SDK), https on loopback.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the calls Branch makes when the app starts and shares: a session start (v1/install on a
 * device's first start, v1/open on later ones) gets a new session and the device's identity, both of
 * this server's making; v1/close ends a session; within a session, an event (v1/event, such as a
 * share) is taken, and a link request (v1/url) gets a short link under this server's address, made
 * from the link's data: the same data gives the same link, other data another. Branch calls only an
 * https server, so this one serves TLS with the self-signed certificate for 127.0.0.1 in
 * branch-tls.p12 (which holds it as a trusted certificate too, so that the app's JVM can take the file
 * as its trust store). Requests are handled one at a time.
 */
public final class BranchServer {

    private static final Logger LOG = Logger.getLogger("backend");
    /** The key store with the server's key and certificate; its password is the one below. */
    private static final String KEY_STORE = System.getProperty("backend.branchKeyStore", "stubs/backend/branch-tls.p12");
    private static final char[] PASSWORD = "loopback".toCharArray();
    private static final String[] LINK_FIELDS = {"alias", "type", "duration", "tags", "channel", "feature",
            "stage", "campaign", "data"};

    private final HttpsServer server;
    private final Map<String, String> identities = new HashMap<>(); // device id -> identity id
    private final Set<String> sessions = new HashSet<>();           // open session ids

    private BranchServer(HttpsServer server) {
        this.server = server;
    }

    public static BranchServer start(int port) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        BranchServer branch = new BranchServer(https);
        https.createContext("/", branch::handle);
        https.start();
        return branch;
    }

    /** The address to hand to Branch.setAPIUrl. */
    public String getUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            reply = route(path, body.getAsJsonObject());
            if (reply == null) {
                status = 404;
                reply = error(status, "Not found");
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            LOG.info("branch: bad request: " + e.getMessage());
            status = 400;
            reply = error(status, "Bad request");
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The reply to a POST of the given path, or null when nothing here answers it. */
    private synchronized JsonObject route(String path, JsonObject in) {
        switch (path) {
            case "v1/install": return startSession(in, true);
            case "v1/open": return startSession(in, false);
            case "v1/close":
                sessions.remove(str(in, "session_id"));
                return new JsonObject();
            case "v1/url": return link(inSession(in));
            case "v1/event":
                LOG.info("branch: event " + str(inSession(in), "event"));
                return new JsonObject();
            default: return null;
        }
    }

    /** A new session for the device; a device keeps the identity it got at its first start. */
    private JsonObject startSession(JsonObject in, boolean install) {
        String device = str(in, "hardware_id");
        String identity = device.isEmpty() ? newId() : identities.computeIfAbsent(device, d -> newId());
        String session = newId();
        sessions.add(session);
        LOG.info("branch: " + (install ? "install" : "open") + " of identity " + identity);
        JsonObject data = new JsonObject();
        data.addProperty("+clicked_branch_link", false);
        data.addProperty("+is_first_session", install);
        JsonObject out = new JsonObject();
        out.addProperty("session_id", session);
        out.addProperty("identity_id", identity);
        out.addProperty("device_fingerprint_id", identity);
        out.addProperty("link", getUrl() + "a/" + str(in, "branch_key") + "?%24identity_id=" + identity);
        out.addProperty("data", data.toString());
        return out;
    }

    /** The posted request, when it belongs to a session this server has started and not yet ended. */
    private JsonObject inSession(JsonObject in) {
        if (!sessions.contains(str(in, "session_id"))) {
            throw new IllegalArgumentException("no session " + str(in, "session_id"));
        }
        return in;
    }

    /** The short link of the posted link data. */
    private JsonObject link(JsonObject in) {
        JsonObject data = new JsonObject();
        for (String field : LINK_FIELDS) {
            if (in.has(field)) data.add(field, in.get(field));
        }
        // a name-based UUID of the data: the same data always gets the same code
        String code = UUID.nameUUIDFromBytes(data.toString().getBytes(StandardCharsets.UTF_8)).toString();
        JsonObject out = new JsonObject();
        out.addProperty("url", getUrl() + code.replace("-", "").substring(0, 12));
        return out;
    }

    /** Branch's error shape: {"error": {"message": ..., "code": ...}}. */
    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", status);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out;
    }

    /** A new numeric id, as Branch's ids are. */
    private static String newId() {
        return Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()));
    }

    private static String str(JsonObject in, String field) {
        JsonElement value = in.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
