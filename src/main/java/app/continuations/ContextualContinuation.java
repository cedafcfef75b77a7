/*
 * Coroutine continuation that carries a coroutine context, taken from its completion unless one is
 * passed in, and cleans up its intercepted continuation when released. releaseIntercepted spins
 * until the dispatched continuation is no longer claimed, disposes any job node held as its state,
 * then marks the slot reset.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import app.dispatch.DispatchedContinuation;
import app.job.JobNode;
import app.symbols.Symbol;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextualContinuation extends BaseContinuation {
    public final CoroutineContext _context;
    /**
     * Null or this means nothing was intercepted, so release skips the cleanup; after release it
     * holds ResetState.NULL.
     */
    public transient Continuation intercepted;

    @Override
    public CoroutineContext getContext() {
        // Throws if no context was ever supplied, for example when built with a null completion
        // and no explicit context.
        CoroutineContext context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Object intercepted = this.intercepted;
        if (!(intercepted == null || intercepted == this)) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            // The context must hold a ContinuationInterceptor element; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(element);
            do {
                // Wait while the dispatched continuation is still claimed
            } while (DispatchedContinuation.stateUpdater.get((DispatchedContinuation) intercepted) == Symbol.REUSABLE_CLAIMED);
            // Read again after the spin so the check sees the settled state; only a JobNode state
            // is disposed, and any other value is left alone.
            Object state = DispatchedContinuation.stateUpdater.get((DispatchedContinuation) intercepted);
            JobNode jobNode = null;
            if (state instanceof JobNode) {
                jobNode = (JobNode) state;
            }
            if (jobNode != null) {
                jobNode.dispose();
            }
        }
        this.intercepted = ResetState.NULL;
    }

    public ContextualContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public ContextualContinuation(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
