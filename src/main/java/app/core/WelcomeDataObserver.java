/*
 * Subscriber for the combined welcome request of WelcomePageActivity. onNext applies each part in
 * turn: basic data, login status, shop contract, shop settings, CMS config, shop extra config and
 * retail store channels. Each part is saved to preferences or shared singletons, and the
 * activity's loaded flags are set before tryGoToNextPage is called. onError logs the error and
 * hands over to handleError.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torlanix.WelcomePageActivity;
import com.torlanix.cms.CmsContext;

import app.common.CommonUtils;
import app.core.api.model.welcome.CmsConfigData;
import app.core.api.model.welcome.LoginStatusData;
import app.core.api.model.welcome.RetailStoreChannelWrapper;
import app.core.api.model.welcome.ShopContractData;
import app.core.api.model.welcome.ShopExtraConfigData;
import app.core.api.model.welcome.ShopSettingData;
import app.core.api.model.welcome.WelcomeData;
import app.core.base.config.CmsConfig;
import app.core.base.config.ConfigProvider;
import app.core.base.config.ShopExtraConfig;
import app.core.base.prefs.ShopSettingPreferences;
import app.core.base.prefs.store.RetailStoreChannelPreferences;
import app.core.base.rx.SubscriberBase;
import app.core.common.util.CrashReporter;
import app.core.util.AppUtils;

import kotlin.Lazy;

import java.util.List;

/**
 * Applies the data loaded for the welcome page and lets it continue.
 */
public class WelcomeDataObserver extends SubscriberBase {
    public final WelcomePageActivity activity;

    public WelcomeDataObserver(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError(e);
        WelcomePageActivity.handleError(this.activity);
    }

    @Override
    public void onNext(Object data) {
        WelcomeData welcomeData = (WelcomeData) data;
        WelcomePageActivity.handleBasicData(this.activity, welcomeData.basicData);
        LoginStatusData loginData = welcomeData.loginStatus;
        // Runs before the member-code check, so a cleared session is what that check reads.
        if ("Logout".equals(loginData.status)) {
            AppManager.instance.getMemberSession().clear();
        }

        LocalMember localMember = new LocalMember();
        // A logged-in session whose LocalMember has an empty member code starts a refresh on a new
        // thread; onNext does not wait for it.
        if (AppManager.instance.getMemberSession().isLoggedIn() && "".equals(localMember.getMemberCode())) {
            new Thread(new MemberRefreshTask(activity)).start();
        }

        ShopContractData shopContract = welcomeData.shopContract;
        // Each duration is time since activity.startTime, not since the previous step: with a
        // start at 1000, a contract handled at 1300 and settings at 1320 record 300 and 320.
        activity.recordDuration("scs", activity.shopContractDuration = System.currentTimeMillis() - activity.startTime);
        activity.isShopContractLoaded = true;
        // Saved with apply, so the disk write happens asynchronously, unlike the commit calls used
        // for the CMS flags below.
        AppManager.appContext.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE).edit()
                .putBoolean("com.torlanix.shopapp.iscrmenabled", shopContract.crmEnabled).apply();

        ShopSettingData shopSetting = welcomeData.shopSetting;
        activity.recordDuration("sss", activity.shopSettingDuration = System.currentTimeMillis() - activity.startTime);
        ShopSettingPreferences settingPrefs = ShopSettingPreferences.Companion.getInstance(activity);
        // delegatedProperties index 0 pairs with settingEnabledDelegate and index 1 with
        // extraSettingEnabledDelegate.
        settingPrefs.settingEnabledDelegate.setValue(settingPrefs, ShopSettingPreferences.delegatedProperties[0], shopSetting.settingEnabled);
        Boolean extraSettingEnabled = shopSetting.extraSettingEnabled;
        // A null extra setting is stored as false and leaves isExtraSettingSet untouched; only a
        // value sent by the server sets the flag.
        if (extraSettingEnabled != null) {
            boolean extraEnabled = extraSettingEnabled;
            ShopSettingPreferences extraPrefs = ShopSettingPreferences.Companion.getInstance(activity);
            extraPrefs.extraSettingEnabledDelegate.setValue(extraPrefs, ShopSettingPreferences.delegatedProperties[1], extraEnabled);
            activity.isExtraSettingSet = true;
        } else {
            ShopSettingPreferences extraPrefs = ShopSettingPreferences.Companion.getInstance(activity);
            extraPrefs.extraSettingEnabledDelegate.setValue(extraPrefs, ShopSettingPreferences.delegatedProperties[1], Boolean.FALSE);
        }

        CmsConfigData cmsConfigData = welcomeData.cmsConfig;
        CmsContext.getInstance().putAll(cmsConfigData.settings);
        CmsContext.getInstance().putAll(cmsConfigData.extraSettings);
        CmsContext.getInstance();
        Boolean cmsEnabled = cmsConfigData.enabled;
        CmsConfig cmsConfig = CmsConfig.getInstance();
        // A null enabled state is reported, and the stored hascms flag and hasCms field keep their
        // earlier values; the tag-category flag is saved either way.
        if (cmsEnabled == null) {
            CrashReporter.getInstance().recordException(
                    new Exception("CmsConfig error, Exception: " + "CMS enable state get null"));
        } else {
            cmsConfig.preferences.edit().putBoolean("com.torlanix.shopapp.cms.hascms", cmsEnabled).commit();
            cmsConfig.hasCms = cmsEnabled;
        }
        CmsConfig tagConfig = CmsConfig.getInstance();
        tagConfig.preferences.edit().putBoolean("com.torlanix.cms.preference.isShowTagCategory", cmsConfigData.showTagCategory).commit();
        activity.recordDuration("cms", activity.cmsDuration = System.currentTimeMillis() - activity.startTime);
        activity.isCmsLoaded = true;

        ShopExtraConfigData extraConfigData = welcomeData.extraConfig;
        ShopExtraConfig extraConfig = ConfigProvider.instance.getExtraConfig();
        // instanceof also rejects null, so a missing extra config leaves the existing
        // ShopExtraConfig values in place.
        if (extraConfigData instanceof ShopExtraConfigData) {
            extraConfig.primaryValue = extraConfigData.primaryValue;
            extraConfig.secondaryValue = extraConfigData.secondaryValue;
            extraConfig.extraValue = extraConfigData.extraValue;
        }

        List<RetailStoreChannelWrapper> retailStoreChannelWrappers = welcomeData.retailStoreChannels;
        if (ConfigProvider.instance.isRetailStoreChannelEnabled()) {
            Lazy<RetailStoreChannelPreferences> retailStorePrefs =
                    AppUtils.lazy(() -> new RetailStoreChannelPreferences(activity));
            // With no channels from the server and none stored, handleNoRetailStore runs and
            // isRetailStoreLoaded stays false. An empty server list keeps the stored channels,
            // while a non-empty one replaces them as JSON.
            if (retailStoreChannelWrappers.isEmpty() && retailStorePrefs.getValue().getChannels().isEmpty()) {
                activity.handleNoRetailStore();
            } else {
                if (!retailStoreChannelWrappers.isEmpty()) {
                    SharedPreferences.Editor editor = retailStorePrefs.getValue().getPreferences().edit();
                    editor.putString("com.torlanix.shareprefs.px.retail.store.channel", new Gson().toJson(retailStoreChannelWrappers));
                    editor.apply();
                }
                activity.isRetailStoreLoaded = true;
            }
        } else {
            // With the feature off, the retail step counts as done.
            activity.isRetailStoreLoaded = true;
        }
        // Reached after every branch, including after handleNoRetailStore.
        this.activity.tryGoToNextPage();
    }
}
