package app.core.network;

/**
 * The sink of the HTTP body log: it goes to the network config's logger.
 */
public class AddToCartTracking {

    private static final AddToCartTracking instance = new AddToCartTracking();

    public static AddToCartTracking getInstance() {
        return instance;
    }

    public void log(String message) {
        // Messages are dropped silently while the config or its logger is null.
        if (NetworkConfig.config != null && NetworkConfig.config.logger != null) {
            NetworkConfig.config.logger.log(message);
        }
    }
}
