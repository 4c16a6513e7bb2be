/*
 * Stands in for the app's remote server: the /cdcloud/... API that the app reaches on
 * api.example, box.example, api.gamebox.example, pay.example, update.example and its other
 * hosts (all of them are pointed here by the system property gamebox.server). It answers every
 * path the current code calls, with the request parameters and answer shapes the app's beans
 * and callbacks read, from the seed data in gamebox/server/seed.json and the state it keeps
 * (accounts, comments, favourites, codes, orders, gold). Payment orders are created but never
 * paid. Built on the JDK's HTTP server and Gson.
 */
package gamebox.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Everything the routes change lives only in this object's memory, rebuilt from the seed at each
 * start and gone at stop. Unlike a backend with storage, every run begins from the same seeded
 * accounts, listings and pools.
 */
public final class GameBoxServer {

    private static final int PAGE_SIZE = 10;
    private static final String IMG = "http://img.example/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    /** Paths that use the Base64Http channel, with the envelope key of their payload ("c" or "d"), or "plain" for the un-encoded variant. */
    private final Map<String, String> base64 = new HashMap<>();
    private final Random random = new Random();

    // State, all guarded by this.
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> favourites = new HashSet<>();
    private final Set<String> appointments = new HashSet<>();
    private final List<JsonObject> giftCodes = new ArrayList<>();
    /** Claimed coupons ("uid:coupon id") with the claim time in seconds, from which each stays valid its days. */
    private final Map<String, Long> coupons = new HashMap<>();
    private final List<JsonObject> listings = new ArrayList<>();
    private final List<JsonObject> recycles = new ArrayList<>();
    private final List<JsonObject> workOrders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Long> readTimes = new HashMap<>();
    private final Map<String, String> taskState = new HashMap<>();
    private final Set<String> usedCdks = new HashSet<>();
    private final List<JsonObject> vouchers = new ArrayList<>();
    private final List<JsonObject> goldLog = new ArrayList<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final Map<String, JsonObject> pools = new LinkedHashMap<>();
    private final List<JsonObject> lotteryWins = new ArrayList<>();
    private final Set<String> videoLikes = new HashSet<>();
    private final Map<String, Integer> videoShares = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> rebates = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** Invite earnings: what an invited friend paid and what the inviter (uid) got for it. */
    private final List<JsonObject> incomes = new ArrayList<>();
    /** Package names that download/ has sent, with the version each had then; release(..) raises a game's version. */
    private final Map<String, Integer> served = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private int nextId = 10001;

