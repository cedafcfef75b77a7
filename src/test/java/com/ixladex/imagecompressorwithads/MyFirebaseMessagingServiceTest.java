/*
 * Builds bundles shaped like FCM messages, wraps them in PushMessage and hands them to
 * onMessageReceived. The shadow NotificationManager then shows what was posted. A message with
 * gcm.n.* keys must post one auto-cancelling notification on the "default" channel that opens
 * SplashScreen. A data-only message posts nothing, and a "picture" URL switches the notification
 * to big-picture style.
 */
package com.ixladex.imagecompressorwithads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import messaging.PushMessage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {
    /**
     * gcm.n.e with title and body marks a notification payload. "offer" is a custom data field.
     * from, google.message_id and collapse_key must be left out of PushMessage.data.
     */
    static Bundle message(boolean notification) {
        Bundle b = new Bundle();
        b.putString("from", "1234");
        b.putString("google.message_id", "0:1");
        b.putString("collapse_key", "k");
        b.putString("offer", "50");
        if (notification) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", "Hello");
            b.putString("gcm.n.body", "New photos");
        }
        return b;
    }

    /**
     * out is a one-slot array, so the caller gets back both the PushMessage built here and the
     * notification manager.
     */
    static NotificationManager deliver(Bundle b, PushMessage[] out) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        out[0] = new PushMessage(b);
        service.onMessageReceived(out[0]);
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void notificationIsPosted() {
        PushMessage[] m = new PushMessage[1];
        NotificationManager nm = deliver(message(true), m);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(0);
        // The channel is checked both as set on the notification and as created on the manager.
        assertEquals("default", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("default"));
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New photos", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Tapping the notification must open SplashScreen, read from the content intent's saved
        // intent.
        assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("50", m[0].data.get("offer"));
        assertFalse(m[0].data.containsKey("from") || m[0].data.containsKey("google.message_id") || m[0].data.containsKey("collapse_key"));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        assertEquals(0, shadowOf(deliver(message(false), new PushMessage[1])).size());
    }

    @Test
    public void pictureFromUrlMakesBigPicture() throws Exception {
        // A file: URL to a local PNG lets the picture load without any network access.
        File f = MyCreationsTest.png(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png", 1000L);
        Bundle b = message(true);
        String url = f.toURI().toURL().toString();
        b.putString("picture", url);
        NotificationManager nm = deliver(b, new PushMessage[1]);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("android.app.Notification$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        // Either extra is accepted, because the picture may land in EXTRA_PICTURE or in
        // EXTRA_PICTURE_ICON.
        assertTrue(n.extras.get(Notification.EXTRA_PICTURE) != null || n.extras.get(Notification.EXTRA_PICTURE_ICON) != null);
        // The same URL must also be passed on to the tap intent under "picture".
        assertEquals(url, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("picture"));
    }
}
