package app.wrappers;

// Stand-in for the Google Play services ObjectWrapper around the activity an ad is shown on.

import android.app.Activity;

public final class RemoteWrapper {
    public final Activity activity;

    public RemoteWrapper(Activity activity) {
        this.activity = activity;
    }
}
