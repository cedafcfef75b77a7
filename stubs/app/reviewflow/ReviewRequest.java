// Stand-in for the review library's request-review call sent over the service connection.
package app.reviewflow;

import app.review.ReviewService;
import app.tasks.TaskSource;

public class ReviewRequest {
    public final ReviewService service;
    public final TaskSource source;

    public ReviewRequest(ReviewService service, TaskSource source, TaskSource listenerSource, int mode) {
        this.service = service;
        this.source = source;
    }
}
