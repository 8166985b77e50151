package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the Renviza REST API server, which can't be had: a small HTTP server on this
 * machine implementing every endpoint of com.renviza.common.RenvizaService, with its state in
 * memory, seeded from server/seed.json (src/main/resources). Users are registered by device id and
 * known by the User-Token header; errors are {"code","message"} with an HTTP error status
 * (000001 app too old, 000002 bad request, 000003 not found, 000004 already done, 000005 not
 * enough stamps, 000006 wrong pass code, 000007 unknown user). The app starts one per run (see
 * RenvizaApplication); main() starts one on its own.
 */
public final class ApiServer {

    private static final ZoneId ZONE = ZoneId.of("Asia/Tokyo");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("uuuu/MM/dd").withResolverStyle(ResolverStyle.STRICT);
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Pattern ANSWER = Pattern.compile("answers\\[(\\d+)]\\[(question_id|option_id)]");

    private static ApiServer current;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final HttpServer http;
    private final ExecutorService executor;

    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Set<String> usedReceipts = new HashSet<>();
    private long nextUserId = 1;
    private long nextDeliveryId = 1;

    /** A failure answered as {"code","message"} with an HTTP status. */
    static final class ApiException extends RuntimeException {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class User {
        long id;
        String token;
        String deviceId;
        String notificationToken;
        String otherTerminalId;
        Map<String, String> profile = new LinkedHashMap<>();
        boolean profileIncentiveGiven;
        int stamps;
        boolean unreadStamps;
        List<Delivery> coupons = new ArrayList<>();
        String inviteCode;
        boolean invited;
        Set<String> presents = new HashSet<>();
        String inquiryCode;
        String transferCode;
        String passCode;
        Map<Long, Long> answers = new LinkedHashMap<>();
    }

    /** One coupon issued to one user. */
    static final class Delivery {
        long id;
        String kind;
        JsonObject coupon;
        String code;
        ZonedDateTime expireAt;
        boolean used;
    }

