// Stand-in for Play's Task (filed under an emoji2 name): fails with l(e) or succeeds with
// setResult, and tells its handlers once complete.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

import app.handlers.CompletionHandler;

public class u_2 {
    public Exception exception;
    public Object result;
    public boolean complete;
    final List<CompletionHandler> handlers = new ArrayList<>();

    public u_2(int unused) {
    }

    public void l(Exception e) {
        exception = e;
        finish();
    }

    public void setResult(Object result) {
        this.result = result;
        finish();
    }

    private void finish() {
        complete = true;
        for (CompletionHandler handler : handlers) {
            handler.onComplete(this);
        }
        handlers.clear();
    }

    public u_2 a(CompletionHandler handler) {
        if (complete) {
            handler.onComplete(this);
        } else {
            handlers.add(handler);
        }
        return this;
    }
}
