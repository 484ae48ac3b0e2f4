// Stand-in for the app's backend server: the calls of the location service (rider's position,
// count of waiting orders nearby).
package standin.backend;

import com.google.gson.JsonObject;

import static standin.backend.Json.obj;
import static standin.backend.Json.result;
import static standin.backend.Json.s;

final class BackgroundRoutes {
    private BackgroundRoutes() {
    }

    static void register(BackendServer s) {
        s.on("appOrder/appSaveUserFootPrint", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("用户未登录", null);
            String now = BackendState.now();
            r.addProperty("_POSITION_X", c.p("POINT_X"));
            r.addProperty("_POSITION_Y", c.p("POINT_Y"));
            r.addProperty("_POSITION_DISTRICT", c.p("DISTRICT"));
            r.addProperty("_POSITION_TIME", now);
            boolean premium = false;
            for (JsonObject o : c.state.waiting(c.p("DISTRICT"), "")) premium |= Json.d(o, "MARKUP") > 0;
            return result("true", obj("POINT_Y", c.p("POINT_Y"), "DISTRICT", c.p("DISTRICT"), "TABLE_NAME", "footprint", "POINT_X", c.p("POINT_X"),
                    "TABLE_SCHEMA", "postman", "USER_TYPE", "骑手", "PREMIUM", premium ? "true" : "", "USER_ID", s(r, "POSTMAN_ID"),
                    "CREATE_TIME", now, "FOOTPRINT_ID", c.state.newId("F")));
        });
        s.on("appOrder/appOrderHoldRobCount", c -> {
            JsonObject r = c.rider();
            if (r == null) return result("false", null);
            return result("1true", obj("DISTRICT", c.p("DISTRICT"), "CITY", c.p("CITY"), "DLSID", c.state.agent(c.p("DISTRICT")),
                    "listCount", c.state.waiting(c.p("DISTRICT"), c.p("CITY")).size()));
        });
    }
}
