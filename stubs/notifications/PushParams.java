// Stand-in for the Firebase Messaging SDK's NotificationParams (not served): the notification keys
// of a message bundle ("gcm.n.*", or the older "gcm.notification.*").
package notifications;

import android.os.Bundle;

public class PushParams {
    public final Bundle bundle;

    public PushParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean hasNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    public String getString(String key) {
        String value = bundle.getString(key);
        return value != null ? value : bundle.getString(key.replace("gcm.n.", "gcm.notification."));
    }
}
