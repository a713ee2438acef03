package app.core.network;

import app.core.common.provider.log.ApiLogger;

/**
 * Writes the network log at one log priority (3 is Log.DEBUG) through the app's ApiLogger.
 */
public class NetworkLogger {

    public final int level;

    public NetworkLogger(int level) {
        this.level = level;
    }

    public void log(String message) {
        ApiLogger logger = ApiLogger.getInstance();
        if (logger.delegate != null) {
            // Nothing is written while ApiLogger has no delegate; the level is passed on
            // unchanged.
            logger.delegate.log(level, message);
        }
    }
}
