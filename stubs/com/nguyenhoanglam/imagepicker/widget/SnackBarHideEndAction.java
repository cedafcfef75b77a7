// Stand-in for the lambda the image picker's SnackBarView uses as the end action of its hide
// animation (mode 22: run the action listener with the clicked view; no other mode is used).
package com.nguyenhoanglam.imagepicker.widget;

import android.view.View;

public final class SnackBarHideEndAction implements Runnable {
    public final View.OnClickListener listener;
    public final int mode;
    public final View view;

    public SnackBarHideEndAction(View.OnClickListener listener, int mode, View view) {
        this.listener = listener;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onClick(view);
    }
}
