// Stand-in for com.google.firebase.messaging (Firebase Cloud Messaging, not served by the
// registries here): getToken() gives a token made and kept on this device (a random UUID in
// SharedPreferences), since there is no push server to register with. When the token is first
// made, the app's messaging service is started with it so its onNewToken runs.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static final String PREFS = "stand_in_firebase_messaging";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        // No FirebaseApp is needed here. The library's getInstance() throws IllegalStateException
        // when the default FirebaseApp has not been initialized.
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        TaskCompletionSource<String> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                Context context = currentApplication();
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String token = prefs.getString(KEY_TOKEN, null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_TOKEN, token).apply();
                    announceNewToken(context, token);
                }
                result.setResult(token);
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private static void announceNewToken(Context context, String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // No messaging service declared, or background start not allowed: the token is still
            // returned by getToken().
        }
    }

    /**
     * The real library gets its Context from an init provider merged into the manifest; this
     * stand-in has none, so it asks the framework for the running Application.
     */
    private static Context currentApplication() throws Exception {
        Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        if (app == null) throw new IllegalStateException("no running Application");
        return app;
    }
}
