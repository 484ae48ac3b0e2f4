// Stand-in for the app's backend server: its in-memory data, seeded from backend/seed.json on the
// class path, and the lookups and changes the routes share.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendState {
    static final List<String> ONGOING = Arrays.asList("9903", "9905", "9907", "9991");
    static final List<String> FINISHED = Arrays.asList("9909", "9910", "9911", "9912", "9917", "9992", "9999");
    static final List<String> UNPAID = Arrays.asList("9901", "9906");
    private static final Pattern SEED_TIME = Pattern.compile("@([+-]?\\d+)(:m)?");

    final JsonObject settings;
    final JsonObject riderDefaults;
    final JsonObject orderDefaults;
    final List<JsonObject> riders, orders, messages, faq, agreements, trainSites, rewardRules, invites,
            commissions, balanceLogs, depositLogs, cards, goodsTypes, userTest, servicePhones, exceptions;
    /** session id → POSTMAN_ID */
    final Map<String, String> sessions = new HashMap<>();
    /** phone → last verification code sent */
    final Map<String, String> codes = new HashMap<>();
    private int nextId = 5000;

    static BackendState load() {
        try (Reader r = new InputStreamReader(BackendState.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new BackendState(JsonParser.parseReader(r).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendState(JsonObject seed) {
        resolveTimes(seed);
        settings = seed.getAsJsonObject("settings");
        riderDefaults = seed.getAsJsonObject("riderDefaults");
        orderDefaults = seed.getAsJsonObject("orderDefaults");
        riders = Json.list(seed.getAsJsonArray("riders"));
        orders = Json.list(seed.getAsJsonArray("orders"));
        messages = Json.list(seed.getAsJsonArray("messages"));
        faq = Json.list(seed.getAsJsonArray("faq"));
        agreements = Json.list(seed.getAsJsonArray("agreements"));
        trainSites = Json.list(seed.getAsJsonArray("trainSites"));
        rewardRules = Json.list(seed.getAsJsonArray("rewardRules"));
        invites = Json.list(seed.getAsJsonArray("invites"));
        commissions = Json.list(seed.getAsJsonArray("commissions"));
        balanceLogs = Json.list(seed.getAsJsonArray("balanceLogs"));
        depositLogs = Json.list(seed.getAsJsonArray("depositLogs"));
        cards = Json.list(seed.getAsJsonArray("cards"));
        goodsTypes = Json.list(seed.getAsJsonArray("goodsTypes"));
        userTest = Json.list(seed.getAsJsonArray("userTest"));
        servicePhones = Json.list(seed.getAsJsonArray("servicePhones"));
        exceptions = Json.list(seed.getAsJsonArray("exceptions"));
        for (JsonObject r : riders) Json.fill(r, riderDefaults);
        for (JsonObject o : orders) Json.fill(o, orderDefaults);
    }

    /** Seed strings "@N" (now plus N minutes, with seconds) and "@N:m" (to the minute) become times. */
    private static void resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = resolved(en.getValue());
                if (v != null) en.setValue(v);
                else resolveTimes(en.getValue());
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = resolved(a.get(i));
                if (v != null) a.set(i, v);
                else resolveTimes(a.get(i));
            }
        }
    }

    private static JsonElement resolved(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = SEED_TIME.matcher(v.getAsString());
        return m.matches() ? new JsonPrimitive(time(Long.parseLong(m.group(1).replace("+", "")),
                m.group(2) == null ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm")) : null;
    }

    static String time(long offsetMinutes, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis() + offsetMinutes * 60000));
    }

    static String now() {
        return time(0, "yyyy-MM-dd HH:mm:ss");
    }

    static boolean isToday(String time) {
        return time.startsWith(time(0, "yyyy-MM-dd"));
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    /** The last verification code sent to a phone (what the rider reads in the SMS). */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    public JsonObject riderByPhone(String phone) {
        for (JsonObject r : riders) if (Json.s(r, "PHONE").equals(phone)) return r;
        return null;
    }

    JsonObject riderById(String id) {
        for (JsonObject r : riders) if (id != null && !id.isEmpty() && Json.s(r, "POSTMAN_ID").equals(id)) return r;
        return null;
    }

    JsonObject riderByDevice(String device) {
        for (JsonObject r : riders) if (Json.s(r, "DEVICE_ID").equals(device)) return r;
        return riderById(device);
    }

    public JsonObject order(String id) {
        for (JsonObject o : orders) if (Json.s(o, "ORDER_ID").equals(id)) return o;
        return null;
    }

    /** The child orders of a parent, by ORDER_SON_NO. */
    List<JsonObject> children(String parentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders) if (!parentId.isEmpty() && Json.s(o, "PARENT_ORDER_ID").equals(parentId)) l.add(o);
        l.sort(Comparator.comparingDouble(o -> Json.d(o, "ORDER_SON_NO")));
        return l;
    }

    /** The rider's own parent or single orders in one of the states, newest first. */
    List<JsonObject> riderOrders(JsonObject rider, List<String> states) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders)
            if (Json.s(o, "PARENT_ORDER_ID").isEmpty() && Json.s(o, "POSTMAN_ID").equals(Json.s(rider, "POSTMAN_ID"))
                    && states.contains(Json.s(o, "STATE"))) l.add(o);
        l.sort((a, b) -> Json.s(b, "LAST_MODIFY_TIME").compareTo(Json.s(a, "LAST_MODIFY_TIME")));
        return l;
    }

    /** Orders waiting to be grabbed in a district (else a city; else everywhere). */
    List<JsonObject> waiting(String district, String city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders)
            if (Json.s(o, "STATE").equals("9902") && Json.s(o, "PARENT_ORDER_ID").isEmpty() && Json.s(o, "POSTMAN_ID").isEmpty()
                    && (!district.isEmpty() ? district.equals(Json.s(o, "ORDER_DISTRICT")) : city.isEmpty() || city.equals(Json.s(o, "CITY"))))
                l.add(o);
        return l;
    }

    /** The agent (DLSID) serving a district. */
    String agent(String district) {
        return Json.s(settings.getAsJsonObject("agents"), district);
    }

    /** The rider's district: from the last reported position, else the registered one. */
    String district(JsonObject rider) {
        String d = Json.s(rider, "_POSITION_DISTRICT");
        return d.isEmpty() ? Json.s(rider, "DISTRICT") : d;
    }

    /** A rider as the replies show it: without the internal "_" fields, WALLET from BALANCE. */
    JsonObject riderView(JsonObject rider) {
        JsonObject v = new JsonObject();
        for (Entry<String, JsonElement> e : rider.entrySet()) if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        v.addProperty("WALLET", Json.money(Json.d(rider, "BALANCE")));
        return v;
    }

    /** An order as the replies show it, with its child orders in SONLIST. */
    JsonObject orderView(JsonObject order) {
        JsonObject v = order.deepCopy();
        List<JsonElement> sons = new ArrayList<>();
        for (JsonObject c : children(Json.s(order, "ORDER_ID"))) sons.add(c.deepCopy());
        v.add("SONLIST", Json.arr(sons));
        return v;
    }

    /** Moves an order (and, with sons, its children not cancelled) to a state, adding a detail line first in orderDetailList. */
    void setState(JsonObject order, String state, JsonObject rider, String remark, String img, boolean sons) {
        order.addProperty("STATE", state);
        order.addProperty("LAST_MODIFY_TIME", now());
        order.addProperty("LAST_MODIFY_ID", Json.s(rider, "POSTMAN_ID"));
        JsonArray details = order.has("orderDetailList") ? order.getAsJsonArray("orderDetailList") : new JsonArray();
        JsonArray l = new JsonArray();
        l.add(Json.obj("ORDERDETAIL_ID", newId("D"), "ORDER_ID", Json.s(order, "ORDER_ID"), "YOUDIYUAN", Json.s(rider, "NAME"),
                "HANDLE_TIME", now(), "STATE", state, "REMARK", remark, "IMG1", img, "IMG2", "", "IMG3", "", "RECEIVE_CODE", ""));
        l.addAll(details);
        order.add("orderDetailList", l);
        if (sons) for (JsonObject c : children(Json.s(order, "ORDER_ID")))
            if (!Json.s(c, "STATE").equals("9917")) setState(c, state, rider, remark, img, false);
    }

    /** Changes the rider's balance and writes the balance-log line. */
    void addBalance(JsonObject rider, double money, String type, String orderNo) {
        rider.addProperty("BALANCE", Math.round((Json.d(rider, "BALANCE") + money) * 100) / 100.0);
        balanceLogs.add(0, Json.obj("MONEY", money, "ACCOUNT_TYPE", "余额", "PAY_TYPE", "余额", "USER_TYPE", "骑手",
                "BALANCE_ID", newId("B"), "BZ", type, "USER_ID", Json.s(rider, "POSTMAN_ID"), "OPERATER_USER_ID", Json.s(rider, "POSTMAN_ID"),
                "TIME", now(), "ORDER_NO", orderNo, "TYPE", type));
    }

    /** The lines of a list whose field key names the rider. */
    List<JsonObject> mine(List<JsonObject> all, String key, JsonObject rider) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all) if (Json.s(o, key).equals(Json.s(rider, "POSTMAN_ID"))) l.add(o);
        return l;
    }
}
