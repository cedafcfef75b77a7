/*
 * Checks that MainThreadHandler.createHandler returns a handler bound to the given looper that
 * marks its messages asynchronous, and that MainThreadHolder holds a handler factory afterwards.
 */
package app.handler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.session.MainThreadHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {
    @Test
    public void createHandlerGivesAnAsyncHandlerOnTheLooper() {
        Handler handler = MainThreadHandler.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        // Handler sets the asynchronous flag on each message it enqueues only when it was built
        // async, so this flag shows how it was created.
        assertTrue(message.isAsynchronous());
        assertNotNull(MainThreadHolder.INSTANCE.handlerFactory);
    }
}