    private GameBoxServer(int port) throws IOException {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("pools")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("aid", 1);
            pools.put(s(p, "id"), p);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            // Seed comments carry uid "0", which no account has because ids start at 10001. A
            // reply to one files its notice under uid "0", where no user reads it.
            addComment(s(c, "gid"), "0", "0", s(c, "user"), s(c, "content"), s(c, "createtime")).addProperty("good", c.get("good").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("id", String.valueOf(nextId++));
            t.addProperty("uid", "0");
            t.addProperty("status", "1");
            t.addProperty("xiaohao_id", "0");
            t.addProperty("gathering", "0");
            t.addProperty("secondary_code", "");
            listings.add(t);
        }
        // Seeded members: card holders, a buyer of an earlier listing (bought before this state began), a real-named payer, a VIP member
        // with an expired coupon and friends who registered through its invite.
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject u = newUser(s(m, "username"), s(m, "password"), "");
            for (String k : m.keySet()) u.add(k, m.get(k));
            if (m.has("inviter")) u.addProperty("invited_by", s(userByName(s(m, "inviter")), "id"));
            if (m.has("coupons")) for (String cid : m.getAsJsonObject("coupons").keySet()) coupons.put(s(u, "id") + ":" + cid, seconds(s(m.getAsJsonObject("coupons"), cid)));
            for (JsonObject t : listings)
                if (s(t, "buyer_name").equals(s(u, "username"))) {
                    t.addProperty("buyer", s(u, "id"));
                    t.addProperty("status", "2");
                }
        }
        for (JsonObject i : seedList("invite_income")) {
            JsonObject x = i.deepCopy();
            x.addProperty("uid", s(userByName(s(i, "inviter")), "id"));
            incomes.add(x);
        }
        routes();
        // Only the loopback interface is bound, so just this machine can connect. Port 0 lets the
        // system pick a free port, which port() and url() then report.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Four daemon threads serve all requests, and an open download keeps one busy for two
        // seconds or more, or indefinitely while stalled. Four stalled downloads would leave no
        // thread for API calls. Daemon threads also let the JVM exit without stop().
        http.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "gamebox-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static GameBoxServer start(int port) {
        try {
            return new GameBoxServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last verification code sent to a phone number (what the SMS would have carried). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The platform's staff settle a recycle record under review: passed credits its quote and makes it redeemable, refused lists it as not passed. */
    public synchronized void settle(String recycleId, boolean passed) {
        for (JsonObject t : recycles)
            if (s(t, "id").equals(recycleId) && s(t, "status").equals("0")) {
                t.addProperty("status", passed ? "3" : "-1");
                JsonObject u = userById(s(t, "uid"));
                if (passed) u.addProperty("money", n(u, "money") + n(t, "gathering"));
            }
    }

    /** A new version of a game goes out, as its publisher would upload it. */
    public synchronized void release(String gid) {
        String apk = s(gameById(gid), "apkname");
        versions.put(apk, versions.getOrDefault(apk, 1) + 1);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8765);
        GameBoxServer server = start(port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() throws IOException {
        // Data comes from a JSON seed instead of a database. It is read from a file named by the
        // gamebox.seed property, else the classpath resource, else the copy under
        // stubs/server/resources relative to the working directory.
        String name = System.getProperty("gamebox.seed");
        InputStream in = name != null ? Files.newInputStream(Paths.get(name)) : GameBoxServer.class.getResourceAsStream("/gamebox/server/seed.json");
        if (in == null) {
            Path beside = Paths.get("stubs/server/resources/gamebox/server/seed.json");
            in = Files.newInputStream(beside);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- transport

    private static final class Req {
        final String path;
        final String host;
        final Map<String, String> p;

        Req(String path, String host, Map<String, String> p) {
            this.path = path;
            this.host = host;
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, i(p.containsKey("pagecode") ? "pagecode" : p.containsKey("page") ? "page" : "p", 1));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params);
            } else if (body.length > 0 && !type.contains("json")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0) {
                JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> params.put(e.getKey(), str(e.getValue())));
            }
            // Host is used only to build download and pay URLs. Routing ignores it, so every host
            // the app calls shares the one state here.
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            int at = path.indexOf("/cdcloud/");
            String key = at < 0 ? path : path.substring(at + "/cdcloud/".length());
            if (key.startsWith("download/")) {
                String apk = key.substring("download/".length()).replaceFirst("\\.apk$", "");
                synchronized (this) {
                    // Records the version each package had when it was sent, for game/my_download.
                    // A game downloaded at version 1 and then passed to release(..) has version 2
                    // > 1 and is listed as an update.
                    served.put(apk, versions.getOrDefault(apk, 1));
                }
                // The body is one fixed text line repeated, not an installable package, whatever
                // package the path names. A name no game has is answered the same way.
                sendPackage(ex, ("PK\3\4 stand-in package for " + key + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String variant = base64.get(key.toLowerCase());
            if (variant != null) {
                String data = params.getOrDefault("data", "");
                String json = variant.equals("plain") ? data : new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
                params.clear();
                JsonParser.parseString(json.isEmpty() ? "{}" : json).getAsJsonObject().entrySet()
                        .forEach(e -> params.put(e.getKey(), str(e.getValue())));
            }
            Function<Req, Object> route = routes.get(key.toLowerCase());
            if (route == null) {
                send(ex, 404, "application/json", GSON.toJson(fail("-404", "接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            // One lock covers every route and all state, so API requests run one at a time.
            // Downloads are outside it and do not hold it while they sleep.
            synchronized (this) {
                answer = route.apply(new Req(key, host, params));
            }
            if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = (JsonObject) answer;
            if ("c".equals(variant) && env.has("d")) env.add("c", env.remove("d"));
            String text = GSON.toJson(env);
            if (variant != null && !variant.equals("plain")) {
                text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
                send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail("-500", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** While set, a package being sent stops after its first part, as on a stalled network, until it is cleared. */
    public volatile boolean stalled;

    /** A package of 400 copies of the line, sent over about two seconds as a download arrives, so it can be paused. */
    private void sendPackage(HttpExchange ex, byte[] line) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, line.length * 400L);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < 400; i++) {
                out.write(line);
                if (i % 20 == 19) {
                    out.flush();
                    // The 400 lines go out in 20 chunks of 20, each flushed and then followed by a
                    // wait of at least 100 ms, 2 seconds over the whole package. While stalled is
                    // true the loop keeps sleeping, holding the response open without an error.
                    do Thread.sleep(100); while (stalled);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reads the text fields of a multipart body; a file part is kept as its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            into.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- envelopes and JSON helpers

    /** Success envelope {"a":"1","b":msg,"d":payload}; the Base64 channel's postHttp and CommonBean paths move it to "c". */
    private static JsonObject ok(String msg, Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("a", "1");
        o.addProperty("b", msg);
        if (payload != null) o.add("d", GSON.toJsonTree(payload));
        return o;
    }

    private static JsonObject d(Object payload) {
        return ok("", payload);
    }

    private static JsonObject c(Object payload) {
        return c("", payload);
    }

    /** CommonBean / CommonListBean envelope: payload in "c". */
    private static JsonObject c(String msg, Object payload) {
        JsonObject o = ok(msg, null);
        if (payload != null) o.add("c", GSON.toJsonTree(payload));
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("a", code);
        o.addProperty("b", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        return fail("0", msg);
    }

    private static JsonObject needLogin() {
        return fail("-1", "请先登录");
    }

    /** Builds an object from alternating keys and values. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Copies the named fields of src; "from=to" renames. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            int eq = k.indexOf('=');
            String from = eq < 0 ? k : k.substring(0, eq), to = eq < 0 ? k : k.substring(eq + 1);
            if (src.has(from)) o.add(to, src.get(from));
        }
        return o;
    }

    private static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static <T> List<T> list(Iterable<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (keep.test(t)) out.add(t);
        return out;
    }

    /** One page of items as {listKey: [...], "total_page": n}. */
    private static JsonObject page(List<? extends JsonElement> all, Req r, String listKey) {
        int from = (r.page() - 1) * PAGE_SIZE;
        JsonObject o = new JsonObject();
        o.add(listKey, arr(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
        o.addProperty("total_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return o;
    }

    private static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : str(o.get(k));
    }

    private static String str(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return day(0);
    }

    private void on(String path, Function<Req, Object> route) {
        routes.put(path.toLowerCase(), route);
    }

    /** A Base64Http path: variant "d" (postHttpNew, postHttpZ, postHttpCode), "c" (postHttp) or "plain" (postHttpNewUnCode). */
    private void onB64(String path, String variant, Function<Req, Object> route) {
        base64.put(path.toLowerCase(), variant);
        on(path, route);
    }

    // ---------------------------------------------------------------- seed look-ups

    private List<JsonObject> games() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("games")) out.add(game(e.getAsJsonObject()));
        return out;
    }

    /** A seed game with the fields every list reads filled in. */
    private JsonObject game(JsonObject g) {
        JsonObject o = g.deepCopy();
        String id = s(g, "id");
        o.addProperty("gid", id);
        o.addProperty("gamesize", s(g, "size") + "M");
        for (int i = 1; i <= 5; i++) o.addProperty("pic" + i, IMG + "game/" + id + "/pic" + i + ".png");
        o.addProperty("pic", IMG + "game/" + id + "/pic.png");
        o.addProperty("color", "#3F7CF6");
        JsonArray photo = new JsonArray();
        for (int i = 1; i <= 3; i++) photo.add(o("url", IMG + "game/" + id + "/shot" + i + ".jpg"));
        o.add("photo", photo);
        o.addProperty("up_time", s(g, "released"));
        o.addProperty("day", s(g, "released").length() >= 10 ? s(g, "released").substring(5, 10) : "");
        o.addProperty("appointment_num", count(appointments, ":" + id));
        return o;
    }

    private JsonObject gameById(String id) {
        for (JsonObject g : games()) if (s(g, "id").equals(id)) return g;
        return null;
    }

    private List<JsonObject> gamesByIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject g = gameById(e.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    private static final String[] GAME_ROW = {"id", "gid", "gamename", "gametype", "theme", "gamesize", "downloadnum", "fuli", "pic1", "discount"};

    private static List<JsonObject> rows(List<JsonObject> items, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : items) out.add(pick(g, keys));
        return out;
    }

    private static int count(Set<String> set, String suffix) {
        int n = 0;
        for (String k : set) if (k.endsWith(suffix)) n++;
        return n;
    }

    private JsonArray seedArr(String key) {
        return seed.getAsJsonArray(key);
    }

    private List<JsonObject> seedList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seedArr(key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject userById(String id) {
        return users.get(id);
    }

    private JsonObject userByName(String name) {
        for (JsonObject u : users.values()) if (s(u, "username").equals(name)) return u;
        return null;
    }

    /** The user a request names: uid first, then username. */
    private JsonObject who(Req r) {
        JsonObject u = userById(r.s("uid"));
        return u != null ? u : userByName(r.s("username"));
    }

    private JsonObject newUser(String username, String password, String phone) {
        String id = String.valueOf(nextId++);
        JsonObject u = o("id", id, "username", username, "password", password, "mobile", phone,
                "user_login", username, "user_nicename", "", "avatar", "", "sex", "0", "birthday", "",
                "id_card", "", "realname", "", "supermemberlevel", "0", "monthcard_end", "", "card_day", "", "created", now());
        u.addProperty("gold", seed.get("start_gold").getAsInt());
        u.addProperty("money", 0);
        users.put(id, u);
        return u;
    }

    private void addGold(JsonObject u, int gold, String why) {
        u.addProperty("gold", n(u, "gold") + gold);
        goldLog.add(o("uid", s(u, "id"), "number", (gold > 0 ? "+" : "") + gold, "time", now(), "why", why));
    }

    private boolean checkCode(String phone, String code) {
        return !phone.isEmpty() && code.equals(codes.get(phone));
    }

    private JsonObject loginAnswer(JsonObject u, String msg) {
        return ok(msg, pick(u, "id", "username", "password", "avatar", "user_nicename=nicename"));
    }

    private void message(String uid, String type, String title, String content, String moreType, String moreValue) {
        messages.add(o("uid", uid, "msg_type", type, "title", title, "content", content,
                "more_type", moreType, "more_value", moreValue, "send_time", now(), "at", System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------- comments

    private JsonObject addComment(String gid, String uid, String pid, String name, String content, String time) {
        JsonObject c = o("id", String.valueOf(nextId++), "gid", gid, "uid", uid, "pid", pid, "full_name", name,
                "avatar", "", "content", content, "createtime", time, "good", 0, "supermemberlevel", "0");
        comments.add(c);
        return c;
    }

    private JsonObject commentRow(JsonObject c, String viewer) {
        JsonObject o = pick(c, "id", "uid", "full_name", "avatar", "content", "createtime", "good", "supermemberlevel");
        o.addProperty("isgood", likes.contains(viewer + ":" + s(c, "id")) ? 1 : 0);
        List<JsonObject> replies = list(comments, x -> s(x, "pid").equals(s(c, "id")));
        o.addProperty("number_reply", replies.size());
        o.add("listscomments", arr(rows(replies, "full_name", "content", "avatar")));
        return o;
    }

    private List<JsonObject> topComments(String gid) {
        List<JsonObject> out = list(comments, x -> s(x, "gid").equals(gid) && s(x, "pid").equals("0"));
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "createtime")).thenComparingInt(x -> n(x, "id")).reversed());
        return out;
    }

    // ---------------------------------------------------------------- tasks

    /** "-1" not yet done, "0" done and claimable, "1" claimed. */
    private String taskFinished(JsonObject u, JsonObject task, String kind) {
        String key = s(u, "id") + ":" + kind + ":" + s(task, "tid") + (kind.equals("daily") ? ":" + today() : "");
        if (taskState.containsKey(key)) return "1";
        String uid = s(u, "id");
        boolean done;
        switch (s(task, "cond")) {
            case "nickname": done = !s(u, "user_nicename").isEmpty(); break;
            case "avatar": done = !s(u, "avatar").isEmpty(); break;
            case "phone": done = !s(u, "mobile").isEmpty(); break;
            case "idcard": done = !s(u, "id_card").isEmpty(); break;
            case "sign": done = today().equals(s(u, "signed")); break;
            case "comment": done = !list(comments, x -> s(x, "uid").equals(uid) && s(x, "createtime").startsWith(today())).isEmpty(); break;
            case "invite": done = !list(users.values(), x -> s(x, "invited_by").equals(uid)).isEmpty(); break;
            case "collect": done = !list(favourites, f -> f.startsWith(uid + ":1:")).isEmpty(); break;
            default: done = false;
        }
        return done ? "0" : "-1";
    }

    private JsonObject findTask(String tid) {
        for (String kind : new String[]{"Junior", "daily", "medal"})
            for (JsonElement e : seed.getAsJsonObject("tasks").getAsJsonArray(kind))
                if (s(e.getAsJsonObject(), "tid").equals(tid)) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("kind", kind);
                    return t;
                }
        return null;
    }

    private String trialState(JsonObject u, JsonObject trial) {
        String st = taskState.get(s(u, "id") + ":trial:" + s(trial, "tid"));
        if (st == null) return "-1";
        if (st.equals("0") && hasXiaohao(s(trial, "gameid"))) return "1";
        return st;
    }

    private boolean hasXiaohao(String gid) {
        for (JsonElement e : seedArr("xiaohao_games")) if (e.getAsString().equals(gid)) return true;
        return false;
    }

    /** The small (sub) accounts a user has in a game: one per game listed in xiaohao_games, with what was recharged in it. */
    private List<JsonObject> xiaohao(JsonObject u, String gid) {
        List<JsonObject> out = new ArrayList<>();
        if (u != null && hasXiaohao(gid)) {
            int sum = 0;
            for (Map.Entry<String, JsonElement> e : recharges(u, gid).entrySet()) sum += e.getValue().getAsInt();
            // The sub-account is built here, not read from a game. Its id and xiaohao_id are
            // "uid-gid" (user 10003 in game 7 gives "10003-7"), and hint and allsum are the total
            // of that game's seeded recharges.
            out.add(o("id", s(u, "id") + "-" + gid, "xiaohao_id", s(u, "id") + "-" + gid, "nickname", s(u, "username") + "的小号",
                    "username", s(u, "username"), "hint", String.valueOf(sum), "allsum", String.valueOf(sum)));
        }
        return out;
    }

    /** A user's recharges in a game by day, kept with the user; every account starts with the seed's "recharges". */
    private JsonObject recharges(JsonObject u, String gid) {
        // Orders are never paid, so these per-day amounts stay at the seed's values. Rebate
        // amounts and recycle quotes keep working from the same recharge totals.
        if (!u.has("recharges")) u.add("recharges", seed.get("recharges").deepCopy());
        JsonObject by = u.getAsJsonObject("recharges");
        return by.has(gid) ? by.getAsJsonObject(gid) : new JsonObject();
    }

    /** The platform's recycle price of a sub-account in yuan, a twentieth of its recharge total; the app shows it as ten platform coins a yuan. */
    private static int recyclePrice(JsonObject x) {
        return n(x, "allsum") / 20;
    }

    /** Whether a record other than {@code except} has the sub-account under review, on sale or redeemable. */
    private boolean xiaohaoBusy(String xiaohaoId, JsonObject except) {
        for (JsonObject t : listings) if (t != except && s(t, "xiaohao_id").equals(xiaohaoId) && "01".contains(s(t, "status"))) return true;
        for (JsonObject t : recycles) if (t != except && s(t, "xiaohao_id").equals(xiaohaoId) && "0|3".contains(s(t, "status"))) return true;
        return false;
    }

    // ---------------------------------------------------------------- pages

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        homeRoutes();
        gameRoutes();
        accountRoutes();
        centreRoutes();
        moneyRoutes();
        tradeRoutes();
        payRoutes();
        serviceRoutes();
    }

    private void homeRoutes() {
        on("user/getloading", r -> d(seed.get("splash")));
        on("update/versionCode", r -> d(o("version", seed.get("version"), "download_url", "http://" + r.host + "/cdcloud/download/app.apk")));
        on("boxindex/get_ads", r -> d(o("ads", seed.get("home_ad"))));
        on("boxindex/gameSlide", r -> d(rows(gamesByIds(seedArr("banners")), "pic3=slide_pic", "gid")));
        on("boxindex/recommend", r -> d(pick(gameById(seed.get("recommend").getAsString()),
                "id", "gamename", "gametype", "theme", "gamesize", "downloadnum", "fuli", "pic2", "pic3", "video_url")));
        on("boxindex/special_edition", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject col : seedList("collections")) {
                JsonObject o = pick(col, "id", "name", "describe", "pic", "gid");
                o.add("game_list", arr(rows(gamesByIds(col.getAsJsonArray("gids")), GAME_ROW)));
                out.add(o);
            }
            return d(out);
        });
        on("boxindex/hot_theme", r -> d(seedArr("themes")));
        on("boxindex/new_game_logo", r -> d(rows(games(), "id", "gid", "gamename", "pic1")));
        on("boxindex/hot_game", r -> {
            List<JsonObject> g = games();
            g.sort(Comparator.comparingInt((JsonObject x) -> n(x, "downloadnum")).reversed());
            return d(rows(g, "id", "pic1", "downloadnum", "game_tag", "gamename", "gametype", "theme"));
        });
        on("boxindex/recommend_game", r -> d(rows(games(), GAME_ROW)));
        on("boxindex/xt_game", r -> d(o("title", seed.get("xt_title"), "sp", 1,
                "list", rows(list(games(), g -> !g.get("up").getAsBoolean()), "id", "gid", "game_tag", "gamename", "pic1", "pic5"))));
        on("boxindex/open_shelves", r -> {
            List<JsonObject> g = list(games(), x -> !x.get("up").getAsBoolean());
            g.sort(Comparator.comparing((JsonObject x) -> s(x, "released")).reversed());
            return d(rows(g, GAME_ROW));
        });
        on("boxindex/cg", r -> d(rows(list(games(), g -> !s(g, "video_url").isEmpty()),
                "id", "gid", "gamename", "gamesize", "gametype", "pic1", "pic3", "theme", "video_url")));
        on("boxindex/open_server", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : upcomingServers()) {
                JsonObject g = gameById(s(sv, "gid"));
                JsonObject o = pick(g, "id", "gid", "gamename", "gametype", "pic1", "theme");
                o.add("servername", sv.get("servername"));
                o.add("start_time", sv.get("start_time"));
                o.addProperty("day", s(sv, "start_time").substring(5, 10));
                out.add(o);
            }
            return d(out);
        });
        on("boxindex/carefully_h5", r -> d(rows(list(games(), g -> n(g, "edition") == 2), "id", "gid", "gamename", "gametype", "pic1", "theme")));
        on("boxindex/getzdy", r -> d(seed.get("zdy")));
        on("deduction/news_gift", r -> {
            JsonObject u = who(r);
            return u != null && u.has("news_gift") ? fail("已领取过") : d(o("lists", seed.getAsJsonObject("new_gift").get("lists")));
        });
        on("deduction/get_news_gift", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (u.has("news_gift")) return fail("您已领取过新人礼包");
            u.addProperty("news_gift", now());
            for (JsonElement e : seed.getAsJsonObject("new_gift").getAsJsonArray("lists")) {
                JsonObject l = e.getAsJsonObject();
                vouchersAdd(u, "", "全部游戏", n(l, "reduce_number"), 0);
            }
            return ok("领取成功，代金券已放入我的代金券", null);
        });
        on("boxindex/boutique", r -> d(rows(list(games(), g -> n(g, "edition") == 0),
                "id", "gamename", "content", "fuli", "pic", "pic1", "pic2", "pic5", "color")));
        on("boxindex/boutique_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : games()) {
                JsonObject o = pick(g, "id", "gamename", "typeword", "content", "pic", "pic1", "pic4", "photo", "color");
                o.addProperty("itemType", out.size() % 2);
                out.add(o);
            }
            return d(page(out, r, "list"));
        });
        on("boxindex/compilation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject col : seedList("collections")) {
                JsonObject o = pick(col, "id", "name", "describe", "pic", "gid");
                o.add("game_list", arr(rows(gamesByIds(col.getAsJsonArray("gids")), "id", "gid", "pic1", "gamename", "gametype", "theme", "fuli")));
                out.add(o);
            }
            return d(out);
        });
        on("boxindex/special_edition_inner", r -> {
            JsonObject col = null;
            for (JsonObject x : seedList("collections")) if (s(x, "id").equals(r.s("mid"))) col = x;
            if (col == null) return fail("合集不存在");
            JsonObject o = page(rows(gamesByIds(col.getAsJsonArray("gids")), GAME_ROW), r, "lists");
            o.add("jignxuan", pick(col, "pic", "name", "describe", "content"));
            return d(o);
        });
        on("boxindex/discount_block", r -> {
            List<JsonObject> g = list(games(), x -> Double.parseDouble(s(x, "discount")) < 1);
            g.sort(Comparator.comparingDouble(x -> Double.parseDouble(s(x, "discount"))));
            JsonObject o = page(rows(g, GAME_ROW), r, "lists");
            o.addProperty("cover", IMG + "ad/discount.png");
            return d(o);
        });
        on("game/first_launch", r -> {
            List<JsonObject> out = new ArrayList<>();
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            List<JsonObject> g = list(games(), x -> !x.get("up").getAsBoolean());
            g.sort(Comparator.comparing((JsonObject x) -> s(x, "released")).reversed());
            for (JsonObject x : g) byDay.computeIfAbsent(s(x, "released").substring(0, 10), k -> new ArrayList<>()).add(x);
            byDay.forEach((day, items) -> out.add(o("alias", day, "lists", rows(items, GAME_ROW))));
            return d(out);
        });
        on("gamehall/appointment_l", r -> {
            JsonObject u = who(r);
            Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>();
            for (JsonObject g : list(games(), x -> x.get("up").getAsBoolean())) {
                JsonObject o = pick(g, "id", "gid", "gamename", "gametype", "theme", "gamesize", "pic1", "fuli", "up_time", "appointment_num=num");
                o.addProperty("time", s(g, "released").substring(11));
                // the calendar reminder and the detail page take the release as seconds
                o.addProperty("up_time", String.valueOf(seconds(s(g, "released"))));
                o.addProperty("status", u != null && appointments.contains(s(u, "id") + ":" + s(g, "id")) ? 1 : 0);
                byDay.computeIfAbsent(s(g, "released").substring(0, 10).replace("-", ""), k -> new ArrayList<>()).add(o);
            }
            List<JsonObject> out = new ArrayList<>();
            byDay.forEach((day, items) -> out.add(o("time", day, "list", items)));
            return d(out);
        });
        on("game/getserver", r -> {
            String when = r.s("time");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : servers()) {
                boolean future = s(sv, "start_time").compareTo(now()) > 0;
                // time 1: opening soon, 2: today, 3: tomorrow
                if (when.equals("2") ? s(sv, "start_time").startsWith(today()) : when.equals("3") ? s(sv, "start_time").startsWith(day(1)) : future) {
                    JsonObject g = gameById(s(sv, "gid"));
                    JsonObject o = pick(g, "gid", "gamename", "fuli", "pic1=pic");
                    o.add("servername", sv.get("servername"));
                    o.add("start_time", sv.get("start_time"));
                    o.addProperty("servestop", future ? "即将开服" : "已开服");
                    out.add(o);
                }
            }
            out.sort(Comparator.comparing(x -> s(x, "start_time")));
            return d(page(out, r, "list"));
        });
        on("gamehall/classifys", r -> d(o("types", seedArr("types"), "themes", seedArr("themes"))));
        on("gamehall/allTypeGame", r -> {
            int min = r.i("min_size", -1), max = r.i("max_size", -1);
            List<JsonObject> g = list(games(), x -> (r.s("edition").isEmpty() || s(x, "edition").equals(r.s("edition")))
                    && (r.s("gametype").isEmpty() || s(x, "type_id").equals(r.s("gametype")))
                    && (r.s("theme").isEmpty() || s(x, "theme_id").equals(r.s("theme")))
                    && (min < 0 || n(x, "size") >= min) && (max < 0 || n(x, "size") < max));
            if (r.s("order_type").equals("2")) g.sort(Comparator.comparing((JsonObject x) -> s(x, "released")).reversed());
            else g.sort(Comparator.comparingInt((JsonObject x) -> n(x, "downloadnum")).reversed());
            return d(page(rows(g, GAME_ROW), r, "lists"));
        });
        on("boxindex/carefully_chosen", r -> {
            List<JsonObject> g = list(games(), x -> s(x, "edition").equals(r.s("edition").isEmpty() ? "0" : r.s("edition")));
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject t : seedList("themes")) {
                List<JsonObject> in = list(g, x -> s(x, "theme_id").equals(s(t, "id")));
                if (!in.isEmpty()) groups.add(o("theme_name", t.get("theme_name"), "id", t.get("id"), "game_list", rows(in, GAME_ROW)));
            }
            return d(o("data", groups, "top_three", topThree(g)));
        });
        on("boxindex/carefully_chosen2", r -> {
            List<JsonObject> g = list(games(), x -> s(x, "edition").equals(r.s("edition")));
            JsonObject o = page(rows(g, GAME_ROW), r, "list");
            o.add("top_three", GSON.toJsonTree(topThree(g)));
            return d(o);
        });
        on("gamehall/hot_search", r -> d(rows(gamesByIds(seedArr("hot_search")), "id", "gamename", "pic1")));
        on("gamehall/toSearch", r -> {
            String q = r.s("val").toLowerCase();
            return d(rows(list(games(), g -> !q.isEmpty() && s(g, "gamename").toLowerCase().contains(q)), "id", "gid", "gamename", "pic1"));
        });
    }

