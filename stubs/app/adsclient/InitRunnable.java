package app.adsclient;

// Stand-in for the Google Mobile Ads background initialization task (modes 0 and 1 both initialize).

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int mode;

    public InitRunnable(AdsSettingManager manager, Context context, int mode) {
        this.manager = manager;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
