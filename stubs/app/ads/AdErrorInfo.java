package app.ads;

// Stand-in for the Google Mobile Ads AdError.
public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
