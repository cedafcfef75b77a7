// Stand-in for kotlinx-coroutines' DispatchedContinuation: a continuation with its reusable-continuation
// state (Symbol.REUSABLE_CLAIMED while claimed).
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DispatchedContinuation implements Continuation<Object> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "state");

    public final Continuation<Object> continuation;
    public volatile Object state;

    public DispatchedContinuation(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    /**
     * Resumes the wrapped continuation inline, where kotlinx-coroutines may first hand it to its
     * dispatcher.
     */
    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
