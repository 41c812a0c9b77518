/*
 * Stand-in for the shrunk kotlin Continuation: a kotlin.coroutines.Continuation. T only names the
 * result the code expects; like kotlin's SuspendLambda, it resumes with any object.
 */
package i.k;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<Object> {
}
