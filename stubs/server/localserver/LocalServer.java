/*
 * Stand-in replacement of the app's own account server, for the tests and the start command. It
 * listens on 127.0.0.1, keeps its users, tokens, messages, latest version and splash weights in
 * memory, and answers the app's requests (POST, form field q71mcj holding the request JSON, auth
 * headers Q71-Actoken / Q71-Rftoken) in the JSON the app's handlers read. A user is VIP only
 * through a claimed reward (one a day, by the server's clock, for the reward time claimed)
 * or a paid purchase (orders stay unpaid unless a test has the payment service report them paid).
 * It also makes SMS login codes (printed to the console and readable through smsCode, as no SMS is
 * sent), signs users in by code or by a third-party account id, and deletes a cancelled account.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LocalServer {
    /** The package the user info belongs to when the request names none (the handler picks IMUserInfo by it). */
    static final String APP_PACKAGE = "com.q71.q71imageshome";

    private static final String CODE_OK = "0";
    private static final String CODE_NOT_LOGGED_IN = "-1";
    private static final String CODE_FAILED = "-2";
    /** The code the app reads as "today's SMS codes used up". */
    private static final String CODE_SMS_DAILY_CAP = "-678001";
    static final int SMS_CODES_PER_DAY = 5;
    private static final String PHONE_PATTERN = "[1][123456789]\\d{9}";
    /** Third-party login category → user-name prefix (the app reads the prefix to name the user). */
    private static final Map<String, String> PREFIXES = Map.of("QQ", "yhqq", "XLWB", "xlwb", "WX", "yhwx", "ZFBA", "zfba");

    private static final class User {
        final String name;
        boolean vip;
        long vipExpiry;

        User(String name) {
            this.name = name;
        }
    }

    private static final class Message {
        final String forUser;
        final String title;
        final String content;
        final long timestamp;

        Message(String forUser, String title, String content, long timestamp) {
            this.forUser = forUser;
            this.title = title;
            this.content = content;
            this.timestamp = timestamp;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCodesToday = new HashMap<>();
    /** User name → the day of the user's last reward claim. */
    private final Map<String, LocalDate> rewardDays = new HashMap<>();
    /** The longest VIP time that one reward claim gives, in minutes: a day. */
    static final int REWARD_MAX_MINUTES = 24 * 60;
    private final SecureRandom random = new SecureRandom();
    private int versionCode;
    private String versionName = "";
    private String versionText = "";
    private int gdtRatio = 1;
    private int kslmRatio = 1;
    private int csjRatio = 0;
    private HttpServer server;
    /** How long each answer takes, as on a slow network; a test may set it. */
    public volatile long answerDelayMs;
    /** The exchanges being answered now. */
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    /** VIP plans of the price table, in days, and their list prices; the sale price is the list price at the discount. */
    private static final int[] PLAN_DAYS = {31, 92, 183, 366};
    private float[] planPrices = {30f, 80f, 150f, 280f};
    private int discountPercent = 100;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private boolean paymentsSucceed;

    /** A VIP purchase: the payment service reports it paid or it stays unpaid. */
    private static final class Order {
        final int days;
        final String price;
        final String coupon;
        boolean paid;

        Order(int days, String price, String coupon) {
            this.days = days;
            this.price = price;
            this.coupon = coupon;
        }
    }
    /** The server's clock: this machine's, unless a test moves it on (as days pass). */
    public volatile Clock clock = Clock.systemDefaultZone();

    private LocalServer() {
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static LocalServer start() {
        LocalServer local = new LocalServer();
        try {
            local.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        local.server.createContext("/", local::handle);
        local.server.start();
        return local;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a user (not VIP) and returns its new access token; a refresh token is registered too. */
    public synchronized String addUser(String name) {
        User user = users.computeIfAbsent(name, User::new);
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(UUID.randomUUID().toString(), user);
        return accessToken;
    }

    /** Adds a message for one user, or for all users when forUser is null. */
    public synchronized void addMessage(String forUser, String title, String content, long timestampMs) {
        messages.add(new Message(forUser, title, content, timestampMs));
    }

    public synchronized void setLatestVersion(int code, String name, String text) {
        versionCode = code;
        versionName = name;
        versionText = text;
    }

    public synchronized void setSplashWeights(int gdt, int kslm, int csj) {
        gdtRatio = gdt;
        kslmRatio = kslm;
        csjRatio = csj;
    }

    /** The list prices of the month, quarter, half-year and year plans and the discount (percent) of their sale prices. */
    public synchronized void setPrices(float month, float quarter, float halfYear, float year, int discount) {
        planPrices = new float[]{month, quarter, halfYear, year};
        discountPercent = discount;
    }

    /**
     * Whether the payment service reports the orders made from now on as paid. Only tests set it:
     * no payment app is there, so without it every order stays unpaid.
     */
    public synchronized void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /** The orders made so far, oldest first, each as "days price coupon paid|unpaid". */
    public synchronized List<String> orders() {
        List<String> list = new ArrayList<>();
        orders.values().forEach(o -> list.add(o.days + " " + o.price + " " + o.coupon + " " + (o.paid ? "paid" : "unpaid")));
        return list;
    }

    public synchronized boolean isVip(String name) {
        User user = users.get(name);
        return user != null && isVip(user);
    }

    private boolean isVip(User user) {
        return user.vip && user.vipExpiry > clock.millis();
    }

    /** Adds VIP time to what the user has left, or from now when none is left. */
    private void extendVip(User user, long millis) {
        long from = isVip(user) ? user.vipExpiry : clock.millis();
        user.vip = true;
        user.vipExpiry = from + millis;
    }

    /** The SMS code last made for the phone number and not used yet, null when none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean hasUser(String name) {
        return users.containsKey(name);
    }

    /** The paths asked for so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Whether a request is being answered now. */
    public boolean answering() {
        return open.get() > 0;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        synchronized (this) {
            requests.add(path);
        }
        try {
            pause(answerDelayMs);
            if (path.equals("/download/app.apk")) {
                if (!method.equals("GET")) {
                    send(exchange, 405, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/vnd.android.package-archive", apkBytes());
                }
                return;
            }
            String answer;
            switch (path) {
                case "/tongyong/huoquyhxx":
                case "/tongyong/huoqukpbl":
                case "/tongyong/huoqubbxx":
                case "/tongyong/wxdldxyzyw/huoquxxhz":
                case "/tongyong/wxdldxyzyw/huoquyzm":
                case "/tongyong/wxdldxyzyw/yzyzm":
                case "/tongyong/wxdldxyzyw/dsfdl":
                case "/tongyong/zhuxiaoyonghu":
                case "/tongyong/jlhy":
                case "/tongyong/hyjgb":
                case "/tongyong/hygm":
                case "/tongyong/hyxx":
                    if (!method.equals("POST")) {
                        send(exchange, 405, "text/plain", new byte[0]);
                        return;
                    }
                    answer = answer(path, exchange.getRequestHeaders().getFirst("Q71-Actoken"), requestJson(exchange));
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            open.decrementAndGet();
        }
    }

    private synchronized String answer(String path, String accessToken, JsonObject request) {
        switch (path) {
            case "/tongyong/huoquyhxx":
                return userInfo(accessToken, request);
            case "/tongyong/huoqukpbl":
                JsonObject ratio = new JsonObject();
                ratio.addProperty("gdtRatio", gdtRatio);
                ratio.addProperty("kslmRatio", kslmRatio);
                ratio.addProperty("csjRatio", csjRatio);
                return ratio.toString();
            case "/tongyong/huoqubbxx":
                JsonObject version = new JsonObject();
                version.addProperty("versionCode", versionCode);
                version.addProperty("versionName", versionName);
                version.addProperty("text", versionText);
                version.addProperty("downloadUrl", versionCode == 0 ? "" : baseUrl() + "/download/app.apk");
                return version.toString();
            case "/tongyong/wxdldxyzyw/huoquyzm":
                return makeSmsCode(text(request, "q71_sjh", ""));
            case "/tongyong/wxdldxyzyw/yzyzm":
                return codeLogin(text(request, "q71_sjh", ""), text(request, "q71_yzm", ""));
            case "/tongyong/wxdldxyzyw/dsfdl":
                return thirdPartyLogin(text(request, "q71_category", ""), text(request, "q71_oid", ""), text(request, "q71_tk", ""));
            case "/tongyong/zhuxiaoyonghu":
                return cancelAccount(accessToken);
            case "/tongyong/jlhy":
                return reward(accessToken, text(request, "q71_zjsc", ""));
            case "/tongyong/hyjgb":
                return priceTable();
            case "/tongyong/hygm":
                return purchase(accessToken, text(request, "q71_dgts", ""), text(request, "q71_dgjg", ""), text(request, "q71_yhqjym", ""));
            case "/tongyong/hyxx":
                return vipState(accessToken);
            default:
                return messageBox(request);
        }
    }

    /** Makes a six-digit code for the phone number, at most SMS_CODES_PER_DAY a day each. */
    private String makeSmsCode(String phone) {
        if (!phone.matches(PHONE_PATTERN)) {
            return status(CODE_FAILED, "failure");
        }
        String key = LocalDate.now() + " " + phone;
        int sent = smsCodesToday.getOrDefault(key, 0);
        if (sent >= SMS_CODES_PER_DAY) {
            return status(CODE_SMS_DAILY_CAP, "failure");
        }
        smsCodesToday.put(key, sent + 1);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("LocalServer: SMS code for " + phone + " is " + code);
        return status(CODE_OK, "success");
    }

    /** Signs the phone's user in (making it on first login) when the code is the one last made; a code works once. */
    private String codeLogin(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return status(CODE_FAILED, "failure");
        }
        smsCodes.remove(phone);
        return signIn(userName("yhsj", phone));
    }

    /** Signs in the user of a third-party account; the stand-in sign-in services give no token to verify, so one must just be there. */
    private String thirdPartyLogin(String category, String accountId, String token) {
        String prefix = PREFIXES.get(category);
        if (prefix == null || accountId.isEmpty() || token.isEmpty()) {
            return status(CODE_FAILED, "failure");
        }
        return signIn(userName(prefix, accountId));
    }

    /** The user name the app reads: prefix, '_', the account id and its length in two digits. */
    private static String userName(String prefix, String accountId) {
        return prefix + "_" + accountId + String.format("%02d", accountId.length() % 100);
    }

    /** A login reply with new tokens and the user's info. */
    private String signIn(String name) {
        User user = users.computeIfAbsent(name, User::new);
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        JsonObject reply = JsonParser.parseString(userInfo(accessToken, new JsonObject())).getAsJsonObject();
        reply.addProperty("q71_acToken", accessToken);
        reply.addProperty("q71_rfToken", refreshToken);
        return reply.toString();
    }

    /** Deletes the token's user with its tokens and messages. */
    private String cancelAccount(String accessToken) {
        User user = accessToken == null ? null : accessTokens.get(accessToken);
        if (user == null) {
            return status(CODE_NOT_LOGGED_IN, "failure");
        }
        users.remove(user.name);
        accessTokens.values().removeIf(u -> u == user);
        refreshTokens.values().removeIf(u -> u == user);
        messages.removeIf(m -> user.name.equals(m.forUser));
        return status(CODE_OK, "success");
    }

    /**
     * A reward claim, sent once the app's ad reports the reward verified: the token's user gets the
     * claimed minutes (1 to a day) of VIP time on top of what is left, once a day (q71_sfff "1");
     * a second claim the same day, or a bad amount, gets "0".
     */
    private String reward(String accessToken, String minutesText) {
        User user = accessToken == null ? null : accessTokens.get(accessToken);
        JsonObject reply = JsonParser.parseString(status(user == null ? CODE_NOT_LOGGED_IN : CODE_OK,
                user == null ? "failure" : "success")).getAsJsonObject();
        reply.addProperty("q71_yhm", user == null ? "" : user.name);
        if (user == null) {
            return reply.toString();
        }
        int minutes;
        try {
            minutes = Integer.parseInt(minutesText);
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        LocalDate today = LocalDate.now(clock);
        if (minutes < 1 || minutes > REWARD_MAX_MINUTES || today.equals(rewardDays.get(user.name))) {
            reply.addProperty("q71_sfff", "0");
            return reply.toString();
        }
        rewardDays.put(user.name, today);
        extendVip(user, minutes * 60_000L);
        reply.addProperty("q71_sfff", "1");
        return reply.toString();
    }

    /** The price table: per plan its list price (…o), sale price (…d) and days, and the discount. */
    private String priceTable() {
        String[] plans = {"pam", "paq", "phy", "pay"};
        String[] dayKeys = {"q71_am", "q71_aq", "q71_hy", "q71_ay"};
        JsonObject reply = JsonParser.parseString(status(CODE_OK, "success")).getAsJsonObject();
        reply.addProperty("q71_discount", String.valueOf(discountPercent));
        for (int i = 0; i < PLAN_DAYS.length; i++) {
            reply.addProperty("q71_" + plans[i] + "o", String.valueOf(planPrices[i]));
            reply.addProperty("q71_" + plans[i] + "d", String.valueOf(salePrice(i)));
            reply.addProperty(dayKeys[i], String.valueOf(PLAN_DAYS[i]));
        }
        return reply.toString();
    }

    private float salePrice(int plan) {
        return Math.round(planPrices[plan] * discountPercent) / 100f;
    }

    /**
     * Makes an order of a plan for the token's user, at a price above 0 and no higher than the
     * plan's sale price (a local coupon may lower it), or of a one-yuan trial of up to a year with
     * a coupon, and answers with the payment app's request for it. The order is paid, and the user VIP for its days, only when the payment service
     * reports it paid.
     */
    private String purchase(String accessToken, String days, String price, String coupon) {
        User user = accessToken == null ? null : accessTokens.get(accessToken);
        if (user == null) {
            return status(CODE_NOT_LOGGED_IN, "failure");
        }
        float amount;
        try {
            amount = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            amount = -1;
        }
        int orderDays;
        try {
            orderDays = Integer.parseInt(days);
        } catch (NumberFormatException e) {
            orderDays = 0;
        }
        int plan = -1;
        for (int i = 0; i < PLAN_DAYS.length; i++) {
            if (PLAN_DAYS[i] == orderDays) {
                plan = i;
            }
        }
        boolean trial = plan < 0 && amount == 1f && !coupon.isEmpty() && orderDays > 0 && orderDays <= 366;
        if (!trial && (plan < 0 || !(amount > 0) || amount > salePrice(plan))) {
            return status(CODE_FAILED, "failure");
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        Order order = new Order(orderDays, price, coupon);
        orders.put(prepayId, order);
        if (paymentsSucceed) {
            order.paid = true;
            extendVip(user, order.days * 86_400_000L);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "local");
        pay.addProperty("partnerid", "local");
        pay.addProperty("prepayid", prepayId);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(clock.millis() / 1000));
        pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()));
        JsonObject reply = JsonParser.parseString(status(CODE_OK, "success")).getAsJsonObject();
        reply.addProperty("q71_yhm", user.name);
        reply.addProperty("q71_request_string", pay.toString());
        return reply.toString();
    }

    /** Whether the token's user is VIP, and until when; no user name without a known token. */
    private String vipState(String accessToken) {
        User user = accessToken == null ? null : accessTokens.get(accessToken);
        JsonObject reply = JsonParser.parseString(status(user == null ? CODE_NOT_LOGGED_IN : CODE_OK,
                user == null ? "failure" : "success")).getAsJsonObject();
        boolean vip = user != null && isVip(user);
        reply.addProperty("q71_yhm", user == null ? "" : user.name);
        reply.addProperty("q71_isvip", vip);
        reply.addProperty("q71_vip_dqsjc", vip ? user.vipExpiry : 0L);
        return reply.toString();
    }

    private static String status(String code, String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", status);
        return reply.toString();
    }

    /** User info of the token's user; without a known token a failure with no user name. */
    private String userInfo(String accessToken, JsonObject request) {
        User user = accessToken == null ? null : accessTokens.get(accessToken);
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("code", CODE_NOT_LOGGED_IN);
            reply.addProperty("status", "failure");
            reply.addProperty("q71_yhm", "");
            return reply.toString();
        }
        boolean vip = isVip(user);
        JsonObject info = new JsonObject();
        info.addProperty("q71_yhm", user.name);
        info.addProperty("q71_isvip", vip);
        info.addProperty("q71_vip_dqsjc", vip ? user.vipExpiry : 0L);
        reply.addProperty("code", CODE_OK);
        reply.addProperty("status", "success");
        reply.addProperty("q71_yhm", user.name);
        reply.addProperty("q71_yw", text(request, "q71_yw", APP_PACKAGE));
        reply.addProperty("q71_userinfo_json", info.toString());
        reply.addProperty("q71_jyzinfo_json", "");
        return reply.toString();
    }

    /** The messages for the named user or for everybody, newer than the given timestamp, oldest first. */
    private String messageBox(JsonObject request) {
        String userName = text(request, "q71_yhm", "");
        long since;
        try {
            since = Long.parseLong(text(request, "q71_latest_timestamp", "0"));
        } catch (NumberFormatException e) {
            since = 0;
        }
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            boolean addressed = message.forUser == null || (!userName.isEmpty() && message.forUser.equals(userName));
            if (addressed && message.timestamp > since) {
                found.add(message);
            }
        }
        found.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        List<Map<String, String>> entries = new ArrayList<>();
        long latest = since;
        for (Message message : found) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("yhm", message.forUser == null ? "" : message.forUser);
            entry.put("xxhzbt", message.title);
            entry.put("xxhznr", message.content);
            entries.add(entry);
            latest = Math.max(latest, message.timestamp);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", CODE_OK);
        reply.addProperty("status", "success");
        reply.addProperty("q71_xxhzinfo_json", gson.toJson(entries));
        reply.addProperty("q71_latest_timestamp", String.valueOf(latest));
        return reply.toString();
    }

    /** The request bean sent in form field q71mcj; an empty object when there is none. */
    private static JsonObject requestJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("q71mcj")) {
                try {
                    return JsonParser.parseString(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    return new JsonObject();
                }
            }
        }
        return new JsonObject();
    }

    private static String text(JsonObject json, String key, String fallback) {
        return json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : fallback;
    }

    /** A small uncompressed zip archive standing for the update package of the latest version. */
    private synchronized byte[] apkBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(Deflater.NO_COMPRESSION);
            zip.putNextEntry(new ZipEntry("version.txt"));
            String text = "stand-in update package\nversionCode=" + versionCode + "\nversionName=" + versionName
                    + "\ntext=" + versionText + "\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
