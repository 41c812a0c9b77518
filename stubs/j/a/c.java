/*
 * Stand-in for the shrunk JSON library's object: its members live in the public map c, and the
 * org.json of the platform parses and writes the text.
 */
package j.a;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {
    public final Map<String, Object> c = new LinkedHashMap<>();

    public c() {
    }

    public c(String text) {
        try {
            read(new JSONObject(text));
        } catch (JSONException e) {
            throw new b(e.getMessage());
        }
    }

    private void read(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            c.put(key, from(json.opt(key)));
        }
    }

    static Object from(Object value) {
        if (value instanceof JSONObject) {
            c object = new c();
            object.read((JSONObject) value);
            return object;
        }
        if (value instanceof JSONArray) {
            a array = new a();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                array.p(from(((JSONArray) value).opt(i)));
            }
            return array;
        }
        return value;
    }

    static Object to(Object value) throws JSONException {
        if (value instanceof c) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : ((c) value).c.entrySet()) {
                json.put(entry.getKey(), to(entry.getValue()));
            }
            return json;
        }
        if (value instanceof a) {
            JSONArray json = new JSONArray();
            for (Object item : ((a) value).f) {
                json.put(to(item));
            }
            return json;
        }
        return value;
    }

    public Object a(String key) {
        return c.get(key);
    }

    public c A(String key, Object value) {
        c.put(key, value);
        return this;
    }

    public a g(String key) {
        if (c.get(key) instanceof a) {
            return (a) c.get(key);
        }
        throw new b("JSONObject[" + key + "] is not a JSONArray.");
    }

    public c h(String key) {
        if (c.get(key) instanceof c) {
            return (c) c.get(key);
        }
        throw new b("JSONObject[" + key + "] is not a JSONObject.");
    }

    public c u(String key) {
        return c.get(key) instanceof c ? (c) c.get(key) : null;
    }

    public Iterator<String> m() {
        return c.keySet().iterator();
    }

    public int s(String key, int fallback) {
        Object value = c.get(key);
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String y(String key, String fallback) {
        Object value = c.get(key);
        return value == null ? fallback : value.toString();
    }

    @Override
    public String toString() {
        try {
            return to(this).toString();
        } catch (JSONException e) {
            throw new b(e.getMessage());
        }
    }
}
