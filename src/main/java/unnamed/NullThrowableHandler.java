/*
 * Supplies two shared handlers that take one argument, a throwable, and always return null for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullThrowableHandler extends Lambda implements Function1 {
    /**
     * The two instances differ only in kind, and the code gives them the same behaviour.
     */
    public static final NullThrowableHandler nullFirst = new NullThrowableHandler(0);
    public static final NullThrowableHandler nullSecond = new NullThrowableHandler(1);
    public final int kind;

    public NullThrowableHandler(int kind) {
        super(1);
        this.kind = kind;
    }

    // Both variants ignore the throwable and return null
    @Override
    public final Object invoke(final Object throwable) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                // Only kinds 0 and 1 are valid; any other kind throws a NullPointerException.
                throw null;
        }
    }
}
