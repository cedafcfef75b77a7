// Stand-in for Play's in-app review service. There is no Play Store here, so it has no
// connection and every request fails as the real one does without the store.
package app.review;

import android.content.Context;

import app.billing.PlayHelper;
import app.service.ServiceLink;

public class ReviewService {
    public static final PlayHelper logger = new PlayHelper("ReviewService");

    public final String packageName;
    public final ServiceLink connection = null;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }
}
