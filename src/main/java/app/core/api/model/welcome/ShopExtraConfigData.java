package app.core.api.model.welcome;

/** The shop's extra config values. */
public class ShopExtraConfigData {
    /**
     * All three values are plain strings and stay null until set.
     */
    public String primaryValue;
    public String secondaryValue;
    public String extraValue;
}
