/*
 * Timer task for MainActivity with two jobs chosen by mode. Mode 0 asks for an in-app review once
 * the launch count reaches 3 and at least two days have passed since the last recorded prompt,
 * saving the new prompt time before starting the review request. Any other mode either posts an
 * upgrade-icon pulse to the UI thread or, once the purchase flag is set, cancels the activity's
 * upgrade timer. run() executes on the Timer's thread, not the UI thread.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceHelper;
import app.tasks.Task;

import com.ixladex.imagecompressorwithads.App.AppController;
import com.ixladex.imagecompressorwithads.MainActivity;

import app.billing.PlayHelper;
import app.client.ReviewClient;
import app.handlers.CompletionHandler;
import app.review.ReviewService;
import app.reviewflow.ReviewError;
import app.reviewflow.ReviewRequest;
import app.runnables.UpgradeIconPulseRunnable;
import app.service.ServiceLink;
import app.tasks.TaskSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

public final class RatingPromptTask extends TimerTask {
    public final MainActivity activity;
    public final int mode;

    public RatingPromptTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PreferenceHelper ratingHelper = activity.premiumPrefs;
                Intrinsics.checkNotNull(ratingHelper);
                if (ratingHelper.getLaunchCount(activity.getApplicationContext()) >= 3) {
                    // Two days before now
                    long twoDaysAgo = System.currentTimeMillis() - 172800000L;
                    PreferenceHelper prefsHelper = activity.premiumPrefs;
                    Intrinsics.checkNotNull(prefsHelper);
                    Context applicationContext = activity.getApplicationContext();
                    // These fields of the shared activity.premiumPrefs are overwritten here, and
                    // again before the write below.
                    prefsHelper.context = applicationContext;
                    Intrinsics.checkNotNull(applicationContext);
                    prefsHelper.preferences = applicationContext.getSharedPreferences(prefsHelper.prefName, prefsHelper.privateMode);
                    // The two literals differ, so areEqual is false and defaultTime is 0; a
                    // missing timestamp then always passes the two-day test.
                    long defaultTime = Intrinsics.areEqual("lastRatingAPIDialogViewTime", "historyDetailLatLngInterval") ? 5000L : 0L;
                    SharedPreferences sharedPreferences = prefsHelper.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // Example: a last prompt at time T and a run at T plus 47 hours gives
                    // twoDaysAgo = T minus 1 hour, below T, so nothing happens; at T plus 49 hours
                    // it is T plus 1 hour and the prompt proceeds.
                    if (twoDaysAgo >= sharedPreferences.getLong("lastRatingAPIDialogViewTime", defaultTime)) {
                        Context commitContext = activity.getApplicationContext();
                        long viewTime = System.currentTimeMillis();
                        prefsHelper.context = commitContext;
                        Intrinsics.checkNotNull(commitContext);
                        SharedPreferences commitPreferences = commitContext.getSharedPreferences(prefsHelper.prefName, prefsHelper.privateMode);
                        prefsHelper.preferences = commitPreferences;
                        SharedPreferences.Editor editor;
                        if (commitPreferences != null) {
                            editor = commitPreferences.edit();
                        } else {
                            editor = null;
                        }
                        // The editor is kept on prefsHelper and read back for commit, which writes
                        // synchronously on this timer thread; a null editor makes checkNotNull
                        // throw.
                        prefsHelper.editor = editor;
                        if (editor != null) {
                            editor.putLong("lastRatingAPIDialogViewTime", viewTime);
                        }
                        SharedPreferences.Editor storedEditor = prefsHelper.editor;
                        Intrinsics.checkNotNull(storedEditor);
                        // The time is stored before the review request, so a failed review still
                        // waits another two days.
                        storedEditor.commit();
                        Context reviewContext = activity.getApplicationContext();
                        // Falls back to the activity when getApplicationContext() returns null.
                        if (reviewContext == null) {
                            reviewContext = activity;
                        }
                        ReviewClient reviewClient = new ReviewClient(new ReviewService(reviewContext));
                        ReviewService reviewService = reviewClient.service;
                        PlayHelper logger = ReviewService.logger;
                        logger.debug("requestInAppReview (%s)", reviewService.packageName);
                        ServiceLink connection = reviewService.connection;
                        Task reviewTask;
                        // Without a service connection the task is created already failed with a
                        // ReviewError, so the completion listener below handles both outcomes.
                        if (connection == null) {
                            logger.error("Play Store app is either not installed or not the official version");
                            ReviewError reviewError = new ReviewError(-1, 1);
                            reviewTask = new Task(5);
                            reviewTask.setException(reviewError);
                        } else {
                            TaskSource taskSource = new TaskSource();
                            connection.execute(new ReviewRequest(reviewService, taskSource, taskSource, 3), taskSource);
                            reviewTask = taskSource.task;
                        }
                        reviewTask.addOnCompleteListener(new CompletionHandler(reviewClient, 15, activity));
                    }
                }
                return;
            default:
                // This runs on the timer thread, so the icon pulse is posted to the UI thread.
                // Once the purchase is made, the upgrade timer is cancelled instead.
                if (!AppController.isInAppPurchased) {
                    activity.runOnUiThread(new UpgradeIconPulseRunnable(activity, 5));
                    return;
                }
                Timer timer = activity.upgradeTimer;
                // If upgradeTimer is null the task returns with nothing to cancel.
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
        }
    }
}
