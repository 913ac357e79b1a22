// Stand-in for com.google.firebase.messaging (Firebase Cloud Messaging, not served by the
// registries here): one push message, with its data payload and optional notification part. Push is
// a service not rebuilt here, so messages are only the ones a caller builds and hands to
// FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    @Nullable
    private final Notification notification;

    public RemoteMessage(@Nullable Map<String, String> data, @Nullable Notification notification) {
        this.data = Collections.unmodifiableMap(
                data == null ? new HashMap<>() : new HashMap<>(data));
        this.notification = notification;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        @Nullable
        private final String title;
        @Nullable
        private final String body;

        public Notification(@Nullable String title, @Nullable String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
