/*
 * StubServer: a replacement for the drivers' app backend server, for runs and tests on this
 * machine only. It answers every API call the app makes, at the app's paths and with its JSON
 * shapes, and does the work from state it keeps in memory, seeded from seed.json (drivers, their
 * pickup / run / return / NSD sheets, the reference lists, status lists, messages, wallets and the
 * latest app version). Nothing is persisted; OTP codes that a real backend would send by SMS are
 * written to the log instead. It listens on 127.0.0.1 only.
 *
 * Calls carry "Authorization: Bearer <token>" from a login. A missing or unknown token gets 403
 * {"message": ...}; an expired one gets 401, which the app answers with auth/refresh (that call
 * accepts the expired token once and returns a new one). A rejected request is 200 with
 * {"result": false, "message": ...}.
 *
 * Start: java -cp <classes>:<gson.jar> veldetra.stub.server.StubServer [port] [seed.json]
 * In-process (tests): StubServer s = StubServer.start(0); ... s.port() ... s.stop();
 */
package veldetra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long DAY = 24L * 3600 * 1000;
    private static final long TOKEN_LIFETIME = DAY;
    private static final long REFRESH_WINDOW = 7 * DAY;
    private static final ZoneId ZONE = ZoneId.of("Asia/Tehran");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZONE);
    private static final DateTimeFormatter DATE_G = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZONE);
    /** Calls that work without an access token (the app makes them before it has one). */
    private static final Set<String> OPEN = Set.of("auth/otp", "auth/verify-otp", "auth/login",
            "util/check-version", "consignments/status-list");

    /** One consignment: the JSON the app reads, plus what the server tracks beside it. */
    private static final class Con {
        JsonObject json;
        String sheet;            // pickup | run | return | nsd | hub; closed: done | returned | cancelled
        long created, due, delivered;
        String otp = "";         // the receiver's delivery code (4 digits)
        String returnOtp = "";   // the sender's code for taking a return back (3 digits)
        String manifestStatus = "", manifestAgent = "";
        List<String> packages = new ArrayList<>();
        JsonArray history = new JsonArray();
    }

    private record Session(String userNo, long expires) {}

    private record Reply(int code, byte[] body, String type) {}

    private static final class Req {
        final JsonObject body = new JsonObject();
        String signature, attachments, token;

        boolean signed() { return signature != null && !signature.isBlank(); }

        int pictures() { return attachments == null ? 0 : count(attachments); }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> loginOtps = new HashMap<>();
    private final Map<String, Con> cons = new LinkedHashMap<>();
    private final Map<String, JsonObject> wallets = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, JsonObject> positions = new HashMap<>();
    private final Deque<JsonObject> track = new ArrayDeque<>();
    private final List<JsonObject> support = new ArrayList<>();
    private long nextCn = 300000;

    private StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/");
    }

    /** Starts a server with the seed bundled in the jar; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the classpath");
            return start(port, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public static StubServer start(int port, Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return start(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static StubServer start(int port, JsonObject seed) throws IOException {
        return new StubServer(port, seed.deepCopy());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Lets every access token issued so far expire now (calls then get 401 until auth/refresh); for tests. */
    public void expireTokens() {
        synchronized (lock) {
            sessions.replaceAll((t, s) -> new Session(s.userNo, Math.min(s.expires, System.currentTimeMillis() - 1)));
        }
    }

    /** Lets every session end past its refresh window (calls get 401, and auth/refresh is refused); for tests. */
    public void endSessions() {
        synchronized (lock) {
            sessions.replaceAll((t, s) -> new Session(s.userNo, Math.min(s.expires, System.currentTimeMillis() - REFRESH_WINDOW - 1)));
        }
    }

    /** The push token this driver's app last registered, or null; for tests. */
    public String pushToken(String userNo) {
        synchronized (lock) {
            return pushTokens.get(userNo);
        }
    }

    /** The position this driver's app last reported, or null; for tests. */
    public JsonObject position(String userNo) {
        synchronized (lock) {
            JsonObject p = positions.get(userNo);
            return p == null ? null : p.deepCopy();
        }
    }

    /** The login code last "sent by SMS" to this mobile number, as its holder would read it. */
    public String loginCode(String mobile) {
        synchronized (lock) {
            return loginOtps.get(mobile);
        }
    }

    /** The delivery code last "sent by SMS" to the receiver of this consignment. */
    public String deliveryCode(String consignmentNo) {
        synchronized (lock) {
            return cons.get(consignmentNo).otp;
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) start(port, Path.of(args[1]));
        else start(port);
    }

    private static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        for (JsonElement e : arr(seed, "drivers")) {
            JsonObject u = e.getAsJsonObject();
            users.put(str(u, "userNo"), u);
        }
        JsonObject w = seed.has("wallets") ? seed.getAsJsonObject("wallets") : new JsonObject();
        long now = System.currentTimeMillis();
        // "n days ago" an hour before now, but not before today's first second, so it falls on that calendar day
        long hourAgo = Math.max(now - 3600_000, java.time.LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 1000);
        for (String userNo : w.keySet()) {
            JsonObject wallet = w.getAsJsonObject(userNo);
            for (JsonElement t : arr(wallet, "transactions")) {
                JsonObject tx = t.getAsJsonObject();
                tx.addProperty("time", hourAgo - (long) (num(str(tx, "daysAgo")) * DAY));
            }
            wallets.put(userNo, wallet);
        }
        for (JsonElement e : arr(seed, "messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("date", DATE_TIME.format(Instant.ofEpochMilli(now - (long) (num(str(m, "daysAgo")) * DAY))));
        }
        for (JsonElement e : arr(seed, "consignments")) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            Con c = new Con();
            c.sheet = strOr(j, "_sheet", "run");
            c.created = hourAgo - (long) (num(str(j, "_daysAgo")) * DAY);
            c.due = c.created + (long) (num(strOr(j, "_dueDays", "1")) * DAY);
            if (j.has("_deliveredDaysAgo")) c.delivered = now - (long) (num(str(j, "_deliveredDaysAgo")) * DAY);
            for (String k : new ArrayList<>(j.keySet())) if (k.startsWith("_")) j.remove(k);
            String serviceNo = strOr(j, "serviceNo", "2");
            j.remove("serviceNo");
            c.json = complete(j);
            JsonObject q = price(serviceNo, num(str(j, "weight")), 0, 0, 0, num(str(j, "value")), num(str(j, "cod")),
                    0, 0, 0, str(j, "cityFromNo"), str(j, "cityToNo"));
            if (q != null) applyPrice(c.json, q, serviceNo);
            c.json.addProperty("pickupDate", DATE.format(Instant.ofEpochMilli(c.created)));
            c.json.addProperty("pickupDateG", DATE_G.format(Instant.ofEpochMilli(c.created)));
            c.json.addProperty("eta", DATE.format(Instant.ofEpochMilli(c.due)));
            c.packages.add(str(c.json, "consignmentNo"));
            if (!closed(c)) issueConOtp(c);
            cons.put(str(c.json, "consignmentNo"), c);
        }
        log("seeded " + users.size() + " drivers, " + cons.size() + " consignments");
    }

    /** Every field the app's consignment DTO reads, so none arrives as null. */
    private JsonObject complete(JsonObject j) {
        JsonObject d = new JsonObject();
        String[] strings = {"color", "2196F3", "cod", "0", "cityFrom", "", "cityTo", "", "cityFromNo", "", "note", "",
                "cityToNo", "", "consignmentNo", "", "content", "", "deliveryMan", "", "eta", "", "pickupRange", "",
                "deliveryRange", "", "fuelCharge", "0", "insurance", "0", "invoiceNo", "", "packing", "0", "payable", "0",
                "pickupDate", "", "pickupDateG", "", "pickupMan", "", "reference", "", "serviceType", "",
                "serviceCharge", "0", "status", "", "total", "0", "transport", "0", "vat", "0", "value", "0",
                "weight", "1", "item", "1", "replace", "", "returnStatus", ""};
        for (int i = 0; i < strings.length; i += 2) d.addProperty(strings[i], strings[i + 1]);
        for (String k : new String[]{"extraFrom", "extraTo", "termsOfPayment", "state", "timeDiffId", "timeWindowId"})
            d.addProperty(k, 0);
        d.addProperty("negative", false);
        d.addProperty("isPickup", false);
        d.addProperty("needVendorUpdate", false);
        d.add("itemDetail", new JsonArray());
        for (String k : j.keySet()) d.add(k, j.get(k));
        d.add("sender", customer(j.has("sender") ? j.getAsJsonObject("sender") : new JsonObject()));
        d.add("receiver", customer(j.has("receiver") ? j.getAsJsonObject("receiver") : new JsonObject()));
        d.addProperty("cityFrom", cityName(str(d, "cityFromNo")));
        d.addProperty("cityTo", cityName(str(d, "cityToNo")));
        return d;
    }

    private static JsonObject customer(JsonObject c) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"Address", "Email", "FullName", "code", "nationalCode", "postalCode", "Mobile", "Phone"})
            d.addProperty(k, strOr(c, k, ""));
        JsonObject geo = new JsonObject();
        JsonObject g = c.has("GEO") && c.get("GEO").isJsonObject() ? c.getAsJsonObject("GEO") : new JsonObject();
        geo.addProperty("lat", strOr(g, "lat", "0"));
        geo.addProperty("lng", strOr(g, "lng", "0"));
        d.add("GEO", geo);
        return d;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Reply reply;
        try {
            Req req = read(ex);
            synchronized (lock) {
                reply = route(method, path, req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, msg("server error: " + e));
        }
        log(method + " /" + path + " -> " + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Req r) {
        if (method.equals("GET") && path.startsWith("profile-pictures/")) {
            byte[] pic = pictures.get(path.substring("profile-pictures/".length()));
            return pic == null ? json(404, msg("no picture")) : new Reply(200, pic, "image/jpeg");
        }
        JsonObject user = null;
        if (path.equals("auth/refresh")) {
            Session s = r.token == null ? null : sessions.get(r.token);
            if (s == null || s.expires + REFRESH_WINDOW < System.currentTimeMillis())
                return json(403, msg("The session can't be renewed; log in again"));
            user = users.get(s.userNo);
        } else if (!OPEN.contains(path)) {
            Session s = r.token == null ? null : sessions.get(r.token);
            if (s == null) return json(403, msg(r.token == null ? "Missing access token" : "Invalid access token"));
            if (s.expires < System.currentTimeMillis()) return json(401, msg("The access token has expired"));
            user = users.get(s.userNo);
        }
        JsonObject b = r.body;
        switch (method + " " + path) {
            case "POST auth/otp": return getOtp(b);
            case "POST auth/verify-otp": return verifyOtp(b);
            case "POST auth/login": return login(b);
            case "POST auth/refresh": return refresh(user, r.token);
            case "POST auth/logout": sessions.remove(r.token); return ok("Logged out");
            case "POST auth/fcm-token": return fcmToken(user, b);
            case "POST auth/change-password": return changePassword(user, b);
            case "POST auth/profile-picture": return profilePicture(user, b);

            case "POST consignments/find": return findCn(b, false);
            case "POST consignments/update-from-vendor": return findCn(b, true);
            case "GET consignments/pickup-announcements": return announcements(user);
            case "POST consignments/status-list": return statusList(b);
            case "POST consignments/quote": return quote(b);
            case "POST consignments/pickup-request": return pickupRequest(user, r);
            case "POST consignments/resend-pod": return resendPod(b);
            case "POST consignments/search-consignee": return searchConsignee(b);
            case "POST consignments/update-status": return updateStatus(user, r);

            case "POST manifest/expected": return expected(b);
            case "POST manifest/check-cn": return checkCn(b);
            case "POST manifest/save": return saveManifest(user, r);

            case "POST reports": return reports(user, b);

            case "GET wallet/credit": return credit(user);
            case "POST wallet/transactions": return transactions(user, b);
            case "POST wallet/withdraw": return withdraw(user, b);
            case "GET messages": return messages(user);
            case "POST support": return supportMessage(user, b);

            case "POST util/check-version": return checkVersion(b);
            case "POST util/account-status": return accountStatus(user, b);
            case "GET util/states": return list("states");
            case "GET util/cities": return list("cities");
            case "GET util/customers": return list("customers");
            case "GET util/services": return list("services");
            case "GET util/manifest-statuses": return list("manifestStatuses");
            case "GET util/agents": return list("agents");
            case "GET util/drivers": return drivers();
            case "GET util/box-sizes": return flat("boxSizes", "objects");
            case "GET util/contents": return flat("contents", "objects");
            case "GET util/time-windows": return flat("timeWindows", "list");
            case "GET util/time-differences": return flat("timeDifferences", "list");
            case "POST util/location": return location(user, b, false);
            case "POST util/aro": return location(user, b, true);
            case "POST util/route": return routeBetween(b);
            default:
                if (method.equals("POST") && path.startsWith("consignments/") && path.indexOf('/', 13) < 0)
                    return sheet(user, path.substring("consignments/".length()), b);
                return json(404, msg("No such endpoint: " + method + " /" + path));
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) auth = ex.getRequestHeaders().getFirst("token");
        if (auth != null) {
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            r.token = auth.isEmpty() ? null : auth;
        }
        byte[] data;
        try (InputStream in = ex.getRequestBody()) {
            data = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) for (Map.Entry<String, String> p : multipart(data, m.group(1)).entrySet()) part(r, p.getKey(), p.getValue());
        } else if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(data, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                part(r, k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        } else if (data.length > 0) {
            JsonElement e = parse(new String(data, StandardCharsets.UTF_8));
            if (e != null && e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.body.add(en.getKey(), en.getValue());
                if (r.body.has("signature")) r.signature = str(r.body, "signature");
                if (r.body.has("attachments")) r.attachments = r.body.get("attachments").isJsonPrimitive()
                        ? str(r.body, "attachments") : r.body.get("attachments").toString();
            }
        }
        return r;
    }

    /** One form or multipart field: the JSON DTO part, or the signature / attachments strings. */
    private static void part(Req r, String name, String value) {
        JsonElement e = parse(value);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) value = e.getAsString(); // JSON-quoted
        if (name.equals("signature")) { r.signature = value; return; }
        if (name.equals("attachments")) { r.attachments = value; return; }
        e = parse(value);
        if (e != null && e.isJsonObject()) {
            if (Set.of("request", "body", "json", "data").contains(name))
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.body.add(en.getKey(), en.getValue());
            else r.body.add(name, e);
        } else {
            r.body.addProperty(name, value);
        }
    }

    private static Map<String, String> multipart(byte[] data, String boundary) {
        Map<String, String> out = new LinkedHashMap<>();
        String s = new String(data, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int next = s.indexOf(delim, start);
            if (next < 0) break;
            String part = s.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (m.find()) out.put(m.group(1),
                        new String(part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return out;
    }

    // ---------------------------------------------------------------- auth

    private JsonObject userByName(String userName) {
        for (JsonObject u : users.values()) if (str(u, "userName").equalsIgnoreCase(userName)) return u;
        return null;
    }

    private String newToken(JsonObject user) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(t, new Session(str(user, "userNo"), System.currentTimeMillis() + TOKEN_LIFETIME));
        return t;
    }

    /** The login answer: the user's profile with a fresh access token. */
    private Reply loggedIn(JsonObject u, String message) {
        String token = newToken(u);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userNo", "userCode", "userName", "fullName", "mobile", "nationalCode",
                "accessLevel", "status", "stateNo", "cityNo", "agentNo", "profilePic"})
            o.addProperty(k, strOr(u, k, ""));
        o.addProperty("token", token);
        o.addProperty("stateName", nameOf("states", "no", str(u, "stateNo")));
        o.addProperty("cityName", cityName(str(u, "cityNo")));
        JsonObject res = result(true, message);
        res.add("objects", o);
        return json(200, res);
    }

    private Reply getOtp(JsonObject b) {
        String mobile = digits(s(b, "mobile", "phone", "phoneNumber"));
        if (!mobile.matches("09\\d{9}")) return reject("Mobile number must be 11 digits starting with 09");
        JsonObject u = userByMobile(mobile);
        if (u == null) return reject("No driver is registered with this mobile number");
        String code = code4();
        loginOtps.put(mobile, code);
        log("SMS to " + mobile + ": login code " + code);
        return ok("A login code was sent to " + mobile);
    }

    private Reply verifyOtp(JsonObject b) {
        String mobile = digits(s(b, "mobile", "phone", "phoneNumber"));
        String otp = digits(s(b, "otp", "code", "otpCode"));
        JsonObject u = userByMobile(mobile);
        if (u == null) return reject("No driver is registered with this mobile number");
        String expected = loginOtps.get(mobile);
        if (expected == null) return reject("Request a login code first");
        if (!expected.equals(otp)) return reject("The code is wrong");
        loginOtps.remove(mobile);
        return loggedIn(u, "Welcome " + str(u, "fullName"));
    }

    private Reply login(JsonObject b) {
        JsonObject u = userByName(s(b, "userName", "username"));
        if (u == null || !str(u, "password").equals(s(b, "password")))
            return reject("User name or password is wrong");
        return loggedIn(u, "Welcome " + str(u, "fullName"));
    }

    // The app refreshes from several screens and keeps the new token from only some of them,
    // so the old session stays as it was.
    private Reply refresh(JsonObject u, String oldToken) {
        return loggedIn(u, "");
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (str(u, "mobile").equals(mobile)) return u;
        return null;
    }

    private Reply fcmToken(JsonObject u, JsonObject b) {
        String token = s(b, "token", "fcmToken");
        if (token.isEmpty()) return reject("Empty push token");
        pushTokens.put(str(u, "userNo"), token);
        return ok("Push token saved");
    }

    private Reply changePassword(JsonObject u, JsonObject b) {
        String old = s(b, "oldPassword", "currentPassword", "oldPass");
        String neu = s(b, "newPassword", "newPass");
        String confirm = s(b, "confirmPassword", "newPassConfirm", "confirm");
        if (!str(u, "password").equals(old)) return reject("The current password is wrong");
        if (neu.length() < 4) return reject("The new password must have at least 4 characters");
        if (!neu.equals(confirm)) return reject("The new password and its confirmation differ");
        if (neu.equals(old)) return reject("The new password is the same as the current one");
        u.addProperty("password", neu);
        return ok("Password changed");
    }

    private Reply profilePicture(JsonObject u, JsonObject b) {
        String pic = s(b, "picture", "profilePic", "image", "picBase64");
        if (pic.contains(",")) pic = pic.substring(pic.indexOf(',') + 1);   // data: URL
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(pic);
        } catch (IllegalArgumentException e) {
            return reject("The picture is not Base64");
        }
        if (bytes.length == 0) return reject("Empty picture");
        pictures.put(str(u, "userNo"), bytes);
        u.addProperty("profilePic", "http://127.0.0.1:" + port() + "/profile-pictures/" + str(u, "userNo"));
        return ok("Profile picture saved");
    }

    // ---------------------------------------------------------------- consignments

    private Reply sheet(JsonObject u, String urlPart, JsonObject b) {
        String p = urlPart.toLowerCase(Locale.ROOT);
        String sheet = p.contains("pickup") ? "pickup" : p.contains("return") ? "return" : p.contains("nsd") ? "nsd"
                : p.contains("run") || p.contains("deliver") ? "run" : null;
        if (sheet == null) return json(404, msg("Unknown sheet: " + urlPart));
        String userName = "";
        for (String k : new String[]{"pickupMan", "deliveryMan"})
            if (b.has(k) && b.get(k).isJsonObject()) userName = str(b.getAsJsonObject(k), "userName");
        if (userName.isEmpty()) userName = str(u, "userName");
        List<Con> list = new ArrayList<>();
        for (Con c : cons.values()) {
            if (!c.sheet.equals(sheet)) continue;
            String man = str(c.json, sheet.equals("pickup") ? "pickupMan" : "deliveryMan");
            if (man.equalsIgnoreCase(userName)) list.add(c);
        }
        return conList(list, "");
    }

    private Reply conList(List<Con> list, String message) {
        JsonArray arr = new JsonArray();
        Set<Integer> windows = new LinkedHashSet<>(), diffs = new LinkedHashSet<>();
        for (Con c : list) {
            // state: the sheet the consignment stands on, as the app's status buttons read it
            c.json.addProperty("state", List.of("pickup", "run", "return", "nsd").indexOf(c.sheet) + 1);
            arr.add(c.json);
            int w = (int) num(str(c.json, "timeWindowId")), d = (int) num(str(c.json, "timeDiffId"));
            if (w != 0) windows.add(w);
            if (d != 0) diffs.add(d);
        }
        JsonObject timeDiff = new JsonObject();
        timeDiff.add("timeWindowGroups", GSON.toJsonTree(windows));
        timeDiff.add("timeDiffGroups", GSON.toJsonTree(diffs));
        JsonObject objects = new JsonObject();
        objects.add("cons", arr);
        objects.add("timeDiff", timeDiff);
        JsonObject res = result(true, message);
        res.add("objects", objects);
        return json(200, res);
    }

    private Con findCon(String no) {
        no = digitsKeep(no).trim();
        Con c = cons.get(no);
        if (c != null) return c;
        for (Con x : cons.values())
            if (x.packages.contains(no) || (!no.isEmpty() && no.equals(str(x.json, "reference")))) return x;
        return null;
    }

    private Reply findCn(JsonObject b, boolean fromVendor) {
        Con c = findCon(s(b, "consNo", "cn", "consignmentNo"));
        if (c == null) return conList(List.of(), "Consignment not found");
        if (fromVendor) c.json.addProperty("needVendorUpdate", false);
        return conList(List.of(c), "");
    }

    private Reply announcements(JsonObject u) {
        List<Con> list = new ArrayList<>();
        for (Con c : cons.values())
            if (c.sheet.equals("pickup") && str(c.json, "pickupMan").isEmpty()
                    && stateOf(str(c.json, "cityFromNo")).equals(str(u, "stateNo"))) list.add(c);
        return conList(list, "");
    }

    private Reply statusList(JsonObject b) {
        String type = s(b, "statusType", "type");
        int page = (int) Math.max(1, num(s(b, "page")));
        JsonArray all = arr(seed, type.equals("1") ? "pickupStatuses" : "deliveryStatuses");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 50; i < Math.min(all.size(), page * 50); i++) out.add(all.get(i));
        JsonObject res = result(true, "");
        res.add("objects", out);
        return json(200, res);
    }

    private JsonObject status(String code) {
        for (String list : new String[]{"pickupStatuses", "deliveryStatuses"})
            for (JsonElement e : arr(seed, list))
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code) || str(e.getAsJsonObject(), "id").equals(code)) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.addProperty("_list", list);
                    return s;
                }
        return null;
    }

    /** The price: base of the service plus weight (actual or volumetric), fuel, insurance, COD fee, extras, VAT. */
    private JsonObject price(String service, double weight, double length, double width, double height, double value,
                             double cod, double packing, double extraTo, double extraFrom, String cityFrom, String cityTo) {
        JsonObject p = seed.getAsJsonObject("pricing");
        String serviceNo = serviceNo(service);
        if (serviceNo == null || !p.getAsJsonObject("serviceBase").has(serviceNo)) return null;
        double chargeable = Math.max(weight, length * width * height / p.get("volumetricDivisor").getAsDouble());
        if (chargeable <= 0) return null;
        double transport = p.getAsJsonObject("serviceBase").get(serviceNo).getAsDouble()
                + p.get("perKg").getAsDouble() * Math.ceil(chargeable);
        if (!stateOf(cityFrom).equals(stateOf(cityTo))) transport *= p.get("interStateFactor").getAsDouble();
        double fuel = transport * p.get("fuelRate").getAsDouble();
        double insurance = value * p.get("insuranceRate").getAsDouble();
        double codFee = cod * p.get("codRate").getAsDouble();
        double sub = transport + fuel + insurance + codFee + packing + extraTo + extraFrom;
        double vat = sub * p.get("vatRate").getAsDouble();
        JsonObject q = new JsonObject();
        q.addProperty("transport", String.valueOf(Math.round(transport)));
        q.addProperty("fuelCharge", String.valueOf(Math.round(fuel)));
        q.addProperty("insurance", String.valueOf(Math.round(insurance)));
        q.addProperty("serviceCharge", String.valueOf(Math.round(codFee)));
        q.addProperty("vat", String.valueOf(Math.round(vat)));
        q.addProperty("totalCost", String.valueOf(Math.round(sub + vat)));
        return q;
    }

    private void applyPrice(JsonObject con, JsonObject q, String service) {
        for (String k : new String[]{"transport", "fuelCharge", "insurance", "serviceCharge", "vat"}) con.add(k, q.get(k));
        con.add("total", q.get("totalCost"));
        con.addProperty("serviceType", serviceNo(service));   // the app compares it with service numbers ("4": code needed)
        long payable = Math.round(num(str(con, "cod")));
        if ((int) num(str(con, "termsOfPayment")) == 1) payable += Math.round(num(str(q, "totalCost")));
        con.addProperty("payable", String.valueOf(payable));
    }

    private Reply quote(JsonObject b) {
        JsonObject o = locate(b, "weight");
        if (o == null) return reject("No order in the request");
        String from = cityNo(str(o, "cityFrom")), to = cityNo(str(o, "cityTo"));
        if (from == null || to == null) return reject("Unknown origin or destination city");
        JsonObject q = price(str(o, "serviceType"), num(str(o, "weight")), num(str(o, "length")), num(str(o, "width")),
                num(str(o, "height")), num(str(o, "value")), num(str(o, "cod")), num(str(o, "packingCost")),
                num(str(o, "extraCostTo")), num(str(o, "extraCostFrom")), from, to);
        if (q == null) return reject("Unknown service, or no weight and no size");
        JsonObject price = new JsonObject();
        price.add("totalCost", q.get("totalCost"));
        JsonObject order = new JsonObject();
        order.add("price", price);
        JsonObject res = result(true, "");
        res.add("order", order);
        return json(200, res);
    }

    private Reply pickupRequest(JsonObject u, Req r) {
        JsonObject req = locate(r.body, "cn");
        if (req == null || !req.get("cn").isJsonObject()) return reject("No consignment in the request");
        JsonObject cn = req.getAsJsonObject("cn");
        JsonObject sender = obj(req, "sender"), receiver = obj(req, "receiver");
        String from = cityNo(str(sender, "cityNo")), to = cityNo(str(receiver, "cityNo"));
        if (from == null || to == null) return reject("Unknown sender or receiver city");
        if (str(receiver, "fullName").isBlank() || str(receiver, "address").isBlank() || digits(str(receiver, "mobile")).isBlank())
            return reject("Receiver name, mobile and address are required");
        if (str(sender, "address").isBlank()) return reject("Sender address is required");
        double weight = num(str(cn, "weight"));
        JsonObject q = price(str(cn, "service"), weight, num(str(cn, "length")), num(str(cn, "width")),
                num(str(cn, "height")), num(str(cn, "value")), num(str(cn, "invValue")), num(str(cn, "packing")),
                num(str(cn, "extraTo")), num(str(cn, "extraFrom")) + num(str(cn, "extraService")), from, to);
        if (q == null) return reject("Unknown service, or no weight and no size");
        String no = String.valueOf(++nextCn);
        while (cons.containsKey(no)) no = String.valueOf(++nextCn);
        String pickupMan = req.get("pickupMan") != null && req.get("pickupMan").isJsonPrimitive() ? str(req, "pickupMan") : "";
        if (pickupMan.isEmpty()) pickupMan = str(u, "userName");
        JsonObject j = new JsonObject();
        j.addProperty("consignmentNo", no);
        j.addProperty("cityFromNo", from);
        j.addProperty("cityToNo", to);
        j.addProperty("weight", String.valueOf(weight));
        j.addProperty("value", fmt(num(str(cn, "value"))));
        j.addProperty("cod", fmt(num(str(cn, "invValue"))));
        j.addProperty("packing", fmt(num(str(cn, "packing"))));
        j.addProperty("extraFrom", (int) num(str(cn, "extraFrom")));
        j.addProperty("extraTo", (int) num(str(cn, "extraTo")));
        j.addProperty("termsOfPayment", (int) num(str(cn, "paymentTerm")));
        j.addProperty("reference", str(cn, "referenceId"));
        j.addProperty("note", str(cn, "note"));
        List<String> contents = new ArrayList<>();
        if (cn.has("content") && cn.get("content").isJsonArray())
            for (JsonElement e : cn.getAsJsonArray("content")) {
                String c = e.isJsonPrimitive() ? e.getAsString() : "";
                String name = nameOf("contents", "no", c);
                contents.add(name.isEmpty() ? c : name);
            }
        j.addProperty("content", String.join("، ", contents));
        j.addProperty("pickupMan", pickupMan);
        j.addProperty("isPickup", true);
        j.addProperty("status", "New");
        j.add("sender", requestCustomer(sender));
        j.add("receiver", requestCustomer(receiver));
        Con c = new Con();
        c.sheet = "pickup";
        c.created = System.currentTimeMillis();
        c.due = c.created + (long) (Math.max(1, num(nameOf("cities", "no", to, "landTime"))) * DAY);
        c.json = complete(j);
        applyPrice(c.json, q, str(cn, "service"));
        c.json.addProperty("pickupDate", DATE.format(Instant.ofEpochMilli(c.created)));
        c.json.addProperty("pickupDateG", DATE_G.format(Instant.ofEpochMilli(c.created)));
        c.json.addProperty("eta", DATE.format(Instant.ofEpochMilli(c.due)));
        c.packages.add(no);
        JsonObject awb = obj(req, "awb");
        if (awb.has("packageModel") && awb.get("packageModel").isJsonArray())
            for (JsonElement e : awb.getAsJsonArray("packageModel"))
                if (e.isJsonPrimitive() && !e.getAsString().isBlank()) c.packages.add(e.getAsString());
        int pieces = (int) num(str(cn, "assignedPieces"));   // virtual pieces, or the scanned packages
        c.json.addProperty("item", String.valueOf(pieces > 0 ? pieces : Math.max(1, c.packages.size() - 1)));
        c.history.add(event("New", str(u, "userName"), null, r));
        issueConOtp(c);
        cons.put(no, c);
        return ok("Consignment " + no + " was created, total " + str(q, "totalCost"));
    }

    private JsonObject requestCustomer(JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("Address", str(c, "address"));
        d.addProperty("Email", str(c, "email"));
        d.addProperty("FullName", str(c, "fullName").isBlank() ? str(c, "companyName") : str(c, "fullName"));
        d.addProperty("code", str(c, "userNo"));
        d.addProperty("nationalCode", str(c, "nationalCode"));
        d.addProperty("postalCode", str(c, "postCode"));
        d.addProperty("Mobile", digits(str(c, "mobile")));
        d.addProperty("Phone", digits(str(c, "telephone")));
        if (c.has("geo") && c.get("geo").isJsonObject()) d.add("GEO", c.get("geo"));
        return customer(d);
    }

    /** Sends (logs) the code that closes the consignment: the receiver's, or the sender's for a return. */
    private String issueConOtp(Con c) {
        boolean back = c.sheet.equals("return");
        String mobile = str(c.json.getAsJsonObject(back ? "sender" : "receiver"), "Mobile");
        if (back) c.returnOtp = String.format(Locale.ROOT, "%03d", random.nextInt(1000));
        else c.otp = code4();
        log("SMS to " + mobile + ": " + (back ? "return" : "delivery") + " code of consignment "
                + str(c.json, "consignmentNo") + " is " + (back ? c.returnOtp : c.otp));
        return mobile;
    }

    private static boolean closed(Con c) {
        return c.sheet.equals("done") || c.sheet.equals("returned") || c.sheet.equals("cancelled");
    }

    private Reply resendPod(JsonObject b) {
        Con c = findCon(s(b, "cnNo", "cn", "consignmentNo"));
        if (c == null) return reject("Consignment not found");
        if (closed(c) || c.sheet.equals("pickup")) return reject("The consignment is not out for delivery");
        String mobile = issueConOtp(c);
        return ok("The code was sent again to " + (mobile.length() > 4 ? "*******" + mobile.substring(mobile.length() - 4) : mobile));
    }

    private Reply searchConsignee(JsonObject b) {
        String mobile = digits(s(b, "mobile"));
        if (mobile.length() < 4) return reject("Enter at least 4 digits of the mobile number");
        boolean receivers = (int) num(s(b, "dir")) == 1;
        Map<String, JsonObject> found = new LinkedHashMap<>();
        if (!receivers)
            for (JsonElement e : arr(seed, "customers")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "mobile").contains(mobile)) continue;
                found.putIfAbsent(str(c, "mobile"), consignee(str(c, "code"), str(c, "companyName"), str(c, "cityNo"),
                        str(c, "address"), str(c, "fullName"), str(c, "telephone"), str(c, "email"), "", str(c, "mobile")));
            }
        for (Con con : cons.values()) {
            JsonObject c = con.json.getAsJsonObject(receivers ? "receiver" : "sender");
            if (!str(c, "Mobile").contains(mobile)) continue;
            found.putIfAbsent(str(c, "Mobile"), consignee(str(c, "code"), "",
                    str(con.json, receivers ? "cityToNo" : "cityFromNo"), str(c, "Address"), str(c, "FullName"),
                    str(c, "Phone"), str(c, "Email"), str(c, "postalCode"), str(c, "Mobile")));
        }
        JsonObject res = result(true, found.isEmpty() ? "No consignee found" : "");
        res.add("objects", GSON.toJsonTree(found.values()));
        return json(200, res);
    }

    private JsonObject consignee(String code, String company, String cityNo, String address, String contact,
                                 String telephone, String email, String postcode, String mobile) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("company", company);
        o.addProperty("region", stateOf(cityNo));   // the app looks the state up by region, the city by city
        o.addProperty("city", cityNo);
        o.addProperty("address", address);
        o.addProperty("contact", contact);
        o.addProperty("telephone", telephone);
        o.addProperty("email", email);
        o.addProperty("postcode", postcode);
        o.addProperty("mobile", mobile);
        return o;
    }

    private Reply updateStatus(JsonObject u, Req r) {
        JsonObject o = locate(r.body, "consignmentNo");
        if (o == null) return reject("No status in the request");
        Con c = findCon(str(o, "consignmentNo"));
        if (c == null) return reject("Consignment not found");
        String code = str(o, "sendStatus");
        String from = o.has("receiverFrom") && !o.get("receiverFrom").isJsonNull() ? str(o, "receiverFrom").trim() : "";
        String err = applyStatus(c, code, from, r, str(u, "userName"));
        if (err != null) return reject(err);
        c.history.add(event(code, strOr(o, "user", str(u, "userName")), o.get("geo"), r));
        return ok("Status of consignment " + str(c.json, "consignmentNo") + " is now " + code);
    }

    /** Applies a status code to a consignment; returns an error message, or null when applied. */
    private String applyStatus(Con c, String code, String receiverFrom, Req r, String userName) {
        JsonObject j = c.json;
        if (closed(c)) return "The consignment is already closed";
        boolean codeService = str(j, "serviceType").equals("4");
        JsonObject listed = status(code);
        switch (code) {
            case "PU" -> {
                if (!c.sheet.equals("pickup")) return "The consignment is not waiting for pickup";
                j.addProperty("isPickup", false);
                j.addProperty("negative", false);
                if (str(j, "pickupMan").isEmpty()) j.addProperty("pickupMan", userName);
                if (str(j, "deliveryMan").isEmpty()) j.addProperty("deliveryMan", userName);
                c.sheet = "run";
            }
            case "OK" -> {
                if (c.sheet.equals("pickup")) return "The consignment has not been picked up";
                if (receiverFrom.matches("\\d{4}")) {
                    if (!receiverFrom.equals(c.otp)) return "The delivery code is wrong";
                } else if (codeService) {   // else by national card: the receiver's signature and a picture of the card
                    if (!r.signed() || r.pictures() == 0)
                        return "This consignment is delivered only with the receiver's code or national card";
                } else if (receiverFrom.isEmpty() && !r.signed()) {
                    return "The receiver's name, delivery code or signature is required";
                }
                j.addProperty("negative", false);
                c.sheet = "done";
                c.delivered = System.currentTimeMillis();
            }
            case "NotPu", "NotOK" -> {
                if (code.equals("NotPu") != c.sheet.equals("pickup")) return "The status does not fit the consignment's sheet";
                j.addProperty("negative", true);
                if (code.equals("NotOK")) c.sheet = "nsd";
            }
            case "RO" -> {   // handed back to the sender
                if (!c.sheet.equals("return") && !c.sheet.equals("nsd")) return "The consignment is not being returned";
                if (receiverFrom.matches("\\d{3}")) {
                    if (!receiverFrom.equals(c.returnOtp)) return "The return code is wrong";
                } else if (codeService) {
                    return "This return is closed only with the sender's code";
                } else if (receiverFrom.isEmpty() && !r.signed()) {
                    return "The sender's name, return code or signature is required";
                }
                j.addProperty("returnStatus", "RO");
                c.sheet = "returned";
            }
            case "ARO", "ARD", "ARR", "WA" -> { /* arrival and waiting events: recorded only */ }
            default -> {
                if (listed == null) return "Unknown status " + code;
                boolean pickupList = str(listed, "_list").equals("pickupStatuses");
                if (pickupList != c.sheet.equals("pickup")) return "The status does not fit the consignment's sheet";
                if (listed.get("requireAttachment").getAsBoolean() && r.pictures() == 0) return "This status needs a photo";
                if (listed.get("isFinal").getAsBoolean()) {
                    c.sheet = pickupList ? "cancelled" : "return";
                    if (!pickupList) issueConOtp(c);
                } else if (!pickupList) c.sheet = "nsd";
                j.addProperty("negative", !c.sheet.equals("return"));   // the return sheet's arrival and return stay open
            }
        }
        j.addProperty("status", code);
        return null;
    }

    private JsonObject event(String code, String user, JsonElement geo, Req r) {
        JsonObject e = new JsonObject();
        e.addProperty("status", code);
        e.addProperty("user", user);
        e.addProperty("time", System.currentTimeMillis());
        e.add("geo", geo == null ? JsonNull.INSTANCE : geo);
        e.addProperty("signature", r.signed());
        e.addProperty("attachments", r.pictures());
        return e;
    }

    private static int count(String attachments) {
        JsonElement e = parse(attachments);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().size() : attachments.isBlank() ? 0 : 1;
    }

    // ---------------------------------------------------------------- manifest

    private JsonObject agent(String agentNo) {
        for (JsonElement e : arr(seed, "agents"))
            if (str(e.getAsJsonObject(), "user_no").equals(agentNo)) return e.getAsJsonObject();
        return null;
    }

    /** Open consignments bound for the agent's city that have not yet reached this manifest status. */
    private List<String> expectedFor(String agentNo, String statusId) {
        JsonObject a = agent(agentNo);
        List<String> out = new ArrayList<>();
        if (a == null) return out;
        for (Con c : cons.values())
            if (str(c.json, "cityToNo").equals(str(a, "city_no")) && !c.sheet.equals("pickup") && !closed(c)
                    && !(statusId.equals(c.manifestStatus) && agentNo.equals(c.manifestAgent)))
                out.add(str(c.json, "consignmentNo"));
        return out;
    }

    private Reply expected(JsonObject b) {
        String agentNo = s(b, "agentNo"), statusId = s(b, "statusId");
        if (agent(agentNo) == null) return reject("Unknown agent");
        JsonObject res = result(true, "");
        res.add("objects", GSON.toJsonTree(expectedFor(agentNo, statusId)));
        return json(200, res);
    }

    private Reply checkCn(JsonObject b) {
        String cn = s(b, "cn"), agentNo = s(b, "agentNo"), statusId = s(b, "statusId");
        Con c = findCon(cn);
        JsonObject o = new JsonObject();
        String message;
        boolean approved = false;
        if (c == null) message = "Consignment " + cn + " not found";
        else if (agent(agentNo) == null) message = "Unknown agent";
        else if (!expectedFor(agentNo, statusId).contains(str(c.json, "consignmentNo")))
            message = "Consignment " + cn + " is not expected for this agent and status";
        else {
            approved = true;
            message = "Consignment " + cn + " approved";
        }
        o.addProperty("approved", approved);
        o.addProperty("isError", !approved);
        o.add("packages", GSON.toJsonTree(c == null ? List.of() : c.packages));
        // a number that exists is a completed check, approved or not; an unknown one is refused
        JsonObject res = result(c != null && agent(agentNo) != null, message);
        res.add("objects", o);
        return json(200, res);
    }

    private Reply saveManifest(JsonObject u, Req r) {
        JsonObject o = locate(r.body, "cons");
        if (o == null || !o.get("cons").isJsonArray()) return reject("No consignments in the manifest");
        String statusId = str(o, "statusId"), agentNo = str(o, "agentNo"), driverNo = str(o, "driverNo");
        JsonObject driver = driverNo.isEmpty() ? null : users.get(driverNo);
        if (!driverNo.isEmpty() && driver == null) return reject("Unknown driver");
        if (o.getAsJsonArray("cons").isEmpty()) return reject("No consignments in the manifest");
        // A manifest status hands the consignments on; any other code (group delivery: OK, NotOK,
        // ARD, ARR) is a status update of each consignment.
        boolean delivery = arr(seed, "manifestStatuses").asList().stream()
                .noneMatch(e -> str(e.getAsJsonObject(), "id").equals(statusId));
        if (!delivery && agent(agentNo) == null) return reject("Unknown agent");
        List<String> errors = new ArrayList<>();
        int saved = 0;
        for (JsonElement e : o.getAsJsonArray("cons")) {
            String cn = e.isJsonPrimitive() ? e.getAsString() : "";
            Con c = findCon(cn);
            if (c == null) { errors.add(cn); continue; }
            if (delivery) {
                boolean done = statusId.equals("OK") ? applyGroupDelivery(c) : applyStatus(c, statusId, "", r, str(u, "userName")) == null;
                if (!done) { errors.add(cn); continue; }
            } else {
                c.manifestStatus = statusId;
                c.manifestAgent = agentNo;
                if (driver != null) {
                    c.json.addProperty("deliveryMan", str(driver, "userName"));
                    c.sheet = "run";
                } else if (c.sheet.equals("run")) {
                    c.sheet = "hub";
                }
            }
            c.history.add(event(statusId, str(u, "userName"), null, r));
            saved++;
        }
        JsonObject res = result(saved > 0, saved + " saved, " + errors.size() + " failed");
        res.add("errors", GSON.toJsonTree(errors));
        return json(200, res);
    }

    /** Group delivery without a per-consignment name or code: the batch signature counts. */
    private boolean applyGroupDelivery(Con c) {
        if (c.sheet.equals("pickup") || closed(c)) return false;
        c.json.addProperty("status", "OK");
        c.json.addProperty("negative", false);
        c.sheet = "done";
        c.delivered = System.currentTimeMillis();
        return true;
    }

    // ---------------------------------------------------------------- reports, wallet, messages

    private Reply reports(JsonObject u, JsonObject b) {
        JsonObject who = users.getOrDefault(s(b, "userNo"), u);
        long from = millis(s(b, "dateFrom")), to = millis(s(b, "dateTo"));
        if (from > to) return reject("The start date is after the end date");
        String name = str(who, "userName");
        int total = 0, cancelled = 0, returned = 0, delay = 0, onTime = 0;
        for (Con c : cons.values()) {
            if (c.created < from || c.created > to) continue;
            if (!name.equalsIgnoreCase(str(c.json, "pickupMan")) && !name.equalsIgnoreCase(str(c.json, "deliveryMan"))) continue;
            total++;
            if (c.sheet.equals("cancelled")) cancelled++;
            else if (c.sheet.equals("return") || c.sheet.equals("returned")) returned++;
            else if (c.sheet.equals("done")) {
                if (c.delivered > c.due) delay++;
                else onTime++;
            } else if (System.currentTimeMillis() > c.due) delay++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(total));
        o.addProperty("cancelled", String.valueOf(cancelled));
        o.addProperty("returned", String.valueOf(returned));
        o.addProperty("delay", String.valueOf(delay));
        o.addProperty("onTime", String.valueOf(onTime));
        JsonObject res = result(true, "");
        res.add("objects", o);
        return json(200, res);
    }

    private JsonObject wallet(JsonObject u) {
        return wallets.computeIfAbsent(str(u, "userNo"), k -> {
            JsonObject w = new JsonObject();
            w.addProperty("credit", 0);
            w.add("transactions", new JsonArray());
            return w;
        });
    }

    private Reply credit(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", fmt(wallet(u).get("credit").getAsDouble()));
        JsonObject res = result(true, "");
        res.add("objects", o);
        return json(200, res);
    }

    private Reply transactions(JsonObject u, JsonObject b) {
        long from = millis(s(b, "fromDate", "dateFrom")), to = millis(s(b, "toDate", "dateTo"));
        if (from > to) return reject("The start date is after the end date");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(wallet(u), "transactions")) {
            JsonObject t = e.getAsJsonObject();
            long time = t.get("time").getAsLong();
            if (time < from || time > to) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", (int) num(str(t, "type")));
            o.addProperty("date", DATE_TIME.format(Instant.ofEpochMilli(time)));
            o.addProperty("value", fmt(num(str(t, "value"))));
            o.addProperty("description", str(t, "description"));
            out.add(o);
        }
        JsonObject res = result(true, "");
        res.add("objects", out);
        return json(200, res);
    }

    private Reply withdraw(JsonObject u, JsonObject b) {
        double amount = num(s(b, "wage", "amount"));
        JsonObject w = wallet(u);
        double credit = w.get("credit").getAsDouble();
        if (amount <= 0) return reject("Enter an amount above zero");
        if (amount > credit) return reject("The amount is more than your credit (" + fmt(credit) + ")");
        w.addProperty("credit", credit - amount);
        JsonObject t = new JsonObject();
        t.addProperty("type", 0);
        t.addProperty("value", amount);
        t.addProperty("description", "برداشت");
        t.addProperty("time", System.currentTimeMillis());
        w.getAsJsonArray("transactions").add(t);
        return ok("Withdrawal of " + fmt(amount) + " registered; remaining credit " + fmt(credit - amount));
    }

    private Reply messages(JsonObject u) {
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(seed, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "to").equals("all") && !str(m, "to").equals(str(u, "userNo"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"title", "body", "date"}) o.addProperty(k, str(m, k));
            items.add(o);
        }
        JsonObject res = result(true, "");
        res.add("items", items);
        return json(200, res);
    }

    private Reply supportMessage(JsonObject u, JsonObject b) {
        String title = s(b, "title").trim(), body = s(b, "body").trim();
        if (title.isEmpty() || body.isEmpty()) return reject("Title and text are required");
        JsonObject m = new JsonObject();
        m.addProperty("id", support.size() + 1);
        m.addProperty("userNo", str(u, "userNo"));
        m.addProperty("title", title);
        m.addProperty("body", body);
        m.addProperty("time", System.currentTimeMillis());
        support.add(m);
        log("support message #" + support.size() + " from " + str(u, "userName") + ": " + title);
        return ok("Your message was received (#" + support.size() + ")");
    }

    // ---------------------------------------------------------------- util

    private Reply checkVersion(JsonObject b) {
        JsonObject latest = seed.getAsJsonObject("latestVersion");
        int current = (int) num(s(b, "versionCode")), newest = latest.get("versionCode").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("version", newest);
        o.addProperty("url", str(latest, "url"));
        JsonObject res = result(current >= newest, current >= newest ? "" : "A new version of the app is available");
        res.add("objects", o);
        return json(200, res);
    }

    private Reply accountStatus(JsonObject u, JsonObject b) {
        JsonObject who = users.get(s(b, "userNo"));
        if (who == null) return reject("Unknown user");
        int status = (int) num(s(b, "accountStatus"));
        if (status != 0 && status != 1) return reject("Account status must be 0 or 1");
        who.addProperty("status", String.valueOf(status));
        return ok(status == 0 ? "Account enabled" : "Account disabled");
    }

    private Reply list(String key) {
        JsonObject objects = new JsonObject();
        objects.add("list", arr(seed, key));
        JsonObject res = result(true, "");
        res.add("objects", objects);
        return json(200, res);
    }

    private Reply flat(String key, String field) {
        JsonObject res = result(true, "");
        res.add(field, arr(seed, key));
        return json(200, res);
    }

    private Reply drivers() {
        JsonArray list = new JsonArray();
        for (JsonObject u : users.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("user_no", str(u, "userNo"));
            d.addProperty("full_name", str(u, "fullName"));
            d.addProperty("user_name", str(u, "userName"));
            d.addProperty("email", str(u, "email"));
            d.addProperty("status", str(u, "status"));
            list.add(d);
        }
        JsonObject objects = new JsonObject();
        objects.add("list", list);
        JsonObject res = result(true, "");
        res.add("objects", objects);
        return json(200, res);
    }

    private Reply location(JsonObject u, JsonObject b, boolean arrival) {
        double[] p = latLng(s(b, "latLng"));
        if (p == null) return reject("latLng must be \"lat,lng\"");
        JsonObject pos = new JsonObject();
        pos.addProperty("userNo", str(u, "userNo"));
        pos.addProperty("lat", p[0]);
        pos.addProperty("lng", p[1]);
        pos.addProperty("accuracy", num(s(b, "accuracy")));
        pos.addProperty("speed", num(s(b, "speed")));
        pos.addProperty("versionCode", (int) num(s(b, "versionCode")));
        pos.addProperty("arrival", arrival);
        pos.addProperty("time", System.currentTimeMillis());
        positions.put(str(u, "userNo"), pos);
        track.addLast(pos);
        while (track.size() > 1000) track.removeFirst();
        if (arrival) log("arrival at origin of " + str(u, "userName") + " at " + p[0] + "," + p[1]);
        JsonObject res = new JsonObject();
        res.addProperty("result", true);
        res.add("message", JsonNull.INSTANCE);
        return json(200, res);
    }

    private Reply routeBetween(JsonObject b) {
        double[] a = latLng(s(b, "origin")), z = latLng(s(b, "destination"));
        if (a == null || z == null) return reject("origin and destination must be \"lat,lng\"");
        double km = haversine(a, z);
        double minutes = km / 30.0 * 60;   // a plain 30 km/h in town
        JsonArray steps = new JsonArray();
        int n = 4;
        for (int i = 0; i < n; i++) {
            double[] p = lerp(a, z, (double) i / n), q = lerp(a, z, (double) (i + 1) / n);
            JsonObject step = new JsonObject();
            step.addProperty("polyLine", encodePolyline(List.of(p, lerp(a, z, (i + 0.5) / n), q)));
            step.addProperty("name", "مسیر " + (i + 1));
            steps.add(step);
        }
        JsonObject distance = new JsonObject(), duration = new JsonObject(), leg = new JsonObject();
        distance.addProperty("text", km >= 1 ? String.format(Locale.ROOT, "%.1f km", km) : Math.round(km * 1000) + " m");
        long min = Math.max(1, Math.round(minutes));
        duration.addProperty("text", min >= 60 ? (min / 60) + " h " + (min % 60) + " min" : min + " min");
        leg.add("distance", distance);
        leg.add("duration", duration);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject objects = new JsonObject();
        objects.add("legs", legs);
        JsonObject res = result(true, "");
        res.add("objects", objects);
        return json(200, res);
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static double[] lerp(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    /** The encoded polyline format of map services (5 decimals, zig-zag, 5-bit chunks). */
    private static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long d : new long[]{lat - lastLat, lng - lastLng}) {
                long v = d < 0 ? ~(d << 1) : d << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- reference look-ups

    private String nameOf(String list, String key, String value) {
        return nameOf(list, key, value, "name");
    }

    private String nameOf(String list, String key, String value, String field) {
        for (JsonElement e : arr(seed, list))
            if (str(e.getAsJsonObject(), key).equals(value)) return str(e.getAsJsonObject(), field);
        return "";
    }

    private String cityName(String no) {
        return nameOf("cities", "no", no);
    }

    private String stateOf(String cityNo) {
        return nameOf("cities", "no", cityNo, "stateNo");
    }

    /** A city given by number or by name, as its number; null if unknown. */
    private String cityNo(String city) {
        for (JsonElement e : arr(seed, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "no").equals(city.trim()) || str(c, "name").equals(city.trim())) return str(c, "no");
        }
        return null;
    }

    private String serviceNo(String service) {
        for (JsonElement e : arr(seed, "services")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "no").equals(service.trim()) || str(s, "name").equals(service.trim())) return str(s, "no");
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON and value helpers

    private String code4() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    private static JsonObject result(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject msg(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(String message) {
        return json(200, result(true, message));
    }

    private static Reply reject(String message) {
        return json(200, result(false, message));
    }

    private static Reply json(int code, JsonObject body) {
        return new Reply(code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static JsonElement parse(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** The object (the body itself or one nested in it) that holds the key. */
    private static JsonObject locate(JsonObject body, String key) {
        Deque<JsonObject> todo = new ArrayDeque<>(List.of(body));
        for (int seen = 0; !todo.isEmpty() && seen < 50; seen++) {
            JsonObject o = todo.removeFirst();
            if (o.has(key)) return o;
            for (JsonElement e : o.asMap().values()) if (e.isJsonObject()) todo.addLast(e.getAsJsonObject());
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return strOr(o, key, "");
    }

    private static String strOr(JsonObject o, String key, String dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of the keys the body has (the app's DTO field names, with a few spellings). */
    private static String s(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return str(o, k);
        return "";
    }

    /** Persian and Arabic digits as ASCII, then only digits. */
    private static String digits(String s) {
        return digitsKeep(s).replaceAll("[^0-9]", "");
    }

    private static String digitsKeep(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch >= '۰' && ch <= '۹') ch = (char) ('0' + ch - '۰');
            else if (ch >= '٠' && ch <= '٩') ch = (char) ('0' + ch - '٠');
            sb.append(ch);
        }
        return sb.toString();
    }

    /** A number typed in a form: Persian digits and thousands separators allowed; 0 if none. */
    private static double num(String s) {
        String t = digitsKeep(s).replaceAll("[,،٬\\s]", "").replace('٫', '.');
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Epoch milliseconds (seconds are accepted too). */
    private static long millis(String s) {
        long v = (long) num(s);
        return v != 0 && Math.abs(v) < 100_000_000_000L ? v * 1000 : v;
    }

    private static String fmt(double v) {
        return String.valueOf(Math.round(v));
    }
}
