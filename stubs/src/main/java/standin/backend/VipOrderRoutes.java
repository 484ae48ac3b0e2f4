// Stand-in for the app's backend server: VIP orders at pickup and delivery (extra time and weight,
// adding, editing and cancelling child orders, goods types and prices, delivering with income).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class VipOrderRoutes {
    private static final String[] SON_FIELDS = {"RECEIVE_NAME", "RECEIVE_PHONE", "RECEIVE_ADDRESS", "RECEIVE_POINT_X", "RECEIVE_POINT_Y",
            "GOODTYPE", "TYPEVALUE", "GOODINSURANCE", "WEIGHT", "ADD_WEIGHT", "VIPIMG", "REMARK", "GETTIME", "GETDAY",
            "startAddress", "startAddressDetail", "goodsTypeId"};

    private VipOrderRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appOrder/appSaveOrderForTimeWeight", c -> {
            JsonObject o = OrderRoutes.mine(c);
            if (o == null) return result("订单不存在", null);
            if (!c.p("ADD_WEIGHT").isEmpty()) o.addProperty("ADD_WEIGHT", c.p("ADD_WEIGHT"));
            if (!c.p("OVER_TIME").isEmpty()) {
                o.addProperty("OVER_TIME", c.p("OVER_TIME"));
                charges(o).add(charge(c, o, "超时收费", Json.num(c.p("OVER_TIME")) * Json.d(c.state.settings, "overTimePrice"), "超时" + c.p("OVER_TIME") + "分钟"));
            }
            JsonObject t = c.state.settings.getAsJsonObject("overTime");
            return result("true", obj("VOERTIMEMONEY", t.get("VOERTIMEMONEY").deepCopy(), "TIMESET_ID", s(t, "TIMESET_ID")));
        });
        s.on("appOrder/appSaveVIPOrderWithState", c -> {
            JsonObject parent = parent(c);
            if (parent == null) return result("订单不存在", null);
            JsonObject son = son(c, parent, "", c.p("ORDER_SON_NO"));
            son.addProperty("REMARK", c.p("REMARK"));
            c.state.setState(son, c.p("STATE"), c.rider(), c.p("REMARK"), "", false);
            return result("true", null);
        });
        s.on("appOrder/appSaveVIPOrder", c -> {
            JsonObject parent = parent(c);
            if (parent == null) return result("订单不存在", null);
            boolean added = c.state.order(c.p("ORDER_ID")) == null;
            JsonObject son = son(c, parent, c.p("ORDER_ID"), c.p("ORDER_SON_NO"));
            for (String f : SON_FIELDS) son.addProperty(f, c.p(f));
            // the extra charges stay itemised; delivery adds them to the child's price
            JsonArray charges = new JsonArray();
            for (JsonElement e : JsonParser.parseString(c.p("detailJSON")).getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                charges.add(charge(c, son, s(line, "CONTENT"), Json.d(line, "PRICE"), s(line, "REMARK")));
            }
            son.add("orderChargeDetail", charges);
            if (added) c.state.setState(son, s(parent, "STATE"), c.rider(), "补充收货地址", "", false);
            return result("true", null);
        });
        s.on("appOrder/appPostManToSaveOrder", c -> {
            JsonObject r = c.rider();
            String sonId = c.p("order_son_id").isEmpty() ? c.state.newId("O") : c.p("order_son_id");
            return result("true", obj("PROVICE", c.p("PROVICE"), "WEATHER", "晴", "DLSID", c.state.agent(c.p("DISTRICT")), "MEMBERORDER", "0",
                    "order_son_id", c.p("order_son_id"), "USER_ID", s(r, "POSTMAN_ID"), "list", Json.arr(c.state.goodsTypes),
                    "order_son_no", c.p("order_son_no"), "INTEGRAL_KD", "0", "SONG", new JsonArray(), "CITY", c.p("CITY"), "ORDER_ID", sonId,
                    "INTEGRAL_TCP", "0", "INTEGRAL_WL", "0", "USER_TYPE", "骑手", "TYPEID", c.p("TYPEID"),
                    "CREATE_ID", c.state.agent(c.p("DISTRICT")), "EXCHANGE", "0", "moban", new JsonArray()));
        });
        s.on("appOrderfrom/appFindGoodsValue", c -> {
            JsonObject t = goodsType(c, c.p("GOODSTYPE_ID"));
            if (t == null) return result("暂无该类物品", null);
            List<JsonElement> goods = new ArrayList<>();
            for (JsonObject g : Json.list(t.getAsJsonArray("goods")))
                goods.add(obj("MONEY", Json.d(g, "MONEY"), "DETAIL_ID", (int) Json.d(g, "DETAIL_ID"), "GOODSTYPE_ID", s(t, "GOODSTYPE_ID"),
                        "USER_ID", c.state.agent(c.p("DISTRICT")), "TYPEVALUE_ID", s(g, "DETAIL_ID"), "CREATE_TIME", s(t, "LAST_MODIFY_TIME"),
                        "CREATE_ID", s(t, "CREATE_ID"), "TYPE", 1, "NAME", s(g, "NAME")));
            JsonArray remark = new JsonArray();
            remark.add(obj("DETAIL_ID", 0, "GOODSTYPE_ID", s(t, "GOODSTYPE_ID"), "USER_ID", c.state.agent(c.p("DISTRICT")), "TYPEVALUE_ID", "",
                    "CREATE_TIME", s(t, "LAST_MODIFY_TIME"), "CREATE_ID", s(t, "CREATE_ID"), "TYPE", 2, "REMARK", s(t, "REMARK"),
                    "isEnable", false, "NAME", s(t, "NAME")));
            return obj("result", "true", "goods", Json.arr(goods), "remark", remark);
        });
        s.on("appOrder/appPostGetTypeValue", c -> {
            JsonObject t = goodsType(c, c.p("TYPE"));
            if (t == null) return result("暂无该类物品", null);
            return result("true", obj("typeValue", obj("MONEY", s(t, "MONEY"), "LAST_MODIFY_ID", s(t, "LAST_MODIFY_ID"),
                    "TYPEVALUE_ID", s(t, "GOODSTYPE_ID"), "MANAGE_ID", c.p("CREATE_ID"), "LAST_MODIFY_TIME", s(t, "LAST_MODIFY_TIME"),
                    "CREATE_ID", c.p("CREATE_ID"), "TYPE", c.p("TYPE")), "CREATE_ID", c.p("CREATE_ID"), "TYPE", c.p("TYPE")));
        });
        s.on("appOrder/appMemberoverWeight", c -> {
            String agent = c.state.agent(c.p("DISTRICT"));
            JsonArray l = new JsonArray();
            l.add(obj("CREAT_TIME", "", "MONEY", s(c.state.settings, "overWeightPrice"), "CHANGE_TIME", "", "CHANGE_USER_ID", agent,
                    "TYPEID", c.p("TYPEID"), "OVERWEIGHT_ID", "W" + c.p("TYPEID"), "USER_ID", agent, "VIP", c.i("VIP", 0)));
            return result("true", obj("DISTRICT", c.p("DISTRICT"), "CITY", c.p("CITY"), "DLSID", agent, "USER_TYPE", c.p("USER_TYPE"),
                    "TYPEID", c.p("TYPEID"), "list", l, "FULLNAME", c.p("CITY")));
        });
        s.on("appOrder/appEidtVipSonOrder", c -> {
            JsonObject son = c.state.order(c.p("order_son_id"));
            if (son == null) return result("子订单不存在", null);
            return obj("result", "true", "pd", obj("ORDER_ID", s(son, "PARENT_ORDER_ID"), "order_son_id", s(son, "ORDER_ID")),
                    "pd4addr", obj("startAddressDetail", s(son, "startAddressDetail"), "goodsTypeId", s(son, "goodsTypeId"),
                            "startAddress", s(son, "startAddress").isEmpty() ? s(son, "RECEIVE_ADDRESS") : s(son, "startAddress")),
                    "order", c.state.orderView(son));
        });
        s.on("appOrder/appChargingVip", c -> {
            JsonObject r = c.rider(), o = OrderRoutes.mine(c);
            if (r == null) return result("未登录", null);
            if (o == null || !s(o, "STATE").equals("9907")) return result("订单状态已改变", null);
            o.addProperty("RECEIVE_POINT_X", c.p("RECEIVE_POINT_X"));
            o.addProperty("RECEIVE_POINT_Y", c.p("RECEIVE_POINT_Y"));
            o.addProperty("RECEIVE_ADDRESS", c.p("RECEIVE_ADDRESS"));
            o.addProperty("TOTAL_DISTANCE", c.p("dis"));
            double income = Math.round((Json.d(o, "TOTAL_MONEY") + Json.num(c.p("ADDWEIGHT")) + Json.num(c.p("GOODMONEY")))
                    * OrderRoutes.ratio(c)) / 100.0;
            o.addProperty("EARNMONEY", Json.money(income));
            c.state.setState(o, "9999", r, "配送完成", c.p("VIPIMG2"), false);
            c.state.addBalance(r, income, "订单收入", s(o, "ORDER_NO"));
            JsonObject parent = c.state.order(s(o, "PARENT_ORDER_ID"));
            boolean done = parent != null;
            for (JsonObject son : done ? c.state.children(s(parent, "ORDER_ID")) : new ArrayList<JsonObject>())
                done &= s(son, "STATE").equals("9999") || s(son, "STATE").equals("9917");
            if (done) c.state.setState(parent, "9999", r, "配送完成", "", false);
            return result("true", null);
        });
    }

    /** The caller's parent order PARENT_ORDER_ID; null if none. */
    private static JsonObject parent(Call c) {
        JsonObject r = c.rider(), o = c.state.order(c.p("PARENT_ORDER_ID"));
        return r == null || o == null || !s(o, "POSTMAN_ID").equals(s(r, "POSTMAN_ID")) ? null : o;
    }

    /** The child order with this id, else the one in slot sonNo, else a new one there made from the parent. */
    private static JsonObject son(Call c, JsonObject parent, String id, String sonNo) {
        for (JsonObject o : c.state.children(s(parent, "ORDER_ID")))
            if (s(o, "ORDER_ID").equals(id) || id.isEmpty() && s(o, "ORDER_SON_NO").equals(sonNo)) return o;
        JsonObject son = parent.deepCopy();
        for (String k : new String[]{"orderDetailList", "orderChargeDetail"}) son.remove(k);
        for (String k : new String[]{"RECEIVE_NAME", "RECEIVE_PHONE", "RECEIVE_ADDRESS", "RECEIVE_ADDRESS_DETAIL", "RECEIVE_POINT_X", "RECEIVE_POINT_Y", "REMARK"})
            son.addProperty(k, "");
        son.addProperty("ORDER_ID", id.isEmpty() ? c.state.newId("O") : id);
        son.addProperty("PARENT_ORDER_ID", s(parent, "ORDER_ID"));
        son.addProperty("ORDER_SON_NO", sonNo);
        son.addProperty("ORDER_SON_COUNT", "0");
        son.addProperty("TOTAL_MONEY", s(c.state.settings, "vipSonPrice"));
        c.state.orders.add(son);
        return son;
    }

    private static JsonArray charges(JsonObject o) {
        if (!o.has("orderChargeDetail")) o.add("orderChargeDetail", new JsonArray());
        return o.getAsJsonArray("orderChargeDetail");
    }

    private static JsonObject charge(Call c, JsonObject o, String content, double price, String remark) {
        return obj("ORDERCHARGEDETAIL_ID", Integer.parseInt(c.state.newId("")), "ORDER_ID", s(o, "ORDER_ID"), "CONTENT", content,
                "PRICE", Json.money(price), "REMARK", remark);
    }

    private static JsonObject goodsType(Call c, String id) {
        for (JsonObject t : c.state.goodsTypes) if (s(t, "GOODSTYPE_ID").equals(id)) return t;
        return null;
    }
}
