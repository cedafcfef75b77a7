// Stand-in for Play's ReviewException.
package app.reviewflow;

public class ReviewError extends Exception {
    public final int errorCode;

    public ReviewError(int errorCode, int unused) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }
}
