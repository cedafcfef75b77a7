// Stand-in for the Firebase Messaging SDK's RemoteMessage (not served): holds the message bundle;
// its notification and data map are built from the bundle on first use, as the SDK does.
package messaging;

import android.os.Bundle;

import java.util.Map;

public class PushMessage {
    public final Bundle bundle;
    public RemoteNotification notification;
    public Map<String, String> data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
