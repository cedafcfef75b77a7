// Stand-in for Play's ReviewManager. The review flow shows no UI here: it logs its launch and
// completes.
package app.client;

import android.app.Activity;

import androidx.emoji2.text.u_2;

import app.review.ReviewService;
import app.reviewflow.ReviewInfo;

public class ReviewClient {
    public final ReviewService service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    public u_2 launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewService.logger.debug("launchReviewFlow (%s)", activity.getClass().getSimpleName());
        u_2 flow = new u_2(0);
        flow.setResult(null);
        return flow;
    }
}
