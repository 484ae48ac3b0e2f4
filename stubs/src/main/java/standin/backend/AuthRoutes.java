// Stand-in for the app's backend server: phone check, codes, login, passwords, phone change,
// registration, app version and push registration id.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Random;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class AuthRoutes {
    private static final Random RANDOM = new Random();
    private static final String[] REGISTER_FIELDS = {"REALNAME", "PHONE", "PASSWORD", "IDCARD_NUMBER", "TAKE_PHONE", "DISTRICT", "CITY",
            "HEALTH_CARD_STARTTIME", "HEALTH_CARD_ENDTIME", "IMG_IDCARD_FRONT", "IMG_IDCARD_BACK", "IMG_HOLD_IDCARD", "IMG_HEALTH_CARD"};

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        s.on("apppostman/testPhone", c -> {
            JsonObject r = c.state.riderByPhone(c.p("PHONE"));
            return result(r == null ? "true" : s(r, "REVIEW").equals("待审核") ? "待审核" : "已注册", null);
        });
        s.on("apppostman/appSendChangePasswordCode", c -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            c.state.codes.put(c.p("PHONE"), code);
            return result("true", obj("CODE", code, "PHONE", c.p("PHONE")));
        });
        s.on("apppostman/postmanResetPasswordTestPhone", c -> {
            if (!c.p("CODE").equals(c.state.codes.get(c.p("PHONE")))) return result("验证码错误", null);
            if (c.state.riderByPhone(c.p("PHONE")) == null) return result("未注册", null);
            return result("true", obj("CODE", c.p("CODE"), "PHONE", c.p("PHONE")));
        });
        s.on("apppostman/postmanLogin", c -> {
            JsonObject r = c.state.riderByPhone(c.p("PHONE"));
            if (r == null) return result("未注册", null);
            if (!s(r, "PASSWORD").equals(c.p("PASSWORD"))) return result("密码错误", null);
            for (JsonObject other : c.state.riders) if (s(other, "DEVICE_ID").equals(c.p("DEVICE_ID"))) other.addProperty("DEVICE_ID", "");
            r.addProperty("DEVICE_ID", c.p("DEVICE_ID"));
            r.addProperty("LAST_LOGIN", BackendState.now());
            c.startSession(r);
            return result(s(r, "REVIEW").equals("通过") ? "true" : s(r, "REVIEW"), c.state.riderView(r));
        });
        s.on("apppostman/postmanResetPassword", c -> {
            JsonObject r = c.state.riderByPhone(c.p("PHONE"));
            if (r == null) return result("未注册", null);
            r.addProperty("PASSWORD", c.p("PASSWORD"));
            return result("true", c.state.riderView(r));
        });
        s.on("apppostman/postmanChangePhone", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            if (!c.p("CODE").equals(c.state.codes.get(c.p("PHONE")))) return result("验证码错误", null);
            JsonObject owner = c.state.riderByPhone(c.p("PHONE"));
            if (owner != null && owner != r) return result("该手机号已注册", null);
            r.addProperty("PHONE", c.p("PHONE"));
            return result("true", c.state.riderView(r));
        });
        s.on("apppostman/postmanRegister", c -> {
            JsonObject r = c.state.riderByPhone(c.p("PHONE"));
            if (r != null && !s(r, "REVIEW").equals("未通过")) return result("该手机号已注册", null);
            if (r == null) {
                r = Json.fill(new JsonObject(), c.state.riderDefaults);
                r.addProperty("POSTMAN_ID", c.state.newId("P"));
                r.addProperty("INVITE_CODE", "YQ" + s(r, "POSTMAN_ID"));
                r.addProperty("CREATE_TIME", BackendState.now());
                c.state.riders.add(r);
            }
            for (String f : REGISTER_FIELDS) r.addProperty(f, c.p(f));
            r.addProperty("NAME", c.p("REALNAME"));
            r.addProperty("REVIEW", "待审核");
            return result("true", c.state.riderView(r));
        });
        s.on("appregion/findVersion", c -> {
            JsonObject v = c.state.settings.getAsJsonObject("appVersion");
            return obj("result", c.i("VERSION", 0) < Json.d(v, "VERSION") ? "true" : "false", "varsion", v);
        });
        s.on("apppostman/editRegId", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            r.addProperty("REGISTRATION_ID", c.p("REGISTRATION_ID"));
            return result("true", null);
        });
    }
}
