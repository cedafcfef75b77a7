// Stand-in for Kotlin's BaseContinuationImpl (internal there, and its completion is not a field): the
// completion it resumes, releaseIntercepted and its text.
package app.continuations;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation implements Continuation<Object> {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    protected void releaseIntercepted() {
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
