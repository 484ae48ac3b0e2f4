// Stand-in for the app's backend server: waiting orders and grabbing, order lists and details,
// state changes, exception reports, server time and free waiting time.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class OrderRoutes {
    private static final int PAGE_SIZE = 10;

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appOrder/appOrderHoldRob", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            return result("1true", obj("DISTRICT", c.p("DISTRICT"), "ORDERTYPE1", "", "CITY", c.p("CITY"), "DLSID", c.state.agent(c.p("DISTRICT")),
                    "STATE", "9902", "RATIO", ratio(c), "MODEL", s(r, "MODEL"), "list", views(c, c.state.waiting(c.p("DISTRICT"), c.p("CITY"))),
                    "DEVICE_ID", c.p("DEVICE_ID")));
        });
        s.on("appOrder/evenIfOrderNum", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            return result(c.state.riderOrders(r, BackendState.ONGOING).isEmpty() ? "true" : "当前有未完成订单", null);
        });
        s.on("appOrder/appRobOrder", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            JsonObject o = c.state.order(c.p("ORDER_ID"));
            if (o == null || !s(o, "STATE").equals("9902") || !s(o, "POSTMAN_ID").isEmpty()) return result("订单已被抢", null);
            List<JsonObject> all = c.state.children(s(o, "ORDER_ID"));
            all.add(o);
            for (JsonObject x : all) {
                x.addProperty("POSTMAN_ID", s(r, "POSTMAN_ID"));
                x.addProperty("POSTMAN_NAME", s(r, "NAME"));
                x.addProperty("TAKE_PHONE", s(r, "TAKE_PHONE").isEmpty() ? s(r, "PHONE") : s(r, "TAKE_PHONE"));
                x.addProperty("CARNUMBER", c.p("CARNUMBER"));
                x.addProperty("TOTAL_QUDISTANCE", c.p("TOTAL_QUDISTANCE"));
            }
            c.state.setState(o, "9903", r, "抢单", "", true);
            return result("true", null);
        });
        s.on("appOrder/appPushRobOrder", c -> {
            JsonObject o = mine(c);
            if (o == null) return result("订单不存在", null);
            o.addProperty("TOTAL_QUDISTANCE", c.p("TOTAL_QUDISTANCE"));
            return result("true", null);
        });
        s.on("appOrder/appPushOrder", c -> {
            JsonObject o = mine(c);
            if (o == null) return result("订单不存在", null);
            o.addProperty("_PUSH_TIME", BackendState.now());
            return result("true", null);
        });
        s.on("appOrder/appPostGetOrderByID", c -> {
            JsonObject o = c.state.order(c.p("ORDER_ID"));
            if (o == null) return result("订单不存在", null);
            return result("true", obj("ORDER_ID", c.p("ORDER_ID"), "RATIO", ratio(c), "DEVICE_ID", c.p("DEVICE_ID"), "order", c.state.orderView(o)));
        });
        s.on("appOrder/appGetOrderDetailIMG", c -> {
            JsonObject o = c.state.order(c.p("ORDER_ID"));
            if (o == null) return result("订单不存在", null);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : Json.list(o.getAsJsonArray("orderDetailList")))
                if (c.p("STATE").isEmpty() || s(d, "STATE").equals(c.p("STATE"))) l.add(d);
            return result("true", obj("ORDER_ID", c.p("ORDER_ID"), "STATE", c.p("STATE"), "list", Json.arr(l)));
        });
        s.on("appOrder/appGetPostmanOrderUnderway", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.state.riderOrders(r, BackendState.ONGOING)) {
                List<JsonObject> sons = c.state.children(s(o, "ORDER_ID"));
                // a VIP order once picked up is delivered child by child
                if (sons.isEmpty() || !s(o, "STATE").equals("9907")) l.add(o);
                else for (JsonObject son : sons) if (BackendState.ONGOING.contains(s(son, "STATE"))) l.add(son);
            }
            return result("true", obj("result", "true", "startNo", (c.i("PAGE", 1) - 1) * PAGE_SIZE, "pageSize", PAGE_SIZE, "RATIO", ratio(c),
                    "POSTMAN_ID", s(r, "POSTMAN_ID"), "list", views(c, Json.page(l, c.i("PAGE", 1), PAGE_SIZE))));
        });
        s.on("appOrder/appGetPostmanOrderNoPayment", c -> myOrders(c, BackendState.UNPAID));
        s.on("appOrder/appGetPostmanOrderComplete", c -> myOrders(c, BackendState.FINISHED));
        s.on("appOrder/appGetCompleteOrderList", c -> {
            double x = Json.num(c.p("POINT_X")), y = Json.num(c.p("POINT_Y")), span = 0.05;
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject o : c.state.orders)
                if (s(o, "STATE").equals("9999") && Math.abs(Json.d(o, "SEND_POINT_X") - x) <= span && Math.abs(Json.d(o, "SEND_POINT_Y") - y) <= span)
                    l.add(obj("SEND_POINT_X", s(o, "SEND_POINT_X"), "SEND_POINT_Y", s(o, "SEND_POINT_Y")));
            int size = 200;
            return result("true", obj("POINT_Y", c.p("POINT_Y"), "POINT_X", c.p("POINT_X"), "NOWTIME", BackendState.now(),
                    "startNo", (c.i("PAGE", 1) - 1) * size, "STATE", "9999", "pageSize", size, "PAGE", c.p("PAGE"),
                    "BEFORETIME", BackendState.time(-30 * 24 * 60, "yyyy-MM-dd HH:mm:ss"), "list", Json.arr(Json.page(l, c.i("PAGE", 1), size)),
                    "X1", Json.money(x - span), "Y1", Json.money(y - span), "X2", Json.money(x + span), "Y2", Json.money(y + span)));
        });
        s.on("appOrder2/getLastOrderDetailState", c -> {
            JsonObject o = c.state.order(c.p("ORDER_ID"));
            return o == null ? result("订单不存在", null) : result("true", obj("ORDER_ID", s(o, "ORDER_ID"), "STATE", s(o, "STATE")));
        });
        s.on("appOrder/getServerCurrentTime", c -> obj("result", "true", "currentTime", BackendState.now()));
        s.on("appOrder/appGetOverTime", c -> {
            JsonObject t = c.state.settings.getAsJsonObject("overTime").deepCopy();
            JsonObject byModel = t.getAsJsonObject("byModel");
            if (byModel.has(c.p("MODEL"))) t.getAsJsonObject("OVERTIME").add("TIME", byModel.get(c.p("MODEL")));
            return result("true", obj("DISTRICT", c.p("DISTRICT"), "CITY", c.p("CITY"), "USER_TYPE", "骑手", "VOERTIMEMONEY", t.get("VOERTIMEMONEY"),
                    "BONUS", "0", "MODEL", c.p("MODEL"), "OVERTIME", t.get("OVERTIME"), "FULLNAME", c.p("CITY"), "TIMESET_ID", s(t, "TIMESET_ID")));
        });
        s.on("appOrder/appGetPostManOverTime", c -> {
            JsonObject t = c.state.settings.getAsJsonObject("overTime");
            return result("true", obj("VOERTIMEMONEY", t.get("VOERTIMEMONEY").deepCopy(), "TIMESET_ID", s(t, "TIMESET_ID")));
        });
        s.on("appOrder/appEditOrderPostMan", c -> change(c, false) == null ? result("订单不存在", null) : result("true", null));
        s.on("appOrder/appSaveDetail", c -> change(c, c.p("VIP").equals("1")) == null ? result("订单不存在", null) : result("true", null));
        s.on("appOrder/appSaveOrderDetail", c -> {
            JsonObject o = change(c, false);
            if (o == null) return result("订单不存在", null);
            JsonObject d = o.getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
            return result("true", obj("ORDER_ID", s(o, "ORDER_ID"), "STATE", s(o, "STATE"), "ORDERDETAIL_ID", s(d, "ORDERDETAIL_ID"),
                    "YOUDIYUAN", s(d, "YOUDIYUAN"), "REMARK", s(d, "REMARK"), "HANDLE_TIME", s(d, "HANDLE_TIME"), "MONEY", s(o, "TOTAL_MONEY"), "defaults", ""));
        });
        s.on("appOrder/appSendOrderException", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            JsonObject o = c.state.order(c.p("ORDER_ID"));
            if (o == null) return result("订单不存在", null);
            String now = BackendState.now();
            c.state.exceptions.add(0, obj("ORDERCOMPLAINTS_ID", c.state.newId("E"), "ORDER_ID", s(o, "ORDER_ID"), "ORDER_NO", s(o, "ORDER_NO"),
                    "CAUSE", c.p("CAUSE"), "ORDER_TYPE", c.p("ORDERTYPE"), "PAY_MONEY", c.p("PAY_MONEY"), "GOODINSURANCE", c.p("GOODINSURANCE"),
                    "USER_ID", c.p("USER_ID"), "ORDER_STATE", c.p("ORDER_STATE"), "REMARK", c.p("REMARK"), "STATE", "9991", "POST_STATE", "",
                    "COMPLAINT_REMARK", "", "COMPLAINT_MONEY", "", "POSTMAN_ID", s(r, "POSTMAN_ID"), "REALNAME", s(r, "REALNAME"),
                    "TAKE_PHONE", s(r, "PHONE"), "CREATE_TIME", now, "LAST_MODIFY_ID", s(r, "POSTMAN_ID"), "LAST_MODIFY_TIME", now));
            return result("true", null);
        });
    }

    static double ratio(Call c) {
        return Json.d(c.state.settings, "ratio");
    }

    static JsonArray views(Call c, List<JsonObject> orders) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject o : orders) l.add(c.state.orderView(o));
        return Json.arr(l);
    }

    /** The calling rider's order ORDER_ID (a child order counts as the rider's too); null if none. */
    static JsonObject mine(Call c) {
        JsonObject r = c.rider(), o = c.state.order(c.p("ORDER_ID"));
        return r == null || o == null || !s(o, "POSTMAN_ID").equals(s(r, "POSTMAN_ID")) ? null : o;
    }

    /** Moves the caller's order ORDER_ID to STATE (with REMARK and IMG1 when given). */
    private static JsonObject change(Call c, boolean sons) {
        JsonObject o = mine(c);
        if (o != null) c.state.setState(o, c.p("STATE"), c.rider(), c.p("REMARK"), c.p("IMG1"), sons);
        return o;
    }

    private static Object myOrders(Call c, List<String> states) {
        JsonObject r = c.rider();
        if (r == null) return result("未登录", null);
        JsonArray list = views(c, Json.page(c.state.riderOrders(r, states), c.i("PAGE", 1), PAGE_SIZE));
        // an order without its own receiver point (a VIP parent) has none in the list: the app then measures to its children
        for (JsonElement v : list)
            if (s(v.getAsJsonObject(), "RECEIVE_POINT_X").isEmpty()) {
                v.getAsJsonObject().remove("RECEIVE_POINT_X");
                v.getAsJsonObject().remove("RECEIVE_POINT_Y");
            }
        return result("true", obj("result", "true", "startNo", (c.i("PAGE", 1) - 1) * PAGE_SIZE, "pageSize", PAGE_SIZE, "RATIO", (int) ratio(c),
                "PAGE", c.p("PAGE"), "POSTMAN_ID", s(r, "POSTMAN_ID"), "list", list,
                "DEVICE_ID", c.p("DEVICE_ID")));
    }
}
