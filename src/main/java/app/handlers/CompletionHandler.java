package app.handlers;

import android.util.Log;

import app.tasks.Task;

import com.ixladex.imagecompressorwithads.MainActivity;

import app.client.ReviewClient;
import app.reviewflow.ReviewInfo;

/**
 * Completion of the in-app review request (mode 15): a successful request launches the review flow
 * with the activity; a failed one is only logged.
 */
public final class CompletionHandler {
    public final ReviewClient client;
    public final int mode;
    public final MainActivity activity;

    public CompletionHandler(ReviewClient client, int mode, MainActivity activity) {
        this.client = client;
        this.mode = mode;
        this.activity = activity;
    }

    public void onComplete(Task task) {
        if (task.exception != null) {
            Log.w("RatingPrompt", "In-app review not available", task.exception);
            return;
        }
        client.launchReviewFlow(activity, (ReviewInfo) task.result);
    }
}