    private ApiServer(String host, int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IOException("server/seed.json not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.createContext("/img/", this::image);
        http.start();
        resolveImages(seed, URI.create("http://" + host + ":" + http.getAddress().getPort() + "/"));
    }

    /** Seeded image URLs are relative: they name images of this server. */
    private static void resolveImages(JsonElement e, URI base) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) resolveImages(item, base);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("image_url") && entry.getValue().isJsonPrimitive()) {
                    entry.setValue(new JsonPrimitive(base.resolve(entry.getValue().getAsString()).toString()));
                } else {
                    resolveImages(entry.getValue(), base);
                }
            }
        }
    }

    /** Every image is one plain placeholder. */
    private void image(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/placeholder.png")) {
            bytes = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Gives the API base URL for a setting: a URL with port 0 starts a fresh server (seeded state,
     * replacing the one this class started before) on a free port of that host and gives its
     * address; any other URL is returned as it is.
     */
    public static synchronized String resolve(String baseUrl) {
        URI uri = URI.create(baseUrl);
        if (uri.getPort() != 0) return baseUrl;
        if (current != null) current.stop();
        try {
            current = new ApiServer(uri.getHost(), 0);
        } catch (IOException e) {
            throw new IllegalStateException("replacement API server did not start", e);
        }
        return "http://" + uri.getHost() + ":" + current.http.getAddress().getPort() + "/";
    }

    /** Starts a server on its own: java server.ApiServer [port] [host] (default 8080 localhost). */
    public static void main(String[] args) throws IOException {
        String host = args.length > 1 ? args[1] : "localhost";
        ApiServer server = new ApiServer(host, args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Renviza replacement API server: http://" + host + ":" + server.http.getAddress().getPort() + "/");
    }

    private void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            checkVersion(exchange.getRequestHeaders().getFirst("App-Version"));
            synchronized (this) {
                body = route(exchange.getRequestMethod() + " " + path, params, exchange.getRequestHeaders().getFirst("User-Token"));
            }
        } catch (ApiException e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            body = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", "999999");
            error.addProperty("message", String.valueOf(e));
            body = error;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String request, Map<String, String> p, String token) {
        switch (request) {
            case "POST device/check": {
                JsonObject result = new JsonObject();
                result.addProperty("registered", usersByDevice.containsKey(required(p, "device_id")));
                return result;
            }
            case "POST users":
                return registerUser(required(p, "device_id"));
            case "POST try_transfer":
                return tryTransfer(required(p, "transfer_code"), required(p, "passcode"), required(p, "device_id"));
            default:
                return routeUser(request, p, user(token));
        }
    }

    private Object routeUser(String request, Map<String, String> p, User user) {
        switch (request) {
            case "POST users/notification_token":
                user.notificationToken = required(p, "token");
                return new JsonObject();
            case "POST users/other_terminal_id":
                user.otherTerminalId = required(p, "other_terminal_id");
                return new JsonObject();
            case "GET home":
                return home();
            case "POST stamps/add_by_receipt":
                return addByReceipt(user, required(p, "qr_value"));
            case "GET coupons":
                return coupons(user);
            case "GET profile": {
                JsonObject result = new JsonObject();
                result.add("user_profile", profile(user));
                return result;
            }
            case "PUT profile":
                return putProfile(user, p);
            case "GET stamps":
                return stamps(user);
            case "POST present_code/apply":
                return applyCode(user, required(p, "code").toUpperCase());
            case "POST stamps/exchange":
                return exchange(user, number(required(p, "coupon_id")));
            case "POST coupon_use_histories":
                return useCoupon(user, number(required(p, "coupon_delivery_id")), required(p, "coupon_delivery_kind"));
            case "GET inquiry_code": {
                if (user.inquiryCode == null) user.inquiryCode = newCode(10);
                JsonObject result = new JsonObject();
                result.addProperty("code", user.inquiryCode);
                return result;
            }
            case "GET transfer_code":
                if (user.transferCode == null) user.transferCode = uniqueTransferCode();
                return transferCode(user);
            case "PUT transfer/passcode": {
                String passCode = required(p, "passcode");
                if (!passCode.matches("[0-9]{" + seed.get("pass_code_length").getAsInt() + "}")) {
                    throw new ApiException(400, "000002", "パスコードは" + seed.get("pass_code_length").getAsInt() + "桁の数字で入力してください。");
                }
                if (user.transferCode == null) user.transferCode = uniqueTransferCode();
                user.passCode = passCode;
                return transferCode(user);
            }
            case "GET stamps/check_unread": {
                JsonObject result = new JsonObject();
                result.addProperty("checkUnread", user.unreadStamps);
                return result;
            }
            case "GET cities": {
                JsonElement cities = seed.getAsJsonObject("prefectures").get(required(p, "prefecture_name"));
                if (cities == null) throw new ApiException(404, "000003", "都道府県が見つかりません。");
                JsonObject result = new JsonObject();
                result.add("cities", cities);
                return result;
            }
            case "GET search/nearby_stores":
                return nearbyStores(decimal(required(p, "latitude")), decimal(required(p, "longitude")));
            case "GET invite_code": {
                if (user.inviteCode == null) user.inviteCode = uniqueInviteCode();
                JsonObject result = new JsonObject();
                result.addProperty("invite_code", user.inviteCode);
                return result;
            }
            case "GET search/address":
                return searchAddress(required(p, "post_code"));
            case "GET questions":
                return seed.get("questions");
            case "POST questions":
                return answer(user, p);
            default:
                throw new ApiException(404, "000003", "Unknown API: " + request);
        }
    }

    // ---- users ----

    private User user(String token) {
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) throw new ApiException(401, "000007", "ユーザー情報が確認できません。アプリを再起動してください。");
        return user;
    }

    private JsonObject registerUser(String deviceId) {
        User user = usersByDevice.get(deviceId);
        boolean initial = user == null;
        if (initial) {
            user = new User();
            user.id = nextUserId++;
            user.token = newCode(32);
            user.deviceId = deviceId;
            for (String key : new String[]{"gender", "birthday", "job", "post_code", "address_state_province_region", "address_city"}) {
                user.profile.put(key, "");
            }
            users.add(user);
            usersByToken.put(user.token, user);
            usersByDevice.put(deviceId, user);
            for (JsonElement id : seed.getAsJsonArray("welcome_coupon_ids")) issue(user, id.getAsLong(), "welcome");
        }
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.id);
        result.addProperty("user_token", user.token);
        result.addProperty("initial", initial);
        return result;
    }

    /** Moves the user of a transfer code to the device: a new token, the old one stops working. */
    private JsonObject tryTransfer(String transferCode, String passCode, String deviceId) {
        User user = null;
        for (User u : users) {
            if (transferCode.equalsIgnoreCase(u.transferCode)) user = u;
        }
        if (user == null) throw new ApiException(404, "000003", "引き継ぎコードが見つかりません。");
        if (user.passCode == null || !user.passCode.equals(passCode)) {
            throw new ApiException(403, "000006", "パスコードが違います。");
        }
        usersByDevice.remove(user.deviceId);
        usersByToken.remove(user.token);
        user.deviceId = deviceId;
        user.token = newCode(32);
        user.transferCode = null;
        user.passCode = null;
        usersByDevice.put(deviceId, user);
        usersByToken.put(user.token, user);
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.id);
        result.addProperty("userToken", user.token);
        return result;
    }

    private JsonObject transferCode(User user) {
        JsonObject result = new JsonObject();
        result.addProperty("transferCode", user.transferCode);
        result.addProperty("passCode", user.passCode);
        return result;
    }

    private String uniqueTransferCode() {
        while (true) {
            String code = newCode(10);
            boolean taken = false;
            for (User u : users) taken |= code.equals(u.transferCode);
            if (!taken) return code;
        }
    }

    private String uniqueInviteCode() {
        while (true) {
            String code = newCode(8);
            boolean taken = false;
            for (User u : users) taken |= code.equals(u.inviteCode);
            for (JsonElement present : seed.getAsJsonArray("presents")) {
                taken |= code.equals(present.getAsJsonObject().get("code").getAsString());
            }
            if (!taken) return code;
        }
    }

    // ---- profile, questions ----

    private JsonObject profile(User user) {
        return gson.toJsonTree(user.profile).getAsJsonObject();
    }

    /** Stores the form; the first time the profile is complete, the incentive coupon is issued. */
    private JsonObject putProfile(User user, Map<String, String> p) {
        String birthday = p.getOrDefault("birthday", "");
        if (!birthday.isEmpty()) {
            try {
                if (!LocalDate.parse(birthday, BIRTHDAY).isBefore(LocalDate.now(ZONE))) throw new IllegalArgumentException();
            } catch (RuntimeException e) {
                throw new ApiException(400, "000002", "生年月日が正しくありません。");
            }
        }
        String postCode = p.getOrDefault("post_code", "").replace("-", "");
        if (!postCode.isEmpty() && !postCode.matches("[0-9]{7}")) {
            throw new ApiException(400, "000002", "郵便番号は7桁の数字で入力してください。");
        }
        for (String key : user.profile.keySet()) {
            user.profile.put(key, key.equals("post_code") ? postCode : p.getOrDefault(key, ""));
        }
        JsonObject result = new JsonObject();
        result.add("coupon_summary", JsonNull.INSTANCE);
        if (!user.profileIncentiveGiven && !user.profile.containsValue("")) {
            user.profileIncentiveGiven = true;
            result.add("coupon_summary", summary(issue(user, seed.get("profile_coupon_id").getAsLong(), "profile").coupon));
        }
        return result;
    }

    private JsonObject answer(User user, Map<String, String> p) {
        Map<String, long[]> answers = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            Matcher m = ANSWER.matcher(e.getKey());
            if (!m.matches()) continue;
            long[] pair = answers.computeIfAbsent(m.group(1), k -> new long[]{-1, -1});
            pair[m.group(2).equals("question_id") ? 0 : 1] = number(e.getValue());
        }
        if (answers.isEmpty()) throw new ApiException(400, "000002", "回答がありません。");
        for (long[] pair : answers.values()) {
            JsonObject question = null;
            for (JsonElement q : seed.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("question_id").getAsLong() == pair[0]) question = q.getAsJsonObject();
            }
            boolean known = false;
            for (JsonElement o : question == null ? new JsonArray() : question.getAsJsonArray("question_options")) {
                known |= o.getAsJsonObject().get("option_id").getAsLong() == pair[1];
            }
            if (!known) throw new ApiException(400, "000002", "回答が正しくありません。");
        }
        for (long[] pair : answers.values()) user.answers.put(pair[0], pair[1]);
        return new JsonObject();
    }

    // ---- coupons, stamps, codes ----

    private JsonObject template(long couponId) {
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("coupon_id").getAsLong() == couponId) return c.getAsJsonObject();
        }
        throw new ApiException(404, "000003", "クーポンが見つかりません。");
    }

    private Delivery issue(User user, long couponId, String kind) {
        Delivery d = new Delivery();
        d.id = nextDeliveryId++;
        d.kind = kind;
        d.coupon = template(couponId);
        d.code = String.format("%012d", Math.floorMod(random.nextLong(), 1_000_000_000_000L));
        d.expireAt = LocalDate.now(ZONE).plusDays(d.coupon.get("valid_days").getAsLong()).atTime(23, 59, 59).atZone(ZONE);
        user.coupons.add(d);
        return d;
    }

    private JsonObject summary(JsonObject coupon) {
        JsonObject s = new JsonObject();
        s.add("coupon_id", coupon.get("coupon_id"));
        s.add("coupon_name", coupon.get("name"));
        s.add("coupon_discount", coupon.get("discount"));
        s.add("image_url", coupon.get("image_url"));
        return s;
    }

    private JsonArray coupons(User user) {
        List<Delivery> usable = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        for (Delivery d : user.coupons) {
            if (!d.used && d.expireAt.isAfter(now)) usable.add(d);
        }
        usable.sort((a, b) -> a.expireAt.compareTo(b.expireAt));
        JsonArray result = new JsonArray();
        for (Delivery d : usable) {
            JsonObject c = new JsonObject();
            c.add("coupon_id", d.coupon.get("coupon_id"));
            c.addProperty("coupon_delivery_id", d.id);
            c.addProperty("coupon_delivery_kind", d.kind);
            c.addProperty("coupon_code", d.code);
            c.add("image_url", d.coupon.get("image_url"));
            c.add("product_name", d.coupon.get("name"));
            c.add("discount", d.coupon.get("discount"));
            c.add("notice", d.coupon.get("notice"));
            c.addProperty("expire_at", DATE_TIME.format(d.expireAt));
            c.addProperty("qr_value", "RVZC:" + d.id + ":" + d.code);
            result.add(c);
        }
        return result;
    }

    private JsonObject useCoupon(User user, long deliveryId, String kind) {
        for (Delivery d : user.coupons) {
            if (d.id == deliveryId && d.kind.equals(kind)) {
                if (d.used) throw new ApiException(409, "000004", "このクーポンは使用済みです。");
                if (!d.expireAt.isAfter(ZonedDateTime.now(ZONE))) throw new ApiException(409, "000004", "このクーポンは有効期限切れです。");
                d.used = true;
                return new JsonObject();
            }
        }
        throw new ApiException(404, "000003", "クーポンが見つかりません。");
    }

    /** A receipt QR value RECEIPT:<store_code>:<receipt no> of a seeded store, once: a stamp and a coupon. */
    private JsonObject addByReceipt(User user, String qrValue) {
        String[] parts = qrValue.split(":");
        boolean store = false;
        if (parts.length == 3 && parts[0].equals("RECEIPT") && parts[2].matches("[0-9A-Za-z]+")) {
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                store |= s.getAsJsonObject().get("store_code").getAsString().equals(parts[1]);
            }
        }
        if (!store) throw new ApiException(400, "000002", "対象のレシートではありません。");
        if (!usedReceipts.add(parts[1] + ":" + parts[2])) {
            throw new ApiException(409, "000004", "このレシートは読み取り済みです。");
        }
        user.stamps++;
        user.unreadStamps = true;
        return summary(issue(user, seed.get("receipt_coupon_id").getAsLong(), "receipt").coupon);
    }

    private JsonObject stamps(User user) {
        user.unreadStamps = false;
        JsonObject reward = seed.getAsJsonObject("stamp_reward");
        JsonObject coupon = summary(template(reward.get("coupon_id").getAsLong()));
        coupon.add("start_at", reward.get("start_at"));
        coupon.add("end_at", reward.get("end_at"));
        JsonObject result = new JsonObject();
        result.addProperty("stamp_count", user.stamps);
        result.add("exchangeable_coupon", coupon);
        result.add("exchange_notice", reward.get("exchange_notice"));
        return result;
    }

    /** Takes one full card's stamps for the stamp reward coupon. */
    private JsonObject exchange(User user, long couponId) {
        long rewardId = seed.getAsJsonObject("stamp_reward").get("coupon_id").getAsLong();
        if (couponId != rewardId) throw new ApiException(404, "000003", "交換できるクーポンではありません。");
        int perCard = seed.get("stamps_per_card").getAsInt();
        if (user.stamps < perCard) throw new ApiException(409, "000005", "スタンプが足りません。");
        user.stamps -= perCard;
        issue(user, rewardId, "stamp");
        return new JsonObject();
    }

    /** A seeded present code, or another user's invite code (one per user): type and summary. */
    private JsonObject applyCode(User user, String code) {
        JsonObject result = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("presents")) {
            JsonObject present = e.getAsJsonObject();
            if (!present.get("code").getAsString().equals(code)) continue;
            if (!user.presents.add(code)) throw new ApiException(409, "000004", "このコードは入力済みです。");
            JsonObject summary = present.deepCopy();
            summary.remove("code");
            result.addProperty("type", "present");
            result.add("coupon_summary", JsonNull.INSTANCE);
            result.add("present_summary", summary);
            return result;
        }
        for (User inviter : users) {
            if (!code.equals(inviter.inviteCode)) continue;
            if (inviter == user) throw new ApiException(400, "000002", "ご自身の招待コードは入力できません。");
            if (user.invited) throw new ApiException(409, "000004", "招待コードは入力済みです。");
            user.invited = true;
            result.addProperty("type", "invite");
            result.add("coupon_summary", summary(issue(user, seed.get("invite_coupon_id").getAsLong(), "invite").coupon));
            result.add("present_summary", JsonNull.INSTANCE);
            return result;
        }
        throw new ApiException(404, "000003", "コードが見つかりません。");
    }

    // ---- home, stores, address ----

    /** The seeded home content; news dated in the future is left out, the rest newest first. */
    private JsonObject home() {
        JsonObject home = seed.getAsJsonObject("home").deepCopy();
        String today = LocalDate.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        List<JsonElement> news = new ArrayList<>();
        for (JsonElement n : home.getAsJsonArray("news")) {
            if (n.getAsJsonObject().get("date").getAsString().compareTo(today) <= 0) news.add(n);
        }
        news.sort((a, b) -> b.getAsJsonObject().get("date").getAsString().compareTo(a.getAsJsonObject().get("date").getAsString()));
        JsonArray sorted = new JsonArray();
        news.forEach(sorted::add);
        home.add("news", sorted);
        return home;
    }

    /** Seeded stores within nearby_radius_km of the point, nearest first, distance in km. */
    private JsonArray nearbyStores(double latitude, double longitude) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject().deepCopy();
            double km = distanceKm(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (km > seed.get("nearby_radius_km").getAsDouble()) continue;
            store.addProperty("distance", Math.round(km * 10) / 10.0);
            found.add(store);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject searchAddress(String postCode) {
        String digits = postCode.replace("-", "");
        if (!digits.matches("[0-9]{7}")) throw new ApiException(400, "000002", "郵便番号は7桁の数字で入力してください。");
        JsonElement address = seed.getAsJsonObject("post_codes").get(digits);
        if (address == null) throw new ApiException(404, "000003", "住所が見つかりません。");
        JsonObject result = new JsonObject();
        result.add("address_state_province_region", address.getAsJsonArray().get(0));
        result.add("address_city", address.getAsJsonArray().get(1));
        return result;
    }

    // ---- request helpers ----

    /** A missing or older App-Version than min_app_version asks for an update (000001). */
    private void checkVersion(String version) {
        String[] have = (version == null ? "0" : version).split("\\.");
        String[] need = seed.get("min_app_version").getAsString().split("\\.");
        for (int i = 0; i < need.length; i++) {
            int h;
            try {
                h = i < have.length ? Integer.parseInt(have[i].trim()) : 0;
            } catch (NumberFormatException e) {
                h = -1;
            }
            int n = Integer.parseInt(need[i]);
            if (h != n) {
                if (h < n) throw new ApiException(426, "000001", "新しいバージョンのアプリが公開されています。アップデートしてください。");
                return;
            }
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String required(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.trim().isEmpty()) throw new ApiException(400, "000002", name + " is required.");
        return value.trim();
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "000002", "Not a number: " + value);
        }
    }

    private static double decimal(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiException(400, "000002", "Not a number: " + value);
        }
    }

    private String newCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        return sb.toString();
    }
}
