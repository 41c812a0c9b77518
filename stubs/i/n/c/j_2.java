/* Stand-in for the shrunk kotlin Intrinsics: hands on to kotlin.jvm.internal.Intrinsics. */
package i.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
