/*
 * Stand-in for Firebase Instance ID (push tokens, not rebuilt here): the push token is an id made
 * once for this install and kept in the app's preferences.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.core.AppManager;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * This never gives null here. Firebase's getToken gives null until a token exists.
     */
    public synchronized String getToken() {
        SharedPreferences preferences = AppManager.appContext
                .getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = "push-" + UUID.randomUUID();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
