// Stand-in for Play's Task: fails with setException or succeeds with setResult, and tells its
// handlers once complete.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

import app.handlers.CompletionHandler;

public class Task {
    public Exception exception;
    public Object result;
    public boolean complete;
    final List<CompletionHandler> handlers = new ArrayList<>();

    public Task(int unused) {
    }

    public void setException(Exception e) {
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

    /**
     * Calls handlers synchronously on the calling thread, whereas Play's Task delivers listeners
     * on the main thread by default.
     */
    public Task addOnCompleteListener(CompletionHandler handler) {
        if (complete) {
            handler.onComplete(this);
        } else {
            handlers.add(handler);
        }
        return this;
    }
}
