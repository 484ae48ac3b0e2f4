// Stand-in for the app's backend server: invite code and QR image path, invited friends, reward
// rules and commission records.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(BackendServer s) {
        s.on("apppostman/postmanInviteCode", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            return obj("result", "true", "QRCODE_PATH", "static/qrcode/" + s(r, "INVITE_CODE") + ".png", "INVITE_CODE", s(r, "INVITE_CODE"));
        });
        s.on("apppostman/postmanDevelop", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            double total = 0;
            for (JsonObject l : c.state.mine(c.state.commissions, "USER_ID", r)) total += Json.d(l, "MONEY");
            return obj("result", "true", "pd", obj("INV_MONEY", total, "INVITE_ID", s(r, "INVITE_CODE")),
                    "pdList", Json.arr(c.state.mine(c.state.invites, "INVITE_ID", r)));
        });
        s.on("appuser/queryInvReward", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rule : c.state.rewardRules) if (s(rule, "DISTRICT").isEmpty() || s(rule, "DISTRICT").equals(c.p("DISTRICT"))) l.add(rule);
            return obj("result", "true", "rewardList", Json.arr(l));
        });
        s.on("appOrder2/appGetCommissionratioRecord", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject line : c.state.mine(c.state.commissions, "USER_ID", r)) l.add(obj("MONEY", s(line, "MONEY"), "TIME", s(line, "TIME")));
            return result("true", obj("TYPE", "邀请奖励", "USER_ID", s(r, "POSTMAN_ID"), "balanceList", Json.arr(l)));
        });
    }
}
