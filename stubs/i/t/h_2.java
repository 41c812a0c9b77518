/* Stand-in for the shrunk kotlin text helpers: hands on to kotlin.text.StringsKt. */
package i.t;

import kotlin.text.StringsKt;

public final class h_2 {
    public static String u(String text) {
        return StringsKt.trimIndent(text);
    }
}
