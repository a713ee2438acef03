package app.core.base.config;

/** The shop's extra config values, as the welcome data last gave them. */
public class ShopExtraConfig {
    /**
     * All three stay null until something assigns them; no defaults are given here.
     */
    public String primaryValue;
    public String secondaryValue;
    public String extraValue;
}
