/*
 * Stand-in for the shrunk kotlin SuspendLambda: a kotlin SuspendLambda whose create is a and whose
 * invokeSuspend is c. A completion that is no d_2 (runBlocking's) reaches a wrapped as one.
 */
package i.k.j.a;

import i.i_2;
import i.k.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements d_2<i_2> {
    public h_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2<i_2> a(Object value, d_2<?> completion);

    public abstract Object c(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return a(value, completion instanceof d_2 ? (d_2<?>) completion : new d_2<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        });
    }

    @Override
    public Object invokeSuspend(Object result) {
        return c(result);
    }
}
