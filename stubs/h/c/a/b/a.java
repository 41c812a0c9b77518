/* Stand-in for the shrunk HTTP client's result: success b with its value, or failure a_2 with its error. */
package h.c.a.b;

public abstract class a {
    public abstract Object a();

    public static final class a_2 extends a {
        public final Exception a_3;

        public a_2(Exception error) {
            this.a_3 = error;
        }

        @Override
        public Object a() {
            throw new IllegalStateException(a_3);
        }
    }

    public static final class b extends a {
        public final Object value;

        public b(Object value) {
            this.value = value;
        }

        @Override
        public Object a() {
            return value;
        }
    }
}
