/* Stand-in for the shrunk HTTP client's response: where it came from and its status code. */
package h.c.a.a.b;

import java.net.URL;

public final class d0 {
    public final URL url;
    public final int statusCode;

    public d0(URL url, int statusCode) {
        this.url = url;
        this.statusCode = statusCode;
    }
}
