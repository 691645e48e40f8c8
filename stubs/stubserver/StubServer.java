// A stand-in for the app's backend server, not the real one. It serves every path the app calls
// from in-memory state loaded fresh from seed.json on each start, matching by path only (host
// ignored), with parameters from the query string or a form / JSON body. Replies are
// {"status":200,"msg":"...","obj":...}; errors carry another status and a Chinese msg, 800 when
// uid/token don't match a user.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 86400000L;

    private final HttpServer http;
    private final JsonObject seed;
    private final List<JsonObject> categories, contents, users, incomes, orders;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    /** An error reply: status and msg. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        categories = list("categories");
        contents = list("contents");
        users = list("users");
        incomes = list("incomes");
        orders = list("orders");
        long now = System.currentTimeMillis();
        for (JsonObject o : incomes) o.addProperty("createTime", now - o.remove("daysAgo").getAsLong() * DAY);
        for (JsonObject o : orders) o.addProperty("createTime", now - o.remove("daysAgo").getAsLong() * DAY);
    }

    public static StubServer start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer s = new StubServer(h);
            h.createContext("/", s::handle); // no executor: one thread, so the state needs no locks
            h.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SMS code last sent to phone and not yet used (null when none). */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The parameters of the last request to path (null when none), as the access log has them. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).address());
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        int httpCode = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, String> p = params(ex);
            lastParams.put(path, p);
            JsonElement obj = route(path, p);
            reply.addProperty("status", 200);
            reply.addProperty("msg", "成功");
            reply.add("obj", obj);
        } catch (Fail f) {
            reply.addProperty("status", f.status);
            reply.addProperty("msg", f.getMessage());
            if (f.status == 404) httpCode = 404;
        } catch (RuntimeException e) {
            reply.addProperty("status", 400);
            reply.addProperty("msg", "参数错误");
        }
        byte[] b = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private JsonElement route(String path, Map<String, String> p) {
        JsonObject u;
        switch (path) {
            case "/api/content/getCategorys":
                return GSON.toJsonTree(categories);
            case "/api/user/notice":
                return seed.get("notice");
            case "/api/apprentice/howMakeMoney":
                return seed.get("howMakeMoney");
            case "/api/content/getShareDomain":
                return new JsonPrimitive(address());
            case "/api/userAction/userInputLink":
                return new JsonPrimitive(p.getOrDefault("link", "").trim().matches("(?i)https?://\\S+") ? 1 : 0);
            case "/wzhanApp/content/getContentListByType":
                return page(filter(contents, c -> c.get("categoryId").getAsString().equals(p.get("categoryId"))), p);
            case "/api/content/getContentListHot": {
                String flag = p.get("flag");
                String key = "1".equals(flag) ? "playCount" : "2".equals(flag) ? "shareCount" : null;
                if (key == null) throw new Fail(400, "参数错误");
                List<JsonObject> hot = new ArrayList<>(contents);
                hot.sort(Comparator.comparing((JsonObject c) -> c.get(key).getAsInt()).reversed());
                JsonObject o = page(hot, p);
                o.addProperty("flag", Integer.parseInt(flag));
                return o;
            }
            case "/api/user/sendPhoneCode": {
                String phone = phone(p);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                JsonObject o = new JsonObject();
                o.addProperty("content", "验证码已发送");
                return o;
            }
            case "/wzhanApp/user/login":
                u = byPhone(p.get("phone"));
                if (u == null) throw new Fail(400, "该手机号未注册");
                if (!u.get("password").getAsString().equals(p.get("password"))) throw new Fail(400, "密码错误");
                return signIn(u);
            case "/api/user/register": {
                String phone = phone(p);
                if (byPhone(phone) != null) throw new Fail(400, "该手机号已注册");
                u = new JsonObject();
                u.addProperty("id", users.stream().mapToInt(StubServer::id).max().orElse(0) + 1);
                u.addProperty("phone", phone);
                u.addProperty("nickName", "");
                u.addProperty("avatarUrl", "");
                u.addProperty("openid", "");
                u.addProperty("wxAuthUrl", "https://auth.example/wx?uid=" + id(u));
                u.addProperty("masterid", 0);
                u.addProperty("balance", BigDecimal.ZERO);
                setPassword(u, p);
                users.add(u);
                return signIn(u);
            }
            case "/api/user/resetPassword":
                u = byPhone(phone(p));
                if (u == null) throw new Fail(400, "该手机号未注册");
                setPassword(u, p);
                return signIn(u);
            case "/wzhanApp/user/guide":
                user(p);
                return seed.get("guides");
            case "/wzhanApp/user/extInfo":
                user(p);
                return seed.get("extInfo");
            case "/wzhanApp/user/getUserInfor":
            case "/api/user/userInfo":
                return view(user(p));
            case "/wzhanApp/user/listApprentices":
                u = user(p);
                final JsonObject master = u;
                return page(apprentices(u).stream().map(a -> {
                    JsonObject o = pick(view(a), "id", "phone", "apprenticeCount");
                    o.add("apprenticeCommission", sum(filter(incomes, i -> userId(i) == id(master)
                            && i.get("type").getAsInt() == 2 && i.has("fromId") && i.get("fromId").getAsInt() == id(a))));
                    return o;
                }).collect(Collectors.toList()), p);
            case "/wzhanApp/apprentice/aprenticeProfit": {
                u = user(p);
                List<JsonObject> aps = apprentices(u);
                JsonObject map = seed.getAsJsonObject("apprenticeReward").deepCopy();
                map.addProperty("apprenticeCount", String.valueOf(aps.size()));
                JsonObject o = new JsonObject();
                o.addProperty("apprenticeCount", aps.size());
                o.add("map", map);
                o.add("users", GSON.toJsonTree(aps.stream().map(a -> pick(view(a), "id", "phone", "apprenticeCount", "income"))
                        .collect(Collectors.toList())));
                return o;
            }
            case "/wzhanApp/profit/selectSum": {
                u = user(p);
                JsonObject o = new JsonObject();
                o.add("totalIncome", income(u, 0, false));
                o.add("browseIncome", income(u, 1, false));
                o.add("apprenticeIncome", income(u, 2, false));
                o.add("todayIncome", income(u, 0, true));
                return o;
            }
            case "/wzhanApp/profit/selectByParams": {
                int uid = id(user(p));
                int type = intParam(p, "type", 0);
                return page(newestFirst(filter(incomes, i -> userId(i) == uid && (type == 0 || i.get("type").getAsInt() == type))), p);
            }
            case "/api/profit/moneyRankingList":
            case "/api/profit/apprenticeRankingList": {
                user(p);
                String key = path.endsWith("moneyRankingList") ? "income" : "apprenticeCount";
                List<JsonObject> rank = users.stream().map(x -> pick(view(x), "id", "nickName", "avatarUrl", "income", "apprenticeCount"))
                        .sorted(Comparator.comparing((JsonObject x) -> x.get(key).getAsBigDecimal()).reversed())
                        .collect(Collectors.toList());
                return page(rank, p);
            }
            case "/wzhanApp/cash/show":
                return cash(user(p));
            case "/wzhanApp/cash/out": {
                u = user(p);
                if (u.get("openid").getAsString().isEmpty()) throw new Fail(20000, "请先绑定微信后再提现");
                BigDecimal amount = new BigDecimal(p.get("balance").trim());
                BigDecimal balance = u.get("balance").getAsBigDecimal();
                if (amount.signum() <= 0) throw new Fail(400, "提现金额有误");
                if (amount.compareTo(balance) > 0) throw new Fail(400, "余额不足，最多可提现" + balance.toPlainString() + "元");
                long now = System.currentTimeMillis();
                JsonObject order = new JsonObject();
                order.addProperty("id", orders.size() + 1);
                order.addProperty("orderId", "W" + now);
                order.addProperty("userId", id(u));
                order.addProperty("fee", amount.movePointRight(2).intValueExact());
                order.addProperty("orderStatus", 1);
                order.addProperty("createTime", now);
                order.addProperty("remark", "提现申请已提交，等待审核");
                orders.add(order);
                u.addProperty("balance", balance.subtract(amount));
                return cash(u);
            }
            case "/wzhanApp/cash/list": {
                int uid = id(user(p));
                return page(newestFirst(filter(orders, o -> userId(o) == uid)), p);
            }
            case "/api/content/shareReport": {
                user(p);
                JsonObject c = contents.stream().filter(x -> x.get("id").getAsString().equals(p.get("contentId")))
                        .findFirst().orElseThrow(() -> new Fail(400, "内容不存在"));
                c.addProperty("shareCount", c.get("shareCount").getAsInt() + 1);
                return new JsonPrimitive(1);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ---- accounts ----

    /** The user whose id is uid and whose token is token, or a 800 reply. */
    private JsonObject user(Map<String, String> p) {
        for (JsonObject u : users) {
            if (u.get("id").getAsString().equals(p.get("uid")) && u.has("token")
                    && u.get("token").getAsString().equals(p.get("token"))) return u;
        }
        throw new Fail(800, "登录已过期");
    }

    private JsonObject byPhone(String phone) {
        return users.stream().filter(u -> u.get("phone").getAsString().equals(phone)).findFirst().orElse(null);
    }

    private static String phone(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号码格式有误");
        return phone;
    }

    /** Checks the SMS code sent to the phone, then stores the password exactly as sent. */
    private void setPassword(JsonObject u, Map<String, String> p) {
        String code = codes.get(u.get("phone").getAsString());
        if (code == null || !code.equals(p.getOrDefault("code", "").trim())) throw new Fail(400, "验证码错误");
        if (p.getOrDefault("password", "").isEmpty()) throw new Fail(400, "请输入密码");
        codes.remove(u.get("phone").getAsString());
        u.addProperty("password", p.get("password"));
    }

    private JsonObject signIn(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return view(u);
    }

    /** The user as the app's user bean reads it: no password, counts and income computed. */
    private JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.add("headImgURL", u.get("avatarUrl")); // the user bean reads the avatar under both names
        v.addProperty("apprenticeCount", apprentices(u).size());
        v.add("income", income(u, 0, false));
        v.add("todayIncome", income(u, 0, true));
        return v;
    }

    private List<JsonObject> apprentices(JsonObject u) {
        return filter(users, x -> x.get("masterid").getAsInt() == id(u));
    }

    // ---- money ----

    /** Sum of the user's income records of a type (0 = all), optionally only today's. */
    private JsonPrimitive income(JsonObject u, int type, boolean today) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return sum(filter(incomes, i -> userId(i) == id(u) && (type == 0 || i.get("type").getAsInt() == type)
                && (!today || i.get("createTime").getAsLong() >= midnight)));
    }

    private static JsonPrimitive sum(List<JsonObject> records) {
        return new JsonPrimitive(records.stream().map(i -> i.get("money").getAsBigDecimal()).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** What cash/show and cash/out reply: code 20000 and a message while no WeChat is bound. */
    private JsonObject cash(JsonObject u) {
        JsonObject o = new JsonObject();
        boolean bound = !u.get("openid").getAsString().isEmpty();
        o.addProperty("code", bound ? 200 : 20000);
        o.addProperty("message", bound ? "" : "请先关注公众号并绑定微信后再提现");
        if (!bound) o.add("wxAuthUrl", u.get("wxAuthUrl"));
        o.add("canCash", u.get("balance"));
        o.addProperty("cash", filter(orders, x -> userId(x) == id(u)).stream()
                .map(x -> BigDecimal.valueOf(x.get("fee").getAsInt(), 2)).reduce(BigDecimal.ZERO, BigDecimal::add));
        o.add("income", income(u, 0, false));
        return o;
    }

    // ---- helpers ----

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int userId(JsonObject o) {
        return o.get("userId").getAsInt();
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l) {
        Function<JsonObject, Long> time = o -> o.get("createTime").getAsLong();
        l.sort(Comparator.comparing(time).thenComparing(StubServer::id).reversed());
        return l;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static int intParam(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        return v == null || v.trim().isEmpty() ? dflt : Integer.parseInt(v.trim());
    }

    /** {"dataList":[...]} holding page pageNo (1-based) of pageSize (default 10) items. */
    private static JsonObject page(List<JsonObject> l, Map<String, String> p) {
        int size = Math.max(1, intParam(p, "pageSize", 10));
        int from = (Math.max(1, intParam(p, "pageNo", 1)) - 1) * size;
        JsonObject o = new JsonObject();
        o.add("dataList", GSON.toJsonTree(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()))));
        return o;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
