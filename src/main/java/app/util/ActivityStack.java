/*
 * Keeps the started activities in one static list and reports errors by log and by toast.
 */
package app.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.ixladex.imagecompressorwithads.App.AppController;

import java.util.LinkedList;

import app.events.ErrorEvent;

/** The app's started activities, newest first, and the error events they report. */
public final class ActivityStack {
    /**
     * BaseActivity adds each screen at the head on create and removes it on destroy, so the head
     * is the newest.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();

    public static LinkedList<Activity> getActivities() {
        return activities;
    }

    public static void postEvent(ErrorEvent event) {
        Log.e("ActivityStack", event.message);
        if (AppController.appContext != null) {
            Toast.makeText(AppController.appContext, event.message, Toast.LENGTH_SHORT).show();
        }
    }
}
