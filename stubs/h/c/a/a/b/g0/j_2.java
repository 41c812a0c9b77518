/* Stand-in for the shrunk HTTP client's download destination: (response, request) -> File. */
package h.c.a.a.b.g0;

import kotlin.jvm.functions.Function2;

public final class j_2 {
    public final Function2 a;

    public j_2(Function2 destination) {
        this.a = destination;
    }
}
