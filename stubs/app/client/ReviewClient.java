// Stand-in for Play's ReviewManager.
package app.client;

import app.review.ReviewService;

public class ReviewClient {
    public final ReviewService service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }
}
