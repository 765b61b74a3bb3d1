// Stand-in for WonderPush's FCM helper (not served): a message whose data holds a notification JSON under
// "_wp" is WonderPush's; it posts that notification, whose tap opens the notification's target URL in the
// app. Any other message is left to the caller. There is no push service to pass a token to.
package com.wonderpush.sdk.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService {
    static final String DATA_KEY = "_wp";
    static final String CHANNEL_ID = "wonderpush";

    /** The notification that [message] carries, or null for a message that isn't WonderPush's. */
    public static NotificationModel notificationModelFromRemoteMessage(RemoteMessage message, Context context) {
        String json = message.getData().get(DATA_KEY);
        if (json == null) return null;
        try {
            return new NotificationModel(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        NotificationModel model = notificationModelFromRemoteMessage(message, context);
        if (model == null) return false;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "WonderPush", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getTargetUrl())).setPackage(context.getPackageName());
        JSONObject alert = model.json.optJSONObject("alert");
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, model.getTargetUrl().hashCode(), open, PendingIntent.FLAG_IMMUTABLE));
        if (alert != null) notification.setContentTitle(alert.optString("title")).setContentText(alert.optString("text"));
        manager.notify(model.getTargetUrl().hashCode(), notification.build());
        return true;
    }

    public static void onNewToken(Context context, String token) {
    }

    public static class NotificationModel {
        private final JSONObject json;

        NotificationModel(JSONObject json) {
            this.json = json;
        }

        public String getInputJSONString() {
            return json.toString();
        }

        public String getTargetUrl() {
            return json.optString("targetUrl");
        }
    }
}
