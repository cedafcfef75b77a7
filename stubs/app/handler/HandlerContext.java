// Stand-in for kotlinx-coroutines' HandlerContext (internal there): the main-thread dispatcher over a
// Handler.
package app.handler;

import android.os.Handler;

public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
