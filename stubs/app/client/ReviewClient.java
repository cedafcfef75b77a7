// Stand-in for Play's ReviewManager. The review flow shows no UI here: it logs its launch and
// completes.
package app.client;

import android.app.Activity;

import app.tasks.Task;

import app.review.ReviewService;
import app.reviewflow.ReviewInfo;

public class ReviewClient {
    public final ReviewService service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewService.logger.debug("launchReviewFlow (%s)", activity.getClass().getSimpleName());
        Task flow = new Task(0);
        flow.setResult(null);
        return flow;
    }
}
