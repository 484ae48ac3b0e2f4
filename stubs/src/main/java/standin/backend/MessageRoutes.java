// Stand-in for the app's backend server: announcements (by tab, paged, read marks), the outcome
// of order exceptions, and the help centre's questions and answers.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appannouncement/getAnnouncementByType", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : c.state.messages)
                if (s(m, "ANNOUNCEMENT_TYPE").equals(c.p("ANNOUNCEMENT_TYPE")) && (s(m, "DISTRICT").isEmpty() || s(m, "DISTRICT").equals(c.p("DISTRICT")))
                        && (s(m, "USER_ID").isEmpty() || s(m, "USER_ID").equals(s(r, "POSTMAN_ID")))) {
                    JsonObject v = m.deepCopy();
                    v.addProperty("CONFIRM_TIME", s(read(r), s(m, "ANNOUNCEMENT_ID")));
                    l.add(v);
                }
            l.sort((a, b) -> s(b, "SEND_TIME").compareTo(s(a, "SEND_TIME")));
            return obj("result", "true", "pdList", Json.arr(Json.page(l, c.i("pageCount", 1), c.i("PAGE_SIZE", 10))));
        });
        s.on("appannouncement/getAnnouncement", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("未登录", null);
            for (JsonObject m : c.state.messages)
                if (s(m, "ANNOUNCEMENT_ID").equals(c.p("ANNOUNCEMENT_ID"))) {
                    if (!read(r).has(s(m, "ANNOUNCEMENT_ID"))) read(r).addProperty(s(m, "ANNOUNCEMENT_ID"), BackendState.now());
                    return result("true", null);
                }
            return result("消息不存在", null);
        });
        s.on("appOrder/appGetOrderExceptionByOrderID", c -> {
            for (JsonObject e : c.state.exceptions) if (s(e, "ORDER_ID").equals(c.p("ORDER_ID"))) return result("true", e);
            return result("暂无处理结果", null);
        });
        s.on("appquestionanswer/getQuestionAnswer", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : c.state.faq) if (c.p("QUESTIONTYPE").isEmpty() || s(f, "TYPEID").equals(c.p("QUESTIONTYPE"))) l.add(f);
            return obj("result", "true", "pdList", Json.arr(l));
        });
    }

    /** The rider's read marks: ANNOUNCEMENT_ID → time read. */
    private static JsonObject read(JsonObject rider) {
        if (!rider.has("_READ")) rider.add("_READ", new JsonObject());
        return rider.getAsJsonObject("_READ");
    }
}
