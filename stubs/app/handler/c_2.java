// Stand-in for kotlinx-coroutines' HandlerContext (internal there): the main-thread dispatcher over a
// Handler.
package app.handler;

import android.os.Handler;

public final class c_2 {
    public final Handler handler;

    public c_2(Handler handler) {
        this.handler = handler;
    }
}
