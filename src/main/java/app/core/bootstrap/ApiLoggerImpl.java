package app.core.bootstrap;

import android.util.Log;

import app.core.common.provider.log.ApiLogger;

/**
 * Writes the API log to the device log.
 */
public class ApiLoggerImpl implements ApiLogger.Delegate {

    @Override
    public void log(int priority, String message) {
        // priority is a Log level such as Log.DEBUG; every line is tagged "Api".
        Log.println(priority, "Api", message);
    }
}
