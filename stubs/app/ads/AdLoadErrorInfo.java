package app.ads;

// Stand-in for the Google Mobile Ads LoadAdError.
public class AdLoadErrorInfo extends AdErrorInfo {
    public AdLoadErrorInfo(int code, String message) {
        super(code, message);
    }
}
