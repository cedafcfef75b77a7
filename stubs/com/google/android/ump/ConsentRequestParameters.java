package com.google.android.ump;

// Stand-in for the Google UMP SDK ConsentRequestParameters (no options are used).
public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
