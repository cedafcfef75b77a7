package app.continuations;

import app.coroutines.Continuation;
import app.functions.FunctionBase;
import app.functions.Lambda;

public abstract class ArityContinuation extends ContextualContinuation implements FunctionBase {
    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Without a completion, the text is the lambda rendering; otherwise it is the base
        // continuation's text.
        if (completion == null) {
            String renderLambdaToString = Lambda.renderLambdaToString(this);
            return renderLambdaToString;
        }
        return super.toString();
    }

    public ArityContinuation(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }
}
