package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.ixladex.imagecompressorwithads.MainActivity;

/** The main screen's back-press callback (mode 1): shows the exit dialog instead of leaving. */
public final class ExitBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int mode;

    public ExitBackPressedCallback(MainActivity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity.exitDialog.show();
    }
}
