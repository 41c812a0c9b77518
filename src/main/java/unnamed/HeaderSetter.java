/*
 * Applies one key and value pair as a request header on the HttpURLConnection held as connection;
 * kind 0 replaces the header and kind 1 adds to it.
 */
package unnamed;

import i.i_2;
import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k;

import java.net.HttpURLConnection;

public final class HeaderSetter extends k implements p {
    public final int kind;
    public final Object connection;

    public HeaderSetter(int kind, Object connection) {
        super(2);
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object d(final Object key, final Object value) {
        // setRequestProperty overwrites earlier values for the key, while addRequestProperty keeps
        // them and appends another value; any other kind throws a NullPointerException.
        switch (this.kind) {
            case 0:
                j_2.d((String) key, "key");
                j_2.d((String) value, "values");
                ((HttpURLConnection) this.connection).setRequestProperty((String) key, (String) value);
                return i_2.a;
            case 1:
                j_2.d((String) key, "key");
                j_2.d((String) value, "value");
                ((HttpURLConnection) this.connection).addRequestProperty((String) key, (String) value);
                return i_2.a;
            default:
                throw null;
        }
    }
}
