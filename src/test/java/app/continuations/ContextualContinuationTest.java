/*
 * Checks releaseIntercepted of ArityContinuation through a minimal Step subclass and a stub
 * completion whose context each test picks. With an unconfined dispatcher in the context,
 * releasing a continuation intercepted by a DispatchedContinuation must dispose the job node in
 * its state exactly once and reset intercepted to ResetState.NULL. With an empty context, which
 * carries no interceptor, the release must throw NullPointerException.
 */
package app.continuations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch.DispatchedContinuation;
import app.job.JobNode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextualContinuationTest {
    /**
     * Arity 1 over the given completion. invoke echoes its argument and resumeWith does nothing,
     * so only inherited behaviour is exercised.
     */
    static class Step extends ArityContinuation implements Function1 {
        Step(Continuation<Object> completion) {
            super(1, completion);
        }

        @Override
        public Object invoke(Object value) {
            return value;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    static Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    @Test
    public void releaseDisposesTheDispatchedNodeAndResetsIntercepted() {
        Continuation<Object> completion = completion(Dispatchers.getUnconfined());
        Step step = new Step(completion);
        DispatchedContinuation dispatched = new DispatchedContinuation(completion);
        int[] disposed = {0};
        // The node counts its disposals in a one-element array, so the test can tell whether
        // release disposed it and how many times.
        dispatched.state = (JobNode) () -> disposed[0]++;
        step.intercepted = dispatched;

        step.releaseIntercepted();
        assertEquals(1, disposed[0]);
        assertSame(ResetState.NULL, step.intercepted);

        assertTrue(step.toString().startsWith("Continuation at "));
        // Without a completion the text is expected to end with the Function1 interface name
        // instead of a location.
        assertTrue(new Step(null).toString().endsWith("Function1"));
    }

    /**
     * EmptyCoroutineContext holds no ContinuationInterceptor, so releasing is expected to fail
     * with NullPointerException instead of resetting intercepted.
     */
    @Test(expected = NullPointerException.class)
    public void releaseNeedsAnInterceptorInTheContext() {
        Continuation<Object> completion = completion(EmptyCoroutineContext.INSTANCE);
        Step step = new Step(completion);
        step.intercepted = new DispatchedContinuation(completion);
        step.releaseIntercepted();
    }
}
