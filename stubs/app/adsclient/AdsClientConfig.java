package app.adsclient;

// Stand-in for the Google Mobile Ads client flag store: every flag has its default value.

import com.google.android.gms.internal.ads.ClientFlag;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(ClientFlag flag) {
            return flag.defaultValue;
        }
    }
}
