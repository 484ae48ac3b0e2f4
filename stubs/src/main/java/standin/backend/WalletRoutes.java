// Stand-in for the app's backend server: balance and deposit logs, bank card, withdrawal, and the
// payment orders the recharge screen asks for (Alipay order string, payment log).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appOrder/appGetUserPayLogPost", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            String from = digits(c.p("FROM_TIME")), end = digits(c.p("END_TIME"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject line : c.state.mine(c.state.balanceLogs, "USER_ID", r)) {
                String t = digits(s(line, "TIME"));
                if ((from.length() != 14 || t.compareTo(from) >= 0) && (end.length() != 14 || t.compareTo(end) <= 0)) l.add(line);
            }
            int page = c.i("PAGE", 1), size = c.i("PAGE_SIZE", 10);
            return result("true", obj("END_TIME", c.p("END_TIME"), "FROM_TIME", c.p("FROM_TIME"), "PAGE_SIZE", c.p("PAGE_SIZE"),
                    "startNo", (page - 1) * size, "USER_ID", s(r, "POSTMAN_ID"), "pageSize", size, "PAGE", c.p("PAGE"),
                    "list", Json.arr(Json.page(l, page, size)), "BALANCE", Json.money(Json.d(r, "BALANCE"))));
        });
        s.on("apppostman/appGetBalanceList", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            return result("true", obj("ACCOUNT_TYPE", "保证金", "USER_ID", s(r, "POSTMAN_ID"), "list", Json.arr(Json.page(c.state.mine(c.state.depositLogs, "USER_ID", r), c.i("PAGE", 1), 10))));
        });
        s.on("apppostman/postmanGetBankCardInfo", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            List<JsonObject> cards = c.state.mine(c.state.cards, "postman_id", r);
            return obj("result", "true", "pd", obj("USERID", s(r, "POSTMAN_ID")), "list", Json.arr(cards));
        });
        s.on("apppostman/postmanBindingBankCard", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            if (!c.state.mine(c.state.cards, "postman_id", r).isEmpty()) return result("已绑定银行卡", null);
            JsonObject card = obj("PERSONCARD", s(r, "IDCARD_NUMBER"), "PHONE", s(r, "PHONE"), "BANKCARD_ID", c.state.newId("C"),
                    "postman_id", s(r, "POSTMAN_ID"), "USER_TYPE", "骑手", "USERID", s(r, "POSTMAN_ID"), "CREATE_TIME", BackendState.now());
            c.state.cards.add(fillCard(c, card, r));
            return result("true", null);
        });
        s.on("apppostman/postmanEditBankCardInfo", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            for (JsonObject card : c.state.mine(c.state.cards, "postman_id", r))
                if (s(card, "BANKCARD_ID").equals(c.p("BANKCARD_ID"))) {
                    fillCard(c, card, r);
                    return result("true", null);
                }
            return result("银行卡不存在", null);
        });
        s.on("appuser/userRequestMoney", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            return result("true", obj("REQUESTMONEY", Json.money(Json.d(r, "BALANCE"))));
        });
        s.on("appuser/userSendMoney", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            JsonObject card = null;
            for (JsonObject k : c.state.mine(c.state.cards, "postman_id", r)) if (s(k, "BANKCARD_ID").equals(c.p("BANKCARD_ID"))) card = k;
            double money = Json.num(c.p("MONEY"));
            if (card == null) return result("银行卡不存在", null);
            if (money <= 0) return result("请输入有效金额", null);
            if (money > Json.d(r, "BALANCE")) return result("余额不足", null);
            c.state.addBalance(r, -money, "提现", "");
            return result("true", null);
        });
        s.on("apppay/getAliOrderInfo", c -> {
            if (c.rider() == null) return result("未登录", null);
            String no = "ZFB" + BackendState.time(0, "yyyyMMddHHmmss") + c.state.newId("");
            String biz = obj("out_trade_no", no, "total_amount", c.p("TOTAL_AMOUNT"), "subject", c.p("SUBJECT"), "product_code", "QUICK_MSECURITY_PAY").toString();
            String content = "app_id=" + s(c.state.settings, "alipayAppId") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + URLEncoder.encode(c.baseUrl + "apppay/aliNotify", "UTF-8")
                    + "&sign_type=RSA2&timestamp=" + URLEncoder.encode(BackendState.now(), "UTF-8") + "&version=1.0";
            // The sign here is a Base64 SHA-256 digest of the content string, made with no key.
            // Alipay's RSA2 sign type is instead an SHA256withRSA signature made with the
            // merchant's private key, so Alipay's payment SDK would not accept this order string
            // as signed.
            String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
            return result("true", obj("orderInfo", content + "&sign=" + URLEncoder.encode(sign, "UTF-8"), "SUBJECT", c.p("SUBJECT"),
                    "ORDER_NO", no, "TOTAL_AMOUNT", c.p("TOTAL_AMOUNT")));
        });
        s.on("appOrder/payLog", c -> result("true", null));
    }

    private static JsonObject fillCard(Call c, JsonObject card, JsonObject r) {
        String name = c.p("REALNAME");
        card.addProperty("REALNAME", name);
        card.addProperty("realname3", name.isEmpty() ? "" : "*" + name.substring(1));
        card.addProperty("BANKNAME", c.p("BANKNAME"));
        card.addProperty("OPENBANK", c.p("OPENBANK"));
        card.addProperty("BANKCARD", c.p("BANKCARD"));
        card.addProperty("LAST_MODIFY_ID", s(r, "POSTMAN_ID"));
        card.addProperty("LAST_MODIFY_TIME", BackendState.now());
        return card;
    }

    private static String digits(String time) {
        return time.replaceAll("\\D", "");
    }
}
