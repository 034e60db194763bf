// Working replacement of the app's backend server (tasks, uploads, pages), run in-process by the tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's backend: POST /api/data.html takes {"task":"NN","body":[{...}]} and answers the same shape with string
 * values only; POST /api/upload.html?type=news|user stores a multipart picture and answers its path as plain text;
 * GET /api/info.html and /api/share.html give article, notice and invite pages; any stored path (pictures, the apk)
 * is served on GET. All state lives in memory, seeded from stubs/backend/seed.json.
 */
public final class Backend {

    /** The error logs received by task 100, oldest first; each holds terminalType, sdkVersion, appVersion, errorInfo, ftime. */
    public final List<Map<String, String>> errorLogs = new CopyOnWriteArrayList<>();

    private static Backend instance;
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] USER_FIELDS = {"fid", "faccount", "fpasswd", "ftoken", "fname", "fage", "falipay",
            "fintegral", "fmoney", "fsex", "fprovince", "fcity", "farea", "ftrade", "finterest", "iname", "frank", "sign",
            "fpopular", "tname", "flanguage", "lname", "fidcard", "fbnum", "fbtype", "bname", "ftcount", "address",
            "vcode", "fimg", "fpasswd2"};
    private static final Set<String> ZERO_FIELDS = Set.of("fintegral", "fmoney", "ftcount", "fpopular", "fsex", "frank");
    private static final String[] PROFILE_FIELDS = {"fname", "fage", "fsex", "fprovince", "fcity", "farea", "address",
            "ftrade", "tname", "finterest", "iname", "flanguage", "lname", "fidcard", "sign", "falipay"};
    private static final int SHARE_REWARD = 10;     // silver to the author per share by someone else
    private static final int GAME_PRIZE = 100;      // silver per game win, times the multiple
    private static final int SIGN_REWARD = 10;      // silver per daily sign-in (task 11)

    private final HttpServer server;
    private final String host;
    private final Random random = new Random();

    // state, guarded by this
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> articles = new LinkedHashMap<>();
    private final List<Map<String, String>> areas, trades, languages, tags, banks, notices, questions;
    private final Map<String, String> version;
    private final List<Map<String, String>> shares = new ArrayList<>();   // id, article, userid, ftype, fctime, fintegral, laoqian, visits
    private final List<Map<String, String>> friends = new ArrayList<>();  // id, owner, article, ftype, fcount, fnum, fctime
    private final List<Map<String, String>> details = new ArrayList<>();  // id, userid, ftype, futype, fmoney, ftext, fctime
    private final List<Map<String, String>> cashes = new ArrayList<>();   // id, userid, ftype, fmoney, target, fctime
    private final List<Map<String, String>> games = new ArrayList<>();    // userid, date, sec, fmoney
    private final Set<String> firstLaoqian = new HashSet<>();             // users who had their ftype 3 draw
    private final Set<String> signs = new HashSet<>();                    // userid + "@" + date
    private final Map<String, Set<String>> readNotices = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger userSeq, articleSeq, recordSeq = new AtomicInteger(1), fileSeq = new AtomicInteger(1);

    /** Starts the server once per JVM on 127.0.0.1 and a free port, sets System property lqb.host, returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend(Paths.get("stubs", "backend", "seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException("backend did not start", e);
            }
        }
        System.setProperty("lqb.host", instance.host);
        return instance;
    }

    /** Runs the server on its own until the process is stopped. */
    private Backend(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        areas = rows(seed, "areas");
        trades = rows(seed, "trades");
        languages = rows(seed, "languages");
        tags = rows(seed, "tags");
        banks = rows(seed, "banks");
        notices = rows(seed, "notices");
        questions = rows(seed, "questions");
        version = strings(seed.getAsJsonObject("version"));
        for (Map<String, String> u : rows(seed, "users")) users.put(u.get("fid"), u);
        for (Map<String, String> a : rows(seed, "articles")) {
            a.put("tagids", a.getOrDefault("tags", ""));
            a.put("ftype", tagNames(a.remove("tags")));
            for (String k : new String[]{"forward", "fintegral", "fvisit"}) a.putIfAbsent(k, "0");
            for (String k : new String[]{"fimg", "fsurplus", "fistop", "freward", "frewardtype", "frobtime"}) a.putIfAbsent(k, "");
            a.putIfAbsent("fstate", "1");
            articles.put(a.get("fid"), a);
            for (String p : a.get("fimg").split("\\|")) if (!p.isEmpty()) files.put(p, png(p.hashCode()));
        }
        userSeq = new AtomicInteger(maxId(users.keySet()) + 1);
        articleSeq = new AtomicInteger(maxId(articles.keySet()) + 1);
        files.put(version.getOrDefault("fpath", "/download/laoqianbao.apk"), apk(version.get("fversion")));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(server::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.equals("/api/data.html") && method.equals("POST")) {
                send(ex, 200, "application/json; charset=utf-8", data(ex.getRequestBody().readAllBytes()));
            } else if (path.equals("/api/upload.html") && method.equals("POST")) {
                String type = q.getOrDefault("type", "other").replaceAll("[^a-zA-Z0-9]", "");
                byte[] pic = multipartFile(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                String p = "/upload/" + (type.isEmpty() ? "other" : type) + "/" + System.currentTimeMillis() + "-"
                        + fileSeq.getAndIncrement() + ext(pic);
                files.put(p, pic);
                send(ex, 200, "text/plain; charset=utf-8", p.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/info.html") || path.equals("/api/share.html")) {
                String html = page(path.endsWith("share.html"), q);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? htmlPage("未找到", "<p>页面不存在</p>", "", "") : html).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path) && (method.equals("GET") || method.equals("HEAD"))) {
                byte[] f = files.get(path);
                send(ex, 200, mime(path, f), method.equals("HEAD") ? null : f);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private byte[] data(byte[] raw) {
        String task = "";
        List<Map<String, String>> answer;
        try {
            JsonObject req = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            task = req.has("task") ? req.get("task").getAsString() : "";
            JsonObject b = new JsonObject();
            if (req.has("body") && req.get("body").isJsonArray() && req.getAsJsonArray("body").size() > 0
                    && req.getAsJsonArray("body").get(0).isJsonObject()) {
                b = req.getAsJsonArray("body").get(0).getAsJsonObject();
            }
            answer = handle(task, b);
        } catch (RuntimeException e) {
            answer = err(-99);
        }
        JsonObject out = new JsonObject();
        out.addProperty("task", task);
        JsonArray body = new JsonArray();
        for (Map<String, String> m : answer) {
            JsonObject o = new JsonObject();
            m.forEach((k, v) -> o.addProperty(k, v == null ? "" : v));
            body.add(o);
        }
        out.add("body", body);
        return GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ tasks

    private synchronized List<Map<String, String>> handle(String task, JsonObject b) {
        switch (task) {
            case "01": return login(b);
            case "02": return register(b);
            case "03": return resetPassword(b);
            case "04": return ok(areas.stream().filter(a -> a.get("ftopid").equals(or(s(b, "ftopid"), "0")))
                    .map(a -> bean("fid", a.get("fid"), "ftopid", a.get("ftopid"), "fname", a.get("fname"))).toList());
            case "05": return samples(s(b, "ftype"));
            case "06": return saveUser(b);
            case "07": return articleList(b);
            case "08": return post(b);
            case "09": return bindCard(b);
            case "10": return share(b);
            case "11": return sign(b);
            case "12": return laoqian(b);
            case "13": return userList(b);
            case "14": return cash(b);
            case "15": return moneyRecords(b);
            case "16": return exchange(b);
            case "17": return checkVersion(b);
            case "18": return stats(b);
            case "19": return gameInfo(b);
            case "20": return game(b);
            case "99": return token(b);
            case "100": return errorLog(b);
            default: return err(-99);
        }
    }

    private List<Map<String, String>> login(JsonObject b) {
        Map<String, String> u = byAccount(s(b, "faccount"));
        String pw = s(b, "fpasswd");
        if (u == null || pw == null || !pw.toLowerCase().equals(u.get("fpasswd"))) return err(-1);
        String token = s(b, "ftoken");
        if (token != null && !token.isEmpty()) u.put("ftoken", token);
        return one(userOut(u));
    }

    private List<Map<String, String>> register(JsonObject b) {
        String acc = or(s(b, "faccount"), "").trim(), pw = or(s(b, "fpasswd"), "");
        if (acc.isEmpty() || pw.isEmpty() || byAccount(acc) != null) return err(-2);
        if (!codeOk(b)) return err(-3);
        Map<String, String> u = new HashMap<>();
        u.put("fid", String.valueOf(userSeq.getAndIncrement()));
        u.put("faccount", acc);
        u.put("fpasswd", pw.toLowerCase());
        u.put("vcode", newVcode());
        u.put("fintegral", "0");
        u.put("fmoney", "0");
        u.put("ftcount", "1");
        String invite = or(s(b, "vcode"), "").trim();
        if (!invite.isEmpty()) {
            for (Map<String, String> inviter : users.values()) {
                if (invite.equalsIgnoreCase(inviter.get("vcode"))) add(inviter, "ftcount", 1);
            }
        }
        users.put(u.get("fid"), u);
        return one(bean("fid", u.get("fid"), "faccount", acc, "fpasswd", "", "fcode", "", "fzone", or(s(b, "fzone"), "86"),
                "vcode", u.get("vcode")));
    }

    private List<Map<String, String>> resetPassword(JsonObject b) {
        Map<String, String> u = byAccount(s(b, "faccount"));
        if (u == null) return err(-5);
        if (!codeOk(b)) return err(-3);
        String pw = or(s(b, "fpasswd"), "");
        if (pw.isEmpty()) return err(-6);
        u.put("fpasswd", pw.toLowerCase());
        return one(bean("faccount", u.get("faccount"), "fpasswd", "", "fcode", "", "fzone", or(s(b, "fzone"), "86")));
    }

    private List<Map<String, String>> samples(String ftype) {
        List<Map<String, String>> src = switch (or(ftype, "")) {
            case "1" -> trades;
            case "3" -> languages;
            case "4" -> tags;
            case "5" -> banks;
            default -> List.of();
        };
        return ok(src.stream().map(r -> bean("fid", r.get("fid"), "fname", r.get("fname"), "ftype", ftype)).toList());
    }

    private List<Map<String, String>> saveUser(JsonObject b) {
        Map<String, String> u = users.get(s(b, "fid"));
        if (u == null) return err(-5);
        for (String f : PROFILE_FIELDS) {
            String v = s(b, f);
            if (v != null) u.put(f, v);
        }
        String img = s(b, "fimg");
        if (img != null && !img.isEmpty()) u.put("fimg", img);
        if (s(b, "ftrade") != null && s(b, "tname") == null) u.put("tname", name(trades, s(b, "ftrade")));
        return one(userOut(u));
    }

    private List<Map<String, String>> articleList(JsonObject b) {
        String filter = s(b, "ftype");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> a : articles.values()) {
            if (!"1".equals(a.get("fstate"))) continue;
            if (filter != null && !filter.isEmpty() && !filter.equals("0") && !filter.equals("全部")) {
                boolean hit = filter.equals("推广") ? "2".equals(a.get("type"))
                        : List.of(a.get("ftype").split("\\|")).contains(filter);
                if (!hit) continue;
            }
            rows.add(articleOut(a));
        }
        return page(rows, b, false);
    }

    private List<Map<String, String>> post(JsonObject b) {
        String uid = s(b, "userid"), title = or(s(b, "fname"), "").trim();
        if (users.get(uid) == null) return err(-5);
        for (Map<String, String> a : articles.values()) {
            if (a.get("userid").equals(uid) && a.get("fname").equals(title)) return err(-9);
        }
        Map<String, String> a = new HashMap<>();
        a.put("fid", String.valueOf(articleSeq.getAndIncrement()));
        a.put("userid", uid);
        a.put("type", "1");
        a.put("fname", title);
        a.put("ftext", or(s(b, "ftext"), ""));
        a.put("fimg", or(s(b, "fimg"), ""));
        a.put("tagids", or(s(b, "ftype"), ""));
        a.put("ftype", tagNames(s(b, "ftype")));
        a.put("fctime", now());
        a.put("fstate", "1");
        for (String k : new String[]{"forward", "fintegral", "fvisit", "fistop", "fsurplus"}) a.put(k, "0");
        for (String k : new String[]{"freward", "frewardtype", "frobtime"}) a.put(k, "");
        articles.put(a.get("fid"), a);
        return one(articleOut(a));
    }

    private List<Map<String, String>> bindCard(JsonObject b) {
        Map<String, String> u = users.get(s(b, "fid"));
        if (u == null) return err(-5);
        if (!codeOk(b)) return err(-3);
        String pw2 = or(s(b, "fpasswd2"), "").toLowerCase();
        if (pw2.isEmpty() || pw2.equals(u.get("fpasswd"))) return err(-7);
        u.put("fbnum", or(s(b, "fbnum"), ""));
        u.put("fbtype", or(s(b, "fbtype"), ""));
        u.put("bname", name(banks, s(b, "fbtype")));
        u.put("fpasswd2", pw2);
        return one(bean("fid", u.get("fid"), "fbnum", u.get("fbnum"), "fbtype", u.get("fbtype"), "bname", u.get("bname"),
                "faccount", u.get("faccount"), "fpasswd2", "", "fcode", "", "fzone", or(s(b, "fzone"), "86")));
    }

    private List<Map<String, String>> share(JsonObject b) {
        Map<String, String> a = articles.get(s(b, "fid"));
        if (a == null) return err(-11);
        String uid = s(b, "userid");
        if (users.get(uid) == null) return err(-5);
        if (shareOf(uid, a.get("fid")) != null) return err(-10);
        String type = "2".equals(a.get("type")) ? "2" : "1";
        shares.add(rec("article", a.get("fid"), "userid", uid, "ftype", type, "fctime", now(), "fintegral", "0",
                "laoqian", "0", "visits", "0"));
        add(a, "forward", 1);
        if (!a.get("userid").equals(uid)) {
            Map<String, String> author = users.get(a.get("userid"));
            friendRecord(a, "1", SHARE_REWARD);
            if (author != null) credit(author, "1", SHARE_REWARD, "文章《" + a.get("fname") + "》被分享");
            add(a, "fintegral", SHARE_REWARD);
        }
        return one(bean("fid", a.get("fid"), "ftype", type, "userid", uid));
    }

    private List<Map<String, String>> sign(JsonObject b) {
        Map<String, String> u = users.get(or(s(b, "userid"), s(b, "fid")));
        if (u == null) return err(-5);
        if (!signs.add(u.get("fid") + "@" + LocalDate.now())) return err(-8);
        credit(u, "1", SIGN_REWARD, "签到");
        return one(userOut(u));
    }

    private List<Map<String, String>> laoqian(JsonObject b) {
        String uid = s(b, "userid"), ftype = or(s(b, "ftype"), ""), fid = or(s(b, "fid"), "");
        Map<String, String> u = users.get(uid);
        if (u == null) return err(-5);
        String mtype = "1";
        int amount;
        switch (ftype) {
            case "1" -> {
                if (num(u.get("ftcount")) < 1) { amount = 0; break; }   // no acceleration coin: nothing spent, nothing won
                add(u, "ftcount", -1);
                mtype = random.nextInt(4) == 0 ? "2" : "1";
                amount = mtype.equals("2") ? 1 + random.nextInt(2) : 20 + random.nextInt(181);
                credit(u, mtype, amount, "加速币捞钱");
            }
            case "3" -> {
                if (!firstLaoqian.add(uid)) return err(-16);
                mtype = random.nextInt(4) == 0 ? "2" : "1";
                amount = mtype.equals("2") ? 1 + random.nextInt(2) : 20 + random.nextInt(181);
                credit(u, mtype, amount, "注册捞钱");
            }
            case "2", "4" -> {
                Map<String, String> a = articles.get(fid);
                if (a == null) return err(-11);
                if (a.get("userid").equals(uid)) return err(-17);
                Map<String, String> sh = shareOf(uid, fid);
                if (sh == null) return err(-18);
                if ("1".equals(sh.get("laoqian"))) return err(-16);
                if (Duration.between(LocalDateTime.parse(sh.get("fctime"), TIME), LocalDateTime.now()).getSeconds() > 30 * 60) return err(-19);
                sh.put("laoqian", "1");
                if (ftype.equals("4")) {                                  // merchant task: the reward waits for review
                    amount = 0;
                    mtype = "2";
                    if (num(a.get("fsurplus")) > 0) add(a, "fsurplus", -1);
                } else {
                    amount = 10 + random.nextInt(91);
                    credit(u, "1", amount, "分享《" + a.get("fname") + "》捞钱");
                    add(sh, "fintegral", amount);
                }
            }
            default -> { return err(-99); }
        }
        return one(bean("userid", uid, "fid", fid, "ftype", ftype, "fmtype", mtype, "fmoney", String.valueOf(amount)));
    }

    private List<Map<String, String>> userList(JsonObject b) {
        String uid = or(s(b, "userid"), "");
        List<Map<String, String>> rows = new ArrayList<>();
        switch (or(s(b, "ftype"), "")) {
            case "1" -> articles.values().stream().filter(a -> a.get("userid").equals(uid)).forEach(a -> {
                Map<String, String> r = articleOut(a);
                r.put("fstate", a.get("fstate"));
                rows.add(r);
            });
            case "2" -> shares.stream().filter(sh -> sh.get("userid").equals(uid)).forEach(sh -> {
                Map<String, String> a = articles.get(sh.get("article"));
                rows.add(bean("fid", sh.get("article"), "fname", a == null ? "" : a.get("fname"), "fctime", sh.get("fctime"),
                        "ftype", sh.get("ftype"), "fintegral", sh.get("fintegral")));
            });
            case "3" -> friends.stream().filter(f -> f.get("owner").equals(uid)).forEach(f -> rows.add(bean("fid", f.get("id"),
                    "fnum", f.get("fnum"), "fcount", f.get("fcount"), "ftype", f.get("ftype"), "fctime", f.get("fctime"))));
            case "4" -> notices.forEach(n -> rows.add(bean("fid", n.get("fid"), "fname", n.get("fname"), "fctime", n.get("fctime"))));
            case "5" -> questions.forEach(q -> rows.add(bean("fid", q.get("fid"), "fquestion", q.get("fquestion"),
                    "fanswer", q.get("fanswer"), "fctime", q.get("fctime"))));
            default -> { }
        }
        return page(rows, b, true);
    }

    private List<Map<String, String>> cash(JsonObject b) {
        Map<String, String> u = users.get(s(b, "fid"));
        if (u == null) return err(-5);
        String ftype = or(s(b, "ftype"), "");
        String target;
        if (ftype.equals("1")) {
            String pw2 = or(s(b, "fpasswd"), "").toLowerCase();
            if (or(u.get("fpasswd2"), "").isEmpty() || !pw2.equals(u.get("fpasswd2"))) return err(-12);
            target = or(u.get("bname"), "") + " " + or(u.get("fbnum"), "");
        } else if (ftype.equals("2")) {
            if (!codeOk(b)) return err(-3);
            target = or(s(b, "faccount"), u.get("faccount"));
        } else {
            return err(-99);
        }
        int amount = num(s(b, "fmoney"));
        if (amount <= 0 || amount > num(u.get("fmoney"))) return err(-13);
        credit(u, "2", -amount, ftype.equals("1") ? "提现到" + target.trim() : "话费充值 " + target);
        cashes.add(rec("userid", u.get("fid"), "ftype", ftype, "fmoney", String.valueOf(amount), "target", target, "fctime", now()));
        return one(bean("fid", u.get("fid"), "ftype", ftype, "fmoney", String.valueOf(amount), "faccount", or(target, ""),
                "fpasswd", "", "fcode", "", "fzone", or(s(b, "fzone"), "")));
    }

    private List<Map<String, String>> moneyRecords(JsonObject b) {
        String uid = or(s(b, "userid"), ""), ftype = or(s(b, "ftype"), "1");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> d : details) {
            if (d.get("userid").equals(uid) && d.get("ftype").equals(ftype)) {
                rows.add(bean("fid", d.get("id"), "fmoney", d.get("fmoney"), "ftype", d.get("ftype"), "futype", d.get("futype"),
                        "fctime", d.get("fctime"), "ftext", d.get("ftext")));
            }
        }
        return page(rows, b, true);
    }

    private List<Map<String, String>> exchange(JsonObject b) {
        Map<String, String> u = users.get(s(b, "fid"));
        if (u == null) return err(-5);
        int gold = num(u.get("fintegral")) / 200;
        if (gold < 1) return err(-14);
        credit(u, "1", -200 * gold, "兑换" + gold + "金币");
        credit(u, "2", gold, "银币兑换");
        return one(userOut(u));
    }

    private List<Map<String, String>> checkVersion(JsonObject b) {
        String newest = version.get("fversion");
        Map<String, String> v = bean("fversion", newest, "fmust", version.get("fmust"), "fcontent", version.get("fcontent"),
                "furl", host + version.getOrDefault("fpath", "/download/laoqianbao.apk"));
        if (num(s(b, "fversion")) >= num(newest)) v.put("fresult", "2");
        return one(v);
    }

    private List<Map<String, String>> stats(JsonObject b) {
        String uid = s(b, "fid");
        Map<String, String> u = users.get(uid);
        if (u == null) return err(-5);
        int ff = friends.stream().filter(f -> f.get("owner").equals(uid)).mapToInt(f -> num(f.get("fnum"))).sum();
        int fs = shares.stream().filter(sh -> sh.get("userid").equals(uid)).mapToInt(sh -> num(sh.get("fintegral"))).sum();
        Set<String> read = readNotices.getOrDefault(uid, Set.of());
        long unread = notices.stream().filter(n -> !read.contains(n.get("fid"))).count();
        return one(bean("fid", uid, "fpopular", String.valueOf(popularity(uid)), "ffcount", String.valueOf(ff),
                "fscount", String.valueOf(fs), "fncount", String.valueOf(unread)));
    }

    private List<Map<String, String>> gameInfo(JsonObject b) {
        String uid = or(s(b, "userid"), s(b, "fid"));
        if (users.get(uid) == null) return err(-5);
        return one(bean("userid", uid, "ftype", or(s(b, "ftype"), "1"), "fcount", String.valueOf(playsToday(uid)), "ftime", now()));
    }

    private List<Map<String, String>> game(JsonObject b) {
        String uid = s(b, "userid");
        Map<String, String> u = users.get(uid);
        if (u == null) return err(-5);
        if (playsToday(uid) >= 3) return err(-15);
        double sec;
        try {
            sec = Double.parseDouble(or(s(b, "sec"), "").trim());
        } catch (NumberFormatException e) {
            sec = -1;
        }
        int multiple = Math.max(1, Math.min(2, num(s(b, "multiple"))));
        int weekday = LocalDate.now().getDayOfWeek().getValue();
        int amount = Math.abs(sec - weekday) <= 0.1 + 1e-9 ? GAME_PRIZE * multiple : 0;
        games.add(rec("userid", uid, "date", LocalDate.now().toString(), "sec", String.valueOf(sec), "fmoney", String.valueOf(amount)));
        if (amount > 0) credit(u, "1", amount, "大师彩金");
        // ftype "0": no acceleration coin is spent (the client takes one off for ftype "1")
        return one(bean("userid", uid, "fid", "", "ftype", "0", "fmtype", "1", "fmoney", String.valueOf(amount)));
    }

    private List<Map<String, String>> token(JsonObject b) {
        Map<String, String> u = users.get(s(b, "fid"));
        if (u == null) return err(-5);
        String token = s(b, "ftoken");
        if (token != null) u.put("ftoken", token);
        return one(userOut(u));
    }

    private List<Map<String, String>> errorLog(JsonObject b) {
        Map<String, String> log = new LinkedHashMap<>();
        for (String k : new String[]{"terminalType", "sdkVersion", "appVersion", "errorInfo"}) log.put(k, or(s(b, k), ""));
        log.put("ftime", now());
        errorLogs.add(Collections.unmodifiableMap(log));
        System.err.println("[backend] app error log " + log);
        return one(bean());
    }

    // ------------------------------------------------------------------ pages

    private synchronized String page(boolean viaShare, Map<String, String> q) {
        String ftype = q.getOrDefault("ftype", ""), fid = q.getOrDefault("fid", "");
        if (ftype.equals("note")) {
            Map<String, String> n = notices.stream().filter(x -> x.get("fid").equals(fid)).findFirst().orElse(null);
            if (n == null) return null;
            String uid = q.get("userid");
            if (uid != null && !uid.isEmpty()) readNotices.computeIfAbsent(uid, k -> new HashSet<>()).add(fid);
            return htmlPage(n.get("fname"), "<p class=\"meta\">" + esc(n.get("fctime")) + "</p><div id=\"content\">"
                    + richText(n.get("ftext")) + "</div>", shareCall(fid, n.get("fname"), "", plain(n.get("ftext")), ""), "");
        }
        if (ftype.equals("visit")) {
            Map<String, String> u = users.get(fid);
            if (u == null) return null;
            String who = or(u.get("fname"), "").isEmpty() ? "您的好友" : u.get("fname");
            return htmlPage("捞钱宝邀请", "<p>" + esc(who) + " 邀请您一起玩捞钱宝，闲来无事捞一捞，金银财宝进钱袋。</p>"
                    + "<p>注册时填写邀请码 <b id=\"vcode\">" + esc(u.get("vcode")) + "</b>，邀请人可获得一枚加速币。</p>",
                    shareCall("", "捞钱宝邀请", "", "我在玩捞钱宝，很赚钱哦~~", fid), "");
        }
        Map<String, String> a = articles.get(fid);
        if (a == null) return null;
        String from = "";
        if (viaShare) {
            add(a, "fvisit", 1);
            Map<String, String> sh = shareOf(q.getOrDefault("fuserid", ""), fid);
            if (sh != null) add(sh, "visits", 1);
            friendRecord(a, "2", 0);
            Map<String, String> sharer = users.get(q.getOrDefault("fuserid", ""));
            if (sharer != null) from = "<p class=\"meta\">来自 " + esc(or(sharer.get("fname"), "").isEmpty()
                    ? "捞钱宝用户" : sharer.get("fname")) + " 的分享</p>";
        }
        Map<String, String> author = users.getOrDefault(a.get("userid"), Map.of());
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"meta\">").append(esc(or(author.get("fname"), ""))).append(' ').append(esc(a.get("fctime")))
                .append(" · 分享 <span id=\"forward\">").append(esc(a.get("forward"))).append("</span></p>").append(from);
        if ("2".equals(a.get("type"))) body.append("<p class=\"meta\">推广 · 剩余 ").append(esc(a.get("fsurplus"))).append("</p>");
        body.append("<div id=\"content\">").append(richText(a.get("ftext"))).append("</div>");
        String firstImg = "";
        for (String p : a.get("fimg").split("\\|")) {
            if (p.isEmpty()) continue;
            if (firstImg.isEmpty()) firstImg = p;
            body.append("<img src=\"").append(esc(p.startsWith("http") ? p : host + p)).append("\" alt=\"\">");
        }
        return htmlPage(a.get("fname"), body.toString(), shareCall(fid, a.get("fname"), firstImg, plain(a.get("ftext")), a.get("userid")),
                a.get("ftype"));
    }

    private static String shareCall(String fid, String title, String img, String text, String authorId) {
        return "window.load.share(" + String.join(", ", GSON.toJson(fid), GSON.toJson(title), GSON.toJson(img),
                GSON.toJson(text), GSON.toJson(authorId), GSON.toJson("")) + ");";
    }

    private static String htmlPage(String title, String body, String shareCall, String tagNames) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>").append(esc(title))
                .append("</title><style>body{font-family:sans-serif;margin:12px;color:#333}h1{font-size:20px}"
                        + ".meta{color:#999;font-size:12px}img{display:block;max-width:100%;margin:8px 0}"
                        + "#shareBtn{width:100%;padding:10px;background:#f60;color:#fff;border:0;font-size:16px}</style></head><body>\n<h1 id=\"title\">")
                .append(esc(title)).append("</h1>\n");
        if (tagNames != null && !tagNames.isEmpty()) h.append("<p class=\"meta\">").append(esc(tagNames.replace("|", " "))).append("</p>\n");
        h.append(body).append('\n');
        if (!shareCall.isEmpty()) {
            h.append("<button id=\"shareBtn\" type=\"button\" onclick=\"appShare()\">分享赚钱</button>\n<script>\n"
                    + "function appShare(){ if (window.load && window.load.share) { ").append(shareCall).append(" } }\n</script>\n");
        }
        return h.append("</body></html>\n").toString();
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, String> userOut(Map<String, String> u) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String f : USER_FIELDS) {
            String v = u.get(f);
            out.put(f, v != null ? v : ZERO_FIELDS.contains(f) ? "0" : "");
        }
        out.put("fpopular", String.valueOf(popularity(u.get("fid"))));
        out.put("fpasswd2", "");                      // the cash password stays on the server
        out.put("fresult", "0");
        return out;
    }

    private static Map<String, String> articleOut(Map<String, String> a) {
        return bean("fid", a.get("fid"), "fname", a.get("fname"), "type", a.get("type"), "ftype", a.get("ftype"),
                "fimg", a.get("fimg"), "forward", a.get("forward"), "freward", a.get("freward"), "frewardtype", a.get("frewardtype"),
                "frobtime", a.get("frobtime"), "fsurplus", a.get("fsurplus"), "fistop", a.get("fistop"), "fctime", a.get("fctime"),
                "fintegral", a.get("fintegral"), "userid", a.get("userid"));
    }

    /**
     * Newest first (fctime, then the later record). With type "1" the rows newer than maxid; otherwise page rows from begin,
     * for the user lists (upper = true) only among the rows not newer than maxid, so appending pages stays stable.
     */
    private static List<Map<String, String>> page(List<Map<String, String>> rows, JsonObject b, boolean upper) {
        List<Map<String, String>> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((Map<String, String> r) -> or(r.get("fctime"), "")).reversed());
        String maxid = s(b, "maxid");
        boolean hasMax = maxid != null && !maxid.isEmpty();
        if ("1".equals(s(b, "type"))) {
            return hasMax ? sorted.stream().filter(r -> r.get("fctime").compareTo(maxid) > 0).toList()
                    : sorted.subList(0, Math.min(sorted.size(), pageSize(b)));
        }
        if (upper && hasMax) sorted = sorted.stream().filter(r -> r.get("fctime").compareTo(maxid) <= 0).toList();
        int begin = Math.max(0, num(s(b, "begin")));
        return begin >= sorted.size() ? List.of() : sorted.subList(begin, Math.min(sorted.size(), begin + pageSize(b)));
    }

    private static int pageSize(JsonObject b) {
        int n = num(s(b, "page"));
        return n > 0 ? n : 10;
    }

    private void friendRecord(Map<String, String> a, String ftype, int reward) {
        String owner = a.get("userid");
        Map<String, String> f = friends.stream().filter(x -> x.get("owner").equals(owner) && x.get("article").equals(a.get("fid"))
                && x.get("ftype").equals(ftype)).findFirst().orElse(null);
        if (f == null) {
            friends.add(f = rec("owner", owner, "article", a.get("fid"), "ftype", ftype, "fcount", "0", "fnum", "0", "fctime", now()));
        }
        add(f, "fcount", 1);
        add(f, "fnum", reward);
        f.put("fctime", now());
    }

    /** Adds amount (negative to spend) to silver (mtype "1", fintegral) or gold ("2", fmoney) and records it. */
    private void credit(Map<String, String> u, String mtype, int amount, String text) {
        add(u, mtype.equals("1") ? "fintegral" : "fmoney", amount);
        details.add(rec("userid", u.get("fid"), "ftype", mtype, "futype", amount >= 0 ? "1" : "2",
                "fmoney", String.valueOf(Math.abs(amount)), "ftext", text, "fctime", now()));
    }

    private int popularity(String uid) {
        return friends.stream().filter(f -> f.get("owner").equals(uid)).mapToInt(f -> num(f.get("fcount"))).sum();
    }

    private long playsToday(String uid) {
        String today = LocalDate.now().toString();
        return games.stream().filter(g -> g.get("userid").equals(uid) && g.get("date").equals(today)).count();
    }

    private Map<String, String> shareOf(String uid, String articleId) {
        return shares.stream().filter(sh -> sh.get("userid").equals(uid) && sh.get("article").equals(articleId)).findFirst().orElse(null);
    }

    private Map<String, String> byAccount(String acc) {
        if (acc == null) return null;
        return users.values().stream().filter(u -> acc.trim().equals(u.get("faccount"))).findFirst().orElse(null);
    }

    private String newVcode() {
        while (true) {
            String v = String.valueOf(100000 + random.nextInt(900000));
            if (users.values().stream().noneMatch(u -> v.equals(u.get("vcode")))) return v;
        }
    }

    /** The SMS code is the SMS service's business: a code, when sent, just has to be numeric. */
    private static boolean codeOk(JsonObject b) {
        String code = s(b, "fcode");
        return code == null || code.trim().matches("[0-9]+");
    }

    private String tagNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : or(ids, "").split("[|,]")) {
            String n = name(tags, id.trim());
            if (!n.isEmpty()) names.add(n);
        }
        return String.join("|", names);
    }

    private static String name(List<Map<String, String>> list, String fid) {
        return list.stream().filter(r -> r.get("fid").equals(fid)).map(r -> r.get("fname")).findFirst().orElse("");
    }

    private Map<String, String> rec(String... kv) {
        Map<String, String> m = new HashMap<>();
        m.put("id", String.valueOf(recordSeq.getAndIncrement()));
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> bean(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        m.put("fresult", "0");
        return m;
    }

    private static List<Map<String, String>> one(Map<String, String> m) { return List.of(m); }

    private static List<Map<String, String>> ok(List<Map<String, String>> l) { return l; }

    private static List<Map<String, String>> err(int code) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("fresult", String.valueOf(code));
        return List.of(m);
    }

    private static void add(Map<String, String> m, String key, int delta) { m.put(key, String.valueOf(num(m.get(key)) + delta)); }

    private static int num(String s) {
        try {
            return s == null ? 0 : (int) Math.floor(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String or(String v, String dflt) { return v != null ? v : dflt; }

    private static String now() { return LocalDateTime.now().format(TIME); }

    /** A string field of the request bean (numbers and booleans as text), or null when absent. */
    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, String> strings(JsonObject o) {
        Map<String, String> m = new HashMap<>();
        if (o != null) for (String k : o.keySet()) m.put(k, s(o, k));
        return m;
    }

    private static List<Map<String, String>> rows(JsonObject seed, String key) {
        List<Map<String, String>> l = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) l.add(strings(e.getAsJsonObject()));
        return l;
    }

    private static int maxId(Set<String> ids) { return ids.stream().mapToInt(Backend::num).max().orElse(0); }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String esc(String s) {
        return or(s, "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Article text keeps only its line breaks (the app sends them as "<br />"). */
    private static String richText(String s) { return esc(s).replaceAll("&lt;br\\s*/?&gt;", "<br />").replace("\n", "<br />"); }

    private static String plain(String s) {
        String t = or(s, "").replaceAll("<br\\s*/?>", " ").replaceAll("<[^>]*>", "").trim();
        return t.length() > 60 ? t.substring(0, 60) : t;
    }

    /** The file part of a multipart body (the part after the first blank line, up to the closing boundary). */
    private static byte[] multipartFile(String contentType, byte[] body) {
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) return body;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (start < 0) return body;
        start += 4;
        int end = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
        return java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String ext(byte[] f) {
        if (f.length > 3 && (f[0] & 0xff) == 0x89 && f[1] == 'P') return ".png";
        if (f.length > 3 && f[0] == 'G' && f[1] == 'I' && f[2] == 'F') return ".gif";
        return ".jpg";
    }

    private static String mime(String path, byte[] f) {
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (f.length > 3 && (f[0] & 0xff) == 0x89 && f[1] == 'P') return "image/png";
        if (f.length > 3 && f[0] == 'G' && f[1] == 'I' && f[2] == 'F') return "image/gif";
        if (f.length > 2 && (f[0] & 0xff) == 0xff && (f[1] & 0xff) == 0xd8) return "image/jpeg";
        return "application/octet-stream";
    }

    /** A small striped placeholder picture (240 x 160 PNG) for the seed articles' image paths. */
    private static byte[] png(int seed) {
        int w = 240, h = 160;
        int c1 = 0x404040 | (seed & 0x7f7f7f) | 0x808080, c2 = c1 ^ 0x3f3f3f;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = ((x + y) / 20) % 2 == 0 ? c1 : c2;
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The newest version's package: a small zip standing in for the apk. */
    private static byte[] apk(String fversion) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"velrerel.app.laoqianbao\" android:versionCode=\"" + fversion + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("laoqianbao " + fversion + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
