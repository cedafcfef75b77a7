package app.runnables;

import com.ixladex.imagecompressorwithads.MainActivity;

/** Runs on the UI thread for RatingPromptTask's upgrade timer (mode 5): pulses the upgrade icon. */
public final class UpgradeIconPulseRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public UpgradeIconPulseRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.upgradeIcon.startAnimation(activity.upgradeAnimation);
    }
}
