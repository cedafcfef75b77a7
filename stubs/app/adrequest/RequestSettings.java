package app.adrequest;

// Stand-in for the Google Mobile Ads RequestConfiguration (-1 = tag not set).
public final class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
