/*
 * A small working replacement for the app's backend, which can't be had here. It answers every
 * endpoint of com.belleren.android.api.BellerenEndPoints under /api/, in the JSON shapes of
 * com.belleren.android.api.model, from in-memory state seeded from backend/seed.json: guest,
 * token and Facebook sign-in with a session cookie, the profile and its answers, trials joined
 * and redeemed, brands, industries and brand settings, messages read, premium deals, and what
 * the app reports (contacts, feedback, events), with a log of every request. It serves the items'
 * images, plain placeholders in backend/images, under its own base URL. Restricted items go to
 * users of 21 or over once their date of birth is known; until then every list asks for it
 * (extra.dob_prompt).
 *
 * Start it on a loopback port with: backend.BackendServer PORT (see README), or from a test
 * with start(0). The app finds it through the system property "belleren.base_url".
 */
package backend;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The prefix of the tokens that the Facebook stand-in (stubs/com/facebook) hands out. */
    static final String FACEBOOK_TOKEN_PREFIX = "standin-";
    static final String COOKIE_NAME = "sessionid";

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new Gson();
    /** The path of the request being answered, for the links between pages. */
    private String requestPath;

    private JsonObject seed;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    private final Map<Integer, Integer> trialsRemaining = new HashMap<Integer, Integer>();
    /** What the app sent that has no other place: contacts, feedback, deal e-mails, events. */
    public final List<JsonObject> reports = new ArrayList<JsonObject>();
    /** Every request that reached the server, as "METHOD /api/path?query", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private int nextUserId;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        server.createContext("/api/", this::handle);
        server.createContext("/api/images/", this::image);
        reset();
    }

    /** Starts a server on the loopback port (0 for any free one) and points the app at it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        System.setProperty("belleren.base_url", backend.baseUrl);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement on " + backend.baseUrl);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seeded state: no users, no sessions, nothing reported. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users.clear();
        sessions.clear();
        reports.clear();
        requests.clear();
        trialsRemaining.clear();
        for (JsonElement trial : seed.getAsJsonArray("trials")) {
            trialsRemaining.put(id(trial), trial.getAsJsonObject().get("trials_remaining").getAsInt());
        }
        nextUserId = 1;
    }

    /** The state of one user, as the server keeps it; null when there is no such user. */
    public synchronized JsonObject user(int id) {
        JsonObject user = users.get(id);
        return user == null ? null : user.deepCopy();
    }

    // ---- HTTP

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 200;
        JsonElement reply;
        synchronized (this) {
            requests.add(method + " " + exchange.getRequestURI());
            try {
                reply = route(exchange, method, path, query, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body));
            } catch (HttpError e) {
                status = e.status;
                JsonObject error = new JsonObject();
                error.addProperty("detail", e.getMessage());
                reply = error;
            } catch (RuntimeException e) {
                status = 400;
                JsonObject error = new JsonObject();
                error.addProperty("detail", e.toString());
                reply = error;
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** An image from backend/images, which the items' image fields name. */
    private void image(HttpExchange exchange) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring("/api/".length()))) {
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, 200, "image/png", in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private JsonElement route(HttpExchange exchange, String method, String path, Map<String, String> query, JsonElement body) {
        requestPath = path;
        if (path.equals("auth/login/newuser/") && method.equals("POST")) {
            return signIn(exchange, newUser());
        }
        if (path.equals("auth/login/bytoken/") && method.equals("POST")) {
            return signIn(exchange, userByToken(string(body, "login_token")));
        }
        if (path.equals("auth/accesstoken/") && method.equals("POST")) {
            return facebookLogin(exchange, string(body, "access_token"));
        }
        if (path.equals("auth/getv2perms/") || path.equals("auth/getperms/")) {
            JsonObject perms = new JsonObject();
            perms.add("perms", seed.get("perms"));
            return data(perms);
        }
        JsonObject user = sessionUser(exchange);
        if (path.equals("auth/logout/")) {
            sessions.values().remove(id(user));
            return data();
        }
        if (path.equals("users/myprofile/")) {
            if (method.equals("PUT")) {
                updateProfile(user, body.getAsJsonObject());
            }
            return data(profile(user));
        }
        if (path.equals("users/questions/") && method.equals("POST")) {
            user.add("answers", body.getAsJsonObject().get("answers"));
            return data(seed.getAsJsonArray("questions"));
        }
        if (path.equals("settings/pushpreference/") && method.equals("POST")) {
            user.addProperty("push_preference", body.getAsJsonObject().get("id").getAsInt());
            return data();
        }
        if (path.equals("logging/events/") || path.equals("app/feedback/")) {
            return report(user, path, body);
        }
        Matcher m;
        if ((m = match("brands/contact/id/(\\d+)/", path)) != null) {
            brand(Integer.parseInt(m.group(1)));
            return report(user, path, body);
        }
        if (path.equals("industries/all/")) {
            return page(seed.getAsJsonArray("industries"), query, null);
        }
        if (path.equals("brands/all/")) {
            return page(brandsJson(visible(user, seed.getAsJsonArray("brands"))), query, extra(user));
        }
        if (path.equals("brands/filter/")) {
            List<String> ids = List.of(query.getOrDefault("ids", "").split(","));
            JsonArray filtered = new JsonArray();
            for (JsonElement brand : visible(user, seed.getAsJsonArray("brands"))) {
                if (ids.contains(String.valueOf(brand.getAsJsonObject().get("industry").getAsInt()))) {
                    filtered.add(brand);
                }
            }
            return page(brandsJson(filtered), query, extra(user));
        }
        if (path.equals("brands/other/")) {
            return otherBrands(user);
        }
        if ((m = match("brands/id/(\\d+)/", path)) != null) {
            return page(brandsJson(visible(user, single(brand(Integer.parseInt(m.group(1)))))), query, extra(user));
        }
        if ((m = match("settings/brand/(\\d+)/", path)) != null) {
            return brandSettings(user, brand(Integer.parseInt(m.group(1))), method, body);
        }
        if (path.equals("trials/all/")) {
            return trials(user, visible(user, seed.getAsJsonArray("trials")));
        }
        if (path.equals("trials/mine/")) {
            JsonArray mine = new JsonArray();
            for (JsonElement trialId : user.getAsJsonArray("trials")) {
                mine.add(trial(trialId.getAsInt()));
            }
            return trials(user, mine);
        }
        if ((m = match("trials/id/(\\d+)/?", path)) != null) {
            return trials(user, single(trial(Integer.parseInt(m.group(1)))));
        }
        if ((m = match("trials/bybrandid/(\\d+)/", path)) != null) {
            return trials(user, byBrand(visible(user, seed.getAsJsonArray("trials")), "brand", Integer.parseInt(m.group(1))));
        }
        if ((m = match("trials/join/(\\d+)/", path)) != null && method.equals("POST")) {
            return join(user, trial(Integer.parseInt(m.group(1))));
        }
        if ((m = match("trials/redeem/(\\d+)/(copycode|emailcode|phone|website|mailvoucher|emailvoucher)/", path)) != null) {
            return redeem(user, trial(Integer.parseInt(m.group(1))), m.group(2));
        }
        if (path.equals("messages/mymessages/")) {
            return messages(user, delivered(user), query);
        }
        if ((m = match("messages/bybrandid/(\\d+)/", path)) != null) {
            return messages(user, byBrand(delivered(user), "brand_id", Integer.parseInt(m.group(1))), query);
        }
        if ((m = match("messages/id/(\\d+)/", path)) != null) {
            JsonObject message = find(seed.getAsJsonArray("messages"), Integer.parseInt(m.group(1)), "message");
            if (method.equals("PUT") && body.getAsJsonObject().has("read") && body.getAsJsonObject().get("read").getAsBoolean()) {
                addOnce(user.getAsJsonArray("read"), id(message));
            }
            return messages(user, single(message), query);
        }
        if (path.equals("marketing/premiumdeals/")) {
            JsonArray running = new JsonArray();
            for (JsonElement deal : visible(user, seed.getAsJsonArray("deals"))) {
                if (dealRunning(deal.getAsJsonObject())) {
                    running.add(deal);
                }
            }
            return deals(user, running);
        }
        if ((m = match("marketing/premiumdeals/(\\d+)/", path)) != null) {
            return deals(user, single(find(seed.getAsJsonArray("deals"), Integer.parseInt(m.group(1)), "deal")));
        }
        if ((m = match("marketing/premiumdeals/email/(\\d+)/", path)) != null && method.equals("POST")) {
            find(seed.getAsJsonArray("deals"), Integer.parseInt(m.group(1)), "deal");
            return report(user, path, body);
        }
        throw new HttpError(404, "no endpoint " + method + " " + path);
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    // ---- users and sessions

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("login_token", UUID.randomUUID().toString());
        user.addProperty("push_preference", 1);
        user.addProperty("language", "en");
        user.add("answers", JsonNull.INSTANCE);
        user.add("trials", new JsonArray());
        user.add("redemptions", new JsonArray());
        user.add("read", new JsonArray());
        user.add("brand_settings", new JsonObject());
        users.put(id(user), user);
        return user;
    }

    private JsonObject userByToken(String token) {
        for (JsonObject user : users.values()) {
            if (user.get("login_token").getAsString().equals(token)) {
                return user;
            }
        }
        throw new HttpError(401, "unknown login token");
    }

    /** A new session for the user: the cookie, and the login token in the reply. */
    private JsonElement signIn(HttpExchange exchange, JsonObject user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, id(user));
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + session + "; Path=/");
        JsonObject login = new JsonObject();
        login.add("login_token", user.get("login_token"));
        return data(login);
    }

    private JsonObject sessionUser(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE_NAME) && sessions.containsKey(pair[1])) {
                    return users.get(sessions.get(pair[1]));
                }
            }
        }
        throw new HttpError(401, "not signed in");
    }

    /**
     * An empty token unlinks Facebook from the signed-in user. Any other token signs in the
     * Facebook user it names: the one already linked to it, else the signed-in user (a guest
     * linking the account), else a new user.
     */
    private JsonElement facebookLogin(HttpExchange exchange, String token) {
        if (token == null || token.isEmpty()) {
            sessionUser(exchange).add("fb_id", JsonNull.INSTANCE);
            return data();
        }
        if (!token.startsWith(FACEBOOK_TOKEN_PREFIX)) {
            throw new HttpError(403, "invalid Facebook token");
        }
        String fbId = token.substring(FACEBOOK_TOKEN_PREFIX.length());
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (candidate.has("fb_id") && !candidate.get("fb_id").isJsonNull() && candidate.get("fb_id").getAsString().equals(fbId)) {
                user = candidate;
            }
        }
        if (user == null) {
            try {
                user = sessionUser(exchange);
            } catch (HttpError notSignedIn) {
                user = newUser();
            }
            user.addProperty("fb_id", fbId);
        }
        user.addProperty("fb_access_token", token);
        return signIn(exchange, user);
    }

    private static final String[] PROFILE_FIELDS = {"email", "language", "first_name", "last_name", "dob",
            "address1", "address2", "zip_code", "state", "city", "push_token"};

    private static void updateProfile(JsonObject user, JsonObject payload) {
        for (String field : PROFILE_FIELDS) {
            if (payload.has(field) && !payload.get(field).isJsonNull()) {
                user.add(field, payload.get(field));
            }
        }
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        profile.add("id", user.get("id"));
        for (String field : PROFILE_FIELDS) {
            profile.add(field, user.has(field) ? user.get(field) : JsonNull.INSTANCE);
        }
        profile.addProperty("is_21", isOfAge(user));
        String fbId = user.has("fb_id") && !user.get("fb_id").isJsonNull() ? user.get("fb_id").getAsString() : null;
        profile.addProperty("fb_id", fbId);
        profile.addProperty("fb_auth", fbId != null);
        profile.add("fb_access_token", user.has("fb_access_token") ? user.get("fb_access_token") : JsonNull.INSTANCE);
        profile.add("push_preference", user.get("push_preference"));
        boolean answered = !user.get("answers").isJsonNull();
        profile.addProperty("completed_demo_questions", answered);
        if (answered) {
            JsonObject answers = new JsonObject();
            answers.add("answers", user.get("answers"));
            profile.add("demo_question_answers", answers);
        }
        profile.addProperty("last_active", LocalDate.now().toString());
        return profile;
    }

    private static LocalDate dob(JsonObject user) {
        return user.has("dob") && !user.get("dob").isJsonNull() ? LocalDate.parse(user.get("dob").getAsString().substring(0, 10)) : null;
    }

    private static boolean isOfAge(JsonObject user) {
        LocalDate dob = dob(user);
        return dob != null && Period.between(dob, LocalDate.now()).getYears() >= 21;
    }

    // ---- lists

    private static JsonObject extra(JsonObject user) {
        JsonObject extra = new JsonObject();
        extra.addProperty("dob_prompt", dob(user) == null);
        return extra;
    }

    /** Without restricted items for a user known to be under 21. */
    private static JsonArray visible(JsonObject user, JsonArray items) {
        if (dob(user) == null || isOfAge(user)) {
            return items;
        }
        JsonArray visible = new JsonArray();
        for (JsonElement item : items) {
            if (!item.getAsJsonObject().get("restricted").getAsBoolean()) {
                visible.add(item);
            }
        }
        return visible;
    }

    private static JsonArray byBrand(JsonArray items, String field, int brandId) {
        JsonArray mine = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsInt() == brandId) {
                mine.add(item);
            }
        }
        return mine;
    }

    /** One page (query "page", from 1) of the items, with links to its neighbours. */
    private JsonObject page(JsonArray items, Map<String, String> query, JsonObject extra) {
        int size = seed.get("page_size").getAsInt();
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int number = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(items.size(), number * size); i++) {
            data.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total_objects", items.size());
        page.addProperty("num_pages", pages);
        page.addProperty("has_next_page", number < pages);
        page.addProperty("has_prev_page", number > 1);
        page.addProperty("next_page", number < pages ? pageUrl(number + 1) : null);
        page.addProperty("prev_page", number > 1 ? pageUrl(number - 1) : null);
        page.add("data", data);
        if (extra != null) {
            page.add("extra", extra);
        }
        return page;
    }

    /** The same request's URL for another page; the app adds any other parameters itself. */
    private String pageUrl(int number) {
        return baseUrl + requestPath + "?page=" + number;
    }

    private JsonObject brand(int id) {
        return find(seed.getAsJsonArray("brands"), id, "brand");
    }

    /** A brand in BrandResponse's shape: the industry as an Industry object. */
    private JsonObject brandJson(JsonObject brand) {
        JsonObject json = withImageUrls(brand.deepCopy());
        json.add("industry", find(seed.getAsJsonArray("industries"), brand.get("industry").getAsInt(), "industry"));
        json.addProperty("visible", true);
        json.addProperty("inherit_from_parent", false);
        return json;
    }

    private JsonArray brandsJson(JsonArray brands) {
        JsonArray json = new JsonArray();
        for (JsonElement brand : brands) {
            json.add(brandJson(brand.getAsJsonObject()));
        }
        return json;
    }

    private JsonObject otherBrands(JsonObject user) {
        int featuredId = seed.get("featured_brand").getAsInt();
        JsonObject result = new JsonObject();
        JsonArray other = new JsonArray();
        for (JsonElement brand : visible(user, seed.getAsJsonArray("brands"))) {
            if (id(brand) == featuredId) {
                result.add("featured", brandJson(brand.getAsJsonObject()));
            } else {
                other.add(brandJson(brand.getAsJsonObject()));
            }
        }
        result.add("other", other);
        JsonObject reply = data(result);
        reply.add("extra", extra(user));
        return reply;
    }

    private JsonObject brandSettings(JsonObject user, JsonObject brand, String method, JsonElement body) {
        JsonObject all = user.getAsJsonObject("brand_settings");
        String key = String.valueOf(id(brand));
        if (method.equals("PUT")) {
            JsonObject settings = new JsonObject();
            boolean messageCenter = body.getAsJsonObject().get("message_center").getAsBoolean();
            settings.addProperty("message_center", messageCenter);
            settings.addProperty("alerts", messageCenter && body.getAsJsonObject().get("alerts").getAsBoolean());
            all.add(key, settings);
        }
        if (all.has(key)) {
            return data(all.get(key));
        }
        JsonObject defaults = new JsonObject();
        defaults.addProperty("message_center", true);
        defaults.addProperty("alerts", true);
        return data(defaults);
    }

    private JsonObject trial(int id) {
        return find(seed.getAsJsonArray("trials"), id, "trial");
    }

    /** Trials in TrialsResponse's shape, with what is left and the days to go as of today. */
    private JsonObject trials(JsonObject user, JsonArray items) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) {
            JsonObject trial = withImageUrls(item.getAsJsonObject().deepCopy());
            trial.remove("the_code");
            int remaining = trialsRemaining.get(id(trial));
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(trial.get("campaign_end").getAsString()));
            trial.addProperty("trials_remaining", remaining);
            trial.addProperty("days_remaining", days < 0 ? -1 : days);
            trial.addProperty("active", days >= 0 && remaining > 0);
            trial.addProperty("name", brand(trial.get("brand").getAsInt()).get("name_en").getAsString());
            data.add(trial);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("extra", extra(user));
        return reply;
    }

    private JsonObject join(JsonObject user, JsonObject trial) {
        int id = id(trial);
        if (contains(user.getAsJsonArray("trials"), id)) {
            throw new HttpError(409, "trial already joined");
        }
        if (trialsRemaining.get(id) <= 0 || LocalDate.parse(trial.get("campaign_end").getAsString()).isBefore(LocalDate.now())) {
            throw new HttpError(403, "trial no longer available");
        }
        if (trial.get("restricted").getAsBoolean() && !isOfAge(user)) {
            throw new HttpError(403, "trial restricted to 21 and over");
        }
        trialsRemaining.put(id, trialsRemaining.get(id) - 1);
        user.getAsJsonArray("trials").add(id);
        return data();
    }

    private JsonObject redeem(JsonObject user, JsonObject trial, String type) {
        if (!contains(user.getAsJsonArray("trials"), id(trial))) {
            throw new HttpError(403, "trial not joined");
        }
        if (LocalDate.parse(trial.get("campaign_end").getAsString()).isBefore(LocalDate.now())) {
            throw new HttpError(403, "trial expired");
        }
        JsonObject redemption = new JsonObject();
        redemption.addProperty("trial", id(trial));
        redemption.addProperty("type", type);
        user.getAsJsonArray("redemptions").add(redemption);
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"the_code", "redeem_phone", "redeem_url"}) {
            reply.add(field, trial.has(field) ? trial.get(field) : JsonNull.INSTANCE);
        }
        return data(reply);
    }

    /** Messages of the brands whose message center the user left on, newest first. */
    private JsonArray delivered(JsonObject user) {
        JsonObject settings = user.getAsJsonObject("brand_settings");
        JsonArray delivered = new JsonArray();
        JsonArray all = visible(user, seed.getAsJsonArray("messages"));
        for (int i = all.size() - 1; i >= 0; i--) {
            String brand = all.get(i).getAsJsonObject().get("brand_id").getAsString();
            if (!settings.has(brand) || settings.getAsJsonObject(brand).get("message_center").getAsBoolean()) {
                delivered.add(all.get(i));
            }
        }
        return delivered;
    }

    private JsonObject messages(JsonObject user, JsonArray items, Map<String, String> query) {
        JsonArray withState = new JsonArray();
        for (JsonElement item : items) {
            JsonObject message = withImageUrls(item.getAsJsonObject().deepCopy());
            message.addProperty("read", contains(user.getAsJsonArray("read"), id(message)));
            message.addProperty("created_ts", message.get("time_sent").getAsString());
            withState.add(message);
        }
        int unread = 0;
        for (JsonElement message : delivered(user)) {
            if (!contains(user.getAsJsonArray("read"), id(message))) {
                unread++;
            }
        }
        JsonObject extra = extra(user);
        extra.addProperty("unread_messages", unread);
        return page(withState, query, extra);
    }

    private static boolean dealRunning(JsonObject deal) {
        return OffsetDateTime.parse(deal.get("premium_deal_end").getAsString()).isAfter(OffsetDateTime.now());
    }

    private JsonObject deals(JsonObject user, JsonArray items) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) {
            JsonObject deal = withImageUrls(item.getAsJsonObject().deepCopy());
            deal.addProperty("is_active", dealRunning(deal));
            data.add(deal);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.add("extra", extra(user));
        return reply;
    }

    private JsonObject report(JsonObject user, String path, JsonElement body) {
        JsonObject report = new JsonObject();
        report.addProperty("user", id(user));
        report.addProperty("path", path);
        report.add("body", body);
        reports.add(report);
        return data();
    }

    // ---- helpers

    private static final String[] IMAGE_FIELDS = {"logo_en", "logo_es", "background_asset_en", "background_asset_es",
            "image_en", "image_es", "image", "brand_image"};

    /** The item with the image paths that the seed gives under the base URL made absolute. */
    private JsonObject withImageUrls(JsonObject item) {
        for (String field : IMAGE_FIELDS) {
            if (item.has(field)) {
                item.addProperty(field, baseUrl + item.get(field).getAsString());
            }
        }
        return item;
    }

    private static int id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsInt();
    }

    private static JsonObject find(JsonArray items, int id, String kind) {
        for (JsonElement item : items) {
            if (id(item) == id) {
                return item.getAsJsonObject();
            }
        }
        throw new HttpError(404, "no " + kind + " " + id);
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement element : ids) {
            if (element.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static void addOnce(JsonArray ids, int id) {
        if (!contains(ids, id)) {
            ids.add(id);
        }
    }

    private static String string(JsonElement body, String field) {
        JsonElement value = body.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray single(JsonElement item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static JsonObject data(JsonElement... items) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) {
            if (item.isJsonArray()) {
                data.addAll(item.getAsJsonArray());
            } else {
                data.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
