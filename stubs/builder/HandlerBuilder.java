// Stand-in for the library's handler-holder builder: the factory and looper it was given (null when
// not given).
package builder;

public final class HandlerBuilder {
    public final int kind;
    public final int flags;
    public Object factory;
    public Object looper;

    public HandlerBuilder(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
