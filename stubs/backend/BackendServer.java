// Stand-in for the app's REST back end (in-memory state, loopback only).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Serves the endpoints the app calls (auth, password recovery, profile, reports, repeated MCQs,
 * subject catalogue, FCM token, the store listing the version check reads) from memory, its
 * content the app's own question bank. A report's votes decide its status. Requests are handled
 * one at a time.
 */
public final class BackendServer {

    private static final Logger LOG = Logger.getLogger("backend");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;
    private static final String[] USER_FIELDS = {"email", "username", "password", "province",
            "first_name", "last_name", "created_at", "fbUserId", "gender"};

    /** Where the question bank is read from when the server starts: the app's own bundled bank. */
    private static final String BANK_DIR = System.getProperty("backend.bank", "src/main/assets/jsondata");

    /** A stored report or repeated MCQ with the time it last arrived. */
    private static final class Stored {
        final JsonObject data;
        final long at;

        Stored(JsonObject data, long at) {
            this.data = data;
            this.at = at;
        }
    }

    /** A status and its text (JSON, or the store's HTML page), written while the state is locked. */
    private static final class Reply {
        final int status;
        final String text;
        final String type;

        Reply(int status, JsonElement body) {
            this(status, GSON.toJson(body), "application/json");
        }

        Reply(int status, String text, String type) {
            this.status = status;
            this.text = text;
            this.type = type;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // key: lower-case email
    private final Map<String, String> tokens = new HashMap<>();          // token -> email key
    private final Map<String, Integer> resetCodes = new HashMap<>();     // email key -> code
    private final Map<String, Stored> reports = new LinkedHashMap<>();
    private final Map<String, Stored> repeatMcqs = new LinkedHashMap<>();
    private final Set<String> fcmTokens = new LinkedHashSet<>();
    private final JsonArray majorSubjects = new JsonArray();
    private final Map<String, JsonObject> subjectData = new HashMap<>(); // msubject id -> JsonModel
    private final Map<String, JsonObject> questions = new HashMap<>();   // question id -> question
    private final Map<String, JsonObject> answers = new HashMap<>();     // question id -> its answer
    private volatile String storeVersion = "1.0";

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        loadBank(Paths.get(BANK_DIR));
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The app version the store listing page publishes. */
    public void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** Starts the back end, and Branch's link server beside it on the next port. */
    public static void main(String[] args) throws IOException, GeneralSecurityException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) backend.setStoreVersion(args[1]);
        System.out.println("http://127.0.0.1:" + backend.getPort() + "/");
        System.out.println(BranchServer.start(backend.getPort() + 1).getUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            reply = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()), body);
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] out = reply.text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Reply route(String method, String path, Map<String, String> query, JsonElement body) {
        String arg;
        if (method.equals("POST")) {
            switch (path) {
                case "auth/register": return ok(register(object(body)));
                case "auth/login": return ok(login(object(body)));
                case "user/recovery": return ok(sendCode(object(body)));
                case "user/recovery/reset": return ok(resetPassword(object(body)));
                case "user/recovery/change": return ok(changePassword(object(body)));
                case "report/question": return ok(postReports(body));
                case "rpmcqs": return ok(postRepeatMcqs(body));
                case "fcm/save": return ok(saveFcmToken(object(body)));
                default: break;
            }
        } else if (method.equals("GET")) {
            String filter = query.getOrDefault("filter", "");
            if (path.equals("report/question/")) return ok(listRecent(reports, filter));
            if (path.equals("rpmcqs/questions/")) return ok(listRecent(repeatMcqs, filter));
            if (path.equals("msubject/all")) return ok(majorSubjects);
            if (path.equals("store/apps/details")) return new Reply(200, listingPage(), "text/html");
            if ((arg = tail(path, "user/profile/")) != null) return ok(profile(arg));
            if ((arg = tail(path, "user/statistics/")) != null) return ok(statistics(arg));
            if ((arg = tail(path, "report/")) != null) return ok(vote(arg, query.getOrDefault("id", "")));
            if ((arg = tail(path, "rpmcqs/")) != null) return ok(repeatMcqsOfSubjects(Set.of(arg)));
            if ((arg = tail(path, "json/msubject/")) != null) {
                JsonObject model = subjectJson(arg);
                return model == null ? error(404, "No major subject with id " + arg) : ok(model);
            }
        }
        return error(404, "Not found: " + method + " /" + path);
    }

    // ---- auth and users

    private JsonObject register(JsonObject in) {
        String email = str(in, "email").trim();
        String username = str(in, "username").trim();
        if (email.isEmpty() || username.isEmpty() || str(in, "password").isEmpty()) {
            return signup(false, 0, email, username, "Email, username and password are required");
        }
        if (users.containsKey(key(email))) {
            return signup(false, 2, email, username, "This email is already registered");
        }
        if (userByName(username) != null) {
            return signup(false, 2, email, username, "This username is already taken");
        }
        JsonObject user = new JsonObject();
        for (String field : USER_FIELDS) {
            user.addProperty(field, str(in, field));
        }
        user.addProperty("email", email);
        user.addProperty("username", username);
        user.addProperty("isFbUser", flag(in, "isFbUser"));
        if (str(user, "created_at").isEmpty()) {
            user.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        users.put(key(email), user);
        return signup(true, 1, email, username, "Account created successfully");
    }

    private JsonObject login(JsonObject in) {
        JsonObject user;
        if (flag(in, "isFbUser")) {
            String fbId = str(in, "fbUserId");
            user = users.values().stream()
                    .filter(u -> !fbId.isEmpty() && fbId.equals(str(u, "fbUserId"))).findFirst().orElse(null);
            if (user == null) return loginReply(str(in, "email"), "", "", 3, "failed", "Facebook id not found");
        } else {
            user = users.get(key(str(in, "email")));
            if (user == null || !str(user, "password").equals(str(in, "password"))) {
                return loginReply(str(in, "email"), "", "", 0, "failed", "Invalid email or password");
            }
        }
        String token = UUID.randomUUID().toString().replace("-", ""); // random (SecureRandom) UUID
        tokens.put(token, key(str(user, "email")));
        return loginReply(str(user, "email"), str(user, "username"), token, 1, "success",
                "Logged in successfully");
    }

    private JsonObject sendCode(JsonObject in) {
        String email = str(in, "email").trim();
        if (!users.containsKey(key(email))) return general(0, "No account with this email", "");
        int code = 1000 + random.nextInt(9000); // 4 digits, no leading zero
        resetCodes.put(key(email), code);
        LOG.info("reset code for " + email + ": " + code);
        return general(1, "", "Reset code sent to " + email);
    }

    private JsonObject resetPassword(JsonObject in) {
        String email = key(str(in, "email"));
        Integer code = resetCodes.get(email);
        if (code == null || !String.valueOf(code).equals(str(in, "code"))) {
            return general(0, "Invalid reset code", "");
        }
        if (str(in, "password").isEmpty()) return general(0, "New password is required", "");
        users.get(email).addProperty("password", str(in, "password"));
        resetCodes.remove(email);
        return general(1, "", "Password reset successfully");
    }

    /** The app sends the session username in "email"; an email is accepted too. */
    private JsonObject changePassword(JsonObject in) {
        String name = str(in, "email").trim();
        JsonObject user = userByName(name);
        if (user == null) user = users.get(key(name));
        if (user == null) return general(0, "User not found", "");
        if (!str(user, "password").equals(str(in, "password"))) {
            return general(0, "Current password is incorrect", "");
        }
        if (str(in, "newPassword").isEmpty()) return general(0, "New password is required", "");
        user.addProperty("password", str(in, "newPassword"));
        return general(1, "Password changed successfully", "Password changed successfully");
    }

    private JsonObject profile(String username) {
        JsonObject user = userByName(username);
        JsonObject reply = obj("success", user != null, "statusCode", user != null ? 1 : 0,
                "errorMessage", user != null ? "" : "User not found");
        JsonObject shown = user == null ? null : user.deepCopy();
        if (shown != null) shown.addProperty("password", "");
        reply.add("profile", shown);
        return reply;
    }

    /** Counts the reports carrying the user's name or email, by their status. */
    private JsonObject statistics(String username) {
        JsonObject user = userByName(username);
        String email = user == null ? "" : str(user, "email");
        int approved = 0, suspend = 0, rejected = 0;
        for (Stored s : reports.values()) {
            boolean mine = str(s.data, "name").trim().equalsIgnoreCase(username)
                    || (!email.isEmpty() && str(s.data, "email").trim().equalsIgnoreCase(email));
            if (!mine) continue;
            String status = str(s.data, "status").toLowerCase();
            if (status.equals("approved")) approved++;
            else if (status.equals("suspend")) suspend++;
            else if (status.equals("rejected")) rejected++;
        }
        return obj("approved", approved, "suspend", suspend, "rejected", rejected);
    }

    // ---- reports and repeated MCQs

    /** An object answers a JSON string; an array answers one {status, id} per stored report. */
    private JsonElement postReports(JsonElement body) {
        if (body != null && body.isJsonArray()) {
            JsonArray reply = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("status", true);
                item.addProperty("id", storeReport(e.getAsJsonObject()));
                reply.add(item);
            }
            return reply;
        }
        storeReport(object(body));
        return new JsonPrimitive("Report received");
    }

    /**
     * Stores or replaces a report by id, with its question and answer from the bank; vote counts
     * are the server's own and survive a re-post, and so does a status the votes decided.
     */
    private String storeReport(JsonObject report) {
        Stored old = reports.get(str(report, "id"));
        for (String field : new String[] {"approved_vote", "disapproved_vote"}) {
            report.addProperty(field, old == null ? 0 : old.data.get(field).getAsInt());
        }
        if (old != null && !str(old.data, "status").equals("new")) report.add("status", old.data.get("status"));
        join(report, str(report, "question_id").isEmpty() ? str(report, "id") : str(report, "question_id"));
        return store(reports, report);
    }

    private JsonObject vote(String vote, String id) {
        if (!vote.equals("up") && !vote.equals("down")) return general(0, "Unknown vote: " + vote, "Unknown vote");
        Stored report = reports.get(id);
        if (report == null) return general(0, "Report not found", "Report not found");
        String field = vote.equals("up") ? "approved_vote" : "disapproved_vote";
        report.data.addProperty(field, report.data.get(field).getAsInt() + 1);
        int lead = report.data.get("approved_vote").getAsInt() - report.data.get("disapproved_vote").getAsInt();
        if (lead >= 3) report.data.addProperty("status", "approved");
        else if (lead <= -3) report.data.addProperty("status", "rejected");
        JsonObject reply = general(1, "", "Your vote was counted");
        reply.addProperty("voted", vote);
        reply.addProperty("id", id);
        return reply;
    }

    private JsonObject postRepeatMcqs(JsonElement body) {
        JsonArray ids = new JsonArray();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (e.isJsonObject()) ids.add(storeRepeatMcq(e.getAsJsonObject()));
            }
        } else {
            ids.add(storeRepeatMcq(object(body)));
        }
        JsonObject reply = general(1, "", "Saved " + ids.size() + " repeated MCQ(s)");
        if (ids.size() == 1) reply.addProperty("id", ids.get(0).getAsString());
        reply.add("quesIds", ids);
        return reply;
    }

    /** Stores or replaces a repeated MCQ by its question id, with that question and answer from the bank. */
    private String storeRepeatMcq(JsonObject mcq) {
        return store(repeatMcqs, join(mcq, str(mcq, "id")));
    }

    /** Stores or replaces an item by id, giving it a new id when it has none; returns the id. */
    private static String store(Map<String, Stored> into, JsonObject item) {
        String id = str(item, "id");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            item.addProperty("id", id);
        }
        into.put(id, new Stored(item, System.currentTimeMillis()));
        return id;
    }

    private static JsonArray listRecent(Map<String, Stored> items, String filter) {
        long since = filter.equals("week") ? System.currentTimeMillis() - WEEK_MS : Long.MIN_VALUE;
        JsonArray out = new JsonArray();
        for (Stored s : items.values()) {
            if (s.at >= since) out.add(s.data);
        }
        return out;
    }

    private JsonArray repeatMcqsOfSubjects(Set<String> subjectIds) {
        JsonArray out = new JsonArray();
        for (Stored s : repeatMcqs.values()) {
            if (subjectIds.contains(str(s.data, "subject_id"))) out.add(s.data);
        }
        return out;
    }

    private JsonObject saveFcmToken(JsonObject in) {
        String token = str(in, "fcm_token");
        if (token.isEmpty()) return general(0, "fcm_token is required", "");
        fcmTokens.add(token);
        LOG.info("fcm token saved: " + token);
        return general(1, "", "Token saved");
    }

    // ---- subject catalogue

    /** The JsonModel of one major subject, with the repeated MCQs now stored for its subjects. */
    private JsonObject subjectJson(String id) {
        JsonObject base = subjectData.get(id);
        if (base == null) return null;
        JsonObject model = base.deepCopy();
        Set<String> subjectIds = new LinkedHashSet<>(Set.of(id));
        for (JsonElement s : base.getAsJsonArray("subject")) subjectIds.add(str(s.getAsJsonObject(), "id"));
        model.add("repeated_mcqs", repeatMcqsOfSubjects(subjectIds));
        return model;
    }

    /**
     * Reads each bank file (one major subject with its subjects, sub-subjects listed as subjects,
     * tests, questions, answers and repeated MCQs) into the catalogue, with the same ids as the app.
     */
    private void loadBank(Path dir) throws IOException {
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> found = Files.newDirectoryStream(dir, "*.json")) {
            found.forEach(files::add);
        }
        Collections.sort(files);
        for (Path file : files) {
            JsonObject bank = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (JsonElement q : bank.getAsJsonArray("question")) questions.put(str(q.getAsJsonObject(), "id"), q.getAsJsonObject());
            for (JsonElement a : bank.getAsJsonArray("answer")) answers.put(str(a.getAsJsonObject(), "question_id"), a.getAsJsonObject());
            for (JsonElement m : bank.getAsJsonArray("major_subject")) {
                JsonObject model = new JsonObject();
                model.add("ques", bank.getAsJsonArray("question"));
                model.add("answers", bank.getAsJsonArray("answer"));
                model.add("repeated_mcqs", new JsonArray());
                model.add("tests", bank.getAsJsonArray("test"));
                model.add("subject", bank.getAsJsonArray("subject"));
                model.add("msubject", m);
                majorSubjects.add(m);
                subjectData.put(str(m.getAsJsonObject(), "id"), model);
            }
            for (JsonElement r : bank.getAsJsonArray("repeatedmcqs")) {
                JsonObject in = r.getAsJsonObject();
                JsonObject question = questions.get(str(in, "quesId"));
                JsonObject mcq = obj("id", str(in, "quesId"), "question", question == null ? "" : str(question, "question"),
                        "subject_id", str(in, "subjectId"), "timestamp", System.currentTimeMillis(),
                        "users", str(in, "users"), "app_ver", "", "tags", str(in, "tags"), "marked", 1, "sync", true);
                storeRepeatMcq(mcq);
            }
        }
        LOG.info("question bank: " + questions.size() + " questions from " + dir.toAbsolutePath());
    }

    /** Adds the bank's question and its answer to an item about that question, when the bank has it. */
    private JsonObject join(JsonObject item, String questionId) {
        if (questions.containsKey(questionId)) item.add("ques", questions.get(questionId));
        if (answers.containsKey(questionId)) item.add("ans", answers.get(questionId));
        return item;
    }

    /** The store listing page, its fourth detail row (the eighth ".hAyfc .htlgb") holding the version. */
    private String listingPage() {
        StringBuilder page = new StringBuilder("<html><body><div class=\"details\">");
        String[][] rows = {{"Updated", "January 1, 2024"}, {"Size", "12M"}, {"Installs", "100,000+"},
                {"Current Version", storeVersion}};
        for (String[] row : rows) {
            page.append("<div class=\"hAyfc\"><div>").append(row[0]).append("</div><span class=\"htlgb\"><div>")
                    .append("<span class=\"htlgb\">").append(row[1]).append("</span></div></span></div>");
        }
        return page.append("</div></body></html>").toString();
    }

    // ---- helpers

    private JsonObject userByName(String username) {
        for (JsonObject user : users.values()) {
            if (str(user, "username").equalsIgnoreCase(username.trim())) return user;
        }
        return null;
    }

    private static JsonObject signup(boolean success, int statusCode, String email, String username, String message) {
        return obj("success", success, "failed", !success, "statusCode", statusCode,
                "email", email, "username", username, "message", message);
    }

    private static JsonObject loginReply(String email, String username, String token, int statusCode,
                                         String login, String message) {
        return obj("email", email, "username", username, "token", token, "statusCode", statusCode,
                "login", login, "message", message);
    }

    /** A GeneralResponse with every field present. */
    private static JsonObject general(int statusCode, String errorMessage, String message) {
        JsonObject reply = obj("statusCode", statusCode, "errorMessage", errorMessage, "message", message,
                "voted", "", "id", "");
        reply.add("quesIds", new JsonArray());
        return reply;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** true, or the number 1, as the app's BooleanAdapter reads it. */
    private static boolean flag(JsonObject o, String key) {
        String v = str(o, key);
        return v.equals("true") || v.equals("1");
    }

    private static String key(String email) {
        return email.trim().toLowerCase();
    }

    private static JsonObject object(JsonElement body) {
        if (body == null || !body.isJsonObject()) throw new IllegalArgumentException("a JSON object is expected");
        return body.getAsJsonObject();
    }

    /** The single path segment after prefix, or null. */
    private static String tail(String path, String prefix) {
        if (!path.startsWith(prefix)) return null;
        String rest = path.substring(prefix.length());
        return rest.isEmpty() || rest.contains("/") ? null : rest;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        return new Reply(status, obj("statusCode", 0, "errorMessage", message, "message", message));
    }
}
