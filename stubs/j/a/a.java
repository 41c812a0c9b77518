/* Stand-in for the shrunk JSON library's array: its items live in the public list f. */
package j.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class a {
    public final List<Object> f = new ArrayList<>();

    public int j() {
        return f.size();
    }

    public Object get(int index) {
        if (index < 0 || index >= f.size()) {
            throw new b("JSONArray[" + index + "] not found.");
        }
        return f.get(index);
    }

    public a p(Object value) {
        f.add(value);
        return this;
    }

    @Override
    public String toString() {
        try {
            return c.to(this).toString();
        } catch (JSONException e) {
            throw new b(e.getMessage());
        }
    }
}
