/* Stand-in for the shrunk HTTP client's manager: makes the requests that g.q.a sends. */
package h.c.a.a;

import java.util.List;

import h.c.a.a.b.x;

public final class a {
    public static final a a = new a();

    public x d(String url, List<kotlin.Pair<String, ?>> params) {
        return new x(url, "GET", params);
    }

    public x b(String url, List<kotlin.Pair<String, ?>> params) {
        return new x(url, "POST", params);
    }
}
