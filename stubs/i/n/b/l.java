/* Stand-in for the shrunk kotlin Function1: f is the call, and invoke hands on to it. */
package i.n.b;

import kotlin.jvm.functions.Function1;

public interface l extends Function1<Object, Object> {
    Object f(Object p1);

    @Override
    default Object invoke(Object p1) {
        return f(p1);
    }
}
