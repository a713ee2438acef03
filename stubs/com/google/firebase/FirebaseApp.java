/*
 * Stand-in for Firebase (push and crash services, not rebuilt here): there is no Firebase app.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /**
     * This is always null here. Firebase gives the default app when its options are found.
     */
    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
