/*
 * Groups the welcome page's parts; any part the answer leaves out stays null, so readers check
 * each one.
 */
package app.core.api.model.welcome;

import java.util.List;

/** The welcome page's data in one answer. */
public class WelcomeData {
    public BasicData basicData;
    public LoginStatusData loginStatus;
    public ShopContractData shopContract;
    public ShopSettingData shopSetting;
    public CmsConfigData cmsConfig;
    public ShopExtraConfigData extraConfig;
    public List<RetailStoreChannelWrapper> retailStoreChannels;
}
