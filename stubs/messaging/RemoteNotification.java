// Stand-in for the Firebase Messaging SDK's RemoteMessage.Notification (not served): title and
// body of the message's notification.
package messaging;

import notifications.PushParams;

public class RemoteNotification {
    public final String title;
    public final String body;

    public RemoteNotification(PushParams params) {
        this.title = params.getString("gcm.n.title");
        this.body = params.getString("gcm.n.body");
    }
}
