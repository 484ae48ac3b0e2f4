// Stand-in for the app's backend server: the home tab (today's figures, work and dispatch switches),
// agreement, training site, service phone and the qualification test.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appuser/appAgreement", c -> {
            for (JsonObject a : c.state.agreements)
                if (s(a, "TERMINAL").equals(c.p("TERMINAL").replace("'", ""))) return result("true", a);
            return result("暂无协议", null);
        });
        s.on("apppostman/queryTrainInfo", c -> {
            JsonObject r = c.rider();
            JsonObject site = null;
            for (JsonObject t : c.state.trainSites) if (r != null && s(t, "CITY").equals(s(r, "CITY"))) site = t;
            return result("true", site);
        });
        s.on("apppostman/postmanInit", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            String id = s(r, "POSTMAN_ID");
            int robbed = 0;
            for (JsonObject o : c.state.orders)
                if (s(o, "PARENT_ORDER_ID").isEmpty() && s(o, "POSTMAN_ID").equals(id) && o.has("orderDetailList"))
                    for (JsonObject d : Json.list(o.getAsJsonArray("orderDetailList")))
                        if (s(d, "STATE").equals("9903") && BackendState.isToday(s(d, "HANDLE_TIME"))) robbed++;
            double income = 0, bonus = 0;
            for (JsonObject l : c.state.mine(c.state.balanceLogs, "USER_ID", r))
                if (s(l, "TYPE").equals("订单收入") && BackendState.isToday(s(l, "TIME"))) income += Json.d(l, "MONEY");
            for (JsonObject l : c.state.mine(c.state.commissions, "USER_ID", r)) if (BackendState.isToday(s(l, "TIME"))) bonus += Json.d(l, "MONEY");
            String today = BackendState.time(0, "yyyy-MM-dd");
            JsonObject pd = obj("ROB_COUNT", robbed, "orderCount", c.state.waiting(c.state.district(r), "").size(),
                    "isWork", s(r, "ON_WORK").equals("上班"), "isSure", s(r, "ISSURE"), "START_TIME", s(r, "_SIGN_IN_TIME"),
                    "ACCOUNT_TYPE", "骑手", "STARTDATE", today, "PROMISE_MONEY", s(r, "PROMISE_MONEY"), "INV_MONEY", Json.money(bonus),
                    "USER_ID", id, "promise", s(c.state.settings, "promise"), "REVIEW_VEHICLE", s(r, "REVIEW_VEHICLE"), "ENDDATE", today,
                    "result", "true", "END_TIME", s(r, "_SIGN_OUT_TIME"), "WALLET", Json.money(Json.d(r, "BALANCE")), "ON_WORK", s(r, "ON_WORK"),
                    "REVIEW_EXAM", s(r, "REVIEW_EXAM"), "REVIEW", s(r, "REVIEW"), "POSTMAN_ID", id, "FROZEN", s(r, "FROZEN"),
                    "LIUSHUI", Json.money(income));
            return result("true", pd);
        });
        s.on("apppostman/postmanSignIn", c -> work(c, true));
        s.on("apppostman/postmanSignOut", c -> work(c, false));
        s.on("apppostman/changeIssure", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            r.addProperty("ISSURE", c.p("ISSURE"));
            return result("true", null);
        });
        s.on("appmember/memberServicePhone", c -> {
            JsonObject r = c.rider();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject p : c.state.servicePhones) if (s(p, "DISTRICT").equals(c.p("DISTRICT"))) users.add(p);
            if (users.isEmpty()) for (JsonObject p : c.state.servicePhones) if (s(p, "DISTRICT").isEmpty()) users.add(p);
            return obj("result", "true", "userList", Json.arr(users),
                    "pd", obj("DISTRICT", c.p("DISTRICT"), "MEMBERORDER", "0", "ROLE_TYPE", "骑手", "USER_ID", s(r, "POSTMAN_ID")));
        });
        s.on("appuser/appUserTestOL", c -> result("true", obj("list", Json.arr(c.state.userTest), "DEVICE_ID", c.p("DEVICE_ID"))));
        s.on("appuser/appPostmanReview", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            r.addProperty("REVIEW_EXAM", c.p("REVIEW_EXAM"));
            return result("true", obj("list", new JsonArray(), "DEVICE_ID", s(r, "DEVICE_ID")));
        });
    }

    /** Sign in (上班) or out (下班); LONG_TIME is the minutes since signing in. */
    private static Object work(Call c, boolean in) {
        JsonObject r = c.rider();
        if (r == null) return result("未登录", null);
        String now = BackendState.now();
        long minutes = 0;
        try {
            if (!in && !s(r, "_SIGN_IN_TIME").isEmpty())
                minutes = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(r, "_SIGN_IN_TIME")).getTime()) / 60000;
        } catch (ParseException ignored) {
        }
        r.addProperty("ON_WORK", in ? "上班" : "下班");
        r.addProperty(in ? "_SIGN_IN_TIME" : "_SIGN_OUT_TIME", now);
        return result("true", obj("SIGN_TYPE", in ? "0" : "1", "DATE", now.substring(0, 10), "SIGN_TIME", now, "ON_WORK", in ? "0" : "1",
                "SIGN_ID", c.state.newId("S"), "POSTMAN_ID", s(r, "POSTMAN_ID"), "CREATE_ID", s(r, "POSTMAN_ID"),
                "DEVICE_ID", c.p("DEVICE_ID"), "LONG_TIME", String.valueOf(minutes)));
    }
}
