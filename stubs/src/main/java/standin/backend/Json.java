// Stand-in for the app's backend server: the small JSON helper its routes share (Gson trees).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Json {
    private Json() {
    }

    /** An object from key/value pairs; values are Strings, Numbers, Booleans, JsonElements or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** The reply shape most calls share: result plus pd. */
    static JsonObject result(String result, Object pd) {
        return pd == null ? obj("result", result) : obj("result", result, "pd", pd);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** Page n (from 1) of size items; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int n, int size) {
        int from = Math.max(0, (n - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Fills the keys of defaults that o lacks. */
    static JsonObject fill(JsonObject o, JsonObject defaults) {
        for (String k : defaults.keySet()) if (!o.has(k)) o.add(k, defaults.get(k).deepCopy());
        return o;
    }
}
