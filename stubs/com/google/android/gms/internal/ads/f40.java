// Stand-in for the Firebase Messaging SDK's RemoteMessage.Notification (not served): title (a) and
// body (b) of the message's notification.
package com.google.android.gms.internal.ads;

import notifications.PushParams;

public class f40 {
    public final String a;
    public final String b;

    public f40(PushParams params) {
        this.a = params.getString("gcm.n.title");
        this.b = params.getString("gcm.n.body");
    }
}
