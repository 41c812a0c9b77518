/* Stand-in for the shrunk HTTP client's download: h_4 sends it, i_3 names the file it fills. */
package h.c.a.a.b.g0;

import h.c.a.a.b.x;

public final class k {
    public j_2 i_3;
    public final x h_4;

    public k(x request) {
        this.h_4 = request;
        request.download = this;
    }
}
