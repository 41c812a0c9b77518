/*
 * Applies one key and value pair as a request header on the HttpURLConnection held as connection;
 * kind 0 replaces the header and kind 1 adds to it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.HttpURLConnection;

public final class HeaderSetter extends Lambda implements Function2 {
    public final int kind;
    public final Object connection;

    public HeaderSetter(int kind, Object connection) {
        super(2);
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object invoke(final Object key, final Object value) {
        // setRequestProperty overwrites earlier values for the key, while addRequestProperty keeps
        // them and appends another value; any other kind throws a NullPointerException.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((String) key, "key");
                Intrinsics.checkNotNullParameter((String) value, "values");
                ((HttpURLConnection) this.connection).setRequestProperty((String) key, (String) value);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((String) key, "key");
                Intrinsics.checkNotNullParameter((String) value, "value");
                ((HttpURLConnection) this.connection).addRequestProperty((String) key, (String) value);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
