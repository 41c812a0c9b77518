/* Stand-in for the shrunk kotlin Result helper: hands on to kotlin.ResultKt.throwOnFailure. */
package h.d.b.b;

import kotlin.ResultKt;

public final class a {
    public static void h0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
