/*
 * Stand-in for Firebase Crashlytics (crash reporting, not rebuilt here): nothing is sent anywhere;
 * it keeps the user id, the custom keys and the recorded exceptions of this run.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public String userId;
    public final Map<String, Object> customKeys = new HashMap<>();
    public final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /**
     * The exception is only kept in this list. Crashlytics would send it as a non-fatal report.
     */
    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
