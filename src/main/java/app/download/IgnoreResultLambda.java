/*
 * Shared one-argument handler for Fuel responses. It only checks that the Result is not null and
 * returns Unit, dropping both success and failure.
 */
package app.download;

import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultLambda extends Lambda implements Function1 {
    public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda();

    public IgnoreResultLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Result) o, "result");
        return Unit.INSTANCE;
    }
}
