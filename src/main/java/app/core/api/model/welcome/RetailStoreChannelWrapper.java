package app.core.api.model.welcome;

/** One of the shop's retail store channels. */
public class RetailStoreChannelWrapper {
    /**
     * Both fields are plain strings and stay null until they are set.
     */
    public String id;
    public String name;
}
