/*
 * Turns a home-section key into a localized label string from app resources, in two independent
 * ways. getGaLabel compares the whole key against fixed strings and folds the four theme ad keys,
 * the four theme product keys, the four hotspot ad keys and the four hotspot text keys into one
 * shared label each, falling back to an empty-label resource. getFaOldLabel instead strips the
 * prefix, parses the rest as a MobileHomeType constant and gives each handled constant its own
 * resource. Neither method keeps state, and every lookup reads AppManager's resources afresh.
 */
package e.a.galabel;

import app.core.AppManager;
import app.core.StringIds;
import app.core.home.layout.MobileHomeType;

/**
 * Resolves tracking labels from keys of the form "MobileHome_" + type name.
 */
public class GaLabelResolver {

    /**
     * The literal sits on the left of equals, so a null key matches nothing and gets the
     * empty-label resource instead of throwing. The prefix must be present exactly: "SpBanner"
     * alone also falls through to the fallback.
     */
    public static String getGaLabel(String key) {
        if ("MobileHome_SpBanner".equals(key)) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_banner);
        }
        if ("MobileHome_SpThemeAAd".equals(key)
            || "MobileHome_SpThemeBAd".equals(key)
            || "MobileHome_SpThemeCAd".equals(key)
            || "MobileHome_SpThemeDAd".equals(key)
            ) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_theme_ad);
        }
        if ("MobileHome_SpThemeAPd".equals(key)
            || "MobileHome_SpThemeBPd".equals(key)
            || "MobileHome_SpThemeCPd".equals(key)
            || "MobileHome_SpThemeDPd".equals(key)
            ) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_theme_pd);
        }
        if ("MobileHome_SpHotSpotAAd".equals(key)
            || "MobileHome_SpHotSpotBAd".equals(key)
            || "MobileHome_SpHotSpotEAd".equals(key)
            || "MobileHome_SpHotSpotFAd".equals(key)
            ) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_hotspot_ad);
        }
        if ("MobileHome_SpHotSpotAText".equals(key)
            || "MobileHome_SpHotSpotBText".equals(key)
            || "MobileHome_SpHotSpotEText".equals(key)
            || "MobileHome_SpHotSpotFText".equals(key)
            ) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_hotspot_text);
        }
        if ("MobileHome_SpBlogOfficial".equals(key)) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_blog_official);
        }
        if ("MobileHome_SpRcmdCatOfficial".equals(key)) {
            return AppManager.getAppResources().getString(StringIds.ga_label_sp_rcmd_cat_official);
        }
        // Any key not listed above, including a differently cased or unprefixed one, lands here.
        return AppManager.getAppResources().getString(StringIds.ga_label_sp_empty);
    }


    /**
     * Takes everything after the first underscore, so "MobileHome_SpThemeAAd" yields "SpThemeAAd";
     * a key with no underscore is parsed whole because indexOf returns -1. valueOf throws
     * IllegalArgumentException when the text names no MobileHomeType constant, and a null key
     * throws NullPointerException first, so callers must pass a prefixed, valid type name.
     */
    public static String getFaOldLabel(String key) {
        String faLabel = "";
        String type = key.substring(key.indexOf("_") + 1);
        MobileHomeType mobileHomeType = MobileHomeType.valueOf(type);
        switch (mobileHomeType) {
            case SpBanner:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_banner);
                break;
            case SpThemeAAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_a_ad);
                break;
            case SpThemeAPd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_a_pd);
                break;
            case SpThemeBAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_b_ad);
                break;
            case SpThemeBPd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_b_pd);
                break;
            case SpThemeCAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_c_ad);
                break;
            case SpThemeCPd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_c_pd);
                break;
            case SpThemeDAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_d_ad);
                break;
            case SpThemeDPd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_sp_theme_d_pd);
                break;
            case SpHotSpotAAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_a_ad);
                break;
            case SpHotSpotAText:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_a_text);
                break;
            case SpHotSpotBAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_b_ad);
                break;
            case SpHotSpotBText:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_b_text);
                break;
            // The E and F hotspot constants use the hotspot c and d resources, so the resource
            // letters and the enum letters differ here.
            case SpHotSpotEAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_c_ad);
                break;
            case SpHotSpotEText:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_c_text);
                break;
            case SpHotSpotFAd:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_d_ad);
                break;
            case SpHotSpotFText:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_hotspot_d_text);
                break;
            case SpBlogOfficial:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_blog_official);
                break;
            case SpRcmdCatOfficial:
                faLabel = AppManager.getAppResources().getString(StringIds.fa_old_rcmd_official);
                break;
            // A constant added later without a case keeps the initial empty string.
            default:
                break;
        }
        return faLabel;
    }
}
