// Stand-in for the vendor's servers (contracts REST API, sign API, accounts and analytics endpoints),
// which can't be had here. Holds its data in memory, loaded from data.json, and computes every answer
// from the request and that data.
//
// One host, told apart by path prefix (or query):
//   /                  contracts API: api/v1/..., js/countries-i18n.json, js/timezones-i18n.json
//   /sign/             sign API (the sign SDK's base URL is <server>/sign/). Most of the SDK's paths start
//                      with "/", which drops the /sign/ prefix, so a request with an org_id parameter is
//                      sign too (the one shared path, api/v1/currentuser, carries it only from the SDK),
//                      and an api/v1 path the contracts API lacks falls through to sign. (The SDK's "@"
//                      header must not reach here: the JDK server refuses that header name with a 400.)
//   /accounts/         accounts (oauth/v2/token, oauth/user/info, oauth/v2/token/revoke; revoked tokens are kept
//                      in the store, "revokedTokens", and refused after, the contracts API answering a revoked
//                      token 400 "INVALID AUTH CODE")
//   any path holding /zennonix/  analytics: stored as received (analytics()), answered with a receipt
//                      (a feedback report's with its feedid, which its attachments are sent under); a gzip
//                      body (engagements: screens, events...; crash reports; logs) is stored read as "payload" too;
//                      .../getupdates answers the in-app update offered (data "appUpdate") to the asking version
//                      as its "appupdate" section
// Start: StandInServer.start(port) (0 = any free port; binds 127.0.0.1), or main with the port as args[0].
// Data: -Dstandin.data=<file>, else the classpath resource data.json, else stubs/server/data.json above the
// working directory; dates in it like "@today-30" are relative to today.
package standin.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final JsonObject db;
    final List<JsonObject> analytics = Collections.synchronizedList(new ArrayList<>());
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final Router contracts = new Router(), sign = new Router();
    private final HttpServer http;
    private long seq = System.currentTimeMillis() % 100000 * 1000;

    private StandInServer(int port, JsonObject data) throws IOException {
        db = data;
        ContractsApi.register(contracts, this);
        SignApi.register(sign, this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    public static StandInServer start(int port) throws IOException { return new StandInServer(port, load()); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** Every analytics request received so far: method, path, query, headers, body (text or JSON). */
    public List<JsonObject> analytics() { synchronized (analytics) { return new ArrayList<>(analytics); } }

    /** Every request received so far, as "METHOD /path?query", in the order they came. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** The live store, for tests that want to look at what the actions changed. */
    public JsonObject data() { return db; }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + s.baseUrl());
    }

    static JsonObject load() throws IOException {
        String prop = System.getProperty("standin.data");
        InputStream in = prop != null ? Files.newInputStream(Paths.get(prop)) : null;
        if (in == null) in = StandInServer.class.getResourceAsStream("/data.json");
        if (in == null) in = StandInServer.class.getResourceAsStream("data.json");
        for (Path d = Paths.get("").toAbsolutePath(); in == null && d != null; d = d.getParent())
            for (String rel : new String[]{"stubs/server/data.json", "server/data.json", "data.json"})
                if (in == null && Files.isRegularFile(d.resolve(rel)) && d.resolve(rel).toString().contains("server"))
                    in = Files.newInputStream(d.resolve(rel));
        if (in == null) throw new FileNotFoundException("stubs/server/data.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return (JsonObject) dates(JsonParser.parseReader(r)); }
    }

    /** Dates in the data file are relative to today: "@today-30" a date and "@day-30" a due date (the day's start), "@now-30"
     *  a date-time, each in the form the app reads them ("Dec 07, 2026 12:00 AM"); "@ms-30" epoch millis (days). */
    static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(dates(x.getValue())));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsString().matches("@(today|now|ms|day)([+-]\\d+)?")) {
            String v = e.getAsString();
            int days = v.matches(".*[+-]\\d+") ? Integer.parseInt(v.replaceAll("^@[a-z]+\\+?", "")) : 0;
            Instant t = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).plus(Duration.ofDays(days));
            if (v.startsWith("@day") || v.startsWith("@today")) return new JsonPrimitive(today().plusDays(days).atStartOfDay().format(DATE_TIME));
            return v.startsWith("@ms") ? new JsonPrimitive(t.toEpochMilli()) : new JsonPrimitive(t.atZone(ZoneOffset.UTC).format(DATE_TIME));
        }
        return e;
    }

    synchronized String newId(String prefix) { return prefix + (++seq); }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        Res res;
        try {
            Req r = new Req(ex);
            String p = r.path;
            if (p.contains("/zennonix/")) res = p.endsWith("/getupdates") ? updates(r) : analytics(r);
            else if (p.startsWith("/accounts/")) { r.path = p.substring(9); synchronized (db) { res = accounts(r); } }
            else {
                boolean toSign = p.startsWith("/sign/") || r.query.containsKey("org_id");
                if (p.startsWith("/sign/")) r.path = p.substring(5);
                synchronized (db) {
                    if (!toSign && refused(r)) throw new Fail(Res.error(400, "400", "INVALID AUTH CODE"));
                    Object out = toSign ? sign.route(r) : contracts.route(r);
                    if (out == null && !toSign) out = sign.route(r);
                    res = out == null ? Res.error(404, "404", "No such resource: " + r.method + " " + p)
                            : out instanceof Res ? (Res) out : Res.json(200, (JsonElement) out);
                }
            }
        } catch (Fail f) {
            res = f.res;
        } catch (Exception e) {
            res = Res.error(500, "500", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(res.body); }
    }

    private Res analytics(Req r) {
        JsonObject got = new JsonObject();
        got.addProperty("method", r.method);
        got.addProperty("path", r.path);
        got.add("query", GSON.toJsonTree(r.query));
        JsonObject h = new JsonObject();
        r.headers.forEach((k, v) -> h.addProperty(k.toLowerCase(Locale.ROOT), String.join(",", v)));
        got.add("headers", h);
        String text = r.text();
        JsonElement body = r.json() != null ? r.json() : new JsonPrimitive(text);
        if (!r.parts().isEmpty()) {
            JsonObject parts = new JsonObject();
            r.parts().forEach((k, v) -> parts.addProperty(k, v.length + " bytes"));
            body = parts;
        }
        got.add("body", body);
        if ("application/gzip".equals(r.header("Content-Encoding")) && !text.isEmpty()) got.add("payload", gunzip(text));
        got.addProperty("receivedAt", Instant.now().toString());
        String id;
        synchronized (analytics) { analytics.add(got); id = String.valueOf(analytics.size()); }
        JsonObject out = obj("result", "success", "status", "success", "code", 0, "id", id);
        if (r.path.endsWith("/bearertoken")) out.addProperty("token", "bt-" + Integer.toHexString((r.path + id).hashCode()));
        if (r.path.endsWith("/addfeedback")) out.addProperty("feedid", Long.parseLong(id));
        return Res.json(200, out);
    }

    /** A gzip body in Base64 (how the analytics SDK sends its reports), read as JSON; text when it is not JSON. */
    static JsonElement gunzip(String base64) {
        try (InputStream in = new java.util.zip.GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(base64.trim())))) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            try { return JsonParser.parseString(json); } catch (JsonParseException e) { return new JsonPrimitive(json); }
        } catch (IOException | IllegalArgumentException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** The update offered (the "appupdate" section): the data file's latest version, an update for any app version but that one. */
    private Res updates(Req r) {
        JsonObject u;
        synchronized (db) { u = db.has("appUpdate") ? db.getAsJsonObject("appUpdate").deepCopy() : new JsonObject(); }
        u.addProperty("hasupdate", u.has("latestversion") && !u.get("latestversion").getAsString().equals(r.param("appversion")));
        return Res.json(200, obj("appupdate", u));
    }

    private Res accounts(Req r) {
        JsonObject u = currentUser();
        JsonArray revoked = array(db, "revokedTokens");
        if (r.path.startsWith("/oauth/v2/token/revoke")) {
            if (r.param("token") == null) return Res.error(400, "invalid_request", "No token to revoke");
            revoked.add(r.param("token"));
            return Res.json(200, obj("status", "success"));
        }
        if (r.path.startsWith("/oauth/v2/token")) {
            if (r.param("refresh_token") != null && revoked.contains(new JsonPrimitive(r.param("refresh_token"))))
                return Res.error(400, "invalid_code", "The refresh token was revoked");
            JsonObject t = obj("access_token", "at-" + Long.toHexString(Objects.hash(u.get("zuid"), newId("t"))),
                    "expires_in", 3600, "token_type", "Bearer", "api_domain", baseUrl().replaceAll("/$", ""));
            if ("authorization_code".equals(r.param("grant_type"))) t.addProperty("refresh_token", newId("rt-" + u.get("zuid").getAsString() + "-"));
            return Res.json(200, t);
        }
        if (r.path.startsWith("/oauth/user/info")) {
            String auth = r.header("Authorization");
            if (auth != null && revoked.contains(new JsonPrimitive(auth.replaceFirst("^\\S+ ", ""))))
                return Res.error(401, "INVALID_OAUTHTOKEN", "The token was revoked");
            return Res.json(200, obj("ZUID", u.get("zuid"), "Email", u.get("emailId"), "Display_Name", u.get("displayName"),
                    "First_Name", u.get("displayName").getAsString().split(" ")[0]));
        }
        return Res.error(404, "404", "No such resource: " + r.method + " /accounts" + r.path);
    }

    /** A contracts API request whose session token the accounts store revoked ("revokedTokens") is refused. */
    private boolean refused(Req r) {
        String auth = r.header("Authorization");
        return auth != null && array(db, "revokedTokens").contains(new JsonPrimitive(auth.replaceFirst("^\\S+ ", "")));
    }

    JsonObject currentUser() {
        String zuid = db.get("currentUser").getAsString();
        for (JsonElement e : db.getAsJsonArray("users"))
            if (e.getAsJsonObject().get("zuid").getAsString().equals(zuid)) return e.getAsJsonObject();
        throw new Fail(Res.error(401, "INVALID_OAUTHTOKEN", "No such user"));
    }

    // ---- small JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static List<JsonObject> objs(JsonElement a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray arr(Collection<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    /** Value at a dotted path ("owner.id"), as text; null when missing. */
    static String str(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e != null && e.isJsonArray() && k.matches("\\d+")) e = e.getAsJsonArray().size() > Integer.parseInt(k) ? e.getAsJsonArray().get(Integer.parseInt(k)) : null;
            else if (e == null || !e.isJsonObject()) return null;
            else e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject find(JsonElement a, String key, String value) {
        for (JsonObject o : objs(a)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Now, in the form the app reads date-times ("Dec 07, 2026 09:30 PM"). */
    static String now() { return LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME); }

    /** A date-time in that form as an instant; null when it can't be read. */
    static Instant instant(String s) {
        try { return LocalDateTime.parse(s, DATE_TIME).toInstant(ZoneOffset.UTC); } catch (Exception e) { return null; }
    }

    static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    /** The form of the contracts API's dates and date-times. */
    static final java.time.format.DateTimeFormatter DATE_TIME = java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a", Locale.ENGLISH);

    /** A date-time or date text as a date; null when it can't be read. */
    static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("[A-Z][a-z]{2} \\d{2}, \\d{4} .*")) try { return LocalDate.parse(s, DATE_TIME); } catch (Exception e) { return null; }
        try { return s.matches("\\d{10,}") ? Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneOffset.UTC).toLocalDate()
                : LocalDate.parse(s.substring(0, Math.min(10, s.length()))); } catch (Exception e) { return null; }
    }

    // ---- plumbing ----

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void on(String method, String pattern, Handler h) { routes.add(new Object[]{method, pattern.split("/"), h}); }

        Object route(Req r) throws Exception {
            String[] segs = r.path.replaceAll("^/+|/+$", "").split("/");
            for (Object[] rt : routes) {
                String[] pat = (String[]) rt[1];
                boolean rest = pat[pat.length - 1].equals("**");
                if (!rt[0].equals(r.method) || (rest ? segs.length < pat.length : pat.length != segs.length)) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < pat.length && ok; i++)
                    if (pat[i].equals("**")) vars.put("**", String.join("/", Arrays.copyOfRange(segs, i, segs.length)));
                    else if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                    else ok = pat[i].equals(segs[i]);
                if (!ok) continue;
                r.vars = vars;
                Object out = ((Handler) rt[2]).handle(r);
                if (out != null) return out;
            }
            return null;
        }
    }

    static final class Req {
        final String method; String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers; final byte[] body;
        Map<String, String> vars = Map.of();
        private Map<String, byte[]> parts;
        /** File names of the multipart parts that carried one, by part name. */
        final Map<String, String> fileNames = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI u = ex.getRequestURI();
            path = URLDecoder.decode(u.getRawPath(), StandardCharsets.UTF_8);
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            parseForm(u.getRawQuery());
            String ct = header("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(text());
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String n) { return headers.getFirst(n); }

        String v(String n) { return vars.get(n); }

        /** A query (or form) parameter; null when absent or empty. */
        String param(String n) { String s = query.get(n); return s == null || s.isEmpty() ? null : s; }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        /** The JSON body (or the JSON in a multipart "data" part); null when there is none. */
        JsonObject json() {
            String t = parts().containsKey("data") ? new String(parts().get("data"), StandardCharsets.UTF_8) : text();
            try { JsonElement e = JsonParser.parseString(t); return e.isJsonObject() ? e.getAsJsonObject() : null; }
            catch (Exception e) { return null; }
        }

        JsonObject jsonOrEmpty() { JsonObject o = json(); return o == null ? new JsonObject() : o; }

        /** Multipart parts by name (files by their field name). */
        Map<String, byte[]> parts() {
            if (parts != null) return parts;
            parts = new LinkedHashMap<>();
            String ct = header("Content-Type");
            if (ct == null || !ct.startsWith("multipart/") || !ct.contains("boundary=")) return parts;
            byte[] sep = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2, next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String h = new String(body, start, head - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(h);
                String name = m.find() ? m.group(1) : "part" + parts.size();
                name = parts.containsKey(name) ? name + parts.size() : name;
                m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                if (m.find()) fileNames.put(name, m.group(1));
                parts.put(name, Arrays.copyOfRange(body, head + 4, next - 2));
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static final class Res {
        final int status; final String type; final byte[] body;

        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Res error(int status, String code, String message) {
            return json(status, obj("Errors", obj("ErrorCode", code, "ErrorMessage", message, "APIErrorMessage", message),
                    "code", status, "message", message, "status", "failure"));
        }

        static Res file(String type, byte[] body) { return new Res(200, type, body); }
    }

    static final class Fail extends RuntimeException {
        final Res res;

        Fail(Res res) { super(null, null, false, false); this.res = res; }

        static Fail of(int status, String code, String message) { return new Fail(Res.error(status, code, message)); }
    }
}
