/*
 * Stand-in for the shop's back end, which this machine cannot reach: a small HTTP server on
 * loopback (JDK com.sun.net.httpserver only) that answers every ApiService call from in-memory
 * state. SMS codes it issues are printed, not sent; logins check them; each account has a shop
 * with its set-up steps and address; the category tree comes from categories.json; goods,
 * uploads, app-status reports and the latest app version with its APK bytes are kept as they
 * are sent or set.
 * The methods below the handlers set and read that state for the launcher and the tests, as the
 * shop's web app or its staff would.
 */
package com.obnorel.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStandIn {
    public static final String VISITOR_PHONE = "19900000000";

    /** One shop keeper's account and shop. */
    public static final class Account {
        public final String phone;
        public final long userId;
        public final long shopId;
        public boolean shopTypeStatus;
        public boolean businessStatus;
        public boolean addressStatus;
        public boolean categoryStatus;
        public String username = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String detailAddress = "";

        Account(String phone, long userId, long shopId) {
            this.phone = phone;
            this.userId = userId;
            this.shopId = shopId;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> goods = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> statusReports = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> lastBodies = new ConcurrentHashMap<>();
    private final List<Object> categories;
    private volatile boolean down;
    private volatile long latestVersionCode = 1;
    private volatile String latestVersionName = "1.0.0";
    private volatile String updateType = "2";
    private volatile String updateContent = "";

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        categories = loadCategories();
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    // ---- state, as the web app or the shop's staff would set it ----

    /** Opens an account (or finds the existing one) and returns a login token for it. */
    public synchronized String openAccount(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account(phone));
        return token;
    }

    /** Goods the shop already sells, as its staff entered them; returns the spuId. */
    public String addGoods(long shopId, Map<String, Object> item) {
        return storeGoods(shopId, item, "spu" + ids.incrementAndGet());
    }

    public Account accountOf(String phone) {
        return accounts.get(phone);
    }

    /** The last code sent to the phone, as its owner reads it from the SMS. */
    public String issuedCode(String phone) {
        return codes.get(phone);
    }

    public void setLatestVersion(long versionCode, String versionName, String type, String content, byte[] apk) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
        updateType = type;
        updateContent = content;
        files.put("apk/obnorel.apk", apk);
    }

    /** While down, every connection is dropped without an answer, as in an outage. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public List<Map<String, Object>> goods() {
        return new ArrayList<>(goods.values());
    }

    /** The JSON body of the last request to the path, or null. */
    public Map<String, Object> lastBody(String path) {
        return lastBodies.get(path);
    }

    /** The app-status reports posted to /status, as sent. */
    public List<String> statusReports() {
        return Collections.unmodifiableList(statusReports);
    }

    /** Every request path it has served, in order. */
    public List<String> requests() {
        return Collections.unmodifiableList(requests);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path);
        if (down) {
            exchange.close();
            return;
        }
        try {
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                byte[] bytes = files.get(path.substring("files/".length()));
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            if (path.equals("status")) {
                String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                statusReports.add(text);
                send(exchange, 200, new byte[0], "text/plain");
                return;
            }
            if (path.equals("upload")) {
                upload(exchange);
                return;
            }
            String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            @SuppressWarnings("unchecked")
            Map<String, Object> request = body.isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) Json.parse(body);
            lastBodies.put(path, request);
            Map<String, Object> answer = answer(path, request, exchange.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, Json.write(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private Map<String, Object> answer(String path, Map<String, Object> request, String authorization) {
        switch (path) {
            case "xgusercenter/account/smsAuthCode/send":
                return sendCode(str(request, "phone"));
            case "community-client/visitor/phone":
                return ok(map("phone", VISITOR_PHONE));
            case "community-client/shopkeeper/login":
                return login(str(request, "phone"), str(request, "code"));
            case "community-client/shopkeeper/loginOut":
                return logOut(num(request, "userId"));
            default:
                break;
        }
        Account account = authorization == null ? null : tokens.get(authorization);
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        switch (path) {
            case "community-client/shop/initstep/detail":
                return num(request, "shopId") != account.shopId ? fail(1, "店铺不存在") : ok(map(
                        "shopTypeStatus", account.shopTypeStatus, "businessStatus", account.businessStatus,
                        "addressStatus", account.addressStatus, "categoryStatus", account.categoryStatus));
            case "community-client/shop/detail":
                return num(request, "shopId") != account.shopId ? fail(1, "店铺不存在") : ok(map("data", map(
                        "username", account.username, "mobilePhone", account.phone, "province", account.province,
                        "city", account.city, "district", account.district, "detailAddress", account.detailAddress)));
            case "community-client/distribution/category/list":
                return ok(categories);
            case "community-client/seller/goods/add":
                return ok(storeGoods(account.shopId, request, "spu" + ids.incrementAndGet()));
            case "community-client/seller/goods/edit":
                String spuId = str(request, "spuId");
                return goods.containsKey(spuId) ? ok(storeGoods(account.shopId, request, spuId)) : fail(1, "商品不存在");
            case "community-client/seller/goods/detail":
                return goodsDetail(str(request, "spuId"));
            case "community-client/img/getSignatureOfDirectUpload":
                long expire = System.currentTimeMillis() / 1000 + num(request, "expireSeconds");
                return ok(Json.write(map("accessid", "standin", "policy", "expire:" + expire,
                        "signature", Long.toHexString(random.nextLong()), "dir", "goods/",
                        "host", baseUrl() + "upload", "expire", String.valueOf(expire))));
            case "community-client/appVersion/update":
                boolean need = latestVersionCode > num(request, "appVersion");
                return ok(map("needUpdate", need, "updateType", updateType, "appVersion", latestVersionName,
                        "updateContent", updateContent, "downloadUrl", baseUrl() + "files/apk/obnorel.apk"));
            default:
                return null;
        }
    }

    private Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return fail(1, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[back end] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private synchronized Map<String, Object> login(String phone, String code) {
        boolean visitor = VISITOR_PHONE.equals(phone) && (code == null || code.isEmpty());
        if (!visitor && (code == null || code.isEmpty() || !code.equals(codes.get(phone)))) {
            return fail(1, "验证码错误");
        }
        codes.remove(phone);
        String token = openAccount(phone);
        Account account = accounts.get(phone);
        return ok(map("access_token", token, "shopId", account.shopId, "userId", account.userId));
    }

    /** Ends every session of the user; the app signs out with its client credentials. */
    private Map<String, Object> logOut(long userId) {
        boolean known = false;
        for (Account account : accounts.values()) {
            known |= account.userId == userId;
        }
        if (!known) {
            return fail(1, "用户不存在");
        }
        tokens.values().removeIf(account -> account.userId == userId);
        return ok(null);
    }

    private String storeGoods(long shopId, Map<String, Object> request, String spuId) {
        Map<String, Object> item = new LinkedHashMap<>(request);
        item.put("spuId", spuId);
        item.put("shopId", shopId);
        goods.put(spuId, item);
        return spuId;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> goodsDetail(String spuId) {
        Map<String, Object> item = goods.get(spuId);
        if (item == null) {
            return fail(1, "商品不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>(item);
        String categoryId = str(item, "categoryId");
        detail.put("categoryName", categoryName(categories, categoryId));
        List<Object> skus = new ArrayList<>();
        for (Object o : (List<Object>) item.getOrDefault("skuList", new ArrayList<>())) {
            Map<String, Object> sku = new LinkedHashMap<>((Map<String, Object>) o);
            sku.put("specList", Collections.singletonList(map("specValue", sku.get("specs"))));
            skus.add(sku);
        }
        detail.put("skuList", skus);
        return ok(detail);
    }

    @SuppressWarnings("unchecked")
    private static String categoryName(List<Object> level, String id) {
        for (Object o : level) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (String.valueOf(c.get("categoryId")).equals(id)) {
                return str(c, "categoryName");
            }
            Object kids = c.get("categoryKids");
            String found = kids == null ? null : categoryName((List<Object>) kids, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A form upload as a storage host takes it: the "key" field names the file part's bytes. */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange.getRequestBody());
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        if (boundary == null) {
            send(exchange, 400, new byte[0], "text/plain");
            return;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = null;
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (headers.contains("name=\"key\"")) {
                key = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (key == null || file == null) {
            send(exchange, 400, new byte[0], "text/plain");
            return;
        }
        files.put(key, file);
        send(exchange, 200, new byte[0], "text/plain");
    }

    // ---- helpers ----

    private Account account(String phone) {
        return accounts.computeIfAbsent(phone, p -> new Account(p, ids.incrementAndGet(), ids.incrementAndGet()));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> loadCategories() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("categories.json")) {
            return (List<Object>) Json.parse(new String(read(in), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = map("resultCode", 0L, "resultDesc", "成功");
        if (data != null) {
            answer.put("resultData", data);
        }
        return answer;
    }

    private static Map<String, Object> fail(long code, String desc) {
        return map("resultCode", code, "resultDesc", desc);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static long num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
