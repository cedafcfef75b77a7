// Stand-in for the library's handler factory (MainThreadHolder only makes and keeps one).
package handler;

public final class HandlerFactory {
    public final int kind;

    public HandlerFactory(int kind) {
        this.kind = kind;
    }
}
