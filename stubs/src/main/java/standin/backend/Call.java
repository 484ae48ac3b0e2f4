// Stand-in for the app's backend server: one request (query and form parameters, body, caller).
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Call {
    final HttpExchange ex;
    final String baseUrl;
    final BackendState state;
    final String body;
    final Map<String, String> params = new HashMap<>();
    /** Content type of a String or byte[] reply. */
    String type = "text/plain;charset=UTF-8";

    Call(HttpExchange ex, String baseUrl, BackendState state) throws IOException {
        this.ex = ex;
        this.baseUrl = baseUrl;
        this.state = state;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        parse(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parse(body);
    }

    private void parse(String q) throws UnsupportedEncodingException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** A parameter, "" when absent. */
    String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(p(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The calling rider: by session cookie, else by a DEVICE_ID or POSTMAN_ID parameter; null if none. */
    JsonObject rider() {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null)
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                JsonObject r = kv.length == 2 && kv[0].equals("JSESSIONID") ? state.riderById(state.sessions.get(kv[1])) : null;
                if (r != null) return r;
            }
        JsonObject r = p("DEVICE_ID").isEmpty() ? null : state.riderByDevice(p("DEVICE_ID"));
        return r != null ? r : state.riderById(p("POSTMAN_ID"));
    }

    /** Opens a session for the rider and sends its cookie. */
    void startSession(JsonObject rider) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        state.sessions.put(id, Json.s(rider, "POSTMAN_ID"));
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
    }
}
