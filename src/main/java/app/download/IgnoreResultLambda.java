package app.download;

import i.n.b.l;

/**
 * Shared stateless instance, so one object serves every download.
 */
public final class IgnoreResultLambda extends i.n.c.k implements l {
    public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda();

    public IgnoreResultLambda() {
        super(1);
    }

    @Override
    public Object f(Object o) {
        // Only null-checks the result. Success and failure are both ignored.
        i.n.c.j_2.d((h.c.a.b.a) o, "result");
        return i.i_2.a;
    }
}
