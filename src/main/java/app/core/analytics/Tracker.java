/*
 * Each method turns its arguments into one INFO line under the Tracker tag, joined by string
 * concatenation, so a null argument prints as "null" and never throws.
 */
package app.core.analytics;

import android.util.Log;

/**
 * The app's analytics. No analytics SDK is part of this build: every event goes to the device log.
 */
public final class Tracker {

    private static final String TAG = "Tracker";

    /**
     * Only static methods exist, so no instance is ever needed.
     */
    private Tracker() {
    }

    public static void trackEvent(String category, String action) {
        Log.i(TAG, "event " + category + " / " + action);
    }

    /**
     * The value is a boxed Long and may be null; it is printed as is.
     */
    public static void trackEvent(String category, String action, String label, Long value) {
        Log.i(TAG, "event " + category + " / " + action + " / " + label + " / " + value);
    }

    public static void trackProductClick(String id, String name, String category, int position, String list, String variant) {
        Log.i(TAG, "product click " + id + " " + name + " / " + category + " at " + position + " in " + list + " / " + variant);
    }

    /**
     * The two Object arguments are printed through their toString, and flag is printed as true or
     * false.
     */
    public static void trackFaScreen(String screenName, Object first, Object second, boolean flag) {
        Log.i(TAG, "screen " + screenName + " / " + first + " / " + second + " / " + flag);
    }

    public static void trackGaScreen(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }
}
