/* Stand-in for the shrunk kotlin Function2: d is the call, and invoke hands on to it. */
package i.n.b;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
    Object d(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return d(p1, p2);
    }
}
