/*
 * Lazily created singleton that logs each exception it receives as a warning and forwards it to
 * Firebase Crashlytics while enabled is true.
 */
package app.core.common.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends caught exceptions to crash reporting, a stand-in here (stubs/), and logs them.
 */
public class CrashReporter {

    private static CrashReporter instance;

    public boolean enabled = true;

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public void recordException(Exception e) {
        Log.w("CrashReporter", e.getMessage(), e);
        // The warning log above is always written; the enabled flag only decides whether
        // Crashlytics also records the exception.
        if (enabled) {
            getCrashlytics().recordException(e);
        }
    }

    public void report(Exception e) {
        recordException(e);
    }
}
