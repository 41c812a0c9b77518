/*
 * A shared no-op handler that discards its argument. The thumbnail download passes it so that
 * response() starts the request without acting on the result.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResult extends Lambda implements Function1 {

    public static final IgnoreResult INSTANCE = new IgnoreResult();

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }

    public IgnoreResult() {
        super(1);
    }
}
