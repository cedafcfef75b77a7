package com.ixladex.imagecompressorwithads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.as.compressor.imagecompress.mbtokb.freeapp.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import notifications.PushParams;

import messaging.PushMessage;
import messaging.RemoteNotification;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;


import java.util.HashMap;
import java.util.Map;

import androidx.core.app.NotificationCompat;

/**
 * Posts a system notification for each FCM message that carries a notification payload. Data-only
 * messages are not shown.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Kept per service instance, so it restarts at 0 whenever the service is recreated.
     */
    public int notificationCounter = 0;

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        // Get the notification from the remote message
        RemoteNotification remoteNotification = remoteMessage.notification;

        // Get the data bundle from the remote message
        Bundle bundle = remoteMessage.bundle;

        // If the remote notification is null,
        // and the bundle indicates that it should have been present,
        // create a new remote notification from the bundle
        if (remoteNotification == null && PushParams.hasNotification(bundle)) {
            remoteMessage.notification = new RemoteNotification(new PushParams(bundle));
        }
        RemoteNotification messageNotification = remoteMessage.notification;

        // The data map is built only once and cached on the message. Non-string values are
        // dropped.
        if (remoteMessage.data == null) {
            // Create a new map to hold the remote message data
            HashMap dataMap = new HashMap();

            // Iterate over the keys in the bundle
            Iterator keyIterator = bundle.keySet().iterator();
            while (keyIterator.hasNext()) {
                // Get the next key
                String key = (String) keyIterator.next();

                // Get the value associated with the key
                Object value = bundle.get(key);

                // If the value is a string
                if (value instanceof String) {
                    String stringValue = (String) value;

                    // Keys with these prefixes or names are transport metadata, so only app-sent
                    // data reaches the map.
                    if (!key.startsWith("google.")
                            && !key.startsWith("gcm.")
                            && !key.equals("from")
                            && !key.equals("message_type")
                            && !key.equals("collapse_key")) {
                        // Add the key-value pair to the map
                        dataMap.put(key, stringValue);
                    }
                }
            }

            // Set the map as the data for the remote message
            remoteMessage.data = dataMap;
        }

        // Log the sender of the message
        Map data = remoteMessage.data;
        Log.d("FROM", bundle.getString("from"));


        if (messageNotification != null) {
            Bundle extras = new Bundle();
            // The picture URL, or null, is passed to SplashScreen as an extra.
            extras.putString("picture", (String) data.getOrDefault("picture", null));
            Intent intent = new Intent(this, SplashScreen.class);
            intent.putExtras(extras);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                // FLAG_IMMUTABLE is added since API 31 requires a mutability flag. FLAG_UPDATE_CURRENT
                // means each new intent's extras replace the previous ones.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            NotificationCompat.Builder MyNotificationBuilder = new NotificationCompat.Builder(this, "default");

            MyNotificationBuilder.setContentTitle(messageNotification.title);

            MyNotificationBuilder.setContentText(messageNotification.body);
            MyNotificationBuilder.setAutoCancel(true);
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setSound gives the default stream type (-1), content type 4 (sonification) and
            // usage 5 (notification).
            MyNotificationBuilder.setSound(defaultUri);
            MyNotificationBuilder.setContentIntent(pendingIntent);
            MyNotificationBuilder.setContentInfo("Hello");
            MyNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
            // The LED blinks red, 1000 ms on and 300 ms off. These fields
            // and defaults only take effect below API 26; from 26 on, the channel settings apply.
            MyNotificationBuilder.setLights(Color.RED, 1000, 300);
            // setLights sets FLAG_SHOW_LIGHTS; the defaults add vibration.
            MyNotificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            int count = notificationCounter + 1;
            notificationCounter = count;
            MyNotificationBuilder.setNumber(count);
            MyNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            // The picture is downloaded synchronously; FCM calls onMessageReceived off the main
            // thread. On IOException the big-picture style is skipped but the notification is
            // still posted.
            try {
                String pictureUrl = (String) data.getOrDefault("picture", null);
                // A null or empty URL skips the big-picture style.
                if (pictureUrl != null && !"".equals(pictureUrl)) {
                    InputStream content = new URL(pictureUrl).openConnection().getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(content);
                    content.close();
                    NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
                    // If the bytes do not decode, the style is still applied with no picture.
                    if (bitmap == null) {
                        pictureStyle.bigPicture((Bitmap) null);
                    } else {
                        pictureStyle.bigPicture(bitmap);
                    }
                    pictureStyle.setSummaryText(messageNotification.body);
                    MyNotificationBuilder.setStyle(pictureStyle);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // The channel is created on every message. Creating an existing channel id again does
            // not reset settings the user changed.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Notifications");
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setShowBadge(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            if (notificationManager != null) {
                // Id 0 is always used, so each new notification replaces the previous one.
                notificationManager.notify(0, MyNotificationBuilder.build());
            }

        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is only logged.
        Log.d("MyFirebaseMessaging_1", "Refreshed token: " + token);
    }
}
