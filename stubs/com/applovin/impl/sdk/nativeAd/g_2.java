// Stand-in for the shared lambda class the image picker's snackbar uses as the end action of its hide
// animation (mode 22: run the action listener with the clicked view; no other mode is used).
package com.applovin.impl.sdk.nativeAd;

import android.view.View;

public final class g_2 implements Runnable {
    public final View.OnClickListener listener;
    public final int mode;
    public final View view;

    public g_2(View.OnClickListener listener, int mode, View view) {
        this.listener = listener;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onClick(view);
    }
}
