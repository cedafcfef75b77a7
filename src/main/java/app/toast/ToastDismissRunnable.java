package app.toast;

import android.widget.Toast;

/** Posted runnable on a toast; mode 4 (the share-row toast) cancels it. */
public final class ToastDismissRunnable implements Runnable {
    public final Toast toast;
    public final int mode;

    public ToastDismissRunnable(Toast toast, int mode) {
        this.toast = toast;
        this.mode = mode;
    }

    @Override
    public final void run() {
        this.toast.cancel();
    }
}
