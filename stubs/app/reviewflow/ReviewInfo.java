// Stand-in for Play's ReviewInfo: the answer to a review request, handed back to launch the flow.
package app.reviewflow;

public final class ReviewInfo {
}
