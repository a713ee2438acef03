package app.core.api.model.welcome;

/** The shop's setting flags; extraSettingEnabled may be absent. */
public class ShopSettingData {
    public boolean settingEnabled;
    /**
     * Boxed, so an absent value stays null. Unboxing it directly throws NullPointerException.
     */
    public Boolean extraSettingEnabled;
}
