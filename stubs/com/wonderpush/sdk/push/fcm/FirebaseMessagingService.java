// Stand-in for WonderPush's FCM helper (not served): it recognises no message as a WonderPush notification,
// so no notification model is made (null) and messages are left to the caller.
package com.wonderpush.sdk.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService {

    public static NotificationModel notificationModelFromRemoteMessage(RemoteMessage message, Context context) {
        return null;
    }

    public static boolean onMessageReceived(Context context, RemoteMessage message) {
        return false;
    }

    public static void onNewToken(Context context, String token) {
    }

    public abstract static class NotificationModel {
        public abstract String getInputJSONString();

        public abstract String getTargetUrl();
    }
}
