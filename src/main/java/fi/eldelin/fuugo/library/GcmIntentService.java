package fi.eldelin.fuugo.library;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Turns GCM messages into notifications. As an IntentService, it handles intents one at a time on
 * a worker thread.
 */
public class GcmIntentService extends IntentService {

    private NotificationManager notificationManager;

    public GcmIntentService() {
        // The name is used for the worker thread.
        super("GcmIntentService");

        String message = "GcmIntentService created: " + this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = "onHandleIntent() - " + intent;

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Empty extras skip all handling, but the wake lock taken by the broadcast receiver is
        // still released below on every path.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type; message types that are
             * not recognized are ignored.
             */

            String title = "";
            // A missing title or message becomes an empty string rather than null.
            if (extras.containsKey("title"))
                title = extras.getString("title");

            String msg = "";
            if (extras.containsKey("message"))
                msg = extras.getString("message");

            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType))
                sendNotification("Error", "Send error: " + extras.toString());
            else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType))
                sendNotification("Server says", "Deleted messages on server: " +
                        extras.toString());
            // If it's a regular GCM message, do some work.
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType) ||
                     "send_event".equals(messageType))
            {
                // Post notification of received message.
                sendNotification(title, msg);

            } else {
                message = "... - WARNING - unknown message type: " + messageType;
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String title, String msg) {
        String message = "sendNotification() - " + title + ", " + msg;

        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // MAIN/LAUNCHER opens the splash screen the same way a home-screen launch would.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 and flags 0 mean later notifications reuse one matching PendingIntent.
        PendingIntent appIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_stat_default)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg);
        builder.setContentIntent(appIntent);

        // With the fixed id 1, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build());
    }
}