    /** Seed servers open "day" days from today at "at". */
    private List<JsonObject> servers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sv : seedList("servers")) {
            JsonObject o = sv.deepCopy();
            // Opening times are made relative to the current day, so the same seed fits whatever
            // day the server runs. For example, day 1 with at "10:00" gives tomorrow's date
            // followed by 10:00.
            o.addProperty("start_time", day(n(sv, "day")) + " " + s(sv, "at"));
            out.add(o);
        }
        return out;
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** "yyyy-MM-dd HH:mm" as seconds since 1970. */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private List<JsonObject> upcomingServers() {
        List<JsonObject> out = list(servers(), sv -> s(sv, "start_time").compareTo(now()) > 0);
        out.sort(Comparator.comparing(sv -> s(sv, "start_time")));
        return out;
    }

    private static List<JsonObject> topThree(List<JsonObject> games) {
        List<JsonObject> g = new ArrayList<>(games);
        g.sort(Comparator.comparingInt((JsonObject x) -> n(x, "downloadnum")).reversed());
        return rows(g.subList(0, Math.min(3, g.size())), "id", "pic1", "pic3", "gamename", "gametype", "theme", "gamesize", "discount");
    }

    private void gameRoutes() {
        on("game/gameDetails", r -> {
            JsonObject g = gameById(r.s("gid"));
            if (g == null) return fail("游戏不存在");
            JsonObject u = who(r);
            String uid = u == null ? "" : s(u, "id");
            JsonObject o = pick(g, "id", "gamename", "pic1", "pic3", "fuli", "content", "vip", "apkname", "gamesize", "downloadnum",
                    "gametype", "discount", "typeword", "photo", "video_url", "box_content", "gamenotice");
            o.addProperty("status", g.get("up").getAsBoolean() ? (appointments.contains(uid + ":" + r.s("gid")) ? 1 : 0) : 2);
            o.addProperty("collected", favourites.contains(uid + ":1:" + r.s("gid")) ? 1 : 0);
            o.addProperty("commentsnum", list(comments, x -> s(x, "gid").equals(r.s("gid"))).size());
            return d(o);
        });
        on("game/gamechange", r -> {
            JsonObject g = gameById(r.s("gid"));
            return d(rows(list(games(), x -> g != null && !s(x, "id").equals(s(g, "id"))
                    && (s(x, "type_id").equals(s(g, "type_id")) || s(x, "theme_id").equals(s(g, "theme_id")))), "id", "pic1", "gamename"));
        });
        on("game/detailserver", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : servers())
                if (s(sv, "gid").equals(r.s("gid"))) {
                    JsonObject o = pick(sv, "servername", "start_time");
                    o.addProperty("servestop", s(sv, "start_time").compareTo(now()) > 0 ? "即将开服" : "已开服");
                    out.add(o);
                }
            out.sort(Comparator.comparing((JsonObject x) -> s(x, "start_time")).reversed());
            return d(out);
        });
        on("game/gameGift", r -> {
            JsonObject g = gameById(r.s("gid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject gift : seedList("gifts"))
                if (s(gift, "gid").equals(r.s("gid"))) {
                    JsonObject o = pick(gift, "id", "name", "excerpt", "card_context", "end_time");
                    o.addProperty("remain_num", giftRemain(gift));
                    o.addProperty("status", giftCodeOf(r.s("uid"), s(gift, "id")) != null ? "1" : "0");
                    out.add(o);
                }
            return d(o("lists", out, "games", pick(g, "fanli")));
        });
        onB64("gift/getCode", "c", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            JsonObject gift = null;
            for (JsonObject x : seedList("gifts")) if (s(x, "id").equals(r.s("cid"))) gift = x;
            if (gift == null) return fail("礼包不存在");
            JsonObject mine = giftCodeOf(r.s("uid"), r.s("cid"));
            if (mine != null) return fail("-2", "您已领取过该礼包，礼包码：" + s(mine, "code"));
            if (giftRemain(gift) == 0) return fail("-3", "礼包已领完");
            String code = gift.getAsJsonArray("codes").get(gift.getAsJsonArray("codes").size() - giftRemain(gift)).getAsString();
            giftCodes.add(o("uid", r.s("uid"), "cid", r.s("cid"), "code", code, "time", now()));
            return ok("领取成功", o("code", code));
        });
        on("game/getInfomation", r -> d(o("lists", rows(list(seedList("posts"), p -> s(p, "gid").equals(r.s("gid"))),
                "id", "post_title", "post_excerpt", "post_date"))));
        on("game/gamedeductions", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cp : seedList("coupons"))
                if (s(cp, "gid").equals(r.s("gid"))) {
                    JsonObject o = pick(cp, "id", "reduce_number", "fit_number");
                    o.addProperty("is_have", coupons.containsKey(r.s("uid") + ":" + s(cp, "id")) ? 1 : -1);
                    out.add(o);
                }
            return d(out);
        });
        on("game/get_gamededuction", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            String key = s(u, "id") + ":" + r.s("deduction_id");
            if (coupons.containsKey(key)) return fail("您已领取过该优惠券");
            for (JsonObject cp : seedList("coupons"))
                if (s(cp, "id").equals(r.s("deduction_id"))) {
                    coupons.put(key, System.currentTimeMillis() / 1000);
                    return ok("领取成功", null);
                }
            return fail("优惠券不存在");
        });
        on("deduction/center", r -> {
            String q = r.s("gamename");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : games()) {
                if (!q.isEmpty() && !s(g, "gamename").contains(q)) continue;
                List<JsonObject> cps = rows(list(seedList("coupons"), cp -> s(cp, "gid").equals(s(g, "id"))), "id", "reduce_number", "fit_number");
                if (cps.isEmpty()) continue;
                JsonObject o = pick(g, "id", "gamename", "gamesize", "downloadnum", "pic1", "fuli");
                o.add("deductions", arr(cps));
                out.add(o);
            }
            return d(page(out, r, "lists"));
        });
        on("deduction/my_deduction", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            boolean expired = r.s("type").equals("2");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cp : seedList("coupons")) {
                Long start = coupons.get(s(u, "id") + ":" + s(cp, "id"));
                long end = start == null ? 0 : start + n(cp, "days") * 86400L;
                if (start != null && end < System.currentTimeMillis() / 1000 == expired) {
                    JsonObject g = gameById(s(cp, "gid"));
                    JsonObject o = pick(cp, "reduce_number", "fit_number", "gid");
                    o.add("gamename", g.get("gamename"));
                    // the app reads both as seconds
                    o.addProperty("effective_start", String.valueOf(start));
                    o.addProperty("effective_end", String.valueOf(end));
                    out.add(o);
                }
            }
            return d(page(out, r, "list"));
        });
        on("one/game", r -> {
            JsonObject g = gameById(r.s("gid"));
            if (g == null) return fail("-1", "游戏不存在");
            if (g.get("up").getAsBoolean()) return fail("-2", "游戏尚未上线");
            // The download link points back to this server's download/ path on the requesting
            // host, so the package comes from sendPackage.
            return c("获取成功", "http://" + r.host + "/cdcloud/download/" + s(g, "apkname") + ".apk");
        });
        on("collection/collect", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            String key = s(u, "id") + ":" + r.s("model") + ":" + r.s("model_id");
            if (favourites.remove(key)) return ok("已取消收藏", null);
            favourites.add(key);
            return ok("收藏成功", null);
        });
        on("collection/batch_cancel", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            int removed = 0;
            for (String id : r.s("model_ids").split(","))
                if (favourites.remove(s(u, "id") + ":" + r.s("model") + ":" + id.trim())) removed++;
            return ok("已取消" + removed + "个收藏", null);
        });
        on("gamehall/appointment", r -> appoint(r, true));
        on("gamehall/re_appointment", r -> appoint(r, false));
        on("comments/get", r -> {
            String viewer = r.s("uid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : topComments(r.s("gid"))) out.add(commentRow(x, viewer));
            return c(page(out, r, "lists"));
        });
        on("comments/listscomments", r -> {
            JsonObject main = null;
            for (JsonObject x : comments) if (s(x, "id").equals(r.s("comments_id"))) main = x;
            if (main == null) return fail("评论不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : comments) if (s(x, "pid").equals(s(main, "id"))) out.add(commentRow(x, r.s("uid")));
            JsonObject o = page(out, r, "lists");
            JsonObject m = commentRow(main, r.s("uid"));
            m.remove("listscomments");
            o.add("main", m);
            return c(o);
        });
        on("Comments/commit", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (r.s("content").isEmpty()) return fail("评论内容不能为空");
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            String name = s(u, "user_nicename").isEmpty() ? s(u, "username") : s(u, "user_nicename");
            addComment(r.s("gid"), s(u, "id"), pid, name, r.s("content"), now()).addProperty("avatar", s(u, "avatar"));
            for (JsonObject parent : comments)
                if (s(parent, "id").equals(pid) && !s(parent, "uid").equals(s(u, "id")))
                    message(s(parent, "uid"), "3", name + "回复了你的评论", r.s("content"), "3", r.s("gid") + "," + pid);
            return c("评论成功", null);
        });
        onB64("Comments/good", "d", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            for (JsonObject x : comments)
                if (s(x, "id").equals(r.s("comments_id"))) {
                    if (!likes.add(s(u, "id") + ":" + s(x, "id"))) return fail("您已经点过赞了");
                    x.addProperty("good", n(x, "good") + 1);
                    return ok("点赞成功", null);
                }
            return fail("评论不存在");
        });
        on("discountalarm/submit_alarm", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (r.s("platform").isEmpty() || r.s("first").isEmpty()) return fail("请填写完整信息");
            List<String> pics = new ArrayList<>();
            // Only the file names sent in the multipart form are kept, turned into image URLs; no
            // picture is stored.
            for (int i = 0; r.p.containsKey("alarm_img[" + i + "]"); i++) pics.add(IMG + "report/" + r.s("alarm_img[" + i + "]"));
            JsonObject g = gameById(r.s("gid"));
            reports.add(o("uid", s(u, "id"), "gamename", g != null ? s(g, "gamename") : r.s("gamename"), "platform", r.s("platform"),
                    "first", r.s("first"), "second", r.s("second"), "alarm_img", pics));
            return ok("提交成功，我们会尽快核实", null);
        });
        on("discountalarm/my_alarm", r -> d(page(rows(list(reports, x -> s(x, "uid").equals(r.s("uid"))),
                "alarm_img", "gamename", "platform", "first", "second"), r, "lists")));
    }

    private int giftRemain(JsonObject gift) {
        return gift.getAsJsonArray("codes").size() - list(giftCodes, x -> s(x, "cid").equals(s(gift, "id"))).size();
    }

    private JsonObject giftCodeOf(String uid, String cid) {
        for (JsonObject x : giftCodes) if (s(x, "uid").equals(uid) && s(x, "cid").equals(cid)) return x;
        return null;
    }

    private JsonObject appoint(Req r, boolean on) {
        JsonObject u = who(r);
        if (u == null) return needLogin();
        JsonObject g = gameById(r.s("gid"));
        if (g == null) return fail("游戏不存在");
        String key = s(u, "id") + ":" + r.s("gid");
        if (on) {
            if (!g.get("up").getAsBoolean()) return fail("游戏已上线，可直接下载");
            if (!appointments.add(key)) return fail("您已预约过该游戏");
            return c("预约成功，上线时将提醒您", null);
        }
        if (!appointments.remove(key)) return fail("您尚未预约该游戏");
        return c("已取消预约", null);
    }

    private void accountRoutes() {
        on("user/yzm", r -> sendCode(r.s("val")));
        on("user/yzm3", r -> {
            JsonObject u = userById(r.s("val"));
            if (u == null) return needLogin();
            if (s(u, "mobile").isEmpty()) return fail("请先绑定手机");
            return sendCode(s(u, "mobile"));
        });
        onB64("user/register", "d", r -> {
            String phone = r.s("phone");
            if (!checkCode(phone, r.s("yzm"))) return fail("-3", "验证码错误");
            if (userByName(phone) != null) return fail("-2", "该账号已注册");
            JsonObject u = newUser(phone, r.s("password"), phone);
            codes.remove(phone);
            return ok("注册成功", pick(u, "username", "password"));
        });
        onB64("user/GeneralReg", "d", r -> {
            String name = r.s("user_login");
            if (!name.matches("[A-Za-z0-9]{6,12}") || !r.s("password").matches("[A-Za-z0-9]{6,12}"))
                return fail("-1", "账号和密码只能由6到12位英文或数字组成");
            if (userByName(name) != null) return fail("-2", "该账号已注册");
            JsonObject u = newUser(name, r.s("password"), "");
            return ok("注册成功", pick(u, "username", "password"));
        });
        onB64("user/login", "d", r -> {
            JsonObject u = userByName(r.s("username"));
            if (u == null) for (JsonObject x : users.values()) if (s(x, "mobile").equals(r.s("username")) && !r.s("username").isEmpty()) u = x;
            if (u == null) return fail("-2", "账号不存在");
            if (!s(u, "password").equals(r.s("password"))) return fail("-3", "密码错误");
            return loginAnswer(u, "登录成功");
        });
        onB64("user/forgetPassword", "d", r -> {
            JsonObject u = null;
            for (JsonObject x : users.values()) if (!r.s("phone").isEmpty() && s(x, "mobile").equals(r.s("phone"))) u = x;
            if (u == null) return fail("-2", "该手机号未绑定账号");
            if (!checkCode(r.s("phone"), r.s("yzm"))) return fail("-3", "验证码错误");
            if (!r.s("password").equals(r.s("repassword"))) return fail("-4", "两次输入的密码不一致");
            u.addProperty("password", r.s("password"));
            codes.remove(r.s("phone"));
            return ok("密码已重置，请重新登录", null);
        });
        onB64("user/setPass", "d", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            if (!s(u, "password").equals(r.s("oldPass"))) return fail("-3", "原密码错误");
            u.addProperty("password", r.s("newPass"));
            return ok("密码修改成功", null);
        });
        onB64("user/phoneBinding", "d", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            if (!s(u, "mobile").isEmpty()) return fail("-2", "已绑定手机，请先解绑");
            if (!checkCode(r.s("phone"), r.s("yzm"))) return fail("-3", "验证码错误");
            u.addProperty("mobile", r.s("phone"));
            codes.remove(r.s("phone"));
            return ok("绑定成功", null);
        });
        onB64("user/jieBinding", "d", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            if (s(u, "mobile").isEmpty()) return fail("-2", "尚未绑定手机");
            if (!checkCode(s(u, "mobile"), r.s("yzm"))) return fail("-3", "验证码错误");
            codes.remove(s(u, "mobile"));
            u.addProperty("mobile", "");
            return ok("解绑成功", null);
        });
        onB64("user/idcheck", "d", r -> {
            JsonObject u = userById(r.s("i"));
            if (u == null) return needLogin();
            if (!r.s("id").matches("\\d{17}[\\dXx]") || r.s("r").isEmpty()) return fail("-2", "姓名或身份证号格式错误");
            u.addProperty("realname", r.s("r"));
            u.addProperty("id_card", r.s("id"));
            return ok("实名认证成功", null);
        });
        on("mycenter/account_info", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return d(pick(u, "mobile", "id_card", "avatar", "user_login", "birthday", "user_nicename", "sex"));
        });
        on("user/setName", r -> setField(r, "user_nicename", "name", "昵称修改成功"));
        on("user/setSex", r -> setField(r, "sex", "sex", "性别修改成功"));
        on("user/setBirthday", r -> setField(r, "birthday", "birthday", "生日修改成功"));
        on("file/uploadavart", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (r.s("personal_image").isEmpty()) return fail("请选择图片");
            // The uploaded bytes are dropped. The avatar becomes a fresh URL built from the user
            // id and the current milliseconds, with no image stored behind it.
            String url = IMG + "avatar/" + s(u, "id") + "/" + System.currentTimeMillis() + ".png";
            u.addProperty("avatar", url);
            return c("上传成功", url);
        });
    }

    private JsonObject sendCode(String phone) {
        if (phone.isEmpty()) return fail("请输入手机号");
        // No SMS goes out. A six-digit, zero-padded code (42 gives "000042") replaces any earlier
        // one for the phone and is only printed and kept for lastCode and the code checks.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[gamebox server] code for " + phone + ": " + code);
        return c("验证码已发送", null);
    }

    private JsonObject setField(Req r, String field, String param, String msg) {
        JsonObject u = who(r);
        if (u == null) return needLogin();
        if (r.s(param).isEmpty()) return fail("内容不能为空");
        u.addProperty(field, r.s(param));
        return ok(msg, null);
    }

    private void centreRoutes() {
        onB64("user/get_money", "d", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return ok("", pick(u, "gold", "money"));
        });
        onB64("Supermember/getSupermember", "c", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return ok("", pick(u, "supermemberlevel"));
        });
        on("mycenter/my_appointment", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : games())
                if (appointments.contains(s(u, "id") + ":" + s(g, "id"))) {
                    JsonObject o = pick(g, "id", "gamename", "gamesize", "gametype", "pic1", "theme", "up_time", "appointment_num");
                    o.addProperty("status", g.get("up").getAsBoolean() ? 2 : 1);
                    out.add(o);
                }
            return d(out);
        });
        on("mycenter/my_collection", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            String type = r.s("collection_type"), prefix = s(u, "id") + ":" + type + ":";
            List<JsonObject> out = new ArrayList<>();
            for (String f : favourites) {
                if (!f.startsWith(prefix)) continue;
                String id = f.substring(prefix.length());
                if (type.equals("1")) {
                    JsonObject g = gameById(id);
                    if (g != null) out.add(pick(g, "id", "pic1", "gamename", "gametype", "theme", "gamesize", "downloadnum"));
                } else if (type.equals("2")) {
                    JsonObject t = listing(id);
                    if (t != null) out.add(listingRow(t));
                } else {
                    for (JsonObject p : seedList("posts"))
                        if (s(p, "id").equals(id)) {
                            JsonObject o = pick(p, "id", "post_title", "post_excerpt", "post_date");
                            o.addProperty("thumb", IMG + "post/" + id + ".png");
                            out.add(o);
                        }
                }
            }
            return d(out);
        });
        on("mycenter/my_comments", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            List<JsonObject> mine = list(comments, x -> s(x, "uid").equals(s(u, "id")));
            List<JsonObject> out = new ArrayList<>();
            int goods = 0;
            for (JsonObject x : mine) {
                JsonObject g = gameById(s(x, "gid"));
                JsonObject o = pick(x, "id", "content", "gid=post_id", "good=goods_number");
                o.addProperty("comments_number", list(comments, y -> s(y, "pid").equals(s(x, "id"))).size());
                o.addProperty("gamename", g == null ? "" : s(g, "gamename"));
                o.addProperty("pic1", g == null ? "" : s(g, "pic1"));
                goods += n(x, "good");
                out.add(o);
            }
            JsonObject o = page(out, r, "lists");
            o.addProperty("comment_num", mine.size());
            o.addProperty("good_num", goods);
            return d(o);
        });
        on("mycenter/myGift", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : giftCodes)
                if (s(x, "uid").equals(r.s("uid")))
                    for (JsonObject gift : seedList("gifts"))
                        if (s(gift, "id").equals(s(x, "cid"))) {
                            JsonObject o = pick(gift, "name", "excerpt", "card_context");
                            o.add("card_info", x.get("code"));
                            o.add("time", x.get("time"));
                            o.add("gamename", gameById(s(gift, "gid")).get("gamename"));
                            out.add(o);
                        }
            return d(page(out, r, "lists"));
        });
        on("game/my_download", r -> {
            List<JsonObject> g = games();
            // The request names no one: updates are the sent packages that have a newer version since.
            List<JsonObject> updated = list(g, x -> versions.getOrDefault(s(x, "apkname"), 1) > served.getOrDefault(s(x, "apkname"), Integer.MAX_VALUE));
            // your_like is the first four seed games for everyone; nothing here picks
            // recommendations per user.
            return d(o("your_like", rows(g.subList(0, Math.min(4, g.size())), "id", "pic1", "gamename"), "update_games", rows(updated, "id", "pic1", "gamename")));
        });
        on("platform/index", r -> d(page(msgs(r.s("uid"), r.s("msg_type")), r, "lists")));
        on("platform/have_not_read", r -> {
            Long seen = readTimes.getOrDefault(r.s("uid") + ":" + r.s("msg_type"), 0L);
            boolean unread = false;
            for (JsonObject m : msgs(r.s("uid"), r.s("msg_type"))) if (m.has("at") ? m.get("at").getAsLong() > seen : seen == 0) unread = true;
            return d(o("have", unread ? "1" : "0"));
        });
        on("platform/add_time", r -> {
            readTimes.put(r.s("uid") + ":" + r.s("msg_type"), System.currentTimeMillis());
            return ok("", null);
        });
        on("Information/news", r -> d(page(posts("news"), r, "lists")));
        on("Information/activitys", r -> d(page(posts("activity"), r, "lists")));
        on("Information/activitys_info", r -> {
            for (JsonObject p : seedList("posts"))
                if (s(p, "id").equals(r.s("id"))) {
                    JsonObject g = gameById(s(p, "gid"));
                    JsonObject game = g == null ? new JsonObject() : pick(g, "id", "pic1", "gamename", "gametype", "theme", "gamesize", "downloadnum");
                    game.addProperty("collected", favourites.contains(r.s("uid") + ":3:" + r.s("id")) ? 1 : 0);
                    return d(o("game", game, "post", pick(p, "post_title", "post_date", "post_content")));
                }
            return fail("文章不存在");
        });
        on("welcome/about", r -> c(seed.get("invite")));
        on("Invited/getlist", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            List<JsonObject> mine = list(users.values(), x -> s(x, "invited_by").equals(s(u, "id")));
            BigDecimal money = BigDecimal.ZERO;
            for (JsonObject i : list(incomes, x -> s(x, "uid").equals(s(u, "id")))) money = money.add(new BigDecimal(s(i, "money")));
            return c(o("number", mine.size(), "money", money.toPlainString()));
        });
        on("invited/invited_friend", r -> d(page(rows(list(users.values(), x -> s(x, "invited_by").equals(r.s("uid"))),
                "username=d_name", "created=create_time"), r, "lists")));
        on("invited/income", r -> d(page(rows(list(incomes, x -> s(x, "uid").equals(r.s("uid"))), "d_name", "type", "paymoney", "money"), r, "lists")));
        on("workorder/getquestion", r -> d(seedArr("faq")));
    }

    private List<JsonObject> msgs(String uid, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : seedList("messages")) if (type.isEmpty() || s(m, "msg_type").equals(type)) out.add(m);
        for (JsonObject m : messages) if (s(m, "uid").equals(uid) && (type.isEmpty() || s(m, "msg_type").equals(type))) out.add(m);
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "send_time")).reversed());
        return rows(out, "title", "content", "send_time", "msg_type", "more_type", "more_value", "at");
    }

    private List<JsonObject> posts(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seedList("posts"))
            if (s(p, "kind").equals(kind)) {
                JsonObject o = pick(p, "id", "post_title", "post_excerpt", "post_date");
                o.addProperty("pic1", IMG + "post/" + s(p, "id") + ".png");
                o.addProperty("openurl", "http://api.example/cdcloud/Information/page?id=" + s(p, "id"));
                out.add(o);
            }
        return out;
    }

    private void vouchersAdd(JsonObject u, String gid, String gamename, int money, int cost) {
        vouchers.add(o("uid", s(u, "id"), "gid", gid, "gamename", gamename, "money", money, "pay_coin", cost, "time", now()));
    }

    private void moneyRoutes() {
        on("Qiandao/index", r -> {
            JsonObject u = userByName(r.s("username"));
            if (u == null) return html("签到", "请先登录");
            if (today().equals(s(u, "signed"))) return html("签到", "今天已经签到过了，明天再来吧");
            u.addProperty("signed", today());
            addGold(u, 10, "每日签到");
            return html("签到", "签到成功，获得10金币");
        });
        for (String kind : new String[]{"Junior", "daily", "medal"})
            on("Task/" + kind, r -> {
                JsonObject u = who(r);
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonObject("tasks").getAsJsonArray(kind)) {
                    JsonObject t = pick(e.getAsJsonObject(), "tid", "title", "content", "score");
                    t.addProperty("id", s(t, "tid"));
                    t.addProperty("finished", u == null ? "-1" : taskFinished(u, e.getAsJsonObject(), kind));
                    out.add(t);
                }
                return c(out);
            });
        onB64("Task/achieve", "d", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            JsonObject t = findTask(r.s("tid"));
            if (t == null) return fail("任务不存在");
            String st = taskFinished(u, t, s(t, "kind"));
            if (st.equals("1")) return fail("奖励已领取");
            if (st.equals("-1")) return fail("任务尚未完成");
            taskState.put(s(u, "id") + ":" + s(t, "kind") + ":" + s(t, "tid") + (s(t, "kind").equals("daily") ? ":" + today() : ""), now());
            addGold(u, n(t, "score"), s(t, "title"));
            return ok("领取成功，获得" + n(t, "score") + "金币", null);
        });
        on("Task/Trial", r -> {
            JsonObject u = who(r);
            List<JsonObject> mine = new ArrayList<>(), open = new ArrayList<>();
            for (JsonObject t : seedList("trials")) {
                JsonObject g = gameById(s(t, "gameid"));
                JsonObject o = pick(t, "tid", "gameid", "level", "score", "timeString");
                o.add("gamename", g.get("gamename"));
                o.add("pic", g.get("pic1"));
                o.add("discount", g.get("discount"));
                String st = u == null ? "-1" : trialState(u, t);
                o.addProperty("finished", st);
                (st.equals("-1") ? open : mine).add(o);
            }
            JsonObject o = o("aa", new Object[]{mine, open});
            o.addProperty("totalPage", "1");
            return c(o);
        });
        onB64("Task/getTrial", "d", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            JsonObject t = trial(r.s("tid"));
            if (t == null) return fail("任务不存在");
            if (!trialState(u, t).equals("-1")) return fail("您已领取该任务");
            taskState.put(s(u, "id") + ":trial:" + r.s("tid"), "0");
            return ok("领取任务成功，请前往游戏完成", null);
        });
        onB64("Task/achieveTrial", "d", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            JsonObject t = trial(r.s("tid"));
            if (t == null) return fail("任务不存在");
            String st = trialState(u, t);
            if (st.equals("2")) return fail("奖励已领取");
            if (!st.equals("1")) return fail("尚未达到任务要求");
            taskState.put(s(u, "id") + ":trial:" + r.s("tid"), "2");
            addGold(u, n(t, "score"), "试玩奖励");
            return ok("领取成功，获得" + n(t, "score") + "金币", null);
        });
        onB64("task/exchange_cdk", "plain", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            if (s(u, "mobile").isEmpty()) return fail("-4", "请先绑定手机");
            for (JsonObject k : seedList("cdks"))
                if (s(k, "cdk").equalsIgnoreCase(r.s("cdk"))) {
                    if (!usedCdks.add(s(k, "cdk") + ":" + s(u, "id"))) return fail("-2", "该兑换码已使用");
                    addGold(u, n(k, "gold"), "兑换码");
                    return ok("兑换成功，获得" + n(k, "gold") + "金币", null);
                }
            return fail("-3", "兑换码无效");
        });
        on("luck/lottery", r -> d(o("gold", seed.get("lottery_gold").getAsString(), "prize", rows(seedList("prizes"), "id", "alias", "image"))));
        on("luck/lottery_user", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = lotteryWins.size() - 1; i >= 0 && out.size() < 20; i--) out.add(pick(lotteryWins.get(i), "content"));
            return d(out);
        });
        on("luck/lottery_open", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            int cost = seed.get("lottery_gold").getAsInt();
            if (n(u, "gold") < cost) return fail("金币不足");
            addGold(u, -cost, "幸运转盘");
            List<JsonObject> prizes = seedList("prizes");
            int total = 0;
            for (JsonObject p : prizes) total += n(p, "weight");
            int roll = random.nextInt(total);
            JsonObject won = prizes.get(0);
            for (JsonObject p : prizes) if ((roll -= n(p, "weight")) < 0) { won = p; break; }
            if (n(won, "gold") > 0) addGold(u, n(won, "gold"), "转盘奖励");
            if (n(won, "djq") > 0) vouchersAdd(u, "", "全部游戏", n(won, "djq"), 0);
            lotteryWins.add(o("content", s(u, "username") + " 抽中了 " + s(won, "alias")));
            return ok("恭喜获得" + s(won, "alias"), s(won, "id"));
        });
        on("luck/luck_gold", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : pools.values()) out.add(poolRow(p));
            return d(out);
        });
        on("luck/luck_gold_show", r -> {
            JsonObject p = pools.get(r.s("pool_id"));
            if (p == null) return fail("奖池不存在");
            JsonObject o = poolRow(p);
            o.addProperty("rate", s(o, "rate_of_progress"));
            return d(o);
        });
        on("luck/luck_gold_user", r -> {
            JsonObject p = pools.get(r.s("pool_id"));
            if (p == null) return fail("奖池不存在");
            return d(page(rows(list(tickets, t -> s(t, "pool_id").equals(r.s("pool_id")) && n(t, "aid") == n(p, "aid")),
                    "user_avatar", "user_login", "number", "create_time"), r, "list"));
        });
        on("luck/luck_gold_win", r -> d(page(rows(list(tickets, t -> s(t, "pool_id").equals(r.s("pool_id")) && t.has("luck_time") && t.get("win").getAsBoolean()),
                "user_avatar=avatar", "aid=pool_aid", "user_login", "number", "luck_time"), r, "list")));
        on("luck/gold_buy", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            JsonObject p = pools.get(r.s("pool_id"));
            if (p == null) return fail("奖池不存在");
            int number = r.i("number", 0), left = n(p, "pool_capacity") - sold(p);
            if (number <= 0) return fail("请选择购买数量");
            if (number > left) return fail("剩余份数不足，最多还能购买" + left + "份");
            int cost = number * n(p, "once_spend_gold");
            if (n(u, "gold") < cost) return fail("金币不足");
            addGold(u, -cost, "金币夺宝");
            tickets.add(o("pool_id", s(p, "id"), "aid", n(p, "aid"), "uid", s(u, "id"), "user_login", s(u, "username"),
                    "user_avatar", s(u, "avatar"), "number", number, "create_time", now(), "win", false));
            if (sold(p) >= n(p, "pool_capacity")) drawPool(p);
            return ok("购买成功", null);
        });
        on("luck/my_luck_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tickets) {
                if (!s(t, "uid").equals(r.s("uid"))) continue;
                boolean done = t.has("luck_time");
                String st = !done ? "-1" : t.get("win").getAsBoolean() ? "1" : "2";
                if (!r.s("status").isEmpty() && !r.s("status").equals("0") && !r.s("status").equals(st)) continue;
                JsonObject p = pools.get(s(t, "pool_id"));
                JsonObject o = pick(t, "number=buy_number", "aid=pool_aid");
                o.addProperty("luck_time", done ? String.valueOf(seconds(s(t, "luck_time"))) : ""); // the history reads seconds
                o.add("prize_title", p.get("prize_title"));
                o.add("pool_capacity", p.get("pool_capacity"));
                o.addProperty("prize_number", n(t, "aid"));
                o.addProperty("user_count", sold(p));
                o.addProperty("status", st);
                o.addProperty("status_name", st.equals("-1") ? "进行中" : st.equals("1") ? "已中奖" : "未中奖");
                out.add(o);
            }
            JsonObject o = page(out, r, "list");
            o.addProperty("total_page", String.valueOf(o.get("total_page").getAsInt()));
            return d(o);
        });
        on("moneysavingcard/get_shq_card", r -> d(seed.get("cards")));
        on("moneysavingcard/shq_user_info", r -> {
            JsonObject u = userByName(r.s("u"));
            if (u == null) return needLogin();
            boolean open = s(u, "monthcard_end").compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) >= 0;
            return d(o("open_monthcard", open ? 1 : 0, "is_have", today().equals(s(u, "card_day")) ? 1 : 0,
                    "monthcard_end", s(u, "monthcard_end"), "gold_count", goldLogOf(u, "省钱卡").size() * 10, "jinbi", String.valueOf(n(u, "gold"))));
        });
        onB64("moneysavingcard/shq_card_receive", "d", r -> {
            JsonObject u = userByName(r.s("u"));
            if (u == null) return needLogin();
            if (s(u, "monthcard_end").compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) return fail("您还没有开通省钱卡");
            if (today().equals(s(u, "card_day"))) return fail("今日已领取");
            u.addProperty("card_day", today());
            addGold(u, 10, "省钱卡");
            return ok("领取成功，获得10金币", null);
        });
        on("moneysavingcard/shq_gold_info", r -> {
            JsonObject u = userByName(r.s("u"));
            if (u == null) return needLogin();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : goldLogOf(u, "省钱卡")) {
                java.text.ParsePosition at = new java.text.ParsePosition(0);
                long secs = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s(x, "time"), at).getTime() / 1000;
                out.add(o("number", s(x, "number").replace("+", ""), "time", String.valueOf(secs)));
            }
            return d(page(out, r, "list"));
        });
        onB64("GoldCoin/exchangedjq", "d", r -> {
            JsonObject u = userById(r.s("uid"));
            if (u == null) return needLogin();
            int djq = r.i("djq", 0);
            JsonObject g = gameById(r.s("gid"));
            if (g == null) return fail("请选择游戏");
            if (djq <= 0) return fail("请输入兑换数量");
            int cost = djq * 10;
            if (n(u, "gold") < cost) return fail("金币不足");
            addGold(u, -cost, "兑换代金券");
            vouchersAdd(u, s(g, "id"), s(g, "gamename"), djq, cost);
            return ok("兑换成功，获得" + djq + "元代金券", null);
        });
        on("GoldCoin/gamelist", r -> c(rows(list(games(), g -> r.s("val").isEmpty() || s(g, "gamename").contains(r.s("val"))), "id", "gid", "gamename", "pic1")));
        on("mycenter/my_djq", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return d(page(rows(list(vouchers, v -> s(v, "uid").equals(s(u, "id"))), "gamename", "money", "gid"), r, "lists"));
        });
        on("pay/djq_remain", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return d(page(rows(list(vouchers, v -> s(v, "uid").equals(s(u, "id")) && n(v, "pay_coin") > 0), "gamename", "money=get_djq", "pay_coin"), r, "lists"));
        });
        on("gm/checkFanli", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            // each rebate day lists the online games that run a rebate activity
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement day : seedArr("rebate_dates")) {
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject g : list(games(), x -> !x.get("up").getAsBoolean() && !s(x, "fanli").startsWith("暂无"))) {
                    JsonObject o = pick(g, "gid", "gamename", "pic1=image");
                    o.addProperty("user_amount", String.valueOf(n(recharges(u, s(g, "gid")), day.getAsString())));
                    o.addProperty("date", day.getAsString());
                    games.add(o);
                }
                out.add(o("date", day.getAsString(), "lists", games));
            }
            return c(out);
        });
        on("gm/applyFanli", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            JsonObject g = gameById(r.s("gid"));
            if (g == null) return fail("请选择游戏");
            if (r.s("roleid").isEmpty() || r.s("rolename").isEmpty() || r.s("servername").isEmpty()) return fail("请填写完整的角色信息");
            rebates.add(o("uid", s(u, "id"), "gid", s(g, "id"), "gamename", s(g, "gamename"), "image", s(g, "pic1"),
                    "money", String.valueOf(n(recharges(u, s(g, "id")), r.s("time"))), "time", r.s("time"), "servername", r.s("servername"),
                    "rolename", r.s("rolename"), "roleid", r.s("roleid"), "ext", r.s("ext"), "applied", now(), "state", "0"));
            return c("申请已提交，请等待审核", null);
        });
        on("gm/listFanli", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : list(rebates, y -> s(y, "uid").equals(s(u, "id")))) {
                JsonObject o = pick(x, "gid", "gamename", "image", "money", "time", "state");
                // the record's text line: the server and role applied for, then the remark
                o.addProperty("ext_pt", ("区服：" + s(x, "servername") + " 角色：" + s(x, "rolename") + "(" + s(x, "roleid") + ") " + s(x, "ext")).trim());
                out.add(o);
            }
            return c(out);
        });
        on("video/sgvofdeverytime", r -> d(today().replace("-", "")));
        on("video/v_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : list(games(), x -> !s(x, "video_url").isEmpty())) {
                JsonObject o = pick(g, "id", "gamename", "pic1", "pic3", "video_url", "gametype", "theme", "downloadnum", "fuli", "discount");
                o.addProperty("comments", list(comments, x -> s(x, "gid").equals(s(g, "id"))).size());
                o.addProperty("appreciation", count(videoLikes, ":" + s(g, "id")));
                o.addProperty("is_appreciation", videoLikes.contains(r.s("uid") + ":" + s(g, "id")) ? 1 : 0);
                o.addProperty("sharenum", videoShares.getOrDefault(s(g, "id"), 0));
                out.add(o);
            }
            JsonObject o = page(out, r, "data");
            return d(o);
        });
        on("video/appreciationinc", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (!videoLikes.add(s(u, "id") + ":" + r.s("gid"))) return fail("您已经赞过了");
            return ok("点赞成功", null);
        });
        on("video/shareinc", r -> {
            videoShares.merge(r.s("gid"), 1, Integer::sum);
            return c("分享成功", null);
        });
        on("video/appreciation_list", r -> d(page(rows(list(games(), g -> videoLikes.contains(r.s("uid") + ":" + s(g, "id"))),
                "id", "pic1", "gamename", "gametype", "theme", "downloadnum", "fuli", "discount"), r, "list")));
    }

    private JsonObject trial(String tid) {
        for (JsonObject t : seedList("trials")) if (s(t, "tid").equals(tid)) return t;
        return null;
    }

    private List<JsonObject> goldLogOf(JsonObject u, String why) {
        List<JsonObject> out = list(goldLog, x -> s(x, "uid").equals(s(u, "id")) && (why == null || s(x, "why").equals(why)));
        java.util.Collections.reverse(out);
        return out;
    }

    private int sold(JsonObject p) {
        int n = 0;
        for (JsonObject t : tickets) if (s(t, "pool_id").equals(s(p, "id")) && n(t, "aid") == n(p, "aid")) n += n(t, "number");
        return n;
    }

    private JsonObject poolRow(JsonObject p) {
        JsonObject o = pick(p, "id", "aid", "image", "once_spend_gold", "pool_capacity", "prize_title");
        o.addProperty("prize_number", n(p, "aid"));
        o.addProperty("user_count", sold(p));
        o.addProperty("rate_of_progress", sold(p) / (double) Math.max(1, n(p, "pool_capacity")));
        return o;
    }

    /** A full pool draws one ticket (weighted by shares bought) and opens the next round. */
    private void drawPool(JsonObject p) {
        List<JsonObject> round = list(tickets, t -> s(t, "pool_id").equals(s(p, "id")) && n(t, "aid") == n(p, "aid"));
        int roll = random.nextInt(sold(p));
        JsonObject winner = null;
        for (JsonObject t : round) {
            t.addProperty("luck_time", now());
            if (winner == null && (roll -= n(t, "number")) < 0) winner = t;
        }
        winner.addProperty("win", true);
        message(s(winner, "uid"), "2", "金币夺宝中奖", "恭喜您在第" + n(p, "aid") + "期夺得" + s(p, "prize_title"), "2", "luck_user");
        p.addProperty("aid", n(p, "aid") + 1);
    }

    private JsonObject listing(String id) {
        for (JsonObject t : listings) if (s(t, "id").equals(id)) return t;
        return null;
    }

    private JsonObject listingRow(JsonObject t) {
        JsonObject g = gameById(s(t, "gid"));
        JsonObject o = pick(t, "id", "gid", "title", "time", "prices", "hint", "status");
        o.add("gamename", g.get("gamename"));
        o.add("pic1", g.get("pic1"));
        o.add("discount", g.get("discount"));
        o.addProperty("sell", s(t, "status").equals("2") ? "1" : "0");
        return o;
    }

    private void tradeRoutes() {
        on("transaction/transactionlists", r -> {
            String sell = r.s("sell"), status = r.s("status");
            List<JsonObject> t = list(listings, x -> (r.s("gid").isEmpty() || s(x, "gid").equals(r.s("gid")))
                    && s(x, "status").equals(sell.equals("1") ? "2" : status.isEmpty() ? "1" : status));
            if (r.s("order").equals("1")) t.sort(Comparator.comparingDouble((JsonObject x) -> Double.parseDouble(s(x, "prices"))).reversed());
            else if (r.s("order").equals("2")) t.sort(Comparator.comparingDouble((JsonObject x) -> Double.parseDouble(s(x, "prices"))));
            else t.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : t) out.add(listingRow(x));
            return d(page(out, r, "lists"));
        });
        on("transaction/about_transactionlists", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : listings) if (s(x, "gid").equals(r.s("gid")) && s(x, "status").equals("1")) out.add(listingRow(x));
            return d(out);
        });
        on("transaction/details", r -> {
            JsonObject t = listing(r.s("transaction_id"));
            if (t == null) for (JsonObject x : recycles) if (s(x, "id").equals(r.s("transaction_id"))) t = x;
            if (t == null) return fail("商品不存在");
            JsonObject g = gameById(s(t, "gid"));
            JsonObject info = pick(t, "id", "gid", "xiaohao_id", "title", "describe", "nickname", "server", "prices", "hint", "day",
                    "status", "gathering", "secondary_code", "uid=originator_id");
            if (!r.s("uid").isEmpty() && s(t, "buyer").equals(r.s("uid"))) info.addProperty("status", "3"); // the buyer's own state: bought
            info.add("gamename", g.get("gamename"));
            info.add("pic", t.has("pic") ? t.get("pic") : GSON.toJsonTree(new String[]{s(g, "pic3")}));
            return c(o("transaction_info", info, "gameinfo", pick(g, "id", "gamename"),
                    "collected", favourites.contains(r.s("uid") + ":2:" + s(t, "id")) ? "1" : "0"));
        });
        on("transaction/gamelists", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return c(rows(list(games(), g -> !xiaohao(u, s(g, "id")).isEmpty()), "gid", "gamename", "pic1=pic"));
        });
        on("transaction/xiaohaolists", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            return c(list(xiaohao(u, r.s("gid")), x -> !xiaohaoBusy(s(x, "xiaohao_id"), null)));
        });
        on("transaction/searchxiaohaogamelists", r -> {
            Set<String> gids = new HashSet<>();
            for (JsonObject t : listings) if (s(t, "status").equals("1")) gids.add(s(t, "gid"));
            return c(rows(list(games(), g -> gids.contains(s(g, "id")) && s(g, "gamename").contains(r.s("gamename"))), "gid", "gamename", "pic1=pic"));
        });
        on("transaction/submit", r -> submitAccount(r, listings, "1", "提交成功，商品已上架"));
        on("OfficialTrans/submit", r -> submitAccount(r, recycles, "0", "提交成功，等待平台审核"));
        on("transaction/off", r -> {
            JsonObject t = listing(r.s("transaction_id"));
            if (t == null || !s(t, "uid").equals(r.s("uid"))) return fail("商品不存在");
            if (!"01".contains(s(t, "status"))) return fail("当前状态不能下架");
            t.addProperty("status", "-2");
            return c("下架成功", null);
        });
        on("transaction/trades", r -> {
            String model = r.s("model");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : listings) {
                boolean bought = !r.s("uid").isEmpty() && s(t, "buyer").equals(r.s("uid"));
                if (!bought && !s(t, "uid").equals(r.s("uid"))) continue;
                String st = bought ? "3" : s(t, "status");
                if (model.equals("1") && !bought || model.equals("2") && !"-2|-1|0|1".contains(st) || model.equals("3") && !st.equals("2")) continue;
                JsonObject g = gameById(s(t, "gid"));
                JsonObject o = pick(t, "id", "title", "time", "prices", "status", "uid=originator_id");
                o.add("gamename", g.get("gamename"));
                o.add("pic", g.get("pic1"));
                o.addProperty("status", st);
                o.addProperty("auditing_remark", "");
                o.addProperty("status_str", TRADE_STATES.getOrDefault(st, ""));
                out.add(o);
            }
            return c(page(out, r, "lists"));
        });
        on("OfficialTrans/gamelists", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : games()) {
                List<JsonObject> xs = list(xiaohao(u, s(g, "id")), x -> !xiaohaoBusy(s(x, "xiaohao_id"), null));
                if (xs.isEmpty()) continue;
                JsonObject o = pick(g, "gid", "gamename", "pic1");
                o.add("xiaohao", arr(xs));
                out.add(o);
            }
            return c(out);
        });
        on("OfficialTrans/xiaohaoInfo", r -> {
            JsonObject u = userByName(r.s("username"));
            if (u == null) return needLogin();
            List<JsonObject> xs = xiaohao(u, r.s("gid"));
            if (xs.isEmpty()) return fail("该游戏下没有可回收的小号");
            JsonObject x = xs.get(0);
            return c(o("nickname", s(x, "nickname"), "allsum", s(x, "allsum"), "price", String.valueOf(recyclePrice(x)),
                    "gameinfo", pick(gameById(r.s("gid")), "id", "gamename")));
        });
        on("OfficialTrans/trades", r -> {
            Map<String, String> byModel = new HashMap<>();
            byModel.put("2", "0");
            byModel.put("1", "2");
            byModel.put("3", "-1");
            byModel.put("4", "-2");
            byModel.put("5", "3");
            byModel.put("6", "4");
            String want = byModel.get(r.s("model"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : recycles) {
                if (!s(t, "uid").equals(r.s("uid")) || want != null && !want.equals(s(t, "status"))) continue;
                JsonObject g = gameById(s(t, "gid"));
                JsonObject o = pick(t, "id", "describe", "nickname", "prices", "status", "time");
                o.add("gamename", g.get("gamename"));
                o.add("gamepic", g.get("pic1"));
                out.add(o);
            }
            JsonObject o = page(out, r, "lists");
            o.addProperty("total_page", String.valueOf(o.get("total_page").getAsInt()));
            return c(o);
        });
        on("OfficialTrans/off", r -> {
            for (JsonObject t : recycles)
                if (s(t, "id").equals(r.s("transaction_id")) && s(t, "uid").equals(r.s("uid"))) {
                    if (!"0|-1".contains(s(t, "status"))) return fail("当前状态不能下架");
                    t.addProperty("status", "-2");
                    return c("下架成功", null);
                }
            return fail("记录不存在");
        });
        on("OfficialTrans/redemption", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            for (JsonObject t : recycles)
                if (s(t, "id").equals(r.s("id")) && s(t, "uid").equals(s(u, "id"))) {
                    if (!s(t, "status").equals("3")) return fail("该小号不可赎回");
                    int cost = n(t, "gathering");
                    if (n(u, "money") < cost) return fail("平台币不足，赎回需要" + cost + "平台币");
                    u.addProperty("money", n(u, "money") - cost);
                    t.addProperty("status", "4");
                    return c("赎回成功", null);
                }
            return fail("记录不存在");
        });
    }

    private static final Map<String, String> TRADE_STATES = new HashMap<>();

    static {
        TRADE_STATES.put("-2", "已下架");
        TRADE_STATES.put("-1", "未通过");
        TRADE_STATES.put("0", "审核中");
        TRADE_STATES.put("1", "出售中");
        TRADE_STATES.put("2", "已出售");
        TRADE_STATES.put("3", "已购买");
    }

    /** Lists a small account for sale (transaction/submit) or sells it to the platform (OfficialTrans/submit); "id" edits an earlier one. */
    private JsonObject submitAccount(Req r, List<JsonObject> into, String status, String msg) {
        JsonObject u = who(r);
        if (u == null) return needLogin();
        JsonObject g = gameById(r.s("gid"));
        if (g == null) return fail("请选择游戏");
        JsonObject x = null;
        for (JsonObject c : xiaohao(u, r.s("gid"))) if (s(c, "xiaohao_id").equals(r.s("xiaohao_id"))) x = c;
        if (x == null) return fail("请选择小号");
        if (r.s("prices").isEmpty() || r.s("title").isEmpty()) return fail("请填写价格和标题");
        if (s(u, "mobile").isEmpty()) return fail("请先绑定手机");
        if (!checkCode(s(u, "mobile"), r.s("yzm"))) return fail("验证码错误");
        JsonObject t = null;
        for (JsonObject c : into) if (!r.s("id").isEmpty() && s(c, "id").equals(r.s("id")) && s(c, "uid").equals(s(u, "id"))) t = c;
        if (xiaohaoBusy(r.s("xiaohao_id"), t)) return fail("该小号已在交易中");
        if (t == null) {
            t = o("id", String.valueOf(nextId++), "uid", s(u, "id"), "day", 30);
            into.add(t);
        }
        for (String k : new String[]{"gid", "xiaohao_id", "prices", "gathering", "title", "describe", "secondary_code", "server"}) t.addProperty(k, r.s(k));
        if (into == recycles) {
            // the platform pays its own quote, credited when the staff pass the record (settle)
            t.addProperty("prices", String.valueOf(recyclePrice(x)));
            // With allsum 1000 the quote is 50 yuan and gathering is 500 platform coins.
            // settle(..) later credits those 500 to money, and OfficialTrans/redemption takes the
            // same 500 back.
            t.addProperty("gathering", String.valueOf(recyclePrice(x) * 10));
        }
        List<String> pics = new ArrayList<>();
        for (Map.Entry<String, String> e : r.p.entrySet()) if (e.getKey().startsWith("personal_image")) pics.add(IMG + "trade/" + e.getValue());
        if (!pics.isEmpty()) t.add("pic", GSON.toJsonTree(pics));
        t.addProperty("nickname", s(x, "nickname"));
        t.addProperty("hint", s(x, "hint"));
        t.addProperty("status", status);
        t.addProperty("time", now());
        codes.remove(s(u, "mobile"));
        return into == recycles ? c(msg, null) : ok(msg, null);
    }

    private void payRoutes() {
        // the route of the WeChat option, as seed.json sets it: 1 WeChat Pay, 2 海贝, 3 闪电 (the last two an H5 pay page)
        onB64("pay/getPayWay", "d", r -> d(o("wx", seed.get("pay_way"), "alipay", o("type", "zfb"), "wepay", o("type", "wx"))));
        // Orders are created but no payment ever arrives: balances stay as they were.
        String[][] pay = {
                {"Alipay/alipay", "alipay"}, {"Wxpay/wxpay", "wx"}, {"haibei/pay_ptb", "h5"}, {"sd/pay_ptb", "h5"},
                {"Vippay/alipay", "alipay"}, {"Vippay/wxpay", "wx"}, {"haibei/pay_hy", "h5"}, {"sd/pay_hy", "h5"},
                {"monthcpay/alipay", "alipay"}, {"monthcpay/wxapp_pay", "wx"}, {"monthcpay/wx_hb_pay", "h5"}, {"Monthcpay/sd_pay", "h5"},
                {"xxpay/alipay", "alipay"}, {"xxpay/wxpay", "wx"}, {"haibei/pay_xx", "h5"}, {"sd/pay_xx", "h5"}};
        for (String[] p : pay)
            onB64(p[0], "d", r -> {
                JsonObject u = userByName(r.s("c"));
                if (u == null) return needLogin();
                if (s(u, "id_card").isEmpty()) return fail("-66", "请先完成实名认证");
                String order = r.s("x").isEmpty() ? "gb" + System.currentTimeMillis() : r.s("x");
                orders.add(o("order", order, "uid", s(u, "id"), "path", r.path, "money", r.s("b"), "status", "unpaid", "time", now()));
                // The WeChat fields are placeholders: a fixed app and partner id, a random nonce,
                // and a sign that is only the hash of the order number. WeChat Pay itself would
                // refuse such an order.
                if (p[1].equals("wx"))
                    return ok("下单成功", o("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + order,
                            "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                            "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", Integer.toHexString(order.hashCode())));
                if (p[1].equals("h5")) return ok("下单成功", "http://" + r.host + "/cdcloud/pay/page?order=" + order);
                // The Alipay order string carries no sign, which the Alipay SDK requires, so only
                // the app's handling of the answer can be exercised.
                return ok("下单成功", "app_id=0&biz_content={\"out_trade_no\":\"" + order + "\",\"total_amount\":\"" + r.s("b") + "\"}&method=alipay.trade.app.pay");
            });
        on("pay/page", r -> {
            // The page only reports an existing order as unpaid; no page here completes a payment.
            for (JsonObject x : orders) if (s(x, "order").equals(r.s("order"))) return html("订单" + r.s("order"), "未支付");
            return html("订单", "订单不存在");
        });
    }

    private void serviceRoutes() {
        onB64("workorder/getkefu", "d", r -> ok("", o("b", seed.get("kefu_qq"), "c", seed.get("kefu_wx"))));
        on("workorder/submit_order", r -> {
            JsonObject u = who(r);
            if (u == null) return needLogin();
            if (r.s("type_id").isEmpty()) return fail("请选择问题类型");
            if (!r.s("new_phone").isEmpty() && !checkCode(r.s("new_phone"), r.s("yzm"))) return fail("验证码错误");
            String id = "WO" + (nextId++);
            JsonElement type = seed.getAsJsonObject("workorder_types").get(r.s("type_id"));
            String title = type != null ? type.getAsString() : r.s("question").isEmpty() ? "工单" + id : r.s("question");
            JsonObject sent = new JsonObject(); // every field and picture the form sent
            r.p.forEach((k, v) -> sent.addProperty(k, k.startsWith("personal_image") ? IMG + "workorder/" + v : v));
            // A work order starts at status 0, 处理中, and stays there: no route here answers or
            // closes it, so my_order and its page keep showing it in progress.
            workOrders.add(o("uid", s(u, "id"), "order_id", id, "title", title, "add_time", now(), "status", "0", "status_str", "处理中",
                    "open_url", "http://api.example/cdcloud/workorder/page?order_id=" + id, "sent", sent));
            message(s(u, "id"), "1", "工单已受理", "您的工单" + id + "已提交，客服会尽快处理。", "2", "work_order");
            return ok("提交成功，请留意消息通知", null);
        });
        on("workorder/my_order", r -> {
            List<JsonObject> out = list(workOrders, w -> s(w, "uid").equals(r.s("uid")));
            java.util.Collections.reverse(out);
            return d(page(rows(out, "order_id", "title", "add_time", "status", "status_str", "open_url"), r, "list"));
        });
        on("workorder/page", r -> {
            for (JsonObject w : workOrders)
                if (s(w, "order_id").equals(r.s("order_id"))) {
                    StringBuilder text = new StringBuilder(s(w, "status_str"));
                    for (Map.Entry<String, JsonElement> e : w.getAsJsonObject("sent").entrySet()) {
                        String k = e.getKey(), v = e.getValue().getAsString();
                        text.append("<br>").append(k).append("：").append(k.startsWith("personal_image") ? "<img src=\"" + v + "\">" : k.equals("gid") ? s(gameById(v), "gamename") : v);
                    }
                    return html("工单" + s(w, "order_id"), text.toString());
                }
            return html("工单", "工单不存在");
        });
        on("Information/page", r -> {
            for (JsonObject p : seedList("posts")) if (s(p, "id").equals(r.s("id"))) return html(s(p, "post_title"), s(p, "post_content"));
            return html("资讯", "文章不存在");
        });
        on("user/agreement", r -> html("用户平台协议", "使用本平台即表示您同意遵守平台的用户协议与隐私政策。"));
        on("welcome/zy_rule", r -> html("转区转游规则", "同一账号每30天可申请一次转区转游。"));
        on("welcome/vip", r -> html("超级会员说明", "开通超级会员可享受专属折扣与每日福利。"));
        on("welcome/addiction", r -> html("防沉迷说明", "未成年人每日游戏时间受到限制，请完成实名认证。"));
        on("luck/zpgz.html", r -> html("转盘规则", "每次抽奖消耗" + seed.get("lottery_gold").getAsString() + "金币，奖品即时发放。"));
        on("welcome/index", r -> {
            JsonObject u = userById(r.s("uid"));
            // The friend registers on this page (form below) and counts as invited by uid.
            String name = r.s("user_login");
            if (!name.isEmpty()) {
                if (!name.matches("[A-Za-z0-9]{6,12}") || !r.s("password").matches("[A-Za-z0-9]{6,12}")) return html("邀请好友", "账号和密码只能由6到12位英文或数字组成");
                if (userByName(name) != null) return html("邀请好友", "该账号已注册");
                JsonObject friend = newUser(name, r.s("password"), "");
                if (u != null) friend.addProperty("invited_by", s(u, "id"));
                return html("邀请好友", "注册成功，下载盒子即可登录");
            }
            return html("邀请好友", (u == null ? "好友" : s(u, "username")) + " 邀请你一起玩游戏，下载盒子注册即送金币。"
                    + "<form method=\"post\"><input type=\"hidden\" name=\"uid\" value=\"" + r.s("uid") + "\"><input name=\"user_login\">"
                    + "<input name=\"password\" type=\"password\"><button>注册</button></form>");
        });
        on("welcome/jump", r -> {
            JsonObject g = gameById(r.s("gid"));
            return g == null ? html("游戏", "游戏不存在") : html(s(g, "gamename"), s(g, "content"));
        });
        on("videoshare/vshare", r -> {
            JsonObject g = gameById(r.s("id"));
            return g == null ? html("视频", "视频不存在") : html(s(g, "gamename"), "<a href=\"" + s(g, "video_url") + "\">观看视频</a>");
        });
    }
}
