package app.core.api.model.welcome;

/** The shop's basic data. */
public class BasicData {
    /**
     * A plain holder. shopName stays null until it is set.
     */
    public String shopName;
}
