/*
 * Coroutine continuation that also reports a fixed function arity; with no completion it prints
 * itself as a lambda, otherwise as its parent class does.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityContinuation extends ContextualContinuation implements FunctionBase {
    /**
     * Set once in the constructor and returned unchanged by getArity.
     */
    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (completion == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }

    public ArityContinuation(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
