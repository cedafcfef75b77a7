package app.adsclient;

// Stand-in for the Google Mobile Ads request builder's internal data.
public final class AdRequestData {
    public int timeoutMillis = -1;
}
