// Stand-in for com.google.firebase.messaging (Firebase Cloud Messaging, not served by the
// registries here): the service the app subclasses. There is no push server: onMessageReceived runs
// only when a caller hands it a RemoteMessage, and onNewToken runs when FirebaseMessaging generates
// a new device token and starts this service with it (intent action
// com.google.firebase.MESSAGING_EVENT, String extra "token").
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) onNewToken(token);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
