// Stand-in for Play's in-app review service. It has a connection only when the host has the Play
// Store installed; that connection answers a request with a review info. Without the store every
// request fails, as the real one does.
package app.review;

import android.content.Context;
import android.content.pm.PackageManager;

import app.billing.PlayHelper;
import app.reviewflow.ReviewInfo;
import app.service.ServiceLink;

public class ReviewService {
    public static final PlayHelper logger = new PlayHelper("ReviewService");

    public final String packageName;
    public final ServiceLink connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = playStoreInstalled(context) ? (request, source) -> source.setResult(new ReviewInfo()) : null;
    }

    private static boolean playStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
