package app.adrequest;

// Stand-in for the Google Mobile Ads AdRequest: the one request for banner, interstitial and
// app-open loads. The local ad service behind it has no network: every ad loads unless a test
// says otherwise through failNextLoads.

import app.ads.AdLoadErrorInfo;
import app.adsclient.AdRequestData;
import app.builders.AdRequestBuilder;

public final class AdLoadRequest {
    /** Test hook: this many of the next ad loads fail with "No fill." (0: every ad loads). */
    public static int failNextLoads;

    public final AdRequestData data;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.data = builder.data;
    }

    /** The ad service's answer to a load: null when the ad loads, else the load error. */
    public AdLoadErrorInfo answer() {
        if (failNextLoads > 0) {
            failNextLoads--;
            return new AdLoadErrorInfo(3, "No fill.");
        }
        return null;
    }
}
