/*
 * Stand-in for the shrunk HTTP client's request: its URL, method, headers and body, and the
 * download it belongs to, if any. l sends it in the background through g.q.a.s.
 */
package h.c.a.a.b;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class x {
    public final String url;
    public final String method;
    public final Map<String, Object> headers = new LinkedHashMap<>();
    public byte[] body;
    public h.c.a.a.b.g0.k download;

    public x(String url, String method, List<kotlin.Pair<String, ?>> params) {
        StringBuilder query = new StringBuilder(url);
        for (kotlin.Pair<String, ?> param : params == null ? List.<kotlin.Pair<String, ?>>of() : params) {
            query.append(query.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(param.getFirst(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(String.valueOf(param.getSecond()), StandardCharsets.UTF_8));
        }
        this.url = query.toString();
        this.method = method;
    }

    public x j(Map<String, ?> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public void l(Function1 handler) {
        g.q.a.s(this, (request, response, result) -> handler.invoke(result));
    }
}
