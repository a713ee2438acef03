package app.core.api.model.welcome;

/** What the shop's contract includes. */
public class ShopContractData {
    /**
     * A primitive, so a missing value reads as false, not null.
     */
    public boolean crmEnabled;
}
