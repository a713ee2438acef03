/*
 * Eagerly created singleton whose log delegate, receiving priority and message, stays null until
 * assigned.
 */
package app.core.common.provider.log;

/**
 * Holds the app's API log writer.
 */
public class ApiLogger {

    public interface Delegate {
        void log(int priority, String message);
    }

    private static final ApiLogger instance = new ApiLogger();

    public Delegate delegate;

    public static ApiLogger getInstance() {
        return instance;
    }
}
